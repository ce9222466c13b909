/*
 * Shows the words of one book in random order as flash cards. Each showing fills in the word, its
 * zh meaning, phonetic and example sentences, moves a progress bar forward and can play the
 * pronunciation. onCreate binds views in copyFontToStorage and wires helper listener classes in
 * bindListeners. initViewsAndEvents then creates the player and store and posts
 * WordRememberLoadBookTask through handler11. On destroy, the last shown index is saved as the
 * book's learn position.
 */
package com.ixtenia.ncenglish.tools.word;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.smartext.DictionaryLookup;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.EXListView;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * 
 * 背单词 记忆模式
 */
@SuppressLint("HandlerLeak")
public class WordRemember extends GrammarDatabaseActivity {

	private RelativeLayout titleLayout, contentLayout;
	private Button rememberButton, forgetButton;
	private ImageButton voiceButton;
	private TextView wordText, phoneticText, revealButton, progressText;
	ImageView speakerIcon;
	private ProgressBar progressBar;
	private FrameLayout bottomFrame;
	SmartTextView meaningText;
	TextView hintText;
	EXListView exampleList;
	ScrollView sentenceScroll;
	WordBookBean bookBean;
	List<WordUserLearn> wordList = null;
	/**
	 * Index of the word on screen, picked at random in showNextWord and saved on destroy.
	 */
	int wordIndex = 0;
	/**
	 * Number of showings so far, repeats included, because picks are random.
	 */
	private int progressCount = 0;
	/**
	 * Current depth of showNextWord retries after an exception; it is capped at the list size.
	 */
	private int retryDepth = 0;
	PronunciationPlayer mediaPlayer;
	com.ixtenia.ncenglish.data.LocalDbDao learnStore = null;
	MessageDialog confirmDialog;
	/**
	 * Third part of a "#_%"-separated book name, set in onCreate.
	 */
	String extraTitle = "";

	Handler handler11 = new WordRememberHandler(this);

	/**
	 * Binds the views, sets the word text colour for the theme and styles both buttons; it must
	 * run before bindListeners.
	 */
	public void copyFontToStorage() {
		titleLayout = (RelativeLayout) this.findViewById(R.id.word_r_title_bar);
		contentLayout = (RelativeLayout) this.findViewById(R.id.word_content_r_1);
		voiceButton = (ImageButton) this.findViewById(R.id.bar_talk_info_voice);
		progressBar = (ProgressBar) this.findViewById(R.id.word_remember_progress_bar);
		progressText = (TextView) this.findViewById(R.id.word_remember_progress_text);
		rememberButton = (Button) this.findViewById(R.id.word_button_remember);
		forgetButton = (Button) this.findViewById(R.id.word_button_forget);
		speakerIcon = (ImageView) this.findViewById(R.id.word_button_refresh);
		revealButton = (TextView) this.findViewById(R.id.word_list_title_show_intro);
		sentenceScroll = (ScrollView) this.findViewById(R.id.items_example);
		wordText = (TextView) this.findViewById(R.id.items_title_info_word);
		phoneticText = (TextView) this.findViewById(R.id.all_mean_phonetic);
		meaningText = (SmartTextView) this.findViewById(R.id.list_txt_meanings);
		exampleList = (EXListView) this.findViewById(R.id.items_listview);
		meaningText.setClickable(true);
		wordText.setTextColor(getThemeTextColor());
		hintText = (TextView) this.findViewById(R.id.items_txt_zczm);
		bottomFrame = (FrameLayout) this.findViewById(R.id.word_remember_bottom);

		DayNightTheme.applyBackgroundStyle(rememberButton, 8);
		DayNightTheme.applyBackgroundStyle(forgetButton, 8);
	}

