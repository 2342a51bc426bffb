package com.hzy.baoxin.main.community;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.mineorder.enterorder.PayPasswdActivity;
import com.hzy.baoxin.settingnewpasswd.SelectSettingpaypasswdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.hzy.baoxin.main.community.CommunityTest.click;
import static com.hzy.baoxin.main.community.CommunityTest.next;
import static com.hzy.baoxin.main.community.CommunityTest.row;
import static com.hzy.baoxin.main.community.CommunityTest.waitForTexts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A post opened from the community tab: comments, replies, likes, collecting and rewarding. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PostDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /** Opens the post with this title from the club list of the community tab. */
    private static PostDetailActivity open(String title) throws Exception {
        MainActivity main = CommunityTest.community();
        View club = main.findViewById(R.id.recy_post);
        AppTestSupport.waitFor(() -> row(club, title) != null);
        click(row(club, title));
        PostDetailActivity detail = next(main, PostDetailActivity.class);
        waitForText(detail.findViewById(R.id.tv_postdetails_create_title), title);
        return detail;
    }

    private static void waitForText(final View view, final String text) throws Exception {
        try {
            AppTestSupport.waitFor(() -> text.equals(((TextView) view).getText().toString()));
        } catch (AssertionError e) {
            assertEquals(text, ((TextView) view).getText().toString());
        }
    }

    private static void waitForToast(final String text) throws Exception {
        try {
            AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Writes into the comment box that the button opened and sends it. */
    private static void send(String text) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_comment_pop)).setText(text);
        click(popup.getContentView().findViewById(R.id.btn_comment_pop));
    }

    /** Types the pay password on the number keys (positions 0-8 are 1-9, 10 is 0). */
    private static void type(PayPasswdActivity pay, String password) {
        GridView keys = (GridView) pay.findViewById(R.id.grd_passwd_number);
        for (char digit : password.toCharArray()) {
            int position = digit == '0' ? 10 : digit - '1';
            keys.performItemClick(null, position, position);
        }
    }

    private static PayPasswdActivity reward(PostDetailActivity detail, String money) throws Exception {
        click(detail.findViewById(R.id.btn_postdetails_top_play_tour));
        PlaytourActivity playtour = next(detail, PlaytourActivity.class);
        AppTestSupport.waitFor(() -> playtour.findViewById(R.id.btn_playtour).isEnabled());
        ((EditText) playtour.findViewById(R.id.edt_playtour_money)).setText(money);
        click(playtour.findViewById(R.id.btn_playtour));
        return next(playtour, PayPasswdActivity.class);
    }

    @Test
    public void commentsAndRepliesAddToTheLists() throws Exception {
        AppTestSupport.logIn();
        PostDetailActivity detail = open("宝信商城秋季上新");
        View comments = detail.findViewById(R.id.recy_postdetailbottom);
        waitForTexts(comments, R.id.tv_postdetail_comment_content, asList("什么时候有优惠活动？", "新品很不错，已经下单了。"));

        click(detail.findViewById(R.id.tv_newsDetail_comment));
        send("期待更多新品");
        waitForTexts(comments, R.id.tv_postdetail_comment_content,
                asList("期待更多新品", "什么时候有优惠活动？", "新品很不错，已经下单了。"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        click(row(comments, "新品很不错，已经下单了。").findViewById(R.id.tv_allcomment2));
        MyCommentDetailActivity comment = next(detail, MyCommentDetailActivity.class);
        View replies = comment.findViewById(R.id.recy_commentdetails);
        waitForTexts(replies, R.id.tv_commentdetails_content, asList("新品很不错，已经下单了。", "我也买了一件。"));
        click(comment.findViewById(R.id.tv_commentdetails_reply));
        send("谢谢分享");
        waitForTexts(replies, R.id.tv_commentdetails_content, asList("新品很不错，已经下单了。", "我也买了一件。", "谢谢分享"));
    }

    @Test
    public void likesCountOncePerMemberCollectingShowsUnderMyCollectsAndShareCopiesThePostPage() throws Exception {
        AppTestSupport.logIn();
        PostDetailActivity detail = open("宝信商城秋季上新");
        View likes = detail.findViewById(R.id.tv_postdateilstop_thumb_up_num);
        assertEquals("1人点赞", ((TextView) likes).getText().toString());
        click(detail.findViewById(R.id.lin_postdateilstop_is_thumb_up));
        waitForText(likes, "2人点赞");
        click(detail.findViewById(R.id.lin_postdateilstop_is_thumb_up));
        waitForText(likes, "1人点赞");

        View comments = detail.findViewById(R.id.recy_postdetailbottom);
        AppTestSupport.waitFor(() -> row(comments, "新品很不错，已经下单了。") != null);
        View comment = row(comments, "新品很不错，已经下单了。");
        assertEquals("1", ((TextView) comment.findViewById(R.id.tv_postdetails_dznum)).getText().toString());
        click(comment.findViewById(R.id.lin_postdetails_commentdz));
        waitForText(comment.findViewById(R.id.tv_postdetails_dznum), "2");
        click(comment.findViewById(R.id.lin_postdetails_commentdz));
        waitForText(comment.findViewById(R.id.tv_postdetails_dznum), "1");

        click(detail.findViewById(R.id.iv_postdetails_collect));
        waitForToast("收藏成功");
        MyCollectActivity collects = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        waitForTexts(collects.findViewById(R.id.recy_mycollect), R.id.tv_collent_title,
                asList("宝信商城秋季上新", "手工皮具DIY教程", "晒晒我的收纳小技巧"));

        click(detail.findViewById(R.id.iv_postdetails_fx));
        click(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/shequ/post.html?post_id=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rewardTakesTheSumOffTheWallet() throws Exception {
        AppTestSupport.logIn();
        PostDetailActivity detail = open("宝信商城秋季上新");
        assertEquals("1人打赏", ((TextView) detail.findViewById(R.id.tv_postdetails_top_play_tour_num)).getText().toString());
        PayPasswdActivity pay = reward(detail, "10");
        type(pay, "888888");
        AppTestSupport.waitFor(pay::isFinishing);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());

        PostDetailActivity again = open("宝信商城秋季上新");
        assertEquals("2人打赏", ((TextView) again.findViewById(R.id.tv_postdetails_top_play_tour_num)).getText().toString());
        PayPasswdActivity tooMuch = reward(again, "995");
        type(tooMuch, "888888");
        waitForToast("余额不足");
    }

    @Test
    public void postDetailRefusesAnEmptyCommentAndRewardingOnesOwnPost() throws Exception {
        AppTestSupport.logIn();
        PostDetailActivity detail = open("会员积分兑换心得");
        click(detail.findViewById(R.id.tv_newsDetail_comment));
        send("");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.btn_postdetails_top_play_tour));
        assertEquals("自己的帖子不能打赏", ShadowToast.getTextOfLatestToast());

        MyCommentDetailActivity comment = Robolectric.buildActivity(MyCommentDetailActivity.class,
                new Intent().putExtra("comments_id", 1)).setup().get();
        click(comment.findViewById(R.id.tv_commentdetails_reply));
        send("");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardRefusesBadSumsAndPayPasswords() throws Exception {
        AppTestSupport.logIn();
        PlaytourActivity playtour = Robolectric.buildActivity(PlaytourActivity.class,
                new Intent().putExtra("post_id", 1)).setup().get();
        for (String[] refusal : new String[][]{{"", "请输入打赏金额"}, {"0", "打赏金额必须大于0"}, {"1.234", "打赏金额最多两位小数"}}) {
            ((EditText) playtour.findViewById(R.id.edt_playtour_money)).setText(refusal[0]);
            click(playtour.findViewById(R.id.btn_playtour));
            assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
        }

        Intent reward = new Intent().putExtra("ispsswod", 1).putExtra("post_id", 1).putExtra("money", "10");
        PayPasswdActivity pay = Robolectric.buildActivity(PayPasswdActivity.class, reward).setup().get();
        type(pay, "123456");
        waitForToast("支付密码错误");

        AppTestSupport.logIn("13900000000", "123456");
        PayPasswdActivity unset = Robolectric.buildActivity(PayPasswdActivity.class,
                new Intent(reward).putExtra("post_id", 3)).setup().get();
        type(unset, "123456");
        AppTestSupport.waitFor(unset::isFinishing);
        assertEquals("您尚未设置支付密码，请先设置支付密码后再打赏！", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectSettingpaypasswdActivity.class.getName(),
                shadowOf(unset).getNextStartedActivity().getComponent().getClassName());
    }
}
