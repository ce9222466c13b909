/*
 * Colours the status bar on API 19 and later by making it translucent and placing a tinted view
 * behind it through SystemBarTintManager.
 */
package com.ixtenia.ncenglish.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtils {

    @TargetApi(19)
    public static void enableTranslucentStatus(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS does not exist below API 19, so the call does nothing there.
        if (Build.VERSION.SDK_INT < 19) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Returns true once the tint is applied, and false below API 19 or when any step throws.
     */
    public static boolean setStatusBarTint(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < 19) return false;
        try {
            // The flag must be set before SystemBarTintManager is built, because its constructor
            // reads it to decide whether to add the status bar view; without it the tint calls
            // have no effect.
            enableTranslucentStatus(activity);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setTintVisible(true);
            tintManager.setTintColor(color);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }
}
