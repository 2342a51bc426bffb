package com.hzy.baoxin.main.community;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.search.PostSearchresultActivity;
import com.hzy.baoxin.search.SearchPostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community tab and what starts from it: lists, publishing, searching, the member's own lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CommunityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    // ---------------------------------------------------------------- helpers shared with PostDetailActivityTest

    /** The texts of the TextViews with this id under root, in order. */
    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The row of a list (the child of the RecyclerView) that shows this text. */
    static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View view = root;
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the screen that the activity asked for, with the extras it passed. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    static void waitForTexts(final View root, final int id, final List<String> expected) throws Exception {
        try {
            AppTestSupport.waitFor(() -> texts(root, id).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, texts(root, id));
        }
    }

    /** A click, then the main looper runs (ButterKnife's click listeners take no second click before it has). */
    static void click(View view) throws Exception {
        view.performClick();
        AppTestSupport.settle();
    }

    static MainActivity community() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rBtn_main_tab2));
        return main;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void tabListsThePostsByCategory() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = community();
        View club = main.findViewById(R.id.recy_post);
        waitForTexts(club, R.id.tv_newpost_title, asList("会员积分兑换心得", "晒晒我的收纳小技巧", "宝信商城秋季上新"));
        assertEquals(asList("会员积分兑换心得", "宝信商城秋季上新"), texts(club, R.id.tv_hotpost_title));
        assertEquals(asList("宝信动态", "玩家交流"), texts(club, R.id.tv_clubpost_name));
        waitForTexts(main.findViewById(R.id.recy_find), R.id.tv_diy_title, asList("自制果酱分享", "手工皮具DIY教程"));

        click(row(club, "宝信动态"));
        BaoxindynamicActivity category = next(main, BaoxindynamicActivity.class);
        assertEquals("宝信动态", ((TextView) category.findViewById(R.id.tv_toolbar_common_title)).getText().toString());
        waitForTexts(category.findViewById(R.id.recy_baoxindynami), R.id.tv_postcat_title,
                asList("会员积分兑换心得", "宝信商城秋季上新"));

        click(main.findViewById(R.id.tv_the_diy_more));
        HotpostActivity latest = next(main, HotpostActivity.class);
        waitForTexts(latest.findViewById(R.id.recy_hotpost), R.id.tv_hotpost_title, asList("自制果酱分享", "手工皮具DIY教程"));
        click(main.findViewById(R.id.tv_hotpost_more));
        HotpostActivity hot = next(main, HotpostActivity.class);
        waitForTexts(hot.findViewById(R.id.recy_hotpost), R.id.tv_hotpost_title, asList("会员积分兑换心得", "宝信商城秋季上新"));
    }

    @Test
    public void mineListsWhatThisMemberDid() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = community();
        ((ViewPager) main.findViewById(R.id.page_community)).setCurrentItem(2);
        AppTestSupport.settle();
        waitForTexts(main.findViewById(R.id.recy_mine), R.id.tv_minehot_title, asList("自制果酱分享", "会员积分兑换心得"));
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_fxCount)).getText().toString());

        click(main.findViewById(R.id.lin_collect));
        MyCollectActivity collects = next(main, MyCollectActivity.class);
        waitForTexts(collects.findViewById(R.id.recy_mycollect), R.id.tv_collent_title,
                asList("手工皮具DIY教程", "晒晒我的收纳小技巧"));

        click(main.findViewById(R.id.incl_lin));
        MyCommentActivity comments = next(main, MyCommentActivity.class);
        waitForTexts(comments.findViewById(R.id.recy_mycomment), R.id.tv_thumb_up_comm_content,
                asList("教程很详细，收藏了。", "新品很不错，已经下单了。"));
        assertEquals(asList("手工皮具DIY教程", "宝信商城秋季上新"), texts(comments.findViewById(R.id.recy_mycomment), R.id.tv_comment_title));

        click(main.findViewById(R.id.lin_incl_dianzan));
        MythumbupActivity thumbs = next(main, MythumbupActivity.class);
        waitForTexts(thumbs.findViewById(R.id.recy_mythumbup), R.id.tv_dzlist_title, asList("手工皮具DIY教程", "晒晒我的收纳小技巧"));
    }

    @Test
    public void publishedPostHeadsItsCategoryAndMyPosts() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = community();
        click(main.findViewById(R.id.image_club_publish));
        PublishpostActivity publish = next(main, PublishpostActivity.class);
        final ViewGroup cats = (ViewGroup) publish.findViewById(R.id.flowlayout_publishpost);
        AppTestSupport.waitFor(() -> cats.getChildCount() == 2);
        click(cats.getChildAt(1));

        click(publish.findViewById(R.id.iv_addlabel));
        AddlabelActivity label = next(publish, AddlabelActivity.class);
        click(((ViewGroup) label.findViewById(R.id.tag_addlabel)).getChildAt(1));
        click(label.findViewById(R.id.tv_toolbar_right_text));
        shadowOf(publish).receiveResult(label.getIntent(), shadowOf(label).getResultCode(),
                shadowOf(label).getResultIntent());
        assertEquals(asList("原创"), texts(publish.findViewById(R.id.tag_publishpost_label), View.NO_ID));

        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        GridView photos = (GridView) publish.findViewById(R.id.gv_evaluate_img);
        photos.performItemClick(null, 0, 0);
        Intent picker = shadowOf(publish).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(asList(photo.getPath()))));
        AppTestSupport.waitFor(() -> photos.getAdapter().getCount() == 2);

        ((EditText) publish.findViewById(R.id.edit_publishpost_title)).setText("新人报到");
        ((EditText) publish.findViewById(R.id.edit_publishpost_content)).setText("大家好，我是新来的。");
        click(publish.findViewById(R.id.tv_toolbar_right_text));
        AppTestSupport.waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        MainActivity again = community();
        waitForTexts(again.findViewById(R.id.recy_post), R.id.tv_clubpost_name, asList("宝信动态", "玩家交流"));
        click(row(again.findViewById(R.id.recy_find_classify), "玩家交流"));
        BaoxindynamicActivity category = next(again, BaoxindynamicActivity.class);
        waitForTexts(category.findViewById(R.id.recy_baoxindynami), R.id.tv_postcat_title, asList("新人报到", "晒晒我的收纳小技巧"));
        ((ViewPager) again.findViewById(R.id.page_community)).setCurrentItem(2);
        AppTestSupport.settle();
        waitForTexts(again.findViewById(R.id.recy_mine), R.id.tv_minehot_title, asList("新人报到", "自制果酱分享", "会员积分兑换心得"));
    }

    @Test
    public void publishRefusesWhatTheScreenChecks() throws Exception {
        AppTestSupport.logIn();
        PublishpostActivity club = Robolectric.buildActivity(PublishpostActivity.class,
                new Intent().putExtra("post_type", 1)).setup().get();
        click(club.findViewById(R.id.tv_toolbar_right_text));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        PublishpostActivity diy = Robolectric.buildActivity(PublishpostActivity.class,
                new Intent().putExtra("post_type", 2)).setup().get();
        click(diy.findViewById(R.id.tv_toolbar_right_text));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) diy.findViewById(R.id.edit_publishpost_title)).setText("标题");
        click(diy.findViewById(R.id.tv_toolbar_right_text));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!diy.isFinishing());
    }

    @Test
    public void searchShowsMatchingPostsAndKeepsTheHistory() throws Exception {
        MainActivity main = community();
        click(main.findViewById(R.id.iv_search));
        SearchPostActivity search = next(main, SearchPostActivity.class);
        ((EditText) search.findViewById(R.id.cl_toolbar_edit)).setText("果酱");
        click(search.findViewById(R.id.tv_toolbar_right_text));
        PostSearchresultActivity result = next(search, PostSearchresultActivity.class);
        waitForTexts(result.findViewById(R.id.recy_postsearchtesult), R.id.tv_postserchresu_title, asList("自制果酱分享"));

        SearchPostActivity again = Robolectric.buildActivity(SearchPostActivity.class).setup().get();
        ViewGroup history = (ViewGroup) again.findViewById(R.id.tfly_serch_history);
        assertEquals(1, history.getChildCount());
        click(history.getChildAt(0));
        Intent intent = shadowOf(again).getNextStartedActivity();
        assertEquals("果酱", intent.getStringExtra(Contest.KEYWORD));
    }
}
