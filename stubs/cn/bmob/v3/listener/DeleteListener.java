// Stand-in for the Bmob cloud SDK callback DeleteListener (delivered on the main thread).
package cn.bmob.v3.listener;

public abstract class DeleteListener {
    public abstract void onSuccess();

    public abstract void onFailure(int code, String msg);
}
