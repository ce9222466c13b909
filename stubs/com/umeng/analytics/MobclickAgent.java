// Stand-in for Umeng analytics (MobclickAgent): nothing is reported, and every online parameter
// is unset (""), so the app keeps its own defaults.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onError(Context context) {
    }

    public static void flush(Context context) {
    }

    public static void setDefaultReportPolicy(Context context, int policy) {
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static String getConfigParams(Context context, String key) {
        return "";
    }

    public static void reportError(Context context, String error) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
