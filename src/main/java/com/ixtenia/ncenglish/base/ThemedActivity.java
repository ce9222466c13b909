/*
 * Abstract base activity that works out the display theme from stored preferences, with an
 * optional time-of-day window, and applies the matching style and status bar tint in onCreate.
 * Static helpers map the same mode, a value from 1 to 12, to color resources for other classes.
 * Instance helpers set up the shared title bar, show toasts, message and loading dialogs, start
 * video playback and query ad data. The dialog fields are replaced on each show, and initImageLoad
 * must run before the image fields are used, since they start as null.
 */
package com.ixtenia.ncenglish.base;

import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WealthAdBean;
import com.ixtenia.ncenglish.more.TextImageAdapter;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.CustomToast;
import com.ixtenia.ncenglish.util.NoticeToastHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.util.StatusBarUtils;
import com.ixtenia.ncenglish.widget.LoadingDialog;

import java.util.Calendar;
import java.util.Random;

public abstract class ThemedActivity extends BaseActivity {
	/**
	 * Holds at most one loading dialog: both show methods dismiss and drop the old one before they
	 * create a new one.
	 */
	public LoadingDialog load = null;
	/**
	 * Replaced on each ShanxueDialogTwo call, after any showing instance is dismissed.
	 */
	public MessageDialog pDialog = null;
	public MessageDialog dialog = null;
	public TextView title;
	public ImageButton btnRight;
	public ImageButton btnPlay;
	public com.nostra13.universalimageloader.core.ImageLoader mImageloader = null;
	public com.nostra13.universalimageloader.core.DisplayImageOptions options = null;
	public com.nostra13.universalimageloader.core.DisplayImageOptions optionsH = null;
	public boolean canLoadMore = true;
	public int tabWidth;
	/**
	 * operateXY fills this and xOffset; xOffset holds a vertical distance taken from the top of
	 * the visible frame.
	 */
	public int yOffset;
	public int xOffset;

	// 初始化图片加载数据
	public com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = null;

	Runnable mLoadingRunnable = new InitRunnable(this);

	android.support.v7.app.AlertDialog mdialog = null;
	/**
	 * onDestroy drops its pending messages with what 5188 before the activity goes away.
	 */
	Handler UIHandler = new ViewsInitHandler(this);

	WealthAdBean adBean;

	/**
	 * Applies the enter and exit animations to the given activity and ignores any exception.
	 */
	public static void onStartAnimFrame(FragmentActivity fragmentActivity) {
		try {
			fragmentActivity.overridePendingTransition(R.anim.activity_in,
					R.anim.activity_out);
		} catch (Exception e) {
		}

	}

	/**
	 * Returns the stored mode, from 1 to 12, unless both AppConfig.autoThemeEnabled and the
	 * brightness_auto preference are on and the current time falls in the stored window; then it
	 * returns 2.
	 */
	public static int getDayNightModel() {
		int theme = PrefsHelper.getIntPref("brightness_model", 1);
		boolean autoTheme = PrefsHelper.getBooleanPref("brightness_auto", false);

		if (AppConfig.autoThemeEnabled && autoTheme) {
			// All three timestamps use today's date fields, so the comparison depends only on the
			// time of day.
			Calendar cd = Calendar.getInstance();
			int year = cd.get(Calendar.YEAR);
			int month = cd.get(Calendar.MONTH);
			int day = cd.get(Calendar.DAY_OF_MONTH);
			int hour = cd.get(Calendar.HOUR_OF_DAY);
			int min = cd.get(Calendar.MINUTE);
			int sec = cd.get(Calendar.SECOND);

			String start = PrefsHelper.getStringPref("theme_auto_time1",
					"20:00");
			String end = PrefsHelper.getStringPref("theme_auto_time2", "06:00");
			// Stored times must contain a colon, because index 1 of each split result is read
			// below.
			String[] startPart = start.split("\\:");
			String[] endPart = end.split("\\:");

			// Pads each field to two digits: 7 becomes "07" and 10 stays "10".
			String nowHour = hour <= 9 ? "0" + hour : String.valueOf(hour);
			String nowMin = min <= 9 ? "0" + min : String.valueOf(min);
			String nowSec = sec <= 9 ? "0" + sec : String.valueOf(sec);
			String nowMonth = month <= 9 ? "0" + month : String
					.valueOf(month);
			String nowDay = day <= 9 ? "0" + day : String.valueOf(day);

			String startTime = year + "-" + nowMonth + "-" + nowDay + " "
					+ startPart[0] + ":" + startPart[1] + ":00";
			String endTime = year + "-" + nowMonth + "-" + nowDay + " "
					+ endPart[0] + ":" + endPart[1] + ":00";
			String nowTime = year + "-" + nowMonth + "-" + nowDay + " "
					+ nowHour + ":" + nowMin + ":" + nowSec;

			final long startMill = CommonUtils.parseTime(startTime,
					"yyyy-MM-dd HH:mm:ss");
			final long endMill = CommonUtils.parseTime(endTime,
					"yyyy-MM-dd HH:mm:ss");
			final long nowMill = CommonUtils.parseTime(nowTime,
					"yyyy-MM-dd HH:mm:ss");
			
			// The window wraps past midnight when the start is later than the end. With the defaults, 21:30 (after
			// 20:00) and 05:00 (before 06:00) both give 2, while 12:00 falls through to the stored
			// mode. Boundary times count as inside the window.
			if (startMill <= endMill ? (nowMill >= startMill && nowMill <= endMill)
					: (nowMill <= endMill || nowMill >= startMill)) {
				return 2;
			}
		}

		// Any stored value from 1 to 12 maps to itself, and any other value, such as 0 or 13,
		// falls back to 1.
		return theme == 1 ? 1 : theme == 2 ? 2 : theme == 3 ? 3
					: theme == 4 ? 4 : theme == 5 ? 5 : theme == 6 ? 6 : theme == 7 ? 7
							: theme == 8 ? 8 : theme == 9 ? 9 : theme == 10 ? 10
									: theme == 11 ? 11 : theme == 12 ? 12 : 1;
	}

