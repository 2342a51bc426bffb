/*
 * Turns an HTTP response body into a typed object for the okhttputils callback chain, based on the
 * numeric "code" field of the JSON. Code 1 maps the whole body with Gson, using either the Class
 * or the Type given to the constructor. Every other code throws IllegalStateException, which fails
 * the request. Some codes first post UI work to the library's delivery handler: 401, 3 and 105
 * clear the stored cookie, broadcast a LoginEvent and open the login screen. Code 0 with one
 * specific message opens the payment-password screen.
 */
package com.hzy.baoxin.base.requestcallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import base.callback.EncryptCallback;

import com.google.gson.Gson;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.baoxin.settingnewpasswd.SelectSettingpaypasswdActivity;
import com.hzy.baoxin.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.socialize.utils.Log;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*
 *
 * JsonCallback<泛型> cb = new JsonCallback<>(泛型.class);     //传递泛型字节码对象
 */

public abstract class JsonCallback<T> extends EncryptCallback<T> {
    /**
     * Each constructor sets either clazz or type, never both; parsing checks clazz first.
     */
    private Class<T> clazz;
    private  static  int  count=0;
    private Type type;
    private  String  url;

    public JsonCallback( Class<T> clazz) {
        this.clazz = clazz;
    }
    public JsonCallback(Class<T> clazz,String  url) {
        this.clazz = clazz;
        this.url=url;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {

        // OkHttp's string() consumes the body, so it can be read only once, here.
        String responseData=  response.body().string();

        Log.e("responseDataresponseData","responseData"+responseData);
        // A null or empty body fails the request before any JSON parsing is attempted.
        if (TextUtils.isEmpty(responseData)) {
            throw new IllegalStateException("服务器正忙");
        }
        JSONObject jsonObject=new JSONObject(responseData);
        // A missing "code" defaults to 0 and a missing "msg" to "", so a body without them takes
        // the error branch with an empty message.
        final int code=jsonObject.optInt("code", 0);
        final String msg=jsonObject.optString("msg", "");

        switch (code) {
           case 0:
            // Posting only queues the Runnable; the throw below runs at once without waiting for
            // it. FLAG_ACTIVITY_NEW_TASK is required because the context is not necessarily an
            // Activity.
            OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    final Context context =OkHttpUtils.getContext();
                    if (msg.equals("支付密码没有设置") ) {
                        Intent  aa=new Intent(context,SelectSettingpaypasswdActivity.class);
                        aa.putExtra("type","2");
                        aa.putExtra("find","1");
                        aa.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(aa);
                    }
            }
        });
                throw new IllegalStateException(msg);

            case 1://成功

                // A Gson failure is rethrown as IllegalStateException carrying the parser's
                // message, so callers see one exception type.
                try {
                    if (clazz != null) {
                        return new Gson().fromJson(responseData, clazz);
                    } else if (type != null) {
                        return new Gson().fromJson(responseData, type);
                    }
                } catch (Exception  e) {
                    e.printStackTrace();
                    throw new IllegalStateException(e.getMessage());
                }
                // Reached only when both clazz and type are null: a toast shows the code and
                // message, and the parsed result is null.
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OkHttpUtils.getContext(), "错误代码：" + code +"，错误信息："+msg, Toast.LENGTH_SHORT).show();
                    }
                });

                return null;
            // Codes 401, 3 and 105 call login() before throwing; 106, 300 and unknown codes just
            // throw.
            case 401:
                login();
                throw new IllegalStateException("当前未登录");
            case 3:
                login();
                throw new IllegalStateException("token过期");


            case 105:
                login();
                throw new IllegalStateException("用户收取信息已过期");

            case 106:
                throw new IllegalStateException("用户账户被禁用");
            case 300:
                throw new IllegalStateException("其他乱七八糟的等");
            default:
                throw new IllegalStateException("错误代码：" + code +"，错误信息："+msg);
        }
    }

    /**
     * Queued on the delivery handler. It blanks the stored cookie, posts LoginEvent(0) on the
     * default EventBus and starts LoginActivity in a new task.
     */
    private void login() {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                SPUtil.put(OkHttpUtils.getContext(), Contest.COOKIE, "");
                EventBus.getDefault().post(new LoginEvent(0));
                Context context = OkHttpUtils.getContext();

                Intent aa = new Intent(context, LoginActivity.class);
                aa.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(aa);
            }
        });
    }
}
