/*
 * Hosts the conversation-style translator. onCreate sets up the iFlytek recognizer and dialog, the
 * TTS player and the views with their listeners, restores langIndex and starts HistoryLoader on
 * its own thread. Rows live in transList and are redrawn when message 18 reaches
 * TranslateActivityHandler. A request begins either typed, through requestTranslation, or spoken,
 * through startListening. Both popup menus are built by showMenu and record in lastWord and
 * lastPosition which row they act on.
 */
package com.ixtenia.ncenglish.tools;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.TransBean;
import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.data.TranslateService;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.LoadingDialog;
import com.simple.widget.media.PronunciationPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Translator shown as a conversation: each typed or spoken text is a source bubble followed by a
 * result panel that TranslateWorker fills through the engines. History lives in table tranbook.
 */
public class TranslateActivity extends ThemedActivity {

	Dialog loadingDialog;
	EditText inputEdit;
	TextView targetLangView;
	ListView resultList;
	/**
	 * Read by position in bindItem and the adapter; addIntroItem inserts at index 0.
	 */
	List<TransBean> transList = new ArrayList<TransBean>();
	TransHistoryAdapter adapter;
	/** Screen menu (showPopup) and row menu (showWordPopup). */
	PopupWindow popupWindow, wordPopup;
	LocalDbDao helper;
	/** Text and row of the last row menu. */
	String lastWord;
	int lastPosition = -1;
	PronunciationPlayer audioPlayer;
	SpeechRecognizer speechRecognizer;
	RecognizerDialog recognizerDialog;
	/** Index into TranslateService.langNames, 0 detecting the direction. */
	int langIndex;
	/** Placeholder row the running translation fills, -1 for none. */
	int selectedPosition = -1;
	/**
	 * Message 18 sent to this handler is how every change to transList gets redrawn.
	 */
	Handler handler = new TranslateActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_translate);
		initTitleBar("翻译助手");
		// The iFlytek utility is created before the recognizer and the dialog, which both rely on
		// it.
		SpeechUtility.createUtility(this, SpeechConstant.APPID + "=" + "YOUR_IFLYTEK_APP_ID");
		speechRecognizer = SpeechRecognizer.createRecognizer(this, new SpeechInitListener2(this));
		recognizerDialog = new RecognizerDialog(this, new SpeechInitListener2(this));
		loadingDialog = new LoadingDialog(this);
		helper = new LocalDbDao();
		audioPlayer = PronunciationPlayer.getInstance();
		audioPlayer.initTts(this, "");

		inputEdit = (EditText) findViewById(R.id.trans_input);
		targetLangView = (TextView) findViewById(R.id.trans_lang);
		resultList = (ListView) findViewById(R.id.trans_list);
		// Shares the "translate" preference with TranslateActivityOld; the stored value must be a
		// valid index into langNames, and a missing one falls back to 0.
		langIndex = PrefsHelper.getIntPref("translate", 0);
		targetLangView.setText(TranslateService.langNames[langIndex]);
		targetLangView.setOnClickListener(new EngineChooserClickListener(this));
		findViewById(R.id.trans_submit).setOnClickListener(new SubmitTranslateClickListener(this));
		findViewById(R.id.trans_voice).setOnClickListener(new VoiceButtonClickListener(this));
		findViewById(R.id.trans_clear).setOnClickListener(new ClearInputClickListener(this));
		resultList.setOnItemClickListener(new TranslateItemClickListener(this));
		resultList.setOnTouchListener(new TranslateTouchDismissListener(this));
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.action_menu);
		btnRight.setOnClickListener(new VoiceInputClickListener(this));

		// History is read on its own thread so onCreate does not wait for the database.
		new Thread(new HistoryLoader(this)).start();
	}

	@Override
	protected void initViewsAndEvents() {
	}

	/** Puts the usage note at the head of the list and refreshes it. */
	public void addIntroItem() {
		TranslateBean intro = new TranslateBean("Welcome");
		intro.setDesc("输入中文或英文后点击“翻译”，也可以点击话筒说中文；点击译文朗读，点击右侧图标复制、分享或删除。");
		List<TranslateBean> items = new ArrayList<TranslateBean>();
		items.add(intro);
		TransBean item = new TransBean();
		item.setMList(items);
		item.setStatePlace(0);
		// Index 0 keeps the note above any rows already in the list.
		transList.add(0, item);
		handler.sendEmptyMessage(18);
	}

	/** Row menu: copy, share or delete the row's text. */
	public void showWordPopup(View anchor, String text, int position) {
		lastWord = text;
		lastPosition = position;
		// The popup is kept in wordPopup so it can be dismissed later. DeleteItemClickListener
		// captures the position from the moment the menu opened.
		wordPopup = showMenu(anchor, new String[] { "复制", "分享", "删除" }, new CopyClickListener(this),
				new ShareTextClickListener(this), new DeleteItemClickListener(this, position));
	}

	/** Screen menu: clear the history, donate, or the two-box translator. */
	public void showPopup() {
		popupWindow = showMenu(btnRight, new String[] { "清空翻译记录", "打赏支持", "经典翻译" }, new TranslateClearRecordClickListener(this),
				new TranslateDonateClickListener(this), new TranslateOldActivityClickListener(this));
	}

	/**
	 * Fills child i of trans_popup with items[i] and listeners[i] for each listener. items and the
	 * layout must have at least as many entries as there are listeners; three listeners fill
	 * children 0, 1 and 2.
	 */
	private PopupWindow showMenu(View anchor, String[] items, View.OnClickListener... listeners) {
		LinearLayout menu = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.trans_popup, null);
		for (int i = 0; i < listeners.length; i++) {
			TextView item = (TextView) menu.getChildAt(i);
			item.setText(items[i]);
			item.setOnClickListener(listeners[i]);
		}
		// Focusable, so the popup takes key and touch focus while it is open.
		PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Setting a background, here the fully transparent colour 0, is what lets a PopupWindow
		// close on an outside touch on older Android versions.
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.showAsDropDown(anchor);
		return popup;
	}

	/** Source bubble: speak it, or open its menu; result panel: tap to hear it, icons open its menu. */
	public void bindItem(TransViewHolder holder, int position, View view) {
		// One listener, holding the position and the holder, serves the source text and all three
		// icons.
		View.OnClickListener menu = new ShareResultClickListener(this, position, holder);
		holder.speakIcon.setOnClickListener(new SaveWordsClickListener(this, position));
		holder.srcText.setOnClickListener(menu);
		holder.contentText.setOnClickListener(new TextListClickListener(this, position));
		holder.shareIcon.setOnClickListener(menu);
		holder.copyIcon.setOnClickListener(menu);
		holder.deleteIcon.setOnClickListener(menu);
		// Set on every bind because a recycled row may carry another row's label.
		holder.toggleZhButton.setText(transList.get(position).isShowZh() ? R.string.hide_zh : R.string.show_zh);
		holder.toggleZhButton.setOnClickListener(new ToggleZhClickListener(this, position, holder));
	}

	/** Dictation of spoken Chinese; VoiceResultListener turns the phrase into a request. */
	public void startListening() {
		// Clearing PARAMS first drops values left from an earlier session before the cloud, JSON
		// and Mandarin settings are applied.
		speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
		speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
		speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
		speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		speechRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");
		// The listener is attached before each show, so every session reports to a fresh
		// VoiceResultListener.
		recognizerDialog.setListener(new VoiceResultListener(this));
		recognizerDialog.show();
	}

	/** Shows the new rows and translates text on a worker thread. */
	public void requestTranslation(String text) {
		// The refresh is queued before the worker starts, so the new rows are drawn while the
		// translation runs.
		handler.sendEmptyMessage(18);
		loadingDialog.show();
		new Thread(new TranslateWorker(this, text)).start();
	}

	public void playAudio(String text) {
		audioPlayer.playWordOnline(text, text, true);
	}

	@Override
	public void onDestroy() {
		// Errors from cancel or destroy are ignored so that super.onDestroy always runs.
		try {
			speechRecognizer.cancel();
			speechRecognizer.destroy();
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
