// Stand-in for xUtils 2 LogUtils: the one error-log call the app makes.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("xUtils", msg);
    }
}