	public static int getMyColor(Context context, int resId) {
		return context.getResources().getColor(resId);
	}

	/**
	 * 高级颜色，专门用于跟随主题变化的颜色
	 */
	public static int getColor(Context context, int colorType) {
		int currentColor;
		if (colorType == 1) {
			int theme = getDayNightModel();

			currentColor = theme == 2 ? getMyColor(context, R.color.day)
					: theme == 3 ? getMyColor(context, R.color.bill_bread)
							: theme == 4 ? getMyColor(context, R.color.bill_sheepskin)
									: theme == 5 ? getMyColor(context,
											R.color.bill_evening)
											: theme == 6 ? getMyColor(context,
													R.color.bill_dim)
													: theme == 7 ? getMyColor(
															context,
															R.color.bill_night)
															: theme == 8 ? getMyColor(
																	context,
																	R.color.bill_grass)
																	: theme == 9 ? getMyColor(
																			context,
																			R.color.bill_soy)
																			: theme == 10 ? getMyColor(
																					context,
																					R.color.bill_ink)
																					: theme == 11 ? getMyColor(
																							context,
																							R.color.bill_leather)
																							: theme == 12 ? getMyColor(
																									context,
																									R.color.bill_silver)
																									: getMyColor(
																											context,
																											R.color.night);
		} else if (colorType == 2) {
			currentColor = getDayNightModel() == 2 ? getMyColor(context,
					R.color.title_bg_day) : getMyColor(context,
					R.color.title_bg_night);
		} else if (colorType == 3) {
			currentColor = getDayNightModel() == 2 ? getMyColor(context,
					R.color.title_right_day) : getMyColor(context,
					R.color.title_right_night);
		} else if (colorType == 4) {
			currentColor = getDayNightModel() == 2 ? getMyColor(context,
					R.color.title_right_daye) : getMyColor(context,
					R.color.title_right__easy__night);
		} else {
			currentColor = getDayNightModel() == 2 ? getMyColor(context,
					R.color.title_bg_day) : getMyColor(context,
					R.color.ab_backgronud);
		}
		return currentColor;
	}

	/**
	 * 背景色，专门用于跟随主题变化的颜色
	 */
	public static int backgrundCo(Context context) {
		// Mode 2 picks the resource named _night, and every other mode picks the one named _day.
		return getDayNightModel() == 2 ? getMyColor(context,
				R.color.chose_album_bg_night) : getMyColor(context,
				R.color.chose_album_bg_day);
	}

