/* Stand-in for the com.lzy.okhttputils library (not served): the entry point. Requests go out through okhttp3,
 * results come back on the main thread through getDelivery(). The Java system property "baoxin.backend"
 * (e.g. http://127.0.0.1:8089), when set, sends every request to that base address instead, keeping the path and
 * query of the written URL and putting the written host (with its port, if any) in the Host header; requests to the
 * chat server's host (im-server.example: the chat's picture uploads) go to the address in "baoxin.chat" instead;
 * init() points the chat's socket (socket.io-client, on okhttp3 too) there the same way (stubs/chat). Cookies that
 * answers set (the log-in session) are kept in memory and sent with the later requests, as the library's cookie
 * store does. */
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    /** 把所有请求转到这个地址（只换 scheme、host、port，路径和参数不变） */
    public static final String BACKEND_PROPERTY = "baoxin.backend";
    /** 聊天服务器的 host：发往它的请求按这个系统属性改发 */
    public static final String CHAT_HOST = "im-server.example";
    public static final String CHAT_PROPERTY = "baoxin.chat";
    public static final long DEFAULT_MILLISECONDS = 60000;

    private static volatile OkHttpUtils sInstance;
    private static Application sContext;

    private final Handler mDelivery;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils() {
        mDelivery = new Handler(Looper.getMainLooper());
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .addInterceptor(new BackendInterceptor(false))
                .cookieJar(new MemoryCookieJar())
                .build();
    }

    /** 在 Application.onCreate 中调用；Cookie 存在内存里，随应用的这次运行开始 */
    public static void init(Application app) {
        sContext = app;
        // Dropping the instance makes the next getInstance build a new client with an empty cookie
        // jar, so a second init ends the log-in session.
        sInstance = null;
        OkHttpClient chat = new OkHttpClient.Builder().addInterceptor(new BackendInterceptor(true)).build();
        IO.setDefaultOkHttpCallFactory(chat);
        IO.setDefaultOkHttpWebSocketFactory(chat);
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("请先在 Application 中调用 OkHttpUtils.init() 初始化");
        }
        return sContext;
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** 主线程的 Handler，回调都经由它送出 */
    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** 取消所有 tag 相同的请求（排队中的和进行中的） */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** 设置了 baoxin.backend（聊天服务器的请求：baoxin.chat）时，把请求改发到该地址，原来的 host 放进 Host 头 */
    private static class BackendInterceptor implements Interceptor {
        /** 只改发聊天服务器的请求（聊天的 socket） */
        private final boolean chatOnly;

        BackendInterceptor(boolean chatOnly) {
            this.chatOnly = chatOnly;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            boolean chat = CHAT_HOST.equals(request.url().host());
            if (chatOnly && !chat) {
                return chain.proceed(request);
            }
            String property = chat ? CHAT_PROPERTY : BACKEND_PROPERTY;
            String backend = System.getProperty(property);
            if (backend == null || backend.trim().length() == 0) {
                return chain.proceed(request);
            }
            HttpUrl base = HttpUrl.parse(backend.trim());
            // A value that is not an http or https URL fails every request with this IOException
            // rather than falling back to the written host.
            if (base == null) {
                throw new IOException("bad " + property + ": " + backend);
            }
            HttpUrl url = request.url();
            String host = url.host();
            if (url.port() != HttpUrl.defaultPort(url.scheme())) {
                host = host + ":" + url.port();
            }
            String basePath = base.encodedPath();
            if (basePath.endsWith("/")) {
                basePath = basePath.substring(0, basePath.length() - 1);
            }
            HttpUrl target = base.newBuilder()
                    .encodedPath(basePath + url.encodedPath())
                    .encodedQuery(url.encodedQuery())
                    .build();
            Request redirected = request.newBuilder()
                    .url(target)
                    .header("Host", host)
                    .build();
            return chain.proceed(redirected);
        }
    }

    /** 内存里的 Cookie：同域名同名的后来的覆盖先前的，过期的不再发送 */
    private static class MemoryCookieJar implements CookieJar {
        private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                mCookies.put(cookie.domain() + cookie.path() + ";" + cookie.name(), cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            for (Cookie cookie : mCookies.values()) {
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
