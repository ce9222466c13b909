/*
 * Reads system bar sizes from the platform's own dimen and bool resources, looked up by name. A
 * missing resource, or a missing navigation bar, gives zero. Whether the navigation bar sits at
 * the bottom is fixed when the object is built.
 */
package com.ixtenia.ncenglish.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Sizes and placement of the system bars, for SystemBarTintManager. */
class SystemBarConfig {
	private final Resources res;
	private final boolean navigationAtBottom;

	SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
		res = activity.getResources();
		// True on screens whose smallest width is 600 dp or more, or in portrait.
		navigationAtBottom = res.getConfiguration().smallestScreenWidthDp >= 600
				|| res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	private int dimen(String name) {
		int id = res.getIdentifier(name, "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	/** Whether the device shows a soft navigation bar ("qemu.hw.mainkeys" overrides the config). */
	boolean hasNavigationBar() {
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		boolean has = id > 0 && res.getBoolean(id);
		// "1" forces no soft bar and "0" forces one; any other value keeps the config value.
		if ("1".equals(SystemBarTintManager.navigationKeysProp)) {
			has = false;
		} else if ("0".equals(SystemBarTintManager.navigationKeysProp)) {
			has = true;
		}
		return has;
	}

	boolean isNavigationAtBottom() {
		return navigationAtBottom;
	}

	int getStatusBarHeight() {
		return dimen("status_bar_height");
	}

	int getNavigationBarHeight() {
		return hasNavigationBar() ? dimen("navigation_bar_height") : 0;
	}

	int getNavigationBarWidth() {
		return hasNavigationBar() ? dimen("navigation_bar_width") : 0;
	}
}