	/**
	 * 索引版的颜色
	 */
	public static int getIndexColor(Context context, int colorType) {
		int currentColor;
		// colorType 1 selects the plain index colors, and any other value selects the _other
		// variants.
		if (colorType == 1) {
			currentColor = getDayNightModel() == 2 ? context.getResources()
					.getColor(R.color.index_bg_night) : context.getResources()
					.getColor(R.color.index_bg_day);
		} else {
			currentColor = getDayNightModel() == 2 ? context.getResources()
					.getColor(R.color.index_bg_night_other) : context
					.getResources().getColor(R.color.index_bg_day_other);
		}
		return currentColor;
	}

	/**
	 * 选项卡的颜色
	 */
	public static int getTabColor(Context context) {
		return getDayNightModel() == 2 ? getMyColor(context,
				R.color.tab_indicator_text_night) : getMyColor(context,
				R.color.tab_indicator_text_day);

	}

	private int randomColor() {
		Random random = new Random();
		// Always fully opaque; nextInt(256) gives each channel a value from 0 to 255.
		return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
	}

	public int getMyColor(int resId) {
		return getResources().getColor(resId);
	}

	public String getMyStr(int resId) {
		return getResources().getString(resId);
	}

	protected abstract void initViewsAndEvents();

	public void initImageLoad() {
		mImageloader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// The two option sets differ only in the placeholder shown while loading, for an empty URI
		// and on failure. Both cache in memory and on disk and decode to RGB_565, which uses two
		// bytes per pixel instead of four.
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading).showImageForEmptyUri(R.drawable.image_loading).showImageOnFail(R.drawable.image_loading).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
		optionsH= new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.hiden_image_loading).showImageForEmptyUri(R.drawable.hiden_image_loading).showImageOnFail(R.drawable.hiden_image_loading).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
		animateFirstListener = new FadeInImageListener();
	}

	/**
	 * Call this after the content view is set; the layout must contain title_text,
	 * title_left_button, title_right_button, title_play and tran_bar, or a lookup returns null and
	 * the next call on it throws.
	 */
	public void initTitleBar(int id) {
		// This local shadows the title field, so this overload leaves the field as it was, unlike
		// the String overload.
		final TextView title = (TextView) findViewById(R.id.title_text);
		final ImageButton btnBack = (ImageButton) findViewById(R.id.title_left_button);
		this.btnRight = ((ImageButton) findViewById(R.id.title_right_button));
		this.btnPlay = ((ImageButton) findViewById(R.id.title_play));
		title.setText(id);
		// The right button starts hidden; a subclass must make it visible to use it.
		this.btnRight.setVisibility(View.INVISIBLE);

		TextView carryBar = (TextView) findViewById(R.id.tran_bar);
		// The tran_bar view is shown only when the preference is set and is removed from layout
		// otherwise.
		boolean displayCarryBar = PrefsHelper.getBooleanPref("tran_bar", false);

		if (displayCarryBar) {
			carryBar.setVisibility(View.VISIBLE);
		} else {
			carryBar.setVisibility(View.GONE);
		}

		btnBack.setOnClickListener(new ToolbarBackListener(this));
	}

	public void initTitleBar(String text) {
		this.title = ((TextView) findViewById(R.id.title_text));
		TextView carryBar = (TextView) findViewById(R.id.tran_bar);
		final ImageButton btnBack = (ImageButton) findViewById(R.id.title_left_button);
		this.btnRight = ((ImageButton) findViewById(R.id.title_right_button));
		this.btnPlay = ((ImageButton) findViewById(R.id.title_play));
		// Unlike the int overload, the text is passed through tran2 before display.
		this.title.setText(tran2(text));
		this.btnRight.setVisibility(View.INVISIBLE);

		boolean displayCarryBar = PrefsHelper.getBooleanPref("tran_bar", false);
		if (displayCarryBar) {
			carryBar.setVisibility(View.VISIBLE);
		} else {
			carryBar.setVisibility(View.GONE);
		}

		btnBack.setOnClickListener(new NavBackListener(this));
	}

	/**
	 * Returns false when the class name contains any of the listed substrings and true otherwise.
	 * The match is on substrings, so a name such as ExamIndexActivity also matches.
	 */
	public boolean discardActivity() {
		boolean discard = true;
		final String activityName = getClass().getName();
		if (activityName.contains("BookChoice")
				|| activityName.contains("ArticalDetail")
				|| activityName.contains("PhoneticActivity")
				|| activityName.contains("ExamContent")
				|| activityName.contains("ExamIndex")
				|| activityName.contains("ExamPage")
				|| activityName.contains("Game2048")) {
			discard = false;
		}

		return discard;

	}

	public void onBackClick() {
		// Any exception skips the remaining steps and is ignored, so a back press never crashes
		// here.
		try {
			CommonUtils.toggleSoftInput(ThemedActivity.this, false);
			finish();
			onFinishAnim();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is applied right after super.onCreate, so it is in place before a subclass
		// inflates its content.
		setTheme();

		// Hardware volume keys then adjust media volume while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// A posted runnable runs on the UI thread only after the current creation calls have
		// returned.
		getWindow().getDecorView().post(new LoadingPostRunnable(this));
	}

	@Override
	protected void onDestroy() {
		try {
			UIHandler.removeMessages(5188);
			CommonUtils.toggleSoftInput(ThemedActivity.this, false);
		} catch (Exception e) {
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;

		// Back is always consumed and sent to onBackClick, so the framework's default back
		// handling is not reached through this path.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			onBackClick();

			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Analytics session tracking; a failure in the agent is ignored.
			com.umeng.analytics.MobclickAgent.onPause(this);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			com.umeng.analytics.MobclickAgent.onResume(this);
		} catch (Exception e) {
		}
	}

	protected void resetTheme() {
		// Runs the whole onCreate again, including super.onCreate, setTheme and a fresh post of
		// the loading runnable.
		onCreate(null);
	}

	/**
	 * 设置主题
	 */
	public void setTheme() {
		// getDayNightModel returns only 1 to 12, so the default branch covers mode 1. Mode 2 pairs
		// the day style with the index_bg_night_other tint.
		int theme = getDayNightModel();

		switch (theme) {
		case 2:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.index_bg_night_other));
			super.setTheme(R.style.day);
			break;
		case 3:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_bread));
			super.setTheme(R.style.bill_bread);
			break;
		case 4:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_sheepskin));
			super.setTheme(R.style.bill_sheepskin);
			break;
		case 5:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_evening));
			super.setTheme(R.style.bill_evening);
			break;
		case 6:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_dim));
			super.setTheme(R.style.bill_dim);
			break;
		case 7:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_night));
			super.setTheme(R.style.bill_night);
			break;
		case 8:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_grass));
			super.setTheme(R.style.bill_grass);
			break;
		case 9:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_soy));
			super.setTheme(R.style.bill_soy);
			break;
		case 10:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_ink));
			super.setTheme(R.style.bill_ink);
			break;
		case 11:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_leather));
			super.setTheme(R.style.bill_leather);
			break;
		case 12:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.bill_silver));
			super.setTheme(R.style.bill_silver);
			break;
		default:
			StatusBarUtils.setStatusBarTint(this, ResourceHelper
					.getColor(R.color.night));
			super.setTheme(R.style.night);
			break;
		}
	}

	/**
	 * 大的提示框
	 * 
	 * @param resourceId
	 * @param text
	 */
	public void showBigTips(int resourceId, int text) {

		// The toast is shown first, and then its icon and text are set on it.
		CustomToast toast = CustomToast.createCustomToast(this, text,
				Toast.LENGTH_SHORT);
		toast.show();
		toast.setIconResource(resourceId);
		toast.setText(text);
	}

	public void showBigTips(int resourceId, String text) {

		CustomToast toast = CustomToast.createCustomToast(this, text,
				Toast.LENGTH_SHORT);
		toast.show();
		toast.setIconResource(resourceId);
		toast.setText(text);
	}

	public void showTeachHelp(final View anchor, final String TAG,
			final String text) {
	}

	/**
	 * 文字提示框
	 */
	public void showToast(int text) {
		try {
			NoticeToastHelper.showNotice(this, text);
		} catch (Exception e) {
		}
	}

	/**
	 * Unlike showToastLong(String), the text is passed through tran2 before it is shown.
	 */
	public void showToast(String text) {
		try {
			NoticeToastHelper.showNotice(this, tran2(text));
		} catch (Exception e) {
		}
	}

	public void showToastLong(int text) {
		try {
			NoticeToastHelper.showLongNotice(this, text);
		} catch (Exception e) {
		}
	}

	public void showToastLong(String text) {
		try {
			NoticeToastHelper.showLongNotice(this, text);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示对话框
	 */
	public void showWIFIDialog(final String url) {
		try {
			// This local shadows the dialog field, which keeps its earlier value.
			final MessageDialog dialog = new MessageDialog(this, ResourceHelper.getString(R.string.wifi_dialog_title), ResourceHelper.getString(R.string.wifi_dialog_message), ResourceHelper.getString(R.string.wifi_dialog_cancel), ResourceHelper.getString(R.string.wd_continue));
			dialog.show();

			CancelClickListener btnCancelListener = new CancelClickListener(this, dialog);
			// The buttons are wired after show(), on the instance just created.
			dialog.getCancelButton().setOnClickListener(btnCancelListener);

			BaiduVideoClickListener btnOkListener = new BaiduVideoClickListener(this, dialog, url);
			dialog.getConfirmButton().setOnClickListener(btnOkListener);
		} catch (WindowManager.BadTokenException e) {
		} catch (Exception e) {
		}

	}

	/**
	 * 显示对话框
	 * 
	 * @param context
	 */
	public void showDialog(Context context, int type) {
		try {
			// Types 1 and 2 differ only in the confirm label. For any other type the field keeps
			// its earlier value; if that is null, show() throws and the catch ends the call
			// silently.
			if (type == 1) {
				dialog = new MessageDialog(context,
						ResourceHelper.getString(R.string.difference),
						ResourceHelper.getString(R.string.have_no_wifi),
						ResourceHelper.getString(R.string.wd_cancle),
						ResourceHelper.getString(R.string.wd_find));
			} else if (type == 2) {
				dialog = new MessageDialog(context,
						ResourceHelper.getString(R.string.difference),
						ResourceHelper.getString(R.string.have_no_wifi),
						ResourceHelper.getString(R.string.wd_cancle),
						ResourceHelper.getString(R.string.recommendation));

			}

			dialog.show();
			dialog.setCanceledOnTouchOutside(true);

			DialogCancelClickListener btnCancelListener = new DialogCancelClickListener(
					this);
			dialog.getCancelButton().setOnClickListener(btnCancelListener);

			// The confirm listener receives the type, so it can act on the label that was shown.
			DictClickListener btnOkListener = new DictClickListener(this, type);
			dialog.getConfirmButton().setOnClickListener(btnOkListener);
		} catch (WindowManager.BadTokenException e) {
		} catch (Exception e) {
		}

	}

	/**
	 * 显示加载对话框
	 */
	public void showLoadDialog() {
		try {
			dismissDialog();

			// No dialog is shown while the activity is finishing. The catch covers the case where
			// the window token is already gone.
			if (!isFinishing()) {
				load = new LoadingDialog(this);
				load.setLoadText(ResourceHelper.getString(R.string.loading));
				load.setCanceledOnTouchOutside(false);
				// The back key can cancel the dialog, but a touch outside it cannot.
				load.setCancelable(true);
				load.show();
			}
		} catch (WindowManager.BadTokenException e) {
		} catch (Exception e) {
		}

	}

	public void showLoadDialog1(String text) {
		try {
			dismissDialog();

			if (!isFinishing()) {
				load = new LoadingDialog(this);
				load.setLoadText(text);
				load.setCanceledOnTouchOutside(false);
				load.setCancelable(true);
				load.show();
			}
		} catch (WindowManager.BadTokenException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * 关闭加载对话框
	 */
	public void dismissDialog() {
		// Clearing the field after dismissal makes a second call do nothing.
		if (load != null) {
			if (load.isShowing()) {
				load.dismiss();
			}
			load = null;
		}
	}

	/**
	 * Returns the confirm button so the caller can attach its own action. It returns null if
	 * building or showing the dialog throws.
	 */
	public Button ShanxueDialogTwo(String title, String message,
			String confirmText) {
		Button button = null;
		try {
			if (pDialog != null) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				pDialog = null;
			}
			pDialog = new MessageDialog(this, title, message, confirmText);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.show();
			pDialog.getCancelButton().setOnClickListener(
					new ProgressCancelClickListener(this));
			button = pDialog.getConfirmButton();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return button;

	}

	public void ShanxueDialog(String title, String message) {
		try {
			// Both buttons are hidden, so the user closes this dialog by touching outside it.
			final MessageDialog d = new MessageDialog(this, title, message);
			d.setCanceledOnTouchOutside(true);
			d.show();
			d.getCancelButton().setVisibility(View.GONE);
			d.getConfirmButton().setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void showMxPlayer() {
		try {
			if (!isFinishing()) {
				final MessageDialog dialog = new MessageDialog(this, ResourceHelper.getString(R.string.difference), ResourceHelper.getString(R.string.have_no_wifi), ResourceHelper.getString(R.string.wd_cancle), ResourceHelper.getString(R.string.install_now));
				dialog.show();

				final OnCancelListener cancelListener = new CancelDialogListener(
						this, dialog);

				// Cancel, dismiss and both buttons each get their own listener bound to this
				// dialog instance.
				dialog.setOnCancelListener(cancelListener);

				final OnDismissListener dismissListener = new DismissCancelListener(
						this, dialog);
				dialog.setOnDismissListener(dismissListener);

				final CancelButtonListener btnCancelListener = new CancelButtonListener(
						this, dialog);
				dialog.getCancelButton().setOnClickListener(btnCancelListener);

				final MxPlayerClickListener btnOkListener = new MxPlayerClickListener(
						this, dialog);
				dialog.getConfirmButton().setOnClickListener(btnOkListener);
			}
		} catch (WindowManager.BadTokenException e) {
		} catch (Exception e) {
		}

	}

	public String tran2(String chinese) {
		return CommonUtils.localizeText(chinese);
	}

	public void operateXY() {
		final Rect outRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

		// The subtracted constant shrinks as the screen height drops. For example, with a height
		// of 1800, top 72 and tab height 120: 72 + 120 - 6.5 = 185.5, which the cast truncates to
		// 185.
		if (CommonUtils.getScreenHeight(this) >= 1900) {
			xOffset = (int) (outRect.top
					+ ResourceHelper.getDimensionSize(R.dimen.tab_height) - 8.5);
		} else if (CommonUtils.getScreenHeight(this) >= 1700) {
			xOffset = (int) (outRect.top
					+ ResourceHelper.getDimensionSize(R.dimen.tab_height) - 6.5);
		} else if (CommonUtils.getScreenHeight(this) >= 1200) {
			xOffset = (int) (outRect.top
					+ ResourceHelper.getDimensionSize(R.dimen.tab_height) - 5.5);
		} else {
			xOffset = (int) (outRect.top
					+ ResourceHelper.getDimensionSize(R.dimen.tab_height) - 1.5);
		}

		// A fixed 8.8 dp, converted to pixels for this screen's density.
		yOffset = CommonUtils.dpToPx(this, 8.8f);
	}

	public void startBaiduVideo(String url) {
		try {
			// From API level 20 the video goes straight to an ACTION_VIEW intent typed video/mp4.
			// On older levels the user picks from a two-column grid of player choices.
			if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.KITKAT_WATCH)) {
				final Intent intent = new Intent();
				// 设置Action动作
				intent.setAction(Intent.ACTION_VIEW);

				// CLEAR_TOP only takes effect when the target activity is already in this task.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.setDataAndType(Uri.parse(url),
						"video/mp4");
				// 开启Activity
				startActivity(intent);
			} else {
				final String[] title = new String[] { this
						.tran2("WD播放器(推荐)"), this.tran2("其余播放器") };

				android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

				View view = LayoutInflater.from(this).inflate(
						R.layout.search_history_grid_layout, null);

				builder.setView(view);
				TextView text = (TextView) view.findViewById(R.id.info_text);
				GridView grid = (GridView) view.findViewById(R.id.search_grid);
				grid.setAdapter(new TextImageAdapter(this, true, title, new int[]{R.drawable.transparent_bg, R.drawable.transparent_bg, R.drawable.transparent_bg}));
				grid.setNumColumns(2);
				text.setText(tran2("选择播放方式"));

				// The item listener receives the URL, so each choice can start playback itself.
				grid.setOnItemClickListener(new VideoItemClickListener(this, url));

				mdialog = builder.create();
				mdialog.show();
			}
		} catch (WindowManager.BadTokenException e) {
		} catch (Exception e) {
			// Any failure other than a lost window token, such as no app being able to handle the
			// intent, falls back to the player install dialog.
			showMxPlayer();
		}
	}

	public void queryData() {
		try {
			// Asks for a single record with onshow equal to 0 and adType equal to 1. The result
			// arrives later through WealthAdFindListener, and errors raised while the query is
			// sent are ignored.
			BmobQuery<WealthAdBean> query = new BmobQuery<WealthAdBean>();
			// limit：每页多少条数据
			query.setLimit(1);
			query.addWhereEqualTo("onshow", 0);
			query.addWhereEqualTo("adType", 1);
			query.findObjects(this,
					new WealthAdFindListener(this));
		} catch (Exception e) {
		}

	}

}
