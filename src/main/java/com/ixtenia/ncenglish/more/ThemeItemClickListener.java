/*
 * Handles a tap on a theme swatch: it stores position + 1 as the brightnessModel, which counts
 * from one, and redraws the check mark. It then turns off automatic theme switching, applies the
 * theme and flags the app for refresh.
 */
package com.ixtenia.ncenglish.more;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.util.AppConfig;

class ThemeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ThemeChange owner;

	ThemeItemClickListener(ThemeChange themechange) {
		owner = themechange;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.brightnessModel = position + 1;
		owner.themeAdapter.notifyDataSetChanged();
		AppConfig.autoThemeEnabled = false;
		owner.applyTheme(owner.brightnessModel);
		AppConfig.needRefresh = true;	
	}
}
