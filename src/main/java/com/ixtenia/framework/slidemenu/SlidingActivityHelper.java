/*
 * Attaches a SlidingMenu to an activity that forwards its lifecycle calls. onCreate builds the
 * menu, onPostCreate moves the whole window onto the sliding layer and reopens the menu if it was
 * open, and onSaveInstanceState records whether the menu is open. onCreate must run before
 * onPostCreate, onSaveInstanceState and setBehindContentView, because each of them uses
 * slidingMenu without a null check.
 */
package com.ixtenia.framework.slidemenu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * 给活动加上侧滑菜单：活动在生命周期各步调用对应方法
 */
public class SlidingActivityHelper {

    private static final String KEY_OPEN = "SlidingActivityHelper.open";
    private final Activity activity;
    private SlidingMenu slidingMenu;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        slidingMenu = new SlidingMenu(activity);
    }

    /**
     * 内容已设置后把整个窗口放到菜单之上，并恢复菜单的打开状态
     */
    public void onPostCreate(Bundle savedInstanceState) {
        // Runs after the activity's content exists, because attachToActivity takes the decor
        // view's first child as the content to slide.
        slidingMenu.attachToActivity(activity, SlidingMenu.SLIDING_WINDOW);
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_OPEN)) {
            // Only the flag saved by onSaveInstanceState reopens the menu, and it does so with the
            // usual animation.
            slidingMenu.showMenu();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_OPEN, slidingMenu.isMenuShowing());
    }

    public void setBehindContentView(View view, ViewGroup.LayoutParams params) {
        // params is ignored, and the menu view always fills the behind container.
        slidingMenu.setMenu(view);
    }

    /**
     * 窗口整体滑动，活动自己的内容视图随窗口一起移动，无需另外登记
     */
    public void registerAboveContentView(View view, ViewGroup.LayoutParams params) {
    }

    public View findViewById(int id) {
        // Searches the menu's whole tree, which after attaching also contains the activity's
        // content. Returns null before onCreate.
        return slidingMenu == null ? null : slidingMenu.findViewById(id);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }
}
