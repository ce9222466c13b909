/*
 * Is the lock-screen settings page. A switch backed by the lock_server preference starts or stops
 * LockService. A dialog picks how many items to play. Another dialog picks the word book to play
 * from. initViewsAndEvents creates the database DAO and loads word books on a background thread
 * through LockScreenLoadTask. The handler, bound to this activity, lets other objects act on its
 * views.
 */
package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.reminder.LockService;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.SlideSwitch;

import java.util.List;

public class ActivityLockScreen extends ThemedActivity {
	private SlideSwitch lockSwitch;
	TextView playNumText;
	TextView dictText;
	String[] playNumOptions;
	String[] other;
	String[] dictOptions;
	List<WordBookBean> wordBooks;
	LocalDbDao lockHelper = null;
	int dictIndex = 0;
	Handler handler = new LockScreenHandler(this);

	@Override
	protected void initViewsAndEvents() {
		lockHelper = new LocalDbDao();
		loadWordBooks();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_screen);
		initTitleBar(R.string.lock_screen);
		lockSwitch = (SlideSwitch) findViewById(R.id.lock_toggle);
		playNumText = (TextView) findViewById(R.id.play_num_text);
		dictText = (TextView) findViewById(R.id.lock_dict_text);
		playNumOptions = ResourceHelper.getStringArray(R.array.lock_play);
		// Unlike most toggles in this app, this one defaults to off.
		lockSwitch.setState(PrefsHelper.getBooleanPref("lock_server",
				false));
		lockSwitch.setSlideListener(new LockScreenSlideListener(this));
		playNumText.setText(tran2(PrefsHelper.getIntPref(
				"lock_play_num", 3) + ""));
		String temp = PrefsHelper.getStringPref("lock_play_dict", "1");
		// A value containing the "#_%" marker shows its first split piece. Anything else,
		// including the default "1", shows the fixed uncategorized word book label.
		if (temp.contains("#_%")) {
			String[] arr = temp.split("");
			dictText.setText(arr[0]);
		} else {
			dictText.setText("未分类生词本");
		}
	}

	public void startLockService() {
		// Exceptions are dropped, so the preference stays on even if the service fails to start.
		try {
			Intent lockService = new Intent();
			lockService.setClass(ActivityLockScreen.this, LockService.class);
			lockService.setPackage(getPackageName());
			startService(lockService);
		} catch (Exception e) {

		}
	}

	public void stopLockService() {
		try {
			// The keyguard is re-enabled before the service stops, and only when LockService's
			// static keyguardLock is set.
			if (LockService.keyguardLock != null) {
				LockService.keyguardLock.reenableKeyguard();
			}
			Intent lockService = new Intent();
			lockService.setClass(ActivityLockScreen.this, LockService.class);
			lockService.setPackage(getPackageName());
			stopService(lockService);
		} catch (Exception e) {

		}
	}

	/**
	 * The preference, the switch and the service state change together in each branch, so they
	 * stay in step.
	 */
	public void screenLock(View v) {
		if (!PrefsHelper.getBooleanPref("lock_server", false)) {
			lockSwitch.setState(true);
			PrefsHelper.putBooleanPref("lock_server", true);
			startLockService();
		} else {
			lockSwitch.setState(false);
			PrefsHelper.putBooleanPref("lock_server", false);
			stopLockService();
		}
	}

	public void screenLockWall(View v) {
		showToast("下个版本开放");
	}

	public void screenLockNum(View v) {
		int checkedItem = 0;
		int num = PrefsHelper.getIntPref("lock_play_num", 3);
		// Maps the stored count to the dialog index in the same order as the array given to the
		// listener: 5 checks item 3, and a value not in 1, 2, 3, 5, 7 or 9 checks item 0.
		if (num == 1) {
			checkedItem = 0;
		} else if (num == 2) {
			checkedItem = 1;
		} else if (num == 3) {
			checkedItem = 2;
		} else if (num == 5) {
			checkedItem = 3;
		} else if (num == 7) {
			checkedItem = 4;
		} else if (num == 9) {
			checkedItem = 5;
		}
		new android.support.v7.app.AlertDialog.Builder(ActivityLockScreen.this)
				.setTitle(R.string.lock_play_num).setSingleChoiceItems(
						playNumOptions,
						checkedItem,
						new LockScreenPlayNumListener(this, new int[] { 1, 2,
								3, 5, 7, 9 })).create().show();

	}

	/**
	 * Word books load on a new thread so database reads stay off the UI thread.
	 */
	public void loadWordBooks() {
		(new Thread(new LockScreenLoadTask(this))).start();
	}

	public void screenLockDict(View v) {
		// dictIndex starts at 0, so the first word book is checked until something changes it.
		new android.support.v7.app.AlertDialog.Builder(ActivityLockScreen.this)
				.setTitle(R.string.lock_play_dict)
				.setSingleChoiceItems(dictOptions, dictIndex, new LockScreenDictListener(this))
				.create().show();
	}
}
