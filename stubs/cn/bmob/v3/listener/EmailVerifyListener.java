// Stand-in for the Bmob cloud SDK email-verify callback.
package cn.bmob.v3.listener;

public interface EmailVerifyListener {
    void onSuccess();

    void onFailure(int code, String msg);
}
