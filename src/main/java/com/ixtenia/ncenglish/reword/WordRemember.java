/*
 * Shows a flashcard screen that draws random words from a book's word list, with the word,
 * phonetic, meaning and example sentences, and buttons to mark a word known or forgotten. For
 * custom books whose name holds "#_%" parts, initData first checks a local data file. loadWords
 * then posts work to the main-thread handler that loads the list and calls showNextWord. Every
 * path that moves on ends in showNextWord, which draws its own random index, counts shown cards
 * for the progress bar and retries itself on failure. onDestroy stores currentIndex through the
 * helper.
 */
package com.ixtenia.ncenglish.reword;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.ixtenia.ncenglish.adapter.SentenceAdapter;
import com.ixtenia.ncenglish.base.BaseWordActivity;
import com.ixtenia.ncenglish.base.WordDialog;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.db.WordRememberHelper;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.PrefUtil;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.util.ThemeColorUtil;
import com.ixtenia.ncenglish.widget.EXListView;

import java.io.File;
import java.util.List;
import java.util.Random;

@SuppressLint("HandlerLeak")
public class WordRemember extends BaseWordActivity {
	ImageView soundIcon;
	List<WordUserLearn> wordList = null;
	int currentIndex = 0;

	private FrameLayout cardLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout overlayLayout;

	private TextView wordCountLabel;
	SmartTextView meaningView;
	EXListView sentenceList;
	TextView explainText;

	private ProgressBar progressBar;
	private TextView progressText;
	private Button knowButton, forgetButton;
	private ImageButton modeButton;

	PronunciationPlayer mediaPlayer;
	private TextView hintLabel;
	private TextView wordText;

