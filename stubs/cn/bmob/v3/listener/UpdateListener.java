// Stand-in for the Bmob cloud SDK callback UpdateListener (delivered on the main thread).
package cn.bmob.v3.listener;

public abstract class UpdateListener {
    public abstract void onSuccess();

    public abstract void onFailure(int code, String msg);
}
