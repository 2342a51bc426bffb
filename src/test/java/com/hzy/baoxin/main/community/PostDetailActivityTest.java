/*
 * Drives the post detail screen under Robolectric, reaching it the way a member does: through the
 * community tab's club list, then on to comment details, the reward screen and the pay-password
 * screen. Shared helpers open a post by title, wait for a text, send text from the comment popup
 * and walk a reward up to the pay-password step. Each test therefore reads as a chain of taps,
 * each followed by a wait on what the loaded data shows. setUp calls AppTestSupport.freshStart
 * before each test, and each test then logs in, so the like, comment and reward counts begin from
 * the same values.
 */
package com.hzy.baoxin.main.community;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.enterPayPassword;
import static com.hzy.baoxin.AppTestSupport.nextThenSettle;
import static com.hzy.baoxin.AppTestSupport.popupContent;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static com.hzy.baoxin.AppTestSupport.waitForEqual;
import static com.hzy.baoxin.AppTestSupport.waitForToast;
import static com.hzy.baoxin.main.community.CommunityTest.row;
import static com.hzy.baoxin.main.community.CommunityTest.waitForTexts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** A post opened from the community tab: comments, replies, likes, collecting and rewarding. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PostDetailActivityTest {

    /**
     * Runs before every test so each one begins from AppTestSupport.freshStart, not from the
     * screens and data an earlier test left. The starting counts asserted below, such as 1人点赞 and
     * 1人打赏, depend on that.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /** Opens the post with this title from the club list of the community tab. */
    private static PostDetailActivity open(String title) throws Exception {
        MainActivity main = CommunityTest.community();
        View club = main.findViewById(R.id.recy_post);
        // The club list fills after the community tab loads, so the row is polled for before it is
        // clicked; row returns null until a row showing the title exists.
        AppTestSupport.waitFor(() -> row(club, title) != null);
        clickThenSettle(row(club, title));
        PostDetailActivity detail = nextThenSettle(main, PostDetailActivity.class);
        // The detail screen fills its header after opening, so returning only once the title
        // matches means callers see the loaded post rather than an empty layout.
        waitForText(detail.findViewById(R.id.tv_postdetails_create_title), title);
        return detail;
    }

    /** Waits until the TextView shows text; if it never does, fails showing both. */
    private static void waitForText(final View view, final String text) throws Exception {
        waitForEqual(text, () -> ((TextView) view).getText().toString());
    }

    /** Writes into the comment box that the button opened and sends it. */
    private static void send(String text) throws Exception {
        // popupContent gives the content of the popup that the comment or reply button just
        // opened, so send must follow that click. An empty string is passed on unchanged, which
        // the refusal test relies on.
        View popup = popupContent();
        ((EditText) popup.findViewById(R.id.et_comment_pop)).setText(text);
        clickThenSettle(popup.findViewById(R.id.btn_comment_pop));
    }

    /**
     * Takes a reward from the detail screen up to the pay-password step. The reward button opens
     * PlaytourActivity, whose confirm button is waited on until enabled before the sum is typed.
     * Confirming opens PayPasswdActivity, which is returned for entering the password.
     */
    private static PayPasswdActivity reward(PostDetailActivity detail, String money) throws Exception {
        clickThenSettle(detail, R.id.btn_postdetails_top_play_tour);
        PlaytourActivity playtour = nextThenSettle(detail, PlaytourActivity.class);
        AppTestSupport.waitFor(() -> playtour.findViewById(R.id.btn_playtour).isEnabled());
        type(playtour, R.id.edt_playtour_money, money);
        clickThenSettle(playtour, R.id.btn_playtour);
        return nextThenSettle(playtour, PayPasswdActivity.class);
    }

    @Test
    public void commentsAndRepliesAddToTheLists() throws Exception {
        AppTestSupport.logIn();
        PostDetailActivity detail = open("宝信商城秋季上新");
        View comments = detail.findViewById(R.id.recy_postdetailbottom);
        waitForTexts(comments, R.id.tv_postdetail_comment_content, asList("什么时候有优惠活动？", "新品很不错，已经下单了。"));

        // A new comment is expected at the head of the list, above the two existing ones, and the
        // toast is read right after the list updates.
        clickThenSettle(detail, R.id.tv_newsDetail_comment);
        send("期待更多新品");
        waitForTexts(comments, R.id.tv_postdetail_comment_content,
                asList("期待更多新品", "什么时候有优惠活动？", "新品很不错，已经下单了。"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // A comment's detail screen lists the comment first, then its replies. A new reply is
        // expected at the end, unlike new comments on the post, which go first.
        clickThenSettle(row(comments, "新品很不错，已经下单了。").findViewById(R.id.tv_allcomment2));
        MyCommentDetailActivity comment = nextThenSettle(detail, MyCommentDetailActivity.class);
        View replies = comment.findViewById(R.id.recy_commentdetails);
        waitForTexts(replies, R.id.tv_commentdetails_content, asList("新品很不错，已经下单了。", "我也买了一件。"));
        clickThenSettle(comment, R.id.tv_commentdetails_reply);
        send("谢谢分享");
        waitForTexts(replies, R.id.tv_commentdetails_content, asList("新品很不错，已经下单了。", "我也买了一件。", "谢谢分享"));
    }

    @Test
    public void likesCountOncePerMemberCollectingShowsUnderMyCollectsAndShareCopiesThePostPage() throws Exception {
        AppTestSupport.logIn();
        PostDetailActivity detail = open("宝信商城秋季上新");
        // The like toggles: the first press raises 1人点赞 to 2人点赞 and a second press brings it back
        // to 1, so one member counts once.
        View likes = detail.findViewById(R.id.tv_postdateilstop_thumb_up_num);
        assertEquals("1人点赞", ((TextView) likes).getText().toString());
        clickThenSettle(detail, R.id.lin_postdateilstop_is_thumb_up);
        waitForText(likes, "2人点赞");
        clickThenSettle(detail, R.id.lin_postdateilstop_is_thumb_up);
        waitForText(likes, "1人点赞");

        View comments = detail.findViewById(R.id.recy_postdetailbottom);
        AppTestSupport.waitFor(() -> row(comments, "新品很不错，已经下单了。") != null);
        View comment = row(comments, "新品很不错，已经下单了。");
        assertEquals("1", text(comment, R.id.tv_postdetails_dznum));
        // Comment likes toggle the same way, from 1 to 2 and back.
        clickThenSettle(comment.findViewById(R.id.lin_postdetails_commentdz));
        waitForText(comment.findViewById(R.id.tv_postdetails_dznum), "2");
        ((RecyclerView) comments).getAdapter().notifyDataSetChanged();
        AppTestSupport.settle();
        assertEquals("2", text(row(comments, "新品很不错，已经下单了。"), R.id.tv_postdetails_dznum));
        clickThenSettle(row(comments, "新品很不错，已经下单了。").findViewById(R.id.lin_postdetails_commentdz));
        waitForText(row(comments, "新品很不错，已经下单了。").findViewById(R.id.tv_postdetails_dznum), "1");

        // Collecting is checked in a freshly built MyCollectActivity, where this post is expected
        // first, ahead of two other collected posts.
        clickThenSettle(detail, R.id.iv_postdetails_collect);
        waitForToast("收藏成功");
        MyCollectActivity collects = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        waitForTexts(collects.findViewById(R.id.recy_mycollect), R.id.tv_collent_title,
                asList("宝信商城秋季上新", "手工皮具DIY教程", "晒晒我的收纳小技巧"));

        // The share popup's second child copies the post's page link to the clipboard, with the
        // post id as a query parameter.
        clickThenSettle(detail, R.id.iv_postdetails_fx);
        clickThenSettle(((ViewGroup) popupContent()).getChildAt(1));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/shequ/post.html?post_id=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rewardTakesTheSumOffTheWallet() throws Exception {
        AppTestSupport.logIn();
        PostDetailActivity detail = open("宝信商城秋季上新");
        // One reward of 10 raises 1人打赏 to 2人打赏, read from a second opening of the post through the
        // community tab. A later reward of 995 is refused at the password step with the 余额不足
        // toast.
        assertEquals("1人打赏", text(detail, R.id.tv_postdetails_top_play_tour_num));
        PayPasswdActivity pay = reward(detail, "10");
        enterPayPassword(pay, "888888");
        // The pay-password screen finishing marks the payment as done; only then is the latest
        // toast read.
        AppTestSupport.waitFor(pay::isFinishing);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());

        PostDetailActivity again = open("宝信商城秋季上新");
        assertEquals("2人打赏", text(again, R.id.tv_postdetails_top_play_tour_num));
        PayPasswdActivity tooMuch = reward(again, "995");
        enterPayPassword(tooMuch, "888888");
        waitForToast("余额不足");
    }

    @Test
    public void postDetailRefusesAnEmptyCommentAndRewardingOnesOwnPost() throws Exception {
        AppTestSupport.logIn();
        // This post belongs to the logged-in member, as the reward refusal below shows, so both
        // refusals come from the same screen.
        PostDetailActivity detail = open("会员积分兑换心得");
        clickThenSettle(detail, R.id.tv_newsDetail_comment);
        send("");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        clickThenSettle(detail, R.id.btn_postdetails_top_play_tour);
        assertEquals("自己的帖子不能打赏", ShadowToast.getTextOfLatestToast());

        // The comment detail screen is built directly from its comments_id extra, without going
        // through the post, to check that the reply popup refuses empty text with its own message.
        MyCommentDetailActivity comment = Robolectric.buildActivity(MyCommentDetailActivity.class,
                new Intent().putExtra("comments_id", 1)).setup().get();
        clickThenSettle(comment, R.id.tv_commentdetails_reply);
        send("");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardRefusesBadSumsAndPayPasswords() throws Exception {
        AppTestSupport.logIn();
        // PlaytourActivity is built directly for post 1. Each pair below is an input and the toast
        // it must produce: an empty sum, zero and more than two decimal places are each refused.
        PlaytourActivity playtour = Robolectric.buildActivity(PlaytourActivity.class,
                new Intent().putExtra("post_id", 1)).setup().get();
        for (String[] refusal : new String[][]{{"", "请输入打赏金额"}, {"0", "打赏金额必须大于0"}, {"1.234", "打赏金额最多两位小数"}}) {
            type(playtour, R.id.edt_playtour_money, refusal[0]);
            clickThenSettle(playtour, R.id.btn_playtour);
            assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
        }

        // The pay-password screen can be built straight from its extras; this Intent is reused
        // further down as a template.
        Intent reward = new Intent().putExtra("ispsswod", 1).putExtra("post_id", 1).putExtra("money", "10");
        PayPasswdActivity pay = Robolectric.buildActivity(PayPasswdActivity.class, reward).setup().get();
        // A wrong password for the logged-in member must produce 支付密码错误.
        enterPayPassword(pay, "123456");
        waitForToast("支付密码错误");

        // A second account is logged in. For it, entering a password finishes the screen with the
        // unset-password toast and starts SelectSettingpaypasswdActivity. new Intent(reward)
        // copies the extras, so only post_id changes, to 3.
        AppTestSupport.logIn("13900000000", "123456");
        PayPasswdActivity unset = Robolectric.buildActivity(PayPasswdActivity.class,
                new Intent(reward).putExtra("post_id", 3)).setup().get();
        enterPayPassword(unset, "123456");
        AppTestSupport.waitFor(unset::isFinishing);
        assertEquals("您尚未设置支付密码，请先设置支付密码后再打赏！", ShadowToast.getTextOfLatestToast());
        started(unset, SelectSettingpaypasswdActivity.class);
    }
}
