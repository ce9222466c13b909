/*
 * Runs a chat with a robot partner: the user types or speaks English, speech input goes through
 * the iFlytek recognizer, and PronunciationPlayer reads replies aloud. messages holds the
 * conversation; past entries are loaded from LocalDbDao on a background thread and a welcome line
 * is put in front. Listener and task objects are built with this activity and work on its shared
 * fields, and ChatMessageHandler receives their messages. A lazily built popup toggles three
 * preference switches, and a long press on a message opens an action list. onCreate sets up the
 * speech utility before creating the recognizer and dialog, and onDestroy releases both engines.
 */
package com.ixtenia.ncenglish.tools;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.ChatMessage;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.SoftListenerReleaiveView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 机器人聊天。。支持语音(语音识别。。自动发音)
 * 
 * 
 */
public class RabotsChat extends ThemedActivity {

	SpeechRecognizer speechRecognizer;
	PronunciationPlayer mediaPlayer;
	ListView chatList;
	EditText inputEdit;
	private ImageView voiceButton;
	TextView textButton;
	ChatMessageAdapter chatAdapter;
	LocalDbDao chatService = null;
	List<ChatMessage> messages = new ArrayList<ChatMessage>();
	MyUser user;
	private SoftListenerReleaiveView softListenerView;
	/**
	 * Loaded in onCreate from chat_items; these are the rows of the long-press action dialog, so
	 * their order decides the index each choice arrives with.
	 */
	private String[] operationNames = null;
	RecognizerDialog recognizerDialog;
	String accent;
	private String[] phrases = null;
	int selectedIndex = -1;
	long lastClickTime = 0;
	PopupWindow popupWindow;
	Handler handler = new ChatMessageHandler(this);
	private RecognizerDialogListener dialogListener = new SpeechDialogListener(
			this);
	private InitListener initListener = new SpeechInitListener(this);

	/**
	 * The popup is built only on the first call and reused afterwards, so operateXY and the
	 * preference reads run once. After that, the check marks change only through the toggle
	 * listeners, which are handed the ImageViews to update.
	 */
	final void showPopup() {
		if (popupWindow == null) {
			operateXY();
			View appmanager = getLayoutInflater().inflate(
					R.layout.pop_chat_operate, null);
			RelativeLayout appmanagerDismiss = (RelativeLayout) appmanager
					.findViewById(R.id.chat_dialog_layout);
			RelativeLayout autoSpeak = (RelativeLayout) appmanager
					.findViewById(R.id.chat_speech_layout);
			RelativeLayout donate = (RelativeLayout) appmanager
					.findViewById(R.id.chat_zhifubao_donate);
			RelativeLayout clear = (RelativeLayout) appmanager
					.findViewById(R.id.chat_clear_layout);
			RelativeLayout autoVoice = (RelativeLayout) appmanager
					.findViewById(R.id.chat_auto_voice_layout);
			RelativeLayout autoTranslate = (RelativeLayout) appmanager
					.findViewById(R.id.chat_auto_translate_layout);
			ImageView selectSpeak = (ImageView) appmanager
					.findViewById(R.id.select_speak);
			ImageView selectVoice = (ImageView) appmanager
					.findViewById(R.id.select_voice);
			ImageView selectTrans = (ImageView) appmanager
					.findViewById(R.id.select_translate);
			// When nothing has been saved yet, automatic speech starts on, while automatic voice
			// and automatic translation start off.
			if (PrefsHelper.getBooleanPref("speech_auto", true)) {
				selectSpeak.setImageResource(R.drawable.icon_selected);
			} else {
				selectSpeak.setImageResource(R.drawable.icon_unselect);
			}
			if (PrefsHelper.getBooleanPref("voice_auto", false)) {
				selectVoice.setImageResource(R.drawable.icon_selected);
			} else {
				selectVoice.setImageResource(R.drawable.icon_unselect);
			}
			if (PrefsHelper.getBooleanPref("trans_auto", false)) {
				selectTrans.setImageResource(R.drawable.icon_selected);
			} else {
				selectTrans.setImageResource(R.drawable.icon_unselect);
			}
			autoTranslate.setOnClickListener(new TransAutoToggleListener(this,
					selectTrans));
			autoVoice.setOnClickListener(new VoiceAutoToggleListener(this,
					selectVoice));
			autoSpeak.setOnClickListener(new SpeechAutoToggleListener(this,
					selectSpeak));
			clear.setOnClickListener(new ClearHistoryClickListener(this));
			donate.setOnClickListener(new DonateClickListener(this));
			appmanagerDismiss.setOnTouchListener(new DismissTouchListener(this));
			popupWindow = new PopupWindow(appmanager,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, false);
			// A PopupWindow needs a background drawable, even one with no bitmap, to react to
			// touches outside it, so this is what lets setOutsideTouchable take effect.
			popupWindow.setBackgroundDrawable(new BitmapDrawable(
					getResources(), (Bitmap) null));
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
		}
		// The popup is anchored to the main content layout at its top right corner.
		popupWindow.showAtLocation(
				(RelativeLayout) findViewById(R.id.main_conent),
				Gravity.RIGHT | Gravity.TOP, yOffset, xOffset);
	}

