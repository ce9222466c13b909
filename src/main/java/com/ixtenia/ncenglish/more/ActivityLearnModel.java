/*
 * Is the learning-settings screen. Each on/off option is a SlideSwitch whose state is read from a
 * boolean preference in onCreate. Its click handler flips the preference and the switch together,
 * so the two stay equal. Multi-choice options open single-choice dialogs that take the current
 * preference as the checked index and hand the pick to a listener bound to this activity.
 * Language, cache clearing, storage path and font screens are reached the same way. applyLanguage
 * swaps the app locale.
 */
package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FlagTextPair;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.util.StorageUtils;
import com.ixtenia.ncenglish.widget.SlideSwitch;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityLearnModel extends ThemedActivity {
	private SlideSwitch longPopSwitch;
	private SlideSwitch backgroundSwitch;
	private SlideSwitch noticeSwitch;
	private SlideSwitch unreadSwitch;
	private SlideSwitch copyDictSwitch;
	String[] mediaOptions;
	private String[] wordTimesOptions;
	TextView mediaText;
	TextView wordTimesText;
	TextView reciteGapText;
	TextView fontText;
	TextView languageText;
	String[] fontOptions;
	String[] gapOptions;
	String[] languageOptions = { "", "", "" };
	private Locale[] locales = { Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE,
			Locale.TRADITIONAL_CHINESE, Locale.JAPANESE };
	int[] levelValues = { 1, 2, 3, 4, 5 };
	/**
	 * Gap values in dialog order; oneLineGap maps a stored value back to its index in this same
	 * order.
	 */
	int[] gapValues = { 0, 1, 2, 3, 5, 10, 15, 20, 30 };
	TextView pathText;
	/**
	 * Set by selectDownPath and kept on the activity so objects holding the activity can reach
	 * them after that method returns.
	 */
	String currentPath = null, otherPath = null, tempPath = null;
	android.support.v7.app.AlertDialog pathDialog = null;
	Handler handler = new StorageDirHandler(this);

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn_model);

		initTitleBar(R.string.learn_model);

		noticeSwitch = (SlideSwitch) findViewById(R.id.notice_toggle);
		longPopSwitch = (SlideSwitch) findViewById(R.id.pop_toggle);
		backgroundSwitch = (SlideSwitch) findViewById(R.id.background_toggle);
		unreadSwitch = (SlideSwitch) findViewById(R.id.unread_toggle);
		copyDictSwitch = (SlideSwitch) findViewById(R.id.copy_dict_toggle);
		languageText = (TextView) findViewById(R.id.language);
		wordTimesText = (TextView) findViewById(R.id.words_times);
		reciteGapText = (TextView) findViewById(R.id.recite_gap);
		fontText = (TextView) findViewById(R.id.font_text);
		mediaText = (TextView) findViewById(R.id.media_text);
		pathText = (TextView) findViewById(R.id.path);
		pathText.setText(StorageUtils.getMainDir());
		mediaOptions = ResourceHelper
				.getStringArray(R.array.auto_play_options);
		wordTimesOptions = ResourceHelper
				.getStringArray(R.array.words_repeat_times);
		fontOptions = ResourceHelper.getStringArray(R.array.font_types);
		gapOptions = ResourceHelper.getStringArray(R.array.between_gaps);

		wordTimesText.setText(String.format(
				ResourceHelper.getString(R.string.word_repeat_times),
				PrefsHelper.getIntPref("word_times", 1)));
		// Each switch takes its saved state, defaulting to on, before its listener is attached, so
		// setting the initial state happens before any listener is attached.
		noticeSwitch.setState(PrefsHelper.getBooleanPref("notice", true));
		noticeSwitch.setSlideListener(new NoticeSwitchListener(this));
		longPopSwitch
				.setState(PrefsHelper.getBooleanPref("long_pop", true));
		longPopSwitch.setSlideListener(new LongPopSwitchListener(this));
		unreadSwitch.setState(PrefsHelper.getBooleanPref(
				"check_unread", true));
		unreadSwitch.setSlideListener(new UnreadCheckSwitchListener(this));
		copyDictSwitch.setState(PrefsHelper.getBooleanPref(
				"copy_dict", true));
		copyDictSwitch.setSlideListener(new CopyDictSlideListener(this));
		backgroundSwitch.setState(PrefsHelper.getBooleanPref(
				"background", true));
		backgroundSwitch.setSlideListener(new BackgroundSlideListener(this));
		// Any media_type other than 0 shows the second label, so only two modes can appear here;
		// font_type below works the same way.
		if (PrefsHelper.getIntPref("media_type", 0) == 0) {
			mediaText.setText(mediaOptions[0]);
		} else {
			mediaText.setText(mediaOptions[1]);
		}
		if (PrefsHelper.getIntPref("font_type", 0) == 0) {
			fontText.setText(fontOptions[0]);
		} else {
			fontText.setText(fontOptions[1]);
		}
		// The gap count is turned into a String before formatting, so the recite_gap_format
		// placeholder must accept a string.
		reciteGapText.setText(String.format(
				ResourceHelper.getString(R.string.recite_gap_format), PrefsHelper
						.getIntPref("recite_gaps", 0) + ""));
		int temp = 0;
		String defaultLan = PrefsHelper.getStringPref("language",
				"");
		if (defaultLan.equals("")) {
			temp = 1;
		} else if (defaultLan.endsWith("")) {
			temp = 2;
		}
		// language_auto, on by default, overrides any stored language and selects option 0.
		if (PrefsHelper.getBooleanPref("language_auto", true)) {
			temp = 0;
		}
		languageText.setText(languageOptions[temp]);
	}

	/**
	 * The stored media_type is used directly as the checked index, so it must stay within
	 * mediaOptions' range.
	 */
	public void MediaSelect(View v) {
		new android.support.v7.app.AlertDialog.Builder(ActivityLearnModel.this)
				.setTitle(R.string.auto_play_mode).setSingleChoiceItems(
						mediaOptions,
						PrefsHelper.getIntPref("media_type", 0),
						new MediaTypeClickListener(this)).create().show();
	}

	public void notifSet(View v) {
		if (PrefsHelper.getBooleanPref("notice", true)) {
			noticeSwitch.setState(false);
			PrefsHelper.putBooleanPref("notice", false);
		} else {
			noticeSwitch.setState(true);
			PrefsHelper.putBooleanPref("notice", true);
		}
	}

	/**
	 * Turns the stored gap value back into a dialog index. For example, a stored 15 checks item 6.
	 * A stored -1 or any value not listed leaves item 0 checked.
	 */
	public void oneLineGap(View v) {
		int checkItem = 0;
		switch (PrefsHelper.getIntPref("recite_gaps", 0)) {
		case 0:
			checkItem = 0;
			break;
		case 1:
			checkItem = 1;
			break;
		case 2:
			checkItem = 2;
			break;
		case 3:
			checkItem = 3;
			break;
		case 5:
			checkItem = 4;
			break;
		case 10:
			checkItem = 5;
			break;
		case 15:
			checkItem = 6;

			break;
		case 20:
			checkItem = 7;
			break;
		case 30:
			checkItem = 8;
			break;
		case -1:
			checkItem = 0;
			break;
		default:
			break;
		}
		new android.support.v7.app.AlertDialog.Builder(ActivityLearnModel.this)
				.setTitle(R.string.recite_gap).setSingleChoiceItems(gapOptions, checkItem,
						new GapChoiceListener(this)).create().show();
	}

	public void PlayServer(View v) {
		if (!PrefsHelper.getBooleanPref("background", true)) {
			backgroundSwitch.setState(true);
			PrefsHelper.putBooleanPref("background", true);
		} else {
			backgroundSwitch.setState(false);
			PrefsHelper.putBooleanPref("background", false);
		}
	}

	public void screenLong(View v) {
		if (!PrefsHelper.getBooleanPref("long_pop", true)) {
			longPopSwitch.setState(true);
			PrefsHelper.putBooleanPref("long_pop", true);
		} else {
			longPopSwitch.setState(false);
			PrefsHelper.putBooleanPref("long_pop", false);
		}
	}

	/**
	 * word_times is stored 1-based while dialog indexes are 0-based, so a stored 3 checks item 2.
	 */
	public void wordTimes(View v) {
		new android.support.v7.app.AlertDialog.Builder(ActivityLearnModel.this)
				.setTitle(R.string.times_num).setSingleChoiceItems(
						wordTimesOptions,
						PrefsHelper.getIntPref("word_times", 1) - 1,
						new WordTimesChoiceListener(this)).create().show();
	}

	public void fontSelect(View v) {
		new android.support.v7.app.AlertDialog.Builder(ActivityLearnModel.this)
				.setTitle(R.string.font_select)
				.setSingleChoiceItems(fontOptions,
						PrefsHelper.getIntPref("font_type", 0),
						new FontTypeClickListener(this)).create().show();
	}

	public void checkUnread(View v) {
		if (!PrefsHelper.getBooleanPref("check_unread", true)) {
			unreadSwitch.setState(true);
			PrefsHelper.putBooleanPref("check_unread", true);
		} else {
			unreadSwitch.setState(false);
			PrefsHelper.putBooleanPref("check_unread", false);
		}
	}

	/**
	 * Uses the same index rule as onCreate, with auto mode winning, so the dialog's checked item
	 * matches the label shown.
	 */
	public void selectLanguage(View view) {
		int temp = 0;
		String defaultLan = PrefsHelper.getStringPref("language",
				"");
		if (defaultLan.equals("")) {
			temp = 1;
		} else if (defaultLan.endsWith("")) {
			temp = 2;
		}
		if (PrefsHelper.getBooleanPref("language_auto", true)) {
			temp = 0;
		}
		new android.support.v7.app.AlertDialog.Builder(this).setTitle(R.string.pick_language)
				.setSingleChoiceItems(languageOptions, temp, new LanguageChoiceListener(this))
				.create().show();
	}

	// 自动语言时按系统国家保存语言设置
	public void setAutoLanguage() {
		// Does nothing unless language_auto is on.
		if (PrefsHelper.getBooleanPref("language_auto", true)) {
			String defaultLan = Locale.getDefault().getCountry();
			// A null country is replaced so the contains checks below cannot throw.
			if (defaultLan == null) {
				defaultLan = "";
			}
			if (defaultLan.contains("")) {
				PrefsHelper.putStringPref("language", "");
			} else if (defaultLan.contains("")) {
				PrefsHelper.putStringPref("language", "");
			} else if (defaultLan.contains("")) {
				PrefsHelper.putStringPref("language", "");
			} else {
				PrefsHelper.putStringPref("language", "");
			}
		}
	}

	/**
	 * lan indexes locales as 0 English, 1 Simplified Chinese, 2 Traditional Chinese, 3 Japanese;
	 * any other value throws ArrayIndexOutOfBoundsException. Only type 1 also sets
	 * AppConfig.needRefresh.
	 */
	public void applyLanguage(int lan, int type) {
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		config.locale = locales[lan];
		resources.updateConfiguration(config, dm);
		if (type == 1) {
			AppConfig.needRefresh = true;
		}
	}

	public void clearCache(View v) {
		String[] options = { "", "", "", "", "" };
		// The chosen row's position goes to CacheClearDialogListener.
		new android.support.v7.app.AlertDialog.Builder(this).setTitle("")
				.setItems(options, new CacheClearDialogListener(this)).create().show();
	}

	public void copyDict(View v) {
		// Below Honeycomb (API 11) the click changes nothing.
		if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
			// 拷贝词典
			if (!PrefsHelper.getBooleanPref("copy_dict", true)) {
				copyDictSwitch.setState(true);
				PrefsHelper.putBooleanPref("copy_dict", true);
			} else {
				copyDictSwitch.setState(false);
				PrefsHelper.putBooleanPref("copy_dict", false);
			}// end 词典
		}
	}

	public void selectDownPath(View view) {
		ArrayList<FlagTextPair> paths = StorageUtils.getStorageVolumes();
		// The picker opens only when there are at least two storage volumes; a null or one-entry
		// list shows the only_one_path toast.
		if (paths != null && paths.size() > 1) {
			android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			View contentView = layoutInflater.inflate(
					R.layout.dialog_select_storage_path, null);
			builder.setView(contentView);
			TextView secondary = (TextView) contentView
					.findViewById(R.id.tv_storage_secondary);
			TextView primary = (TextView) contentView
					.findViewById(R.id.tv_storage_primary);
			// Enabled entries go to currentPath and the rest to otherPath; with several of one
			// kind, the last one wins.
			for (int i = 0; i < paths.size(); i++) {
				if (paths.get(i).enabled) {
					currentPath = paths.get(i).text;
				} else {
					otherPath = paths.get(i).text;
				}
			}
			// The primary row gets the checked mark when the current main directory is the enabled
			// volume; otherwise the secondary row does.
			if (StorageUtils.getMainDir().equals(currentPath)) {
				primary.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.oval, 0, R.drawable.checked);
				secondary.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.oval_gray, 0, R.drawable.un_check);

			} else {
				primary.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.oval, 0, R.drawable.un_check);
				secondary.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.oval_gray, 0, R.drawable.checked);
			}
			primary.setOnClickListener(new StoragePrimaryClickListener(this,
					primary, secondary));

			secondary
					.setOnClickListener(new StorageSecondaryClickListener(this,
							primary, secondary));

			// The dialog is kept in a field rather than a local variable, so it stays reachable
			// after this method returns.
			pathDialog = builder.create();
			pathDialog.show();
		} else {
			showToast(R.string.only_one_path);
		}
	}

	public void fontCheck(View view) {
		Intent intent = new Intent();
		intent.setClass(this, FontSet.class);
		startActivity(intent);
		onStartAnim();
	}
}
