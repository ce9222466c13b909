/*
 * Shows a floating dictionary popup over other apps for a word taken from the clipboard or passed
 * in by intent. onStartCommand either registers the clipboard listener or calls showWord directly.
 * Clipboard changes are filtered before they reach showWord, which tears down any earlier popup,
 * builds the window parameters once, inflates a fresh view, adds it to the WindowManager, and runs
 * LookupTask on a new thread. The popup closes on a back-key release, a touch outside the content
 * area, or a call to openDictionary, which hands the word to an external dictionary app or shows a
 * dialog offering one. container, viewDetached and currentWord are shared state that showWord and
 * dismissView keep in step.
 */
package com.ixtenia.ncenglish.service;

import android.annotation.SuppressLint;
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
import android.os.Build;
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
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.ImageTextButton;
import com.simple.widget.smartext.KeyEventCallback;
import com.ixtenia.ncenglish.widget.ViewContainer;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@TargetApi(11)
public class SmartClipService extends Service 
	implements ClipboardManager.OnPrimaryClipChangedListener,View.OnTouchListener,KeyEventCallback {
	
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private ViewContainer container;
	private LinearLayout contentLayout;
	PronunciationPlayer adView;
	TextView phoneticText;
	TextView definitionText;
	ImageTextButton actionButton;
	ProgressBar progressBar;
	private Typeface typeface;
	
	private ClipboardManager clipboardManager = null;
	public final String actionKey = "operation";
	public final int actionWhatCode = 100;
	public final int actionCopyCode = 101;
	
	boolean dialogShowing = false;
	/**
	 * True whenever container is not attached to the window; showWord checks it before addView so
	 * the same view is not added twice.
	 */
	private boolean viewDetached = true;
	MessageDialog wordDialog = null;
	
	/**
	 * Set by showWord before the view is built, because bindViews reads it to fill the word label
	 * and openDictionary sends it to the dictionary app.
	 */
	String currentWord = null;
	String pendingText = null;
	
	Handler handler = new ClipHandler(this);
	
	/**
	 * 初始化视图和数据
	 */
	private void initView() {
		// The layout is inflated with no parent because it is attached straight to the
		// WindowManager, not to a view hierarchy.
		try {
			LayoutInflater inflater = 
					(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			container = (ViewContainer)inflater.
					inflate(R.layout.layout_clip_dict, null);
			bindViews();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * 初始化view
	 */
	private void bindViews() {
		
		// The font is loaded from assets again each time a popup view is bound.
		typeface = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");
		contentLayout = (LinearLayout)container.findViewById(R.id.clip_container);
		TextView wordText = (TextView)container.findViewById(R.id.textView_word);
		definitionText = (TextView)container.findViewById(R.id.textView_definition);
		phoneticText = (TextView)container.findViewById(R.id.textView_phonetic);
		progressBar = (ProgressBar)container.findViewById(R.id.progress);
		actionButton = (ImageTextButton)container.findViewById(R.id.imageTextButton_play);
		ImageTextButton close = (ImageTextButton)container.findViewById(R.id.clip_close);
		ImageTextButton lookup = (ImageTextButton)container.findViewById(R.id.clip_lookup);
		ImageTextButton copy = (ImageTextButton)container.findViewById(R.id.clip_copy);
		
		definitionText.setTypeface(typeface);
		wordText.setTypeface(typeface);
		// currentWord must already be set here, which showWord ensures by assigning it before
		// calling initView.
		wordText.setText(currentWord);
		progressBar.setVisibility(View.VISIBLE);
		
		// Key events reach onKeyEvent and touches reach onTouch, both of which can dismiss the
		// popup.
		container.setKeyEventHandler(this);
		container.setOnTouchListener(this);
		
		// click事件
		copy.setOnClickListener(new CopyClickListener(this));
		close.setOnClickListener(new ClearClickListener(this));
		actionButton.setOnClickListener(new ActionClickListener(this));
		lookup.setOnClickListener(new DictClickListener(this));
        ((View)container).setOnKeyListener(new KeyListener(this));
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		
		return null;
	}
	
	@Override
	public void onCreate() {
		
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		
		try {
			// Removes the overlay and the clipboard listener so the service holds no window or
			// listener after it is destroyed.
			dismissView();
			if (clipboardManager!= null)
				clipboardManager.removePrimaryClipChangedListener(this);
		} catch (Exception e) {}
		super.onDestroy();
	}
	
	/**
	 * 注册 剪切板 监听器
	 */
	public void registerClipListener() {

		try {
			// The clipboard listener API needs API 14 or higher, so older devices never get
			// clipboard lookups.
			if (CommonUtils.isSdkAtLeast(14)) {
				clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
				// The current clip is replaced with an empty plain-text clip before the listener
				// is added.
				clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
				clipboardManager.addPrimaryClipChangedListener(this);
			}
		} catch (RuntimeException e) {
		} catch (Exception e) {
		}
	}
	
	public void openDictionary(Context context, int type) {
		
		// The popup is removed first so it does not stay above the dictionary app or dialog.
		dismissView();
        // Lowercasing uses the default locale, so "Apple" becomes "apple" before it is sent.
        currentWord = currentWord.toLowerCase(Locale.getDefault());
        
		try {
			// Type 1 opens the lotsdict detail screen; every other type opens the ecdict word
			// screen, and either one falls back to an install dialog when the app is missing.
			if (type == 1) {
				if (!GameCenter.isAppInstalled(context, "com.ixtenia.lotsdict")) {
					showDictDialog(context,DIALOG_OPEN_XINHUADICT);
				} else {
					Intent intent = new Intent();
	        			intent.addCategory(Intent.CATEGORY_DEFAULT);
	        			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        			
	        			// 参数1、开启应用的包名
	        			// 参数2、应用里面新华字典详细界面的类 .word.NewXinHuaDetail
	        			intent.setComponent(new ComponentName("com.ixtenia.lotsdict",
	        					"com.ixtenia.lotsdict.word.NewXinHuaDetail"));
	        			
	        			intent.putExtra("word", currentWord);                      //需要查询的单词
	        			context.startActivity(intent);
	        			// The transition applies only when the context is an Activity; with a
	        			// service context the cast fails and the failure is ignored.
	        			try {
	        				((Activity)context).overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
	        			} catch (Exception e) {}
				}
			} else {
				if (!GameCenter.isAppInstalled(context, "com.ixtenia.ecdict")) {
					showDictDialog(context,DIALOG_OPEN_ECDICT);
				} else {
					Intent intent = new Intent();
	        			intent.addCategory(Intent.CATEGORY_DEFAULT);
	        			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        			
	        			// 参数1、开启应用的包名
	        			// 参数2、应用里面单词详细界面的类 .WordDetail
	        			intent.setComponent(new ComponentName("com.ixtenia.ecdict",
	        					"com.ixtenia.ecdict.WordDetail"));
	        			
	        			intent.putExtra("word", currentWord);                      //需要查询的单词
	        			
	        			// 获取 数据库名字
	        			String firstChar = String.valueOf(currentWord.trim().charAt(0));
	        			String dbName = "dict_" + firstChar;
	        			// The database name comes from the first character of the trimmed word, so
	        			// "apple" gives "dict_a".
	        			intent.putExtra("dbName", dbName);        //数据库的名字，前缀 dict_ 加单词首字母
	        			context.startActivity(intent);
	        			try {
	        				((Activity)context).overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
	        			} catch (Exception e) {}
				}
			}
		} catch (Exception e) {
			// Any failure while launching shows a short error toast.
			e.printStackTrace();
			Toast.makeText(context, R.string.error_open_dict, Toast.LENGTH_SHORT).show();
		}
	}
	
    @Override
    public void onKeyEvent(KeyEvent event) {
    	
    		// Only the release of the back key closes the popup, so the press and release together
    		// dismiss it once.
    		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK 
        		&& event.getAction() == KeyEvent.ACTION_UP) {
    			dismissView();
        }
    }
	
	public void showWord(String text) {
		
		// Text beginning with "sheng" or "nce" is ignored, the same prefixes the clipboard filter
		// rejects.
		if (text.startsWith("sheng") || text.startsWith("nce")) {
			
		} else {
			// dismissView sets container to null and viewDetached to true, so every shown word
			// gets a newly inflated view that is added again.
			dismissView();
			currentWord = text;
			// The window manager and layout params are created once and reused by later popups.
			if (windowManager == null) {
				initWindowParams();
			}
			
			if (container == null) {
				initView();
			}
			
			if (viewDetached) {
				viewDetached = false;
				windowManager.addView(container, layoutParams);
			}
			
			// The lookup runs after the view is attached, so its results have a visible view to
			// update.
			startLookup();
		}
	}
	
	/**
	 * 
	 * 判断字符串中是否能找到与正则表达式匹配的部分
	 * @param pattern
	 * @param s
	 * @return
	 */
	public boolean matchesRegex(String pattern, String s) {
		
		Pattern patt = Pattern.compile(pattern);
		Matcher matcher = patt.matcher(s);
		// find() accepts a match anywhere in the string, so pattern "[a-z]" matches "A1b"; the
		// pattern is compiled again on every call.
		return matcher.find();
	}
	
	/**
	 * 初始化悬浮窗参数
	 */
	@SuppressLint("RtlHardcoded")
	public void initWindowParams() {
		
		windowManager = (WindowManager)getApplicationContext()
						.getSystemService(Context.WINDOW_SERVICE);
		
		// From KitKat (API 19) the overlay uses TYPE_TOAST; earlier versions use TYPE_PHONE.
		int sdk = Build.VERSION.SDK_INT;
		int type = 0;
		if (sdk >= Build.VERSION_CODES.KITKAT) {
			type = WindowManager.LayoutParams.TYPE_TOAST;
		} else {
			type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		
		// 设置 Layout Params
		layoutParams = new WindowManager.LayoutParams(
								WindowManager.LayoutParams.MATCH_PARENT,
								WindowManager.LayoutParams.MATCH_PARENT,
								type,
								0,
								PixelFormat.TRANSLUCENT);
		// These flags replace the 0 passed to the constructor; FLAG_NOT_TOUCH_MODAL lets touches
		// outside the window's bounds reach windows behind it.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | 
									WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
	}
	
	/* 对话框 */
	private final static int DIALOG_OPEN_ECDICT = 2;
	/**
	 * Dialog ids passed to showDictDialog and on to DialogDetailListener, which receives the same
	 * id.
	 */
	private final static int DIALOG_OPEN_XINHUADICT = 1;
	
	/**
	 * 提示对话框 (未安装对应字典时提示)
	 * 
	 * @param context
	 * @param id 对话框id
	 */
	public void showDictDialog(Context context, int id) {
		
		// Both dialogs share the title, message and cancel text and differ only in the label of
		// the detail button.
		if (id == DIALOG_OPEN_XINHUADICT) {
			wordDialog = new MessageDialog(context, 
					ResourceHelper.getString(R.string.dialog_title), 
					ResourceHelper.getString(R.string.dialog_dict_message),
					ResourceHelper.getString(R.string.dialog_cancel),
					ResourceHelper.getString(R.string.dialog_open_xinhuadict));
		} else if (id == DIALOG_OPEN_ECDICT) {
			wordDialog = new MessageDialog(context, 
					ResourceHelper.getString(R.string.dialog_title), 
					ResourceHelper.getString(R.string.dialog_dict_message),
					ResourceHelper.getString(R.string.dialog_cancel),
					ResourceHelper.getString(R.string.dialog_open_ecdict));
		} 
		
		// 设置窗口类型，使对话框能在服务中显示
		wordDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
		// Outside-touch cancelling and the button listeners are set after show(), on the dialog
		// that is already visible.
		wordDialog.show();
		wordDialog.setCanceledOnTouchOutside(true);
		wordDialog.getCancelButton().setOnClickListener(new DialogCancelListener(this));
		wordDialog.getDetailButton().setOnClickListener(new DialogDetailListener(this,id,context));
	}
	
	/**
	 * 在后台线程中查询单词
	 */
	public void startLookup() {
		
		// A new thread is started for every lookup, and earlier lookups are not stopped.
		new Thread(new LookupTask(this)).start();
	}
	
	/**
	 * 清除视图
	 */
	public void dismissView() {
		
		try {
			// removeView runs only when the container has a parent, which means it is currently
			// attached.
			if (container != null 
					&& container.getParent() != null 
					&& windowManager != null) {
				windowManager.removeView(container);
			}
			
			if (container != null) {
				// The handlers are detached and the reference dropped, so the next showWord
				// inflates a fresh view.
				container.setKeyEventHandler(null);
				container.setOnTouchListener(null);
				container = null;
			}
			
			// Reset even when nothing was attached, so the next showWord always adds its view.
			viewDetached = true;
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		try {
			// A sticky restart can deliver a null intent, and an intent without an action is
			// ignored.
			if (intent != null && intent.getAction() != null) {
		        String action = intent.getAction();
		        if (action.equals("action_all")) {
		    			registerClipListener();
		        } else if(action.equals("pop_select")) {
		        		showWord(intent.getStringExtra("word"));
		        } else if (action.equals("copy_dict")) {
		        		registerClipListener();
		        }
			}
		} catch (Exception e) {}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}
	
	/**
	 * 检测剪切板文本
	 * Clipboard contents changed
	 */
	@Override
	public void onPrimaryClipChanged() {
		
		try {
			// The "copy_dict" preference defaults to true, so lookups stay on until the user turns
			// them off.
			if (CommonUtils.isSdkAtLeast(14) 
					&& PrefsHelper.getBooleanPref("copy_dict", true)) {
				// Only the text of the first clip item is read.
				String data = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
        			if (CommonUtils.isNotEmpty(data) && data.length() <= 20
        					&& !data.startsWith("http:") && !data.startsWith("https:") 
        					&& !data.startsWith("nce") && !data.startsWith("sheng")) {
	            	if (CommonUtils.isEnglishWord(data) && !CommonUtils.containsChinese(data)) {
	            		showWord(data);
	            	}
        			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent ev) {

		// Touch coordinates are checked against the content layout's on-screen rectangle; a point
		// outside it closes the popup.
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		
		Rect localRect = new Rect();
		contentLayout.getGlobalVisibleRect(localRect);
		if (!localRect.contains(x, y)) {
			dismissView();
		}
		// Returning false leaves the touch unconsumed, so other handlers can still receive it.
		return false;
	}

	@Override
	public boolean stopService(Intent name) {
		
		try {
			// Dismisses the popup, unregisters the clipboard listener and stops this service
			// before passing the call to the base implementation.
			dismissView();
			if (clipboardManager!= null)
				clipboardManager.removePrimaryClipChangedListener(this);
			stopSelf();
		} catch (Exception e) {
			
		}
		
		return super.stopService(name);
	}
}
