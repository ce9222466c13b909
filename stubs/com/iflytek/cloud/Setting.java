// Stand-in for the iFlytek speech SDK log switch.
package com.iflytek.cloud;

public class Setting {
    static boolean showLog = true;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
