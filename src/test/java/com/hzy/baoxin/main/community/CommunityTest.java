/*
 * Tests the community tab of the main screen and the screens started from it. These include the
 * category, hot and DIY post lists, the member's own posts, collections, comments and likes,
 * publishing a post with a category, a label and two photos, the publish screen's own checks, and
 * post search with its history. texts(), row() and waitForTexts() read list contents from the view
 * tree, and community() opens a new main screen on tab two. Every test starts from freshStart, so
 * the expected titles are the backend's starting data. The class runs on a screen 1600dp high.
 */
package com.hzy.baoxin.main.community;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

import static com.hzy.baoxin.AppTestSupport.viewShowing;
import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.giveBack;
import static com.hzy.baoxin.AppTestSupport.nextThenSettle;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static com.hzy.baoxin.AppTestSupport.waitForEqual;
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
        // Visits depth-first, parent before children, so texts come in layout order, and the root
        // itself counts if it matches. Passing View.NO_ID collects TextViews that have no id, as
        // the label check does.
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
        View view = viewShowing(root, text);
        // Climbs from the matching view until its parent is a RecyclerView, which gives the row
        // itself. It returns null when no view shows the text.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until the TextViews with this id under root show the expected texts; if they never do, fails showing both. */
    static void waitForTexts(final View root, final int id, final List<String> expected) throws Exception {
        // Re-reads the texts on each poll, because list rows fill in after the backend answers.
        waitForEqual(expected, () -> texts(root, id));
    }

    static MainActivity community() throws Exception {
        // A new main screen on each call; tab two is clicked and settled so the community page is
        // laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickThenSettle(main, R.id.rBtn_main_tab2);
        return main;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void tabListsThePostsByCategory() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = community();
        View club = main.findViewById(R.id.recy_post);
        // Lists are compared in order, so the expected titles also fix the order in which they are
        // shown.
        waitForTexts(club, R.id.tv_newpost_title, asList("会员积分兑换心得", "晒晒我的收纳小技巧", "宝信商城秋季上新"));
        // The hot titles and category names are read directly, once the new-post titles have
        // appeared.
        assertEquals(asList("会员积分兑换心得", "宝信商城秋季上新"), texts(club, R.id.tv_hotpost_title));
        assertEquals(asList("宝信动态", "玩家交流"), texts(club, R.id.tv_clubpost_name));
        waitForTexts(main.findViewById(R.id.recy_find), R.id.tv_diy_title, asList("自制果酱分享", "手工皮具DIY教程"));

        // Tapping the category row opens that category's list, and the toolbar title shows the
        // category name.
        clickThenSettle(row(club, "宝信动态"));
        BaoxindynamicActivity category = nextThenSettle(main, BaoxindynamicActivity.class);
        assertEquals("宝信动态", text(category, R.id.tv_toolbar_common_title));
        waitForTexts(category.findViewById(R.id.recy_baoxindynami), R.id.tv_postcat_title,
                asList("会员积分兑换心得", "宝信商城秋季上新"));

        // The DIY section's "more" link and the hot section's "more" link both open
        // HotpostActivity. The first shows the DIY titles and the second the hot ones.
        clickThenSettle(main, R.id.tv_the_diy_more);
        HotpostActivity latest = nextThenSettle(main, HotpostActivity.class);
        waitForTexts(latest.findViewById(R.id.recy_hotpost), R.id.tv_hotpost_title, asList("自制果酱分享", "手工皮具DIY教程"));
        clickThenSettle(main, R.id.tv_hotpost_more);
        HotpostActivity hot = nextThenSettle(main, HotpostActivity.class);
        waitForTexts(hot.findViewById(R.id.recy_hotpost), R.id.tv_hotpost_title, asList("会员积分兑换心得", "宝信商城秋季上新"));
    }

    @Test
    public void mineListsWhatThisMemberDid() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = community();
        ((ViewPager) main.findViewById(R.id.page_community)).setCurrentItem(2);
        AppTestSupport.settle();
        waitForTexts(main.findViewById(R.id.recy_mine), R.id.tv_minehot_title, asList("自制果酱分享", "会员积分兑换心得"));
        // The count reads 2, matching the two titles listed just above.
        assertEquals("2", text(main, R.id.tv_fxCount));

        clickThenSettle(main, R.id.lin_collect);
        MyCollectActivity collects = nextThenSettle(main, MyCollectActivity.class);
        waitForTexts(collects.findViewById(R.id.recy_mycollect), R.id.tv_collent_title,
                asList("手工皮具DIY教程", "晒晒我的收纳小技巧"));

        clickThenSettle(main, R.id.incl_lin);
        MyCommentActivity comments = nextThenSettle(main, MyCommentActivity.class);
        waitForTexts(comments.findViewById(R.id.recy_mycomment), R.id.tv_thumb_up_comm_content,
                asList("教程很详细，收藏了。", "新品很不错，已经下单了。"));
        // Comment contents and their post titles come in the same order, so each comment pairs
        // with its post by position.
        assertEquals(asList("手工皮具DIY教程", "宝信商城秋季上新"), texts(comments.findViewById(R.id.recy_mycomment), R.id.tv_comment_title));

        clickThenSettle(main, R.id.lin_incl_dianzan);
        MythumbupActivity thumbs = nextThenSettle(main, MythumbupActivity.class);
        waitForTexts(thumbs.findViewById(R.id.recy_mythumbup), R.id.tv_dzlist_title, asList("手工皮具DIY教程", "晒晒我的收纳小技巧"));
    }

    @Test
    public void publishedPostHeadsItsCategoryAndMyPosts() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = community();
        clickThenSettle(main, R.id.image_club_publish);
        PublishpostActivity publish = nextThenSettle(main, PublishpostActivity.class);
        final ViewGroup cats = (ViewGroup) publish.findViewById(R.id.flowlayout_publishpost);
        // The publish screen's categories arrive from the backend; waiting for two children
        // ensures both are there before the second is picked.
        AppTestSupport.waitFor(() -> cats.getChildCount() == 2);
        clickThenSettle(cats.getChildAt(1));

        clickThenSettle(publish, R.id.iv_addlabel);
        AddlabelActivity label = nextThenSettle(publish, AddlabelActivity.class);
        // The second label is chosen and confirmed. Back on the publish screen, its label area is
        // read for TextViews with no id, and exactly one is expected.
        clickThenSettle(((ViewGroup) label.findViewById(R.id.tag_addlabel)).getChildAt(1));
        clickThenSettle(label, R.id.tv_toolbar_right_text);
        giveBack(label, publish);
        assertEquals(asList("原创"), texts(publish.findViewById(R.id.tag_publishpost_label), View.NO_ID));

        // Two real PNG files, 40x30 and 30x40, that the picker result can point to.
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        File second = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", second);
        GridView photos = (GridView) publish.findViewById(R.id.gv_evaluate_img);
        // Clicking the first grid cell starts the image picker. Its result is then delivered as if
        // both paths had been picked.
        photos.performItemClick(null, 0, 0);
        Intent picker = started(publish, MultiImageSelectorActivity.class);
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(asList(photo.getPath(), second.getPath()))));
        // A count of 3 means the two photos plus one further cell.
        AppTestSupport.waitFor(() -> photos.getAdapter().getCount() == 3);

        type(publish, R.id.edit_publishpost_title, "新人报到");
        type(publish, R.id.edit_publishpost_content, "大家好，我是新来的。");
        clickThenSettle(publish, R.id.tv_toolbar_right_text);
        AppTestSupport.waitFor(publish::isFinishing);
        // The toast is checked only after the screen finishes, since publishing closes it.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // A new main screen loads the lists again, so the new post is fetched.
        MainActivity again = community();
        waitForTexts(again.findViewById(R.id.recy_post), R.id.tv_clubpost_name, asList("宝信动态", "玩家交流"));
        // The row is taken from the classify list, not from the club list checked just above.
        clickThenSettle(row(again.findViewById(R.id.recy_find_classify), "玩家交流"));
        BaoxindynamicActivity category = nextThenSettle(again, BaoxindynamicActivity.class);
        // The new post heads this category's list, ahead of the post it already held.
        waitForTexts(category.findViewById(R.id.recy_baoxindynami), R.id.tv_postcat_title, asList("新人报到", "晒晒我的收纳小技巧"));
        clickThenSettle(row(category.findViewById(R.id.recy_baoxindynami), "新人报到"));
        PostDetailActivity detail = nextThenSettle(category, PostDetailActivity.class);
        RecyclerView detailPhotos = (RecyclerView) detail.findViewById(R.id.recy_postdetails_url);
        // The detail screen lists two photos, one for each file picked.
        waitForEqual(2, () -> detailPhotos.getAdapter().getItemCount());
        ((ViewPager) again.findViewById(R.id.page_community)).setCurrentItem(2);
        AppTestSupport.settle();
        // The member's own list now starts with the new post, ahead of the earlier two.
        waitForTexts(again.findViewById(R.id.recy_mine), R.id.tv_minehot_title, asList("新人报到", "自制果酱分享", "会员积分兑换心得"));
    }

    @Test
    public void publishRefusesWhatTheScreenChecks() throws Exception {
        AppTestSupport.logIn();
        // The post_type extra decides which check refuses first. With 1, an empty form is refused
        // for having no category; with 2, it is refused for the title and then for the content.
        PublishpostActivity club = Robolectric.buildActivity(PublishpostActivity.class,
                new Intent().putExtra("post_type", 1)).setup().get();
        clickThenSettle(club, R.id.tv_toolbar_right_text);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        PublishpostActivity diy = Robolectric.buildActivity(PublishpostActivity.class,
                new Intent().putExtra("post_type", 2)).setup().get();
        clickThenSettle(diy, R.id.tv_toolbar_right_text);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(diy, R.id.edit_publishpost_title, "标题");
        clickThenSettle(diy, R.id.tv_toolbar_right_text);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!diy.isFinishing());
    }

    @Test
    public void searchShowsMatchingPostsAndKeepsTheHistory() throws Exception {
        // No logIn here, so search and its history work with nobody logged in.
        MainActivity main = community();
        clickThenSettle(main, R.id.iv_search);
        SearchPostActivity search = nextThenSettle(main, SearchPostActivity.class);
        type(search, R.id.cl_toolbar_edit, "果酱");
        clickThenSettle(search, R.id.tv_toolbar_right_text);
        PostSearchresultActivity result = nextThenSettle(search, PostSearchresultActivity.class);
        waitForTexts(result.findViewById(R.id.recy_postsearchtesult), R.id.tv_postserchresu_title, asList("自制果酱分享"));

        // A search screen built after the first search shows exactly one history entry. Tapping
        // that entry starts an activity carrying the keyword under Contest.KEYWORD.
        SearchPostActivity again = Robolectric.buildActivity(SearchPostActivity.class).setup().get();
        ViewGroup history = (ViewGroup) again.findViewById(R.id.tfly_serch_history);
        assertEquals(1, history.getChildCount());
        clickThenSettle(history.getChildAt(0));
        Intent intent = shadowOf(again).getNextStartedActivity();
        assertEquals("果酱", intent.getStringExtra(Contest.KEYWORD));
    }
}
