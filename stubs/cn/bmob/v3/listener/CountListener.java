// Stand-in for the Bmob cloud SDK count callback.
package cn.bmob.v3.listener;

public abstract class CountListener {
    public abstract void onSuccess(int count);

    public abstract void onFailure(int code, String msg);
}