	/**
	 * Wires keyboard-change, voice, send, long-press and list-touch handling. onCreate calls it
	 * only after all five views have been looked up, since each of them must be non-null here.
	 */
	public void bindListeners() {
		softListenerView.setSoftListener(new SoftChangeListener(this));
		voiceButton.setOnClickListener(new ActionClickListener(this));
		textButton.setOnClickListener(new SendClickListener(this));
		chatList.setOnItemLongClickListener(new ItemLongClickListener(this));
		chatList.setOnTouchListener(new KeyboardTouchListener(this));
	}

	public void showOperationDialog(int position) {
		// AlertDialog passes the index of the tapped row to MessageMenuListener, which also
		// carries the message position.
		new AlertDialog.Builder(this)
				.setTitle("请选择操作方式")
				.setItems(operationNames,
						new MessageMenuListener(this, position)).create()
				.show();
	}

	public void bindItemButtons(final ChatLeftHolder holder, final int position) {
		// 绑定播放按钮点击事件
		holder.avatar.setOnClickListener(new PlayMessageClickListener(this,
				position));
		holder.translateText
				.setOnClickListener(new ToggleTranslationClickListener(this,
						position, holder));
	}

	public void speakText(final String words) {
		// Every call starts its own thread running a TranslateTask with the given words.
		new Thread(new TranslateTask(this, words)).start();
	}

	/**
	 * Needs phrases, which are loaded in initViewsAndEvents and are null before that.
	 * Random.nextInt needs a positive bound, so the array must hold at least one entry.
	 */
	public String randomPhrase() {
		Random random = new Random();
		int pos = random.nextInt(phrases.length);
		return phrases[pos];
	}

	public void configureRecognizer(String accent) {
		// Passing null for PARAMS clears every earlier setting first, so an ACCENT left from a
		// Chinese setup does not carry over into an en_us one.
		speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
		// 设置听写引擎
		speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE,
				SpeechConstant.TYPE_CLOUD);
		// 设置返回结果格式
		speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
		// "en_us" sets only the language. Any other value is taken as an accent name and sets
		// language zh_cn plus that accent. accent must not be null, because equals is called on
		// it.
		if (accent.equals("en_us")) {
			speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
		} else {
			// 设置语言
			speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			// 设置语言区域
			speechRecognizer.setParameter(SpeechConstant.ACCENT, accent);
		}
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音
		speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
		// 设置标点符号
		speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "10");
		// 设置音频保存路径
		speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH,
				Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
	}

	public void addWelcomeMessage() {
		ChatMessage message = new ChatMessage();
		message.setDate(System.currentTimeMillis());
		message.setType(ChatMessage.Type.INPUT);
		message.setMsg("Hello I am edwin.I will serve you faithfully!");
		message.setMsgZh("您好,我是Edwin.我们将竭诚为您服务!");
		// Inserted at index 0 so the greeting sits ahead of any history already in the list.
		messages.add(0, message);
	}

	public void loadChatService() {
		// The DAO is created once and reused, but each call still starts a new LoadHistoryTask
		// thread.
		if (chatService == null)
			chatService = new LocalDbDao();
		new Thread(new LoadHistoryTask(this)).start();
	}

	// 开始对话说英文
	public void startListening() {
		// The recognizer is always set to English before the dialog opens, and the result listener
		// is attached again on every start.
		configureRecognizer("en_us");
		recognizerDialog.setListener(dialogListener);
		recognizerDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		initTitleBar(R.string.chat_title);
		operationNames = ResourceHelper.getStringArray(R.array.chat_items);
		// 初始化环境
		SpeechUtility.createUtility(RabotsChat.this,
				SpeechConstant.APPID + "=" + "YOUR_IFLYTEK_APP_ID");
		speechRecognizer = SpeechRecognizer.createRecognizer(this,
				initListener);
		recognizerDialog = new RecognizerDialog(this, initListener);
		chatList = (ListView) findViewById(R.id.chat_list);
		inputEdit = (EditText) findViewById(R.id.chat_input_text);
		textButton = (TextView) findViewById(R.id.chat_send_text_ibtn);
		voiceButton = (ImageView) findViewById(R.id.chat_voice_button);
		softListenerView = (SoftListenerReleaiveView) findViewById(R.id.robot_view);
		DayNightTheme.applyBackgroundStyle6(textButton);
		bindListeners();
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new ReloadClickListener2(this));
		initImageLoad();
	}

	@Override
	protected void initViewsAndEvents() {
		loadChatService();
		mediaPlayer = PronunciationPlayer.getInstance();
		mediaPlayer.initTts(this, "");
		phrases = getResources().getStringArray(R.array.chat_phrases);
		user = ImageFileHelper.loadUserFromPrefs();
	}

	@Override
	public void onDestroy() {
		// The player is set to null after release so later checks, such as the one in onStop, skip
		// it.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		try {
			// cancel stops any session in progress before destroy frees the recognizer. Exceptions
			// are ignored so super.onDestroy still runs.
			if (null != speechRecognizer) {
				// 退出时释放连接
				speechRecognizer.cancel();
				speechRecognizer.destroy();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			// Playback is reset whenever the screen stops, and any error is swallowed so stopping
			// cannot fail.
			if (mediaPlayer != null) {
				mediaPlayer.resetPlayer();
			}
		} catch (Exception e) {
		}
	}

}
