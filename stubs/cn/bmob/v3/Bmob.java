// Stand-in for the Bmob cloud SDK entry point: initialize opens the local store (BmobStore).
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    public static void initialize(Context context, String appId) {
        BmobStore.init(context);
    }
}
