/*
 * Shows the words of a study list one at a time, with a counter, phonetic line, Chinese
 * translation and up to three example sentences, and can play each word's pronunciation. onCreate
 * takes the list from WordRecite.learnList and the start position, book and target word from the
 * intent, then builds the views before wiring their listeners. initViewsAndEvents either shows the
 * current word at once or starts a background load of one word or a whole book. showCurrentWord
 * fills the views and posts message 3 to WordRecitePlayHandler, either delayed or at once.
 * Settings live in PrefsHelper keys such as word_voice, word_delay, word_gaps and word_times,
 * which the settings popup, dialogs and showCurrentWord all read.
 */
package com.ixtenia.ncenglish.tools.word;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.smartext.DictionaryLookup;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.SentenceAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.EXListView;

import java.util.List;
import java.util.Random;

/**
 * 功能：快速记忆,自动显示翻译及播放发音
 */
@SuppressWarnings("deprecation")
@SuppressLint("HandlerLeak")
public class WordRecitePlay extends ThemedActivity {
	/**
	 * anchorLayout is the action bar container the settings popup is placed against;
	 * containerLayout takes the dictionary click listener.
	 */
	private RelativeLayout containerLayout, anchorLayout;
	private TextView wordText, phoneticText, exampleText,counterText, previewText;
	TextView timesText, hintText,prevText,nextText;
	private ImageView voiceIcon;
	ImageView delayIcon;

	SmartTextView translationView;
	private LinearLayout loadingLayout;
	EXListView sentenceList;
	PopupWindow settingsPopup;

	/**
	 * Set from WordRecite.learnList in onCreate; showCurrentWord does nothing while it is null or
	 * empty, or while currentPosition is past its end.
	 */
	List<WordUserLearn> wordList = null;
	/**
	 * Zero-based index; the counter shows it plus one, so position 0 of 20 reads "1/20".
	 */
	int currentPosition = 0;
	/**
	 * onCreate overwrites this with the word_gaps seconds times 1000, so a stored 5 gives 5000.
	 */
	int gapMillis = 3000;// 延时间隔,3秒自动切换,可设置
	/**
	 * Delay before message 3 is posted when word_delay is on.
	 */
	private int delayMillis = 1600;// 首次延时
	boolean playing = false;// 延时是否播放

	Random random = null;// 随机数
	/**
	 * Set by showCurrentWord after each sentence lookup for the current word.
	 */
	boolean noSentences = false;
	WordDao studyRecorder = null;

	PronunciationPlayer player;
	String targetWord;
	WordBookBean wordBook = null;

	TextView gapsText;
	private String[] gapOptions;

	private String[] timesOptions;
	Handler handler = new WordRecitePlayHandler(this);

	/**
	 * Gap choices in seconds, in the same order as the indexes showGapDialog picks; timesValues
	 * holds the repeat counts 1 to 5.
	 */
	int[] gapValues = new int[] { 2, 3, 5, 10, 15, 20, 30 };
	int[] timesValues = new int[] { 1, 2, 3, 4, 5 };

