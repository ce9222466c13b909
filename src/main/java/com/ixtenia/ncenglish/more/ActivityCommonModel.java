/*
 * Settings screen that reads stored preferences into two switches, a language label and the
 * current download path. Button handlers flip the switches, open the font screen, or show dialogs
 * for clearing the cache, choosing storage and choosing the language. The dialogs and switches
 * delegate the choice to listener objects built with this activity, which is why several fields
 * are package-private. Language choices are read back with the same index mapping in onCreate and
 * selectLanguage.
 */
package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.StorageInfo;
import com.ixtenia.ncenglish.util.StorageUtils;
import com.ixtenia.ncenglish.widget.SlideSwitch;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 更多-设置
 */
public class ActivityCommonModel extends BaseActivity {
	private SlideSwitch landPortSwitch;// 开关
	private SlideSwitch lessGpsSwitch;// 省流量开关

	TextView currentPathView;
	TextView languageLabel;
	String[] languageNames = new String[] { "跟随系统", "简体中文", "繁体中文" };
	/**
	 * Indexed by applyLocale: 0 English, 1 simplified Chinese, 2 traditional Chinese, 3 Japanese.
	 * languageNames has only the first three positions.
	 */
	private Locale[] locales = new Locale[] { Locale.ENGLISH,
			Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE,
			Locale.JAPANESE };

	/**
	 * Replaces the app's resource locale in place; an index outside 0–3 throws. A rChange of 1
	 * also resets AppConfig.languageState to 0.
	 */
	public void applyLocale(int index, int rChange) {
		Resources res = getResources();
		Configuration mConfiguration = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();
		mConfiguration.locale = locales[index];
		res.updateConfiguration(mConfiguration, dm);
		if (rChange == 1) {
			AppConfig.languageState = 0;
		}
	}

	@Override
	protected void initData() {

	}

	/**
	 * 切换横竖屏
	 */
	public void landPort(View v) {
		// 同步设置
		if (!landPortSwitch.isChecked()) {
			landPortSwitch.setChecked(true);
		} else {
			landPortSwitch.setChecked(false);
		}
	}

	/**
	 * 省流量
	 */
	public void lessGps(View v) {
		// 同步设置
		if (!lessGpsSwitch.isChecked()) {
			lessGpsSwitch.setChecked(true);
		} else {
			lessGpsSwitch.setChecked(false);
		}
	}

	/**
	 * 跳转到字体大小调整
	 */
	public void fontCheck(View view) {
		Intent mIntent = new Intent();
		mIntent.setClass(this, FontSet.class);
		startActivity(mIntent);
		dismissMenu();
	}

	/**
	 * 清除缓存
	 */
	public void clearCache(View view) {
		// Five entries; ClearCacheListener receives the index the user taps.
		String[] itemsName = new String[] {"新概念课文", "离线资源", "缓存图片", "缓存音频","其余数据"};
		new AlertDialog.Builder(this).setTitle("清除离线缓存")
				.setItems(itemsName, new ClearCacheListener(this))
				.setNegativeButton(R.string.app_cancel, null).create().show();
	}