	WordDialog wordDialog;
	/**
	 * Number of showNextWord calls, used as the progress count.
	 */
	private int shownCount = 0;
	/**
	 * Failed attempts since the last reset, which bounds the retries in showNextWord.
	 */
	private int retryCount = 0;
	ScrollView scrollView;
	WordRememberHelper helper = null;
	WordBookBean book;
	String searchWord = "";
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wordremember_page);
		setTitleRes(R.string.txt_word_recite_play);
		// Random order is switched off each time the screen opens.
		PrefUtil.putBoolean("word_random", false);
		book = (WordBookBean) getIntent().getSerializableExtra("bean");
		currentIndex = 0;
		try {
			// custom book names hold several parts separated by "#_%"
			if (book.getBookName().contains("#_%")) {
				// The separator is escaped for the regex; e.g. "Title#_%x#_%key" splits into three
				// parts, giving the title from part 0 and searchWord from part 2. Names with fewer
				// than three parts leave the default title.
				String[] array = book.getBookName().split("\\#_%");
				if (array != null && array.length >= 3) {
					setTitleText(array[0]);
					searchWord = array[2];
				}
			} else {
				setTitleText(book.getBookName());
			}
		} catch (Exception e) {
			// Any failure, such as a missing book extra, falls back to a fixed title.
			setTitleText("省心背单词");
		}
		findViews();
		setListeners();
	}

	@Override
	public void onDestroy() {
		// Progress is saved only when mediaPlayer is set, that is after initData ran and created
		// the helper.
		if (mediaPlayer != null) {
			helper.saveProgress(book.getBookId(), currentIndex);
			mediaPlayer.stop();
			mediaPlayer = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void initData() {
		super.initData();
		mediaPlayer = PronunciationPlayer.getInstance();
		mediaPlayer.init(this, "");
		helper = new WordRememberHelper();
		if (book.getBookName().contains("#_%")) {
			File f = new File(AppConfig.dataDir + "nceWord.eng");
			// Custom books load only when the local word data file exists and has at least the
			// required size; otherwise the base class handler for a missing file runs.
			if (f.exists() && f.length() >= (6488064l)) {
				loadWords();
			} else {
				handleMissingWordFile();
			}
		} else {
			loadWords();
		}
	}

	public void findViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.word_remember_content);

		overlayLayout = (RelativeLayout) findViewById(R.id.word_remember_curtain);
		modeButton = (ImageButton) findViewById(R.id.base_action_mode);

		progressBar = (ProgressBar) findViewById(R.id.word_remember_progress);
		progressText = (TextView) findViewById(R.id.word_remember_current);
		knowButton = (Button) findViewById(R.id.word_remember_know);
		forgetButton = (Button) findViewById(R.id.word_remember_unknow);

		soundIcon = (ImageView) findViewById(R.id.word_old_sound_icon);
		hintLabel = (TextView) findViewById(R.id.word_remember_hint_label);
		scrollView = (ScrollView) findViewById(R.id.word_remember_infos);
		// Despite the field name, wordCountLabel shows the word itself and wordText shows its
		// phonetic; soundIcon plays wordCountLabel's text.
		wordCountLabel = (TextView) findViewById(R.id.word_play_text_word);
		wordText = (TextView) findViewById(R.id.word_remember_word);
		meaningView = (SmartTextView) findViewById(R.id.word_remember_meaning_view);
		sentenceList = (EXListView) findViewById(R.id.word_play_sentences);

		meaningView.setClickable(true);
		wordCountLabel.setTextColor(getThemeTextColor());

		explainText = (TextView) findViewById(R.id.word_play_tip_replay);

		cardLayout = (FrameLayout) findViewById(R.id.word_remember_card);

		ThemeColorUtil.applyThemeBackground(knowButton, 8);
		ThemeColorUtil.applyThemeBackground(forgetButton, 8);
	}

	public void setListeners() {
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Switches to WordReciteReword with the same book and closes this screen.
		modeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WordRemember.this, WordReciteReword.class);
				intent.putExtra("bean", book);
				startActivity(intent);
				finish();
			}
		});

		knowButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// showNextWord replaces currentIndex with a random index, so this step only
				// decides whether a new word appears: at the last index with word_circle off, the
				// click does nothing.
				if (currentIndex < (wordList.size() - 1)) {
					currentIndex++;
					showNextWord();
				} else {
					if (PrefUtil.getBoolean("word_circle", true)) {
						currentIndex = 0;
						showNextWord();
					}
				}
			}
		});
		forgetButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The index set here is overwritten by the random draw inside showNextWord.
				int index = new Random().nextInt(wordList.size());
				currentIndex = index;
				showNextWord();
			}
		});
		hintLabel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hintLabel.setVisibility(View.GONE);
				explainText.setVisibility(View.VISIBLE);
				scrollView.setVisibility(View.VISIBLE);
				// The sentence list is revealed only if showNextWord filled it with rows.
				if (sentenceList.getChildCount() >= 1) {
					sentenceList.setVisibility(View.VISIBLE);
				}
			}
		});
		soundIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					mediaPlayer.stop();
					mediaPlayer.play(wordCountLabel.getText().toString().replace("\n", " ").trim());
				} catch (Exception e) {
				}
			}
		});
		cardLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				overlayLayout.setVisibility(View.VISIBLE);
			}
		});
		overlayLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				overlayLayout.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Posted to the main-thread handler, so the loading runs on the main thread after the current
	 * work finishes.
	 */
	public void loadWords() {
		handler.post(new ShowWordRunnable(this));
	}

	class ShowWordRunnable implements Runnable {
		WordRemember p;

		public ShowWordRunnable(WordRemember p) {
			this.p = p;
		}

		@Override
		public void run() {
			try {
				wordList = helper.getBookWords(book.getBookId());
				// An empty book falls back to every word; the stored book index is reset to 0 and
				// saved before the first card is shown.
				if (wordList.size() < 1) {
					wordList = helper.getAllWords();
				}
				book.setIndex(0);
				helper.saveBook(book);
				showNextWord();
			} catch (Exception e) {
			}
		}
	}

	public int getThemeTextColor() {
		if (getThemeMode() == 2) {
			return getResources().getColor(R.color.app_theme_night);
		} else {
			return getResources().getColor(R.color.font_black);
		}
	}

	/**
	 * Picks a random index, so a word can repeat and consecutive cards can be the same. On success
	 * the phonetic and explanation label are shown, the details stay hidden until the hint is
	 * tapped, and the word is played when word_voice is on.
	 */
	public void showNextWord() {
		try {
			if (wordList != null && wordList.size() >= 1) {
				currentIndex = new Random().nextInt(wordList.size());
				wordCountLabel.setText(wordList.get(currentIndex).getWord());
				meaningView.setText(formatMeaning(wordList.get(currentIndex).getWordZh()));
				wordText.setText("[ " + wordList.get(currentIndex).getYb().replace("[", "").replace("]", "") + " ]");
				shownCount++;
				retryCount = 0;
				try {
					List<SentenceBean> sentences = DictionaryLookup.querySentences(wordList.get(currentIndex).getWord().trim(), 3);
					if (sentenceList.getChildCount() >= 1) {
						sentenceList.removeAllViews();
					}
					// The adapter is built even for a null result; if the lookup or adapter
					// throws, the list is hidden instead.
					SentenceAdapter adapter = new SentenceAdapter(this, sentences, mediaPlayer, wordList.get(currentIndex).getWord());
					sentenceList.setAdapter(adapter);
					sentenceList.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					sentenceList.setVisibility(View.GONE);
				}
				// shownCount counts calls, not distinct words, because random picks repeat. With
				// 50 words the bar stops updating once it reaches 50/50.
				if (shownCount <= (wordList.size())) {
					progressBar.setMax(wordList.size());
					progressBar.setProgress(shownCount);
					progressText.setText(shownCount + "/" + wordList.size());
				}
				wordText.setVisibility(View.VISIBLE);
				explainText.setVisibility(View.VISIBLE);
				scrollView.setVisibility(View.GONE);
				if (PrefUtil.getBoolean("word_voice", true)) {
					soundIcon.performClick();
				}
			}
		} catch (Exception e) {
			// On a failure this retries with a fresh random word, at most as many times as the list holds.
			if (wordList != null && retryCount < wordList.size()) {
				retryCount++;
				handler.post(new Runnable() {
					@Override
					public void run() {
						showNextWord();
					}
				});
			}
		}
	}


	/**
	 * Builds a confirmation dialog for type 1 or 2, both with the same title and first description
	 * but different second text. Cancel just closes it. OK on type 1 moves on like the know
	 * button, so nothing happens at the last index with word_circle off; OK on type 2 always shows
	 * another random word.
	 */
	@Override
	public void showOptionDialog(Context context, int type) {
		if (type == 1) {
			wordDialog = new WordDialog(context, ResUtil.getString(R.string.txt_word_card_option_title), ResUtil.getString(R.string.txt_word_card_option_desc_1), ResUtil.getString(R.string.txt_dialog_btn_known_btn), ResUtil.getString(R.string.txt_word_card_option_desc));
		} else if (type == 2) {
			wordDialog = new WordDialog(context, ResUtil.getString(R.string.txt_word_card_option_title), ResUtil.getString(R.string.txt_word_card_option_desc_1), ResUtil.getString(R.string.txt_dialog_btn_known_btn), ResUtil.getString(R.string.txt_word_card_option_desc_2));
		}
		wordDialog.show();
		wordDialog.setCanceledOnTouchOutside(true);
		wordDialog.getCancelButton().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				wordDialog.cancel();
			}
		});
		wordDialog.getOkButton().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				wordDialog.dismiss();
				if (type == 1) {
					if (currentIndex < (wordList.size() - 1)) {
						currentIndex++;
						showNextWord();
					} else {
						if (PrefUtil.getBoolean("word_circle", true)) {
							currentIndex = 0;
							showNextWord();
						}
					}
				} else if (type == 2) {
					showNextWord();
				}
			}
		});
	}
}
