package base.callback;

/**
 * Model 层把请求结果交回 Presenter 的回调
 */
public interface BaseCallBack<T> {

    /** 请求成功 */
    void onSucceed(T t);

    /** 请求失败，errorInfo 为失败原因 */
    void onError(String errorInfo);
}