	/**
	 * Each control gets its own listener class built with this activity; btnRight is also made
	 * visible here.
	 */
	public void bindListeners() {

		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new WordRememberNoopClickListener(this));
		voiceButton.setOnClickListener(new WordRememberProxyClickListener(this));
		rememberButton.setOnClickListener(new WordRememberRefreshClickListener(this));
		forgetButton.setOnClickListener(new WordRememberRetryClickListener(this));
		revealButton.setOnClickListener(new WordRememberEditClickListener(this));
		speakerIcon.setOnClickListener(new WordRememberAudioClickListener(this));
		bottomFrame.setOnClickListener(new WordRememberRevealClickListener(this));
		contentLayout.setOnClickListener(new WordRememberDictDetailClickListener(this));
	}

	/**
	 * Posts the load task to handler11, so it runs later on the main thread after the current
	 * callbacks finish.
	 */
	public void refreshWords() {
		handler11.post(new WordRememberLoadBookTask(this));
	}

	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		mediaPlayer = PronunciationPlayer.getInstance();
		mediaPlayer.initTts(this, "");
		learnStore = new com.ixtenia.ncenglish.data.LocalDbDao();
		// For marked books the data file must exist and reach at least the size checked below;
		// otherwise onDataUnavailable runs and nothing loads.
		if (bookBean.getBookName().contains("#_%")) {
			// 词库文件完整时直接加载
			String pa = AppConfig.DATA_DIR + "nceWord.eng";
			File f = new File(pa);
			if (f.exists() && f.length() >= 6488064L) {
				this.refreshWords();
			} else {
				this.onDataUnavailable();
			}
		} else {
			this.refreshWords();
		}
	}

	/**
	 * Night model 2 gives the title text colour; every other model gives the normal menu colour.
	 */
	public int getThemeTextColor() {
		if (getDayNightModel() == 2)
			return getResources().getColor(R.color.r2_color_title_text);
		else
			return getResources().getColor(R.color.r2_color_menu_normal);
	}

	/**
	 * Picks a random index on each call, so words can repeat and some may not appear. It then
	 * fills in the word, meaning, phonetic and sentences and updates progress. Phonetics lose
	 * their brackets and are rewrapped with spaces, so "[ə]" shows as "[ ə ]".
	 */
	public void showNextWord() {
		try {
			if (wordList == null || wordList.size() < 1)
				return;

			Random ran = new Random();
			wordIndex = ran.nextInt(wordList.size());
			wordText.setText(wordList.get(wordIndex).getWord());
			meaningText.setText(tran2(wordList.get(wordIndex).getWordZh()));
			phoneticText.setText("[ "
					+ wordList.get(wordIndex).getYb().replace("[", "").replace("]", "") + " ]");
			progressCount++;
			// A failing sentence lookup hides only the example list; the word itself still shows.
			try {
				List<SentenceBean> sent = DictionaryLookup.querySentences(wordList.get(wordIndex)
						.getWord().trim(), 3);
				if (exampleList.getChildCount() >= 1)
					exampleList.removeAllViews();
				exampleList.setAdapter(new com.ixtenia.ncenglish.adapter.SentenceAdapter(this,
						sent, mediaPlayer, wordList.get(wordIndex).getWord()));
				exampleList.setVisibility(View.VISIBLE);

			} catch (Exception e) {
				exampleList.setVisibility(View.GONE);
			}

			// The bar updates only while progressCount is at most the list size. With 20 words it
			// stops at 20/20.
			if (progressCount <= wordList.size()) {
				progressBar.setMax(wordList.size());
				progressBar.setProgress(progressCount);
				progressText.setText(progressCount + "/" + wordList.size());
			}
			// The example scroll starts hidden for each new word, while the phonetic and hint text
			// are shown.
			phoneticText.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.VISIBLE);
			sentenceScroll.setVisibility(View.GONE);

			// With "word_voice" on (default true), the speaker icon's click listener runs for each
			// new word.
			if (PrefsHelper.getBooleanPref("word_voice", true)) {
				speakerIcon.performClick();
			}
		} catch (Exception e) {
			// On any other failure it tries another random word, recursing at most wordList.size()
			// levels deep; retryDepth is restored after each return.
			if (retryDepth < wordList.size()) {
				retryDepth++;
				showNextWord();
				retryDepth--;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_learn_2);
		initTitleBar(R.string.title_main_word_remember);
		// The "word_random" preference is reset to false on every create.
		PrefsHelper.putBooleanPref("word_random", false);
		bookBean = (WordBookBean) getIntent().getSerializableExtra("bean");
		wordIndex = 0;
		try {
			// A marked name splits into parts, so "A#_%B#_%C" gives the title "A" and extraTitle
			// "C". With fewer than 3 parts, the resource title stays, and any exception falls back
			// to a fixed title.
			if (bookBean.getBookName().contains("#_%")) {
				String[] sa = bookBean.getBookName().split("\\#_%");
				if (sa != null && sa.length >= 3) {
					initTitleBar(sa[0]);
					extraTitle = sa[2];
				}
			} else
				initTitleBar(bookBean.getBookName());
		} catch (Exception e) {
			initTitleBar("省心背单词");
		}

		this.copyFontToStorage();
		this.bindListeners();
	}

	@Override
	public void onDestroy() {
		// Saving and release happen only while the player is set; setting it to null makes a
		// second call skip both.
		if (mediaPlayer != null) {
			learnStore.saveLearnPosition(bookBean.getBookId(), wordIndex);
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Codes 1 and 2 build the same dialog except for the confirm button text. The confirm listener
	 * receives the code, and a touch outside cancels the dialog. Any other code shows whatever
	 * confirmDialog already holds.
	 */
	@Override
	public void showDialog(Context context, int code) {
		if (code == 1) {
			confirmDialog = new MessageDialog(context, ResourceHelper.getString(R.string.title_dialog),
					ResourceHelper.getString(R.string.txt_complete_1),
					ResourceHelper.getString(R.string.dialog_remember_words),
					ResourceHelper.getString(R.string.dialog_remember_words_bt1));
		} else if (code == 2) {
			confirmDialog = new MessageDialog(context, ResourceHelper.getString(R.string.title_dialog),
					ResourceHelper.getString(R.string.txt_complete_1),
					ResourceHelper.getString(R.string.dialog_remember_words),
					ResourceHelper.getString(R.string.dialog_remember_words_bt2));
		}
		confirmDialog.show();
		confirmDialog.setCanceledOnTouchOutside(true);
		confirmDialog.getCancelButton().setOnClickListener(
				new WordRememberCancelClickListener(this));
		confirmDialog.getConfirmButton().setOnClickListener(
				new WordRememberDictClickListener(this, code));
	}
}