	/**
	 * 弹出设置视图
	 */
	final void showSettingsPopup() {
		// The popup is built only on the first call and then reused, so its icons and texts are
		// set from the preferences only here; afterwards each icon is updated only through the
		// listener it is handed.
		if (settingsPopup == null) {
			// Called before the popup is first shown, ahead of showAtLocation reading yOffset and
			// xOffset.
			operateXY();
			View view = getLayoutInflater().inflate(R.layout.popup_word_recite_menu, null);
			RelativeLayout action_bar_layout = (RelativeLayout) view.findViewById(R.id.action_bar_layout);
			RelativeLayout voiceLayout = (RelativeLayout) view.findViewById(R.id.layout_1);
			RelativeLayout randomLayout = (RelativeLayout) view.findViewById(R.id.layout_3);
			RelativeLayout delayLayout = (RelativeLayout) view.findViewById(R.id.layout_4);
			RelativeLayout circleLayout = (RelativeLayout) view.findViewById(R.id.layout_2);
			RelativeLayout timesLayout = (RelativeLayout) view.findViewById(R.id.layout_5);
			RelativeLayout outsideLayout = (RelativeLayout) view.findViewById(R.id.layout_12);

			ImageView voiceIcon = (ImageView) view.findViewById(R.id.setting_1_icon);
			ImageView randomIcon = (ImageView) view.findViewById(R.id.setting_3_icon);
			ImageView circleIcon = (ImageView) view.findViewById(R.id.setting_2_icon);
			ImageView delayIcon = (ImageView) view.findViewById(R.id.setting_4_icon);

			gapsText = (TextView) view.findViewById(R.id.setting_gaps);
			timesText = (TextView) view.findViewById(R.id.setting_times);

			// toggle_down marks a setting as on; these defaults (voice on, random off, delay on,
			// circle on) match those showCurrentWord uses for word_delay and word_voice.
			if (PrefsHelper.getBooleanPref("word_voice", true)) {
				voiceIcon.setImageResource(R.drawable.toggle_down);
			} else {
				voiceIcon.setImageResource(R.drawable.toggle_up);
			}

			if (PrefsHelper.getBooleanPref("word_random", false)) {
				randomIcon.setImageResource(R.drawable.toggle_down);
			} else {
				randomIcon.setImageResource(R.drawable.toggle_up);
			}

			if (PrefsHelper.getBooleanPref("word_delay", true)) {
				delayIcon.setImageResource(R.drawable.toggle_down);
			} else {
				delayIcon.setImageResource(R.drawable.toggle_up);
			}

			if (PrefsHelper.getBooleanPref("word_circle", true)) {
				circleIcon.setImageResource(R.drawable.toggle_down);
			} else {
				circleIcon.setImageResource(R.drawable.toggle_up);
			}

			// Fills the format strings with the stored seconds (default 3) and repeat count
			// (default 1).
			gapsText.setText(String.format(ResourceHelper.getString(R.string.gaps), PrefsHelper.getIntPref("word_gaps", 3)));
			timesText.setText(String.format(ResourceHelper.getString(R.string.times), PrefsHelper.getIntPref("word_times", 1)));

			outsideLayout.setOnClickListener(new WordRecitePlayDismissListener(this));
			voiceLayout.setOnClickListener(new WordRecitePlayVoiceToggleListener(this, voiceIcon));
			randomLayout.setOnClickListener(new WordRecitePlayRandomToggleListener(this, randomIcon));
			circleLayout.setOnClickListener(new WordRecitePlayCircleToggleListener(this, circleIcon));
			delayLayout.setOnClickListener(new WordRecitePlayDelayToggleListener(this, delayIcon));
			timesLayout.setOnClickListener(new RecitePlayDismissClickListener(this));
			action_bar_layout.setOnTouchListener(new RecitePlayDismissTouchListener(this));
			settingsPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
			// Giving the window a background, even one with a null bitmap, lets touches outside it
			// dismiss it on older Android versions together with the focusable and
			// outside-touchable flags.
			settingsPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));
			settingsPopup.setFocusable(true);
			settingsPopup.setOutsideTouchable(true);
		}
		settingsPopup.showAtLocation(anchorLayout, Gravity.TOP | Gravity.RIGHT, yOffset, xOffset);
	}

	/**
	 * Each call starts a new thread running RecitePlayLoadBookTask, so the load happens off the UI
	 * thread.
	 */
	public void loadWordList() {
		new Thread(new RecitePlayLoadBookTask(this)).start();
	}

	/**
	 * Like loadWordList, but runs RecitePlayLoadSingleWordTask for the single word passed in the
	 * intent.
	 */
	public void loadWordDetail() {
		new Thread(new RecitePlayLoadSingleWordTask(this)).start();
	}

	/**
	 * Must run after setContentView and before bindListeners, which calls methods on the views
	 * found here, including delayIcon.
	 */
	public void initViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		anchorLayout = (RelativeLayout) findViewById(R.id.action_bar_container);

		containerLayout = (RelativeLayout) findViewById(R.id.word_content_container);
		previewText = (TextView) findViewById(R.id.word_preview);
		nextText = (TextView) findViewById(R.id.word_next_icon);
		prevText = (TextView) findViewById(R.id.word_prev_icon);

		voiceIcon = (ImageView) findViewById(R.id.word_favor_icon);
		counterText = (TextView) findViewById(R.id.word_counter);
		hintText = (TextView) findViewById(R.id.word_notice);
		wordText = (TextView) findViewById(R.id.word_text);
		phoneticText = (TextView) findViewById(R.id.word_phonetic);
		exampleText = (TextView) findViewById(R.id.sentence_text);
		translationView = (SmartTextView) findViewById(R.id.word_explain);
		counterText = (TextView) findViewById(R.id.word_counter);
		sentenceList = (EXListView) findViewById(R.id.word_sentence_list);

		translationView.setClickable(true);
		hintText.setTextColor(getColor(this,1));
		hintText.setVisibility(View.GONE);
		wordText.setTextColor(getTextColorForTheme());
		delayIcon = (ImageView) findViewById(R.id.wprd_delay_icon);
	}

	/**
	 * btnRight opens the settings actions; each view gets its own listener object holding this
	 * activity.
	 */
	public void bindListeners() {
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new RecitePlayActionClickListener(this));

		voiceIcon.setOnClickListener(new RecitePlaySaveWordClickListener(this));

		// showCurrentWord triggers this listener through performClick when word_voice is on.
		phoneticText.setOnClickListener(new RecitePlayAudioClickListener(this));

		hintText.setOnClickListener(new RecitePlayDownloadClickListener(this));

		delayIcon.setOnClickListener(new RecitePlayToggleViewClickListener(this));
		previewText.setOnClickListener(new RecitePlayPrevClickListener(this));
		nextText.setOnClickListener(new WordRecitePlayNextListener(this));	
		prevText.setOnClickListener(new WordRecitePlayToggleListener(this));
		containerLayout.setOnClickListener(new WordRecitePlayDictListener(this));
	}

	public int getTextColorForTheme() {
		// Day-night model 2 picks the night font colour; any other value picks the day colour.
		if (getDayNightModel() == 2) {
			return getResources().getColor(R.color.night_font_3);
		} else {
			return getResources().getColor(R.color.day_font_12);
		}
	}

	/**
	 * Any exception, such as a null phonetic string, is swallowed by the outer catch and leaves
	 * the views partly updated.
	 */
	public void showCurrentWord() {
		try {
			if (wordList != null && wordList.size() >= 1 && currentPosition < wordList.size()) {
				counterText.setText((currentPosition + 1) + "/" + wordList.size());
				wordText.setText(wordList.get(currentPosition).getWord());
				translationView.setText(tran2(wordList.get(currentPosition).getWordZh()));
				// Strips existing brackets before wrapping, so "[abc]" and "abc" both show as "[
				// abc ]".
				phoneticText.setText("[ " + wordList.get(currentPosition).getYb().replace("[", "").replace("]", "") + " ]");
				try {
					// Looks up at most three sentences for the trimmed word.
					List<SentenceBean> sentenceList_ = DictionaryLookup.querySentences(wordList.get(currentPosition).getWord().trim(),3);
					// Clears rows left from the previous word before a new adapter is set.
					if (sentenceList.getChildCount() >= 1) {
						sentenceList.removeAllViews();
					}

					// A null result, an empty list or a thrown lookup sets noSentences to true.
					// An empty list keeps no adapter for this word.
					if (null== sentenceList_) {
						noSentences = true;
					} 
					else if (null == sentenceList_ || sentenceList_.size() < 1) {					
						noSentences = true;
					}
					else {
						SentenceAdapter myListAdapter = new SentenceAdapter(this, sentenceList_, player,wordList.get(currentPosition).getWord());
						sentenceList.setAdapter(myListAdapter);
						noSentences = false;
					}
				} catch (Exception e) {
					noSentences = true;
				}
				hintText.setVisibility(View.GONE);
				// The sentence list starts hidden for every word; translationView is hidden only
				// when word_delay is on.
				sentenceList.setVisibility(View.GONE);
				phoneticText.setVisibility(View.VISIBLE);

				// With word_delay on, message 3 arrives 1600 ms later; with it off, message 3 is
				// posted at once.
				if (PrefsHelper.getBooleanPref("word_delay", true)) {
					delayIcon.setVisibility(View.VISIBLE);
					translationView.setVisibility(View.GONE);
					sentenceList.setVisibility(View.GONE);
					handler.sendEmptyMessageDelayed(3, delayMillis);
				} else {
					handler.sendEmptyMessage(3);
				}
				// Plays the pronunciation by simulating a tap on the phonetic line, so it goes
				// through RecitePlayAudioClickListener.
				if (PrefsHelper.getBooleanPref("word_voice", true)) {
					phoneticText.performClick();
				}
			}
		} catch (Exception e) {
		}
	}

	public void showGapDialog() {
		// Maps the stored seconds to an index into gapValues. For example, 10 gives index 3, and
		// gapValues[3] is 10. A value of 2 falls through to index 0; an unset pref defaults to 3
		// here, giving index 1.
		int select = 0;
		int configGaps = PrefsHelper.getIntPref("word_gaps", 3);
		switch (configGaps) {
		case 3:
			select = 1;
			break;
		case 5:
			select = 2;
			break;
		case 10:
			select = 3;
			break;
		case 15:
			select = 4;
			break;
		case 20:
			select = 5;
			break;
		case 30:
			select = 6;
			break;
		}
		// A stored value not in the switch, such as 7, leaves select at 0; the chosen index goes
		// to RecitePlayGapDialogListener.
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.speed_setting_title).setSingleChoiceItems(gapOptions, select, new RecitePlayGapDialogListener(this)).create();
		dialog.show();
	}

	public void showTimesDialog() {
		// The checked item is the stored count minus one, so a stored 3 selects index 2, and
		// timesValues[2] is 3.
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.times_setting_dialog_title).setSingleChoiceItems(timesOptions, PrefsHelper.getIntPref("word_times", 1) - 1, new RecitePlayTimesDialogListener(this))
		.create();
		dialog.show();
	}

	@Override
	protected void initViewsAndEvents() {
		// Uses the shared PronunciationPlayer instance and starts its text-to-speech with an empty
		// second argument.
		player = PronunciationPlayer.getInstance();
		player.initTts(this,"");
		studyRecorder = new WordDao();
		// A list passed from WordRecite is shown at once; otherwise a non-empty targetWord loads
		// that one word and hides the loading layout straight away, and with neither the whole
		// book is loaded.
		if (wordList != null && wordList.size() >= 1) {
			showCurrentWord();
		} else {
			if (CommonUtils.isNotEmpty((Object) targetWord)) {
				loadWordDetail();
				loadingLayout.setVisibility(View.GONE);
			} else {
				loadWordList();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recite_word);
		initTitleBar(R.string.quick_idiom_study);

		// 每次进入时关闭随机顺序
		PrefsHelper.putBooleanPref("word_random", false);

		Intent intent = getIntent();
		// Reads the static list directly from WordRecite rather than from the intent; nowPosition
		// defaults to 0.
		wordList = WordRecite.learnList;
		currentPosition = intent.getIntExtra("nowPosition", 0);
		wordBook = (WordBookBean) intent.getSerializableExtra("bean");
		targetWord = intent.getStringExtra("word");

		gapOptions = ResourceHelper.getStringArray(R.array.speed_setting_options);
		timesOptions = ResourceHelper.getStringArray(R.array.times_setting_options);

		// Read once here, so the gap seen by this screen changes only when gapMillis is set again.
		gapMillis = PrefsHelper.getIntPref("word_gaps", 3) * 1000;
		random = new Random();
		// initViews must precede bindListeners, which sets listeners on the views found there.
		initViews();
		bindListeners();

	}

	@Override
	public void onDestroy() {
		// Exceptions from releasing the player are swallowed so super.onDestroy still runs;
		// nulling player stops later code in this class from using the released instance.
		try {
			playing = false;
			if (player != null) {
				player.release();
				player = null;
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		// Adds nothing beyond the base class; playback is stopped only in onDestroy.
		super.onStop();
	}
}
