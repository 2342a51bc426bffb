/*
 * Base for network callbacks: each subclass must turn the raw OkHttp Response into its result type
 * T, and may throw when it cannot.
 */
package base.callback;

import com.lzy.okhttputils.callback.AbsCallback;

import okhttp3.Response;

/**
 * 网络请求回调的基类，子类在 parseNetworkResponse 中把服务器返回的数据转成结果
 */
public abstract class EncryptCallback<T> extends AbsCallback<T> {

    @Override
    public abstract T parseNetworkResponse(Response response) throws Exception;
}
