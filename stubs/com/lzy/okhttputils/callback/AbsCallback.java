/* Stand-in for the com.lzy.okhttputils library (not served): the callback base. onBefore runs on the main thread
 * before the request goes out; parseNetworkResponse turns the response into the result on the worker thread;
 * then onSuccess, or onError when the request or the parsing failed, and at last onAfter, on the main thread. */
package com.lzy.okhttputils.callback;

import android.util.Log;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** 请求发出之前，主线程 */
    public void onBefore(BaseRequest request) {
    }

    /** 把响应转成结果，子线程；抛出的异常交给 onError */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** 请求成功，主线程 */
    public abstract void onSuccess(T t, Call call, Response response);

    /** 请求失败或解析失败，主线程；response 在没有拿到响应时为 null */
    public void onError(Call call, Response response, Exception e) {
        Log.w("OkHttpUtils", "request failed: " + (call != null ? call.request().url() : "") + " " + e);
    }

    /** 成功或失败之后，主线程 */
    public void onAfter(T t, Exception e) {
    }
}
