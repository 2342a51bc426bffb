/*
 * Feeds hand-made HTTP answers straight to JsonCallback.parseNetworkResponse, with no network
 * involved, and checks what each answer code leads to. A successful parse returns the filled bean.
 * Every refusal surfaces as an IllegalStateException whose message is the text the app shows. The
 * lost log-in case also changes stored state and starts a screen.
 */
package com.hzy.baoxin.base.requestcallback;

import android.app.Application;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.info.LoginInfo;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.baoxin.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static com.hzy.baoxin.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** How the app reads every backend answer: code 1 is a result, 0 a refusal with its message, 401 a lost log-in. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    /**
     * Only parsing is exercised, so onSuccess does nothing.
     */
    private final JsonCallback<LoginInfo> callback = new JsonCallback<LoginInfo>(LoginInfo.class) {
        @Override
        public void onSuccess(LoginInfo info, Call call, Response response) {
        }
    };

    /**
     * Response.Builder needs a request and a protocol before it builds, so a request is attached.
     * The body carries the JSON exactly as given, even when it is empty.
     */
    private static Response answer(String json) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://www.shop.example/api/member/login.do").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json))
                .build();
    }

    /**
     * Returns the exception message of a refused answer. fail throws when parsing succeeds, so the
     * trailing return only satisfies the compiler.
     */
    private String refusal(String json) throws Exception {
        try {
            callback.parseNetworkResponse(answer(json));
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
        fail("accepted " + json);
        return null;
    }

    @Test
    public void successIsReadIntoTheInfoBean() throws Exception {
        LoginInfo info = callback.parseNetworkResponse(answer(
                "{\"code\":1,\"msg\":\"登录成功\",\"result\":{\"token\":\"t1\",\"uname\":\"u\",\"email\":\"e\"}}"));
        assertEquals("t1", info.getResult().getToken());
        assertEquals("登录成功", info.getMsg());
    }

    @Test
    public void refusalsCarryTheServersMessage() throws Exception {
        assertEquals("用户名或密码错误", refusal("{\"code\":0,\"msg\":\"用户名或密码错误\"}"));
        // Code 106 carries no msg yet still yields its own text. An unlisted code such as 7 is
        // reported with both its code and its msg. An empty body gives the busy message.
        assertEquals("用户账户被禁用", refusal("{\"code\":106}"));
        assertEquals("错误代码：7，错误信息：x", refusal("{\"code\":7,\"msg\":\"x\"}"));
        assertEquals("服务器正忙", refusal(""));
    }

    @Test
    public void lostLoginForgetsTheTokenAndOpensTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.put(app, "token", "stale");
        assertEquals("当前未登录", refusal("{\"code\":401,\"msg\":\"当前未登录\"}"));
        // Clearing the token and opening the log-in screen are checked only after the main looper
        // has run.
        AppTestSupport.settle();
        // The default "x" would come back if the key were removed, so the empty result shows the
        // token was overwritten with an empty string.
        assertEquals("", SPUtil.get(app, "token", "x"));
        started(app, LoginActivity.class);
        // Exactly one screen is started: once the log-in screen's intent is taken, no further
        // started activity remains.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
