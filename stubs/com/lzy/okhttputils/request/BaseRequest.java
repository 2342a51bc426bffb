/* Stand-in for the com.lzy.okhttputils library (not served): the common part of a request (url, tag, parameters)
 * and the asynchronous execute(callback) that runs it through okhttp3 and delivers the result on the main
 * thread. */
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    /** 普通参数，参数名 → 值（默认同名参数后放的覆盖先放的） */
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    /** isReplace 不传或为 true 时覆盖同名参数，为 false 时追加一个同名参数 */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
            List<String> values = urlParams.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                urlParams.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    /** 由 url、参数生成 okhttp 的请求 */
    protected abstract Request generateRequest();

    /** 异步执行：onBefore（主线程）→ 网络请求 → parseNetworkResponse（子线程）→ onSuccess / onError → onAfter（主线程） */
    public <T> void execute(final AbsCallback<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start(callback);
        } else {
            OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    start(callback);
                }
            });
        }
    }

    private <T> void start(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final Call call;
        try {
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (Exception e) {
            sendError(callback, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                sendError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                try {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("服务器数据异常（" + response.code() + "）");
                    }
                    T result = callback.parseNetworkResponse(response);
                    sendSuccess(callback, call, response, result);
                } catch (Exception e) {
                    sendError(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendSuccess(final AbsCallback<T> callback, final Call call, final Response response, final T result) {
        Handler delivery = OkHttpUtils.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                try {
                    callback.onSuccess(result, call, response);
                } finally {
                    callback.onAfter(result, null);
                }
            }
        });
    }

    private <T> void sendError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        Handler delivery = OkHttpUtils.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                try {
                    callback.onError(call, response, e);
                } finally {
                    callback.onAfter(null, e);
                }
            }
        });
    }
}
