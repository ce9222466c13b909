/*
 * Runs as a sticky service that watches the clipboard and shows a full-screen overlay popup for a
 * suitable copied word, with buttons wired to listeners that each receive this service. Clipboard
 * changes and pop_select intents both go through showWord. showWord hides any old popup, inflates
 * a new one, attaches it to the window manager and starts a lookup thread; hidePopup detaches the
 * popup and drops the view. The service also owns a one-thread scheduler for a sleep timer, whose
 * state is published through the static sleepActive flag. Clipboard and window setup happen on
 * create only on SDK 11 and later.
 */
package com.simple.widget.smartext;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.more.GameCenter;
import com.ixtenia.ncenglish.service.PlaybackListeners;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

@TargetApi(11)
public class ClipbardService extends Service implements
		ClipboardManager.OnPrimaryClipChangedListener, View.OnTouchListener, KeyEventCallback {

	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private ViewContainer popupView;
	private LinearLayout contentLayout;
	PronunciationPlayer player;
	TextView titleView;
	TextView detailView;
	ImageTextButton speakButton;
	ProgressBar progressBar;
	private Typeface numberFont;
	/**
	 * Runs the sleep timer task. It is shut down in onDestroy, after which scheduling throws and
	 * toggleSleepTimer swallows the error.
	 */
	private final ScheduledExecutorService scheduler = Executors
			.newScheduledThreadPool(1);
	/**
	 * Volatile and static so other threads and components read the current value. It is set when
	 * the timer is scheduled and cleared when it is toggled off.
	 */
	public static volatile boolean sleepActive = false;
	final PlaybackListeners appService = PlaybackListeners.getInstance();
	private ScheduledFuture<?> sleepTask;
	private ClipboardManager clipboardManager = null;
	public final String operationKey = "operation";
	public final int requestCodeFirst = 100;
	public final int requestCodeSecond = 101;
	boolean pendingFlag = false;
	/**
	 * True while popupView is not attached. showWord adds the view only when this is true, and
	 * hidePopup sets it back.
	 */
	private boolean viewDetached = true;
	MessageDialog dialog = null;
	String currentWord = null;
	String pendingText = null;
	Handler uiHandler = new LookupResultHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The clipboard change listener API needs level 11, so on older devices onCreate sets
		// nothing up.
		if (CommonUtils.isSdkAtLeast(11)) {
			createLayoutParams();
			registerClipboardListener();
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (clipboardManager != null) {
				clipboardManager.removePrimaryClipChangedListener(this);
			}
			hidePopup();
			// A pending stop is cancelled as by a toggle off, so sleepActive is cleared too.
			if (isSleepScheduled()) {
				toggleSleepTimer();
			}
			// shutdownNow interrupts a running task and drops queued ones; after it, the scheduler
			// accepts no new tasks.
			scheduler.shutdownNow();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void onPrimaryClipChanged() {
		try {
			if (CommonUtils.isSdkAtLeast(11)) {
				if (PrefsHelper.getBooleanPref("copy_dict", true)) {
					ClipData clipData = clipboardManager.getPrimaryClip();
					// Only the first clip item is read. A clip without text makes toString fail,
					// the exception is caught, and nothing is shown.
					String word = clipData.getItemAt(0).getText().toString();
					// The popup opens only for text that is non-empty, at most 20 characters, not
					// starting with http:, accepted by CommonUtils.matchesFormat, and not all
					// digits. For example, "apple" passes and "12345" does not.
					if (CommonUtils.isNotEmpty(word)
							&& word.length() <= 20 && !word.startsWith("http:")
							&& CommonUtils.matchesFormat(word)
							&& !CommonUtils.isDigitsOnly(word))
						showWord(word);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			if (intent != null && intent.getAction() != null) {
				String action = intent.getAction();
				if (action.equals("pop_select")) {
					String word = intent.getStringExtra("word");
					showWord(word);
				} else if (action.equals("CONTROL_TOGGLE_SLEEP_SAND")) { // 打开定时关闭
					// Acts only when the sleep_time_on preference is on. Each delivery flips
					// between scheduling and cancelling the timer.
					boolean sleepOn = PrefsHelper.getBooleanPref("sleep_time_on", false);
					if (sleepOn) {
						toggleSleepTimer();
					}
				}
			}

		} catch (Exception e) {
		}
		// START_STICKY has the system recreate the service after it is killed and redeliver with a
		// null intent, which the check above skips.
		return START_STICKY;
	}

	/**
	 * Inflates a fresh popup each time; exceptions are only printed, and popupView may stay null.
	 */
	private void createPopupView() {

		try {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			popupView = (ViewContainer) inflater.inflate(
					R.layout.clipboard_popup, null);
			bindPopupViews();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Keeps titleView, detailView, speakButton and progressBar in package-visible fields. It
	 * applies the asset font to the title and detail text, hides the progress bar, and makes this
	 * service the key and touch handler.
	 */
	private void bindPopupViews() {
		numberFont = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");
		contentLayout = (LinearLayout) popupView.findViewById(R.id.ll_content);
		TextView wordView = (TextView) popupView
				.findViewById(R.id.pop_word_title);
		detailView = (TextView) popupView.findViewById(R.id.pop_word_detail);
		titleView = (TextView) popupView.findViewById(R.id.pop_word_all);
		progressBar = (ProgressBar) popupView.findViewById(R.id.pb);
		speakButton = (ImageTextButton) popupView
				.findViewById(R.id.bt_pron_word);
		ImageTextButton closeButton = (ImageTextButton) popupView
				.findViewById(R.id.pop_close_button);
		ImageTextButton saveButton = (ImageTextButton) popupView
				.findViewById(R.id.pop_bt_save);
		ImageTextButton decryButton = (ImageTextButton) popupView
				.findViewById(R.id.pop_bt_decry);

		detailView.setTypeface(numberFont);
		wordView.setTypeface(numberFont);
		// showWord sets currentWord before calling createPopupView, so the title shows the new
		// word.
		wordView.setText(currentWord);
		progressBar.setVisibility(View.GONE);
		popupView.setKeyEventHandler(this);
		popupView.setOnTouchListener(this);

		decryButton.setOnClickListener(new WordLookupClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));

		speakButton.setOnClickListener(new SpeakClickListener(this));
		
		saveButton.setOnClickListener(new SaveWordClickListener(this));

		popupView
				.setOnKeyListener(new BackKeyListener(this));
	}

	/**
	 * True only while the task exists and is neither cancelled nor finished. A stop that already
	 * ran therefore counts as not scheduled, and the next toggle schedules again.
	 */
	private boolean isSleepScheduled() {
		boolean sleep = false;
		try {
			if (sleepTask != null && !sleepTask.isCancelled()
					&& !sleepTask.isDone()) {
				return true;
			}
		} catch (IllegalStateException e) {
		} catch (Exception e) {
		}
		return sleep;
	}

	public void registerClipboardListener() {
		try {
			clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			if (CommonUtils.isSdkAtLeast(11)) {
				// The clip is replaced with an empty plain-text clip before the listener is added,
				// so this change never reaches onPrimaryClipChanged.
				clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
				clipboardManager.addPrimaryClipChangedListener(this);
			}
		} catch (RuntimeException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * request 1 targets one external dictionary package and any other value a second one. If the
	 * chosen package is missing, a download dialog is shown. Otherwise its detail activity starts
	 * with the lowercased current word, and any failure shows a launch-failed toast.
	 */
	public void openDictionary(final Context context, int request) {
		hidePopup();
		currentWord = currentWord.toLowerCase(Locale.getDefault());
		try {
			if (request == 1) {
				boolean installed = GameCenter.isPackageInstalled(context,
						"com.ixtenia.lotsdict");
				if (!installed) {
					showDictDialog(context, 1);
				} else {
					Intent setIntent = new Intent();
					setIntent.addCategory(Intent.CATEGORY_DEFAULT);
					// FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is this service
					// rather than an activity.
					setIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					setIntent
							.setComponent(new ComponentName(
									"com.ixtenia.lotsdict",
									"com.ixtenia.lotsdict.word.NewXinHuaDetail"));
					setIntent.putExtra("word", currentWord);
					context.startActivity(setIntent);
					// The fade transition applies only when context is an Activity; for other
					// contexts the cast throws and is ignored.
					try {
						((Activity) context)
								.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
					} catch (Exception e) {
					}
				}
			} else {

				boolean installed = GameCenter.isPackageInstalled(context,
						"com.ixtenia.ecdict");
				if (!installed) {
					showDictDialog(context, 2);
				} else {
					Intent setIntent = new Intent();
					setIntent.addCategory(Intent.CATEGORY_DEFAULT);
					setIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					setIntent.setComponent(new ComponentName(
							"com.ixtenia.ecdict",
							"com.ixtenia.ecdict.WordDetail"));
					setIntent.putExtra("word", currentWord);
					String firstC = String.valueOf(currentWord.trim().charAt(0));
					// The second app also receives a database name built from the first character,
					// for example "dict_a" for "apple".
					String dbName = "dict_" + firstC;
					setIntent.putExtra("dbName", dbName);
					context.startActivity(setIntent);
					try {
						((Activity) context)
								.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
					} catch (Exception e) {
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, R.string.dict_launch_failed,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void handleKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			hidePopup();
		}
	}

	/**
	 * The order matters. The old popup is hidden first so popupView and viewDetached are cleared,
	 * then a new view is inflated and attached, and only then does the lookup thread start.
	 */
	public void showWord(String word) {
		hidePopup();
		currentWord = word;
		if (windowManager == null) {
			createLayoutParams();
		}
		if (popupView == null) {
			createPopupView();
		}
		if (viewDetached) {
			windowManager.addView(popupView, layoutParams);
			viewDetached = false;
		}
		startPopupThread();
	}

	/**
	 * Compiles regex on each call and returns true if any substring of txt matches, not only the
	 * whole string.
	 */
	public boolean matchesPattern(String regex, String txt) {
		return Pattern.compile(regex).matcher(txt).find();
	}

	public void createLayoutParams() {
		windowManager = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();
		// A full-screen translucent TYPE_TOAST window anchored at the top. FLAG_DISMISS_KEYGUARD
		// lets it show over a non-secure lock screen.
		layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	}

	public void showDictDialog(Context context, int dictType) {
		// dictType 1 and 2 differ only in the download URL string passed to the dialog.
		if (dictType == 1) {
			dialog = new MessageDialog(context,
					ResourceHelper.getString(R.string.dict_package),
					ResourceHelper.getString(R.string.dict_package_content),
					ResourceHelper.getString(R.string.download_now),
					ResourceHelper.getString(R.string.dict_package_url));
		} else if (dictType == 2) {
			dialog = new MessageDialog(
					context,
					ResourceHelper.getString(R.string.dict_package),
					ResourceHelper
							.getString(R.string.dict_package_content),
					ResourceHelper.getString(R.string.download_now),
					ResourceHelper.getString(R.string.dict_package_url_new));
		}

		// The dialog is typed TYPE_TOAST so it can appear from a service context. Its buttons get
		// their listeners after show().
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.getCancelButton().setOnClickListener(
				new CancelClickListener(this));
		dialog.getConfirmButton().setOnClickListener(
				new DictDialogListener(this, dictType, context));
	}

	public void startPopupThread() {
		// Each call starts a separate thread running LookupRunnable with this service.
		new Thread(new LookupRunnable(this)).start();
	}

	/**
	 * Flips the timer. A pending task is cancelled without interrupting it, sleepActive is
	 * cleared, and listeners get notifyPlayStateChanged(false). Otherwise the sleep_time
	 * preference, default 30, is read as minutes; for example, 45 runs StopPlaybackRunnable 45
	 * minutes later.
	 */
	public void toggleSleepTimer() {
		try {
			if (isSleepScheduled()) {
				sleepTask.cancel(false);
				sleepActive = false;
				appService.notifyPlayStateChanged(false);
			} else {
				int seconds = PrefsHelper.getIntPref("sleep_time", 30);
				sleepActive = true;
				sleepTask = scheduler.schedule(new StopPlaybackRunnable(this),
						seconds, TimeUnit.MINUTES);
			}
		} catch (IllegalStateException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * Detaches the overlay if it is attached, unhooks the key and touch handlers and drops the
	 * view, so the next showWord inflates a new one. If popupView is already null, the first
	 * access throws and is swallowed, and viewDetached stays unchanged.
	 */
	public void hidePopup() {
		try {
			if (popupView.getParent() != null) {
				if (windowManager != null) {
					windowManager.removeView(popupView);
				}
			}
			popupView.setKeyEventHandler(null);
			popupView.setOnTouchListener(null);
			popupView = null;
			viewDetached = true;
		} catch (RuntimeException e) {
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		int x = (int) arg1.getX();
		int y = (int) arg1.getY();
		Rect rect = new Rect();
		contentLayout.getGlobalVisibleRect(rect);
		if (!rect.contains(x, y)) {
			hidePopup();
		}
		return false;
	}

	@Override
	public boolean stopService(Intent intent) {
		try {
			if (clipboardManager != null) {
				clipboardManager.removePrimaryClipChangedListener(this);
			}
			hidePopup();
			stopSelf();
		} catch (Exception e) {
		}
		return super.stopService(intent);
	}

}