	public void selectDownPath(View view) {
		ArrayList<StorageInfo> localPaths = StorageUtils.getStorageList();
		// With one storage location or none, there is nothing to choose, and a toast is shown
		// instead.
		if(localPaths != null && localPaths.size() > 1 ){
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			View customView = LayoutInflater.from(this).inflate(
					R.layout.app_width_box, null);
			dialog.setView(customView);
			final TextView phoneBox =(TextView)customView.findViewById(R.id.phone_active);
			final TextView storageBox =(TextView)customView.findViewById(R.id.storage_active);
			// Removable storage fills the external fields and everything else fills the phone
			// fields; if two entries share a kind, the later one wins.
			for(int i=0;i<localPaths.size();i++){
				if(localPaths.get(i).removable){
					externalPath = localPaths.get(i).path;
					externalInfo = localPaths.get(i).rootPath;
				}else{
					phonePath = localPaths.get(i).path;
					phoneInfo = localPaths.get(i).rootPath;
				}
			}
			phoneBox.setText("手机存储\n"+StorageUtils.getFreeSize(phoneInfo)+"/"+StorageUtils.getTotalSize(phoneInfo));
			storageBox.setText("外置存储\n"+StorageUtils.getFreeSize(externalInfo)+"/"+StorageUtils.getTotalSize(externalInfo));
			// Both boxes keep the same top icons. Only the bottom on/off icons swap, according to
			// whether the current download path equals the external path.
			if(StorageUtils.getDownloadPath().equals(externalPath)){
				storageBox.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selected_ok, 0, R.drawable.app_java_off);
				phoneBox.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.unselect_no, 0, R.drawable.app_java_on);
			}else{
				storageBox.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selected_ok, 0, R.drawable.app_java_on);
				phoneBox.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.unselect_no, 0, R.drawable.app_java_off);
			}
			storageBox.setOnClickListener(new ExternalStorageClickListener(this, storageBox, phoneBox));
			phoneBox.setOnClickListener(new PhoneStorageClickListener(this, storageBox, phoneBox));
			storageDialog = dialog.create();
			storageDialog.show();
		}else{
			showToast(R.string.app_already_on);
		}
	}

	/**
	 * These are fields rather than locals so they outlast the dialog, and they keep their values
	 * from the previous call.
	 */
	String externalPath = null;
	private String externalInfo = null;
	String phonePath = null;
	private String phoneInfo = null;
	String cachePath = null;
	AlertDialog storageDialog = null;
	
	/**
	 * This runs only while "language_auto" is true (the default). A country containing CN stores
	 * "cn", HK or TW stores "tw", and anything else, such as "US", stores "cn".
	 */
	public void detectDefaultLanguage() {
		boolean isLanguageAuto = PrefsHelper
				.getBooleanPref("language_auto", true);
		if (isLanguageAuto) {
			String country = Locale.getDefault().getCountry();
			// A null country is treated as CN.
			if (country == null) {
				country = "CN";
			}
			if (country.contains("CN")) {
				PrefsHelper.putStringPref(
						"language", "cn");
			} else if (country.contains("HK")) {
				PrefsHelper.putStringPref(
						"language", "tw");
			} else if (country.contains("TW")) {
				PrefsHelper.putStringPref(
						"language", "tw");
			} else {
				PrefsHelper.putStringPref(
						"language", "cn");
			}
		}
	}

	Handler uiHandler = new CommonModelHandler(this);
	
	/**
	 * 手动选择语言
	 */
	public void selectLanguage(View view) {

		// "cn" maps to 1 and anything ending in "tw" maps to 2; auto mode overrides both to 0, the
		// follow-system entry that the dialog preselects.
		int index = 0;
		String lastSetLanguage = PrefsHelper.getStringPref("language",
				"cn");
		if (lastSetLanguage.equals("cn")) {
			index = 1;
		} else if (lastSetLanguage.endsWith("tw")) {
			index = 2;
		}
		boolean isLanguageAuto = PrefsHelper.getBooleanPref("language_auto",
				true);
		if (isLanguageAuto) {
			index = 0;
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_queding)
				.setSingleChoiceItems(languageNames, index,
						new LanguageChoiceListener(this)).create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_more_set_content);
		setTitleRes(R.string.app_tabname);
		landPortSwitch = (SlideSwitch) findViewById(R.id.app_more_check_portlans);
		lessGpsSwitch = (SlideSwitch) findViewById(R.id.app_more_check_flow);
		languageLabel = (TextView) findViewById(R.id.app_about_language);
		currentPathView = (TextView) findViewById(R.id.app_down_directory);
		currentPathView.setText(StorageUtils.getDownloadPath());
		// The stored values are applied before the listeners are attached.
		boolean isLand = PrefsHelper.getBooleanPref(
				"land_or_port", false);
		landPortSwitch.setChecked(isLand);
		landPortSwitch.setOnCheckedChangeListener(new LandPortCheckListener(this));
		boolean isGps = PrefsHelper
				.getBooleanPref("less_gps", false);
		lessGpsSwitch.setChecked(isGps);
		lessGpsSwitch.setOnCheckedChangeListener(new LessGpsCheckListener(this));
		String defaultLanguage = PrefsHelper.getStringPref(
				"language", "cn");
		// Uses the same mapping as selectLanguage, so the label always matches the dialog's
		// preselected entry.
		int index = 0;
		if (defaultLanguage.equals("cn")) {
			index = 1;
		} else if (defaultLanguage.endsWith("tw")) {
			index = 2;
		}
		boolean isLanguageAuto = PrefsHelper.getBooleanPref("language_auto",
				true);
		if (isLanguageAuto) {
			index = 0;
		}
		languageLabel.setText(languageNames[index]);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
