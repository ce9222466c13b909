/*
 * Draws coloured backgrounds behind translucent system bars by adding plain Views to the
 * activity's decor view. The constructor works out from theme attributes and window flags which
 * bars are translucent, gets bar sizes and placement from SystemBarConfig, and adds a hidden view
 * for each translucent bar. setTintVisible and setTintColor then show and colour the status bar
 * view, and do nothing when the status bar is not translucent.
 */
package com.ixtenia.ncenglish.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 *
 */
public class SystemBarTintManager {

    /**
     * Created only when translucentStatus is true, which is why the setters check that flag before
     * using it.
     */
    private View statusBarView;
    private View navigationBarView;
    private boolean tintVisible;

    /**
     * Value of the qemu.hw.mainkeys system property, read in the static initializer; it stays null
     * below API 19 or when the lookup fails.
     */
    static String navigationKeysProp;
    static {
        if (Build.VERSION.SDK_INT >= 19) {
            Object o = null;
            try {
                // SystemProperties is reached through reflection; any Throwable along the way
                // leaves the value null.
                Class c = Class.forName ("android.os.SystemProperties");
                Method m = c.getDeclaredMethod ("get", new Class[]{String.class});
                m.setAccessible (true);
                o = m.invoke(null, "qemu.hw.mainkeys");
            }catch(Throwable x) {
                o = null;
            }
            navigationKeysProp=(String)o;
        }
    }

    private final SystemBarConfig config;
    private boolean translucentStatus;
    private boolean translucentNavigation;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup)win.getDecorView();

        // Below KitKat both flags stay false, so no views are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray typedArray = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                // Theme attributes give the first answer; indices 0 and 1 follow the order of the
                // attribute array above.
                translucentStatus = typedArray.getBoolean(0, false);
                translucentNavigation = typedArray.getBoolean(1, false);
            } finally {
                typedArray.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // A window flag set in code also counts, so either source can turn translucency on.
            if ((winParams.flags & bits) != 0) {
                translucentStatus = true;
            }
            final int bits2 = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits2) != 0) {
                translucentNavigation = true;
            }
        }
        // The config has to exist before the navigation check, and its answer turns
        // translucentNavigation off when there is no navigation bar.
        config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);
        if(!config.hasNavigationBar())
            translucentNavigation=false;

        if (translucentStatus) {
            addStatusBarView(activity, decorViewGroup);
        }
        if (translucentNavigation) {
            addNavigationBarView(activity, decorViewGroup);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When a translucent navigation bar sits on the side, the status view stops short of it by
        // that bar's width.
        if (translucentNavigation && !config.isNavigationAtBottom()) {
            params.rightMargin = config.getNavigationBarWidth();
        }
        statusBarView = new View(context);
        statusBarView.setLayoutParams(params);
        // Starts as semi-transparent black and hidden until setTintVisible(true).
        statusBarView.setBackgroundColor(0x99000000);
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    private void addNavigationBarView(Context context, ViewGroup decorViewGroup) {
        FrameLayout.LayoutParams params = null;
        // A bottom navigation bar gets a full-width strip of the bar's height; otherwise a
        // full-height strip of the bar's width is pinned to the right.
        if (config.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navigationBarView = new View(context);
        navigationBarView.setLayoutParams(params);
        navigationBarView.setBackgroundColor(0x99000000);
        navigationBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navigationBarView);
    }

    /**
     * Sets the tint color of the status bar.
     */
    public void setTintColor(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * Set whether tint should be shown on the status bar.
     */
    public void setTintVisible(boolean on) {
        tintVisible = on;
        if (translucentStatus) {
            statusBarView.setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }
}
