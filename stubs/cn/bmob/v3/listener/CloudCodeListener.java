// Stand-in for the Bmob cloud SDK cloud-code callback.
package cn.bmob.v3.listener;

public interface CloudCodeListener {
    void onSuccess(Object result);

    void onFailure(int code, String msg);
}
