package base.callback;

/**
 * View 层的基本接口：Presenter 把数据或失败原因交给界面
 */
public interface BaseView<T> {

    /** 数据请求成功 */
    void onSucceed(T t);

    /** 数据请求失败 */
    void onError(String errorInfo);
}
