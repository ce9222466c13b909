/*
 * Runs an automatic word-recite screen that steps through a word list, showing each word's
 * meaning, phonetic and example sentences. The list is either the static one handed over by
 * WordRecite or one loaded on a worker thread. The main-thread handler drives a loop: showWord
 * schedules message 3 (showPause), which plays the first example sentence and schedules message 2
 * (getNextWord) after gapMillis, which calls showWord again. Settings from a lazily built popup
 * are stored through PrefUtil. The voice, random, loop and delay toggles are read again on each
 * step, while the gap is read only in onCreate.
 */
package com.ixtenia.ncenglish.reword;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.db.WordReciteHelper;
import com.ixtenia.ncenglish.util.CommonUtil;
import com.ixtenia.ncenglish.util.PrefUtil;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.widget.EXListView;

import java.util.List;
import java.util.Random;

/**
 * currentPosition is the index into wordList; every navigation path writes it and then calls
 * showWord, which does nothing for a position outside the list.
 */
@SuppressLint("HandlerLeak")
public class WordRecitePlay extends BaseActivity {

	ImageView replayIcon;
	List<WordUserLearn> wordList = null;
	int currentPosition = 0;

	private ImageView settingsIcon;
	PopupWindow settingsPopup;

	private RelativeLayout overlayLayout;
	private RelativeLayout contentLayout;
	private LinearLayout emptyLayout;

	private TextView wordText;
	private TextView phoneticText;

	private TextView exampleText;
	SmartTextView meaningView;
	EXListView sentenceList;

	private TextView progressText;

	/**
	 * Seconds between words, in the same order as the gapOptions labels, so a dialog index picks
	 * both a label and a value.
	 */
	int[] gapValues = { 5, 8, 10, 15, 20, 30, 45 };
	/**
	 * Repeat counts in the same order as the timesOptions labels; index = count - 1.
	 */
	int[] timesValues = { 1, 2, 3, 4, 5 };
	private String[] gapOptions;
	private String[] timesOptions;

	PronunciationPlayer mediaPlayer;
	/**
	 * Replaced in onCreate by word_gaps seconds times 1000, e.g. the default 5 gives 5000 ms.
	 */
	int gapMillis = 3000;
	/**
	 * Wait before showPause runs when the word_delay toggle is on and the meaning starts hidden.
	 */
	private int delayMillis = 1600;

	TextView replayButton;
	TextView nextButton;
	private TextView prevButton;

	/**
	 * Flipped by replayButton: true after showPlay halted the loop, false after showPause
	 * restarted it.
	 */
	boolean playing = false;
	Random random = null;
	/**
	 * Set by showWord and read by showPause, so sentence audio is skipped when the current word
	 * has no sentences.
	 */
	boolean noSentences = false;
	TextView hintText;

	WordReciteHelper helper = null;
	WordBookBean book = null;
	String searchWord;

	TextView gapsLabel;
	TextView timesLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wordrecite_page);
		setTitleRes(R.string.txt_word_recite_play);
		// Random order is switched off each time the screen opens, so stepping starts sequential.
		PrefUtil.putBoolean("word_random", false);
		Intent intent = getIntent();
		// Shares the static list from WordRecite; a null or empty list makes initData load or
		// search for words instead.
		wordList = WordRecite.wordList;
		currentPosition = intent.getIntExtra("nowPosition", 0);
		book = (WordBookBean) intent.getSerializableExtra("bean");
		searchWord = intent.getStringExtra("word");

		gapOptions = ResUtil.getStringArray(R.array.array_word_gaps);
		timesOptions = ResUtil.getStringArray(R.array.array_word_times);
		// The gap is read only here, so a value chosen in the gap dialog reaches gapMillis the
		// next time the screen is created.
		gapMillis = PrefUtil.getInt("word_gaps", 5) * 1000;
		random = new Random();
		findViews();
		setListeners();

	}

	@Override
	public void onDestroy() {
		try {
			// Clearing the flag, the player and all handler messages keeps a pending message 2 or
			// 3 from driving the loop after the screen is gone; exceptions are swallowed so
			// super.onDestroy still runs.
			playing = false;
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer = null;
			}
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * The popup is built once and reused, so its views and listeners are created only on the first
	 * call; later calls just show it again at the top right of contentLayout.
	 */
	final void showSettingsPopup() {

		if (settingsPopup == null) {
			hideKeyboard();
			View popView = getLayoutInflater().inflate(R.layout.popup_reword_play_settings, null);
			RelativeLayout rootLayout = (RelativeLayout) popView.findViewById(R.id.word_play_popup_layout);
			RelativeLayout voiceLayout = (RelativeLayout) popView.findViewById(R.id.word_play_popup_play_voice);
			RelativeLayout randomLayout = (RelativeLayout) popView.findViewById(R.id.word_play_popup_random);
			RelativeLayout tipLayout = (RelativeLayout) popView.findViewById(R.id.word_play_popup_tip);
			RelativeLayout repeatLayout = (RelativeLayout) popView.findViewById(R.id.word_play_popup_repeat);
			RelativeLayout gapLayout = (RelativeLayout) popView.findViewById(R.id.word_play_popup_play_gaps);
			RelativeLayout timesLayout = (RelativeLayout) popView.findViewById(R.id.word_play_popup_cancel);

			ImageView voiceImage = (ImageView) popView.findViewById(R.id.word_play_popup_play_voice_image);
			ImageView randomImage = (ImageView) popView.findViewById(R.id.word_play_popup_random_image);
			ImageView repeatImage = (ImageView) popView.findViewById(R.id.word_play_popup_repeat_image);
			ImageView tipImage = (ImageView) popView.findViewById(R.id.word_play_popup_tip_image);
			gapsLabel = (TextView) popView.findViewById(R.id.word_play_popup_play_gaps_desc);
			timesLabel = (TextView) popView.findViewById(R.id.word_play_popup_repeat_desc);

			// The switch images reflect the preferences only when the popup is built; afterwards
			// each row's click handler keeps its image in step.
			if (PrefUtil.getBoolean("word_voice", true)) {
				voiceImage.setImageResource(R.drawable.btn_on_dark);
			} else {
				voiceImage.setImageResource(R.drawable.btn_off);
			}

			if (PrefUtil.getBoolean("word_random", false)) {
				randomImage.setImageResource(R.drawable.btn_on_dark);
			} else {
				randomImage.setImageResource(R.drawable.btn_off);
			}

			if (PrefUtil.getBoolean("word_delay", true)) {
				tipImage.setImageResource(R.drawable.btn_on_dark);
			} else {
				tipImage.setImageResource(R.drawable.btn_off);
			}

			if (PrefUtil.getBoolean("word_circle", true)) {
				repeatImage.setImageResource(R.drawable.btn_on_dark);
			} else {
				repeatImage.setImageResource(R.drawable.btn_off);
			}

			gapsLabel.setText(String.format(ResUtil.getString(R.string.txt_word_play_gaps_desc), PrefUtil.getInt("word_gaps",
					5)));
			timesLabel.setText(String.format(ResUtil.getString(R.string.txt_word_play_repeat_desc), PrefUtil.getInt("word_times", 1)));

			// This row opens the repeat-count dialog.
			timesLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showTimesDialog();
				}
			});

			voiceLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					boolean voice = PrefUtil.getBoolean("word_voice", true);
					voice = !voice;
					PrefUtil.putBoolean("word_voice", voice);
					// v is the clicked row, so the switch image is found inside it.
					ImageView btn = (ImageView) v.findViewById(R.id.word_play_popup_play_voice_image);
					if (voice) {
						btn.setImageResource(R.drawable.btn_on_dark);
					} else {
						btn.setImageResource(R.drawable.btn_off);
					}
				}
			});

			randomLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					boolean random = PrefUtil.getBoolean("word_random", false);
					random = !random;
					PrefUtil.putBoolean("word_random", random);
					ImageView btn = (ImageView) v.findViewById(R.id.word_play_popup_random_image);
					if (random) {
						btn.setImageResource(R.drawable.btn_on_dark);
					} else {
						btn.setImageResource(R.drawable.btn_off);
					}
				}
			});

			repeatLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					boolean circle = PrefUtil.getBoolean("word_circle", true);
					circle = !circle;
					PrefUtil.putBoolean("word_circle", circle);
					ImageView btn = (ImageView) v.findViewById(R.id.word_play_popup_repeat_image);
					if (circle) {
						btn.setImageResource(R.drawable.btn_on_dark);
					} else {
						btn.setImageResource(R.drawable.btn_off);
					}
				}
			});

			tipLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					boolean delay = PrefUtil.getBoolean("word_delay", true);
					delay = !delay;
					PrefUtil.putBoolean("word_delay", delay);
					ImageView btn = (ImageView) v.findViewById(R.id.word_play_popup_tip_image);
					if (delay) {
						btn.setImageResource(R.drawable.btn_on_dark);
					} else {
						btn.setImageResource(R.drawable.btn_off);
					}
				}
			});

			gapLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showGapDialog();
				}
			});

			rootLayout.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// A touch outside the popup closes it and consumes the event.
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
						settingsPopup.dismiss();
						return true;
					}
					return false;
				}
			});

			// -2 is WRAP_CONTENT for both sides; the empty background drawable together with
			// focusable and outside-touchable lets taps outside close the window.
			settingsPopup = new PopupWindow(popView, -2, -2, false);
			settingsPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
			settingsPopup.setFocusable(true);
			settingsPopup.setOutsideTouchable(true);
		}
		settingsPopup.showAtLocation(contentLayout, Gravity.RIGHT | Gravity.TOP, popupOffsetX, popupOffsetY);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void initData() {
		// The player and helper are created before any loading, since the runnables use helper and
		// showWord uses mediaPlayer.
		mediaPlayer = PronunciationPlayer.getInstance();
		mediaPlayer.init(this, "");
		helper = new WordReciteHelper();
		if (wordList == null || wordList.size() < 1) {
			if (CommonUtil.isNotEmpty((Object) searchWord)) {
				loadWordBook();
				// The empty view is hidden while the search runs; message 0 shows it again if
				// nothing is found.
				emptyLayout.setVisibility(View.GONE);

			} else {
				loadWords();
			}
		} else {
			showWord();
		}
	}

	public void loadWords() {
		new Thread(new LoadWordsRunnable(this)).start();
	}

	/**
	 * Runs on a worker thread: loads the book's words, falls back to every word when the book is
	 * empty, resets and saves the book index, then sends message 1 so showWord runs on the main
	 * thread. On an exception no message is sent and the screen stays as it was.
	 */
	class LoadWordsRunnable implements Runnable {
		WordRecitePlay parent;

		public LoadWordsRunnable(WordRecitePlay p) {
			this.parent = p;
		}

		@Override
		public void run() {
			try {
				wordList = helper.getBookWords(book.getBookId());
				if (wordList.size() < 1) {
					wordList = helper.getAllWords();
				}
				book.setIndex(0);
				helper.saveBook(book);
				handler.sendEmptyMessage(1);
			} catch (Exception e) {
			}
		}
	}

	public void loadWordBook() {
		new Thread(new LoadWordBookRunnable(this)).start();
	}

	/**
	 * Runs on a worker thread: searches words for searchWord and sends message 0 (show empty view)
	 * for a null or empty result, otherwise message 1 (showWord).
	 */
	class LoadWordBookRunnable implements Runnable {
		WordRecitePlay p;

		public LoadWordBookRunnable(WordRecitePlay p) {
			this.p = p;
		}

		@Override
		public void run() {
			try {
				wordList = helper.searchWords(searchWord);
				if (wordList == null || wordList.size() < 1) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Must run before setListeners and initData, which both use these views.
	 */
	public void findViews() {
		emptyLayout = (LinearLayout) findViewById(R.id.word_recite_play_empty);
		contentLayout = (RelativeLayout) findViewById(R.id.word_recite_play_content);
		overlayLayout = (RelativeLayout) findViewById(R.id.word_recite_play_curtain);

		prevButton = (TextView) findViewById(R.id.word_recite_play_prev);
		nextButton = (TextView) findViewById(R.id.word_recite_play_next);
		replayButton = (TextView) findViewById(R.id.word_recite_play_play);

		settingsIcon = (ImageView) findViewById(R.id.word_recite_play_settings_icon);
		progressText = (TextView) findViewById(R.id.word_recite_play_current);
		hintText = (TextView) findViewById(R.id.word_recite_play_hint);

		wordText = (TextView) findViewById(R.id.word_play_text_word);
		phoneticText = (TextView) findViewById(R.id.word_play_text_phonetic);
		exampleText = (TextView) findViewById(R.id.word_play_text_example);
		meaningView = (SmartTextView) findViewById(R.id.word_play_meaning);

		progressText = (TextView) findViewById(R.id.word_recite_play_current);
		sentenceList = (EXListView) findViewById(R.id.word_play_sentences);

		meaningView.setClickable(true);

		hintText.setTextColor(getThemeColor(WordRecitePlay.this, 1));
		hintText.setVisibility(View.GONE);
		wordText.setTextColor(getThemeTextColor());

		replayIcon = (ImageView) findViewById(R.id.word_play_tip_replay);

	}

	public void setListeners() {
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		settingsIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (settingsPopup != null) {
					if (settingsPopup.isShowing()) {
						settingsPopup.dismiss();
					} else {
						showSettingsPopup();
					}
				} else {
					showSettingsPopup();
				}
			}
		});
		// Plays the displayed word with line breaks turned into spaces, stopping any current audio
		// first so sounds don't overlap; showWord and the hint both trigger it through
		// performClick.
		phoneticText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					mediaPlayer.stop();
					mediaPlayer.play(wordText.getText().toString().replace("\n", " ").trim());
				} catch (Exception e) {
				}
			}
		});
		// The hint and the overlay swap places: tapping the overlay hides it and shows the hint,
		// and tapping the hint restores the overlay and replays the word.
		hintText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hintText.setVisibility(View.GONE);
				overlayLayout.setVisibility(View.VISIBLE);
				phoneticText.performClick();
			}
		});
		// Reveals the meaning and sentences that showWord hid when word_delay is on.
		replayIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				replayIcon.setVisibility(View.GONE);
				meaningView.setVisibility(View.VISIBLE);
				sentenceList.setVisibility(View.VISIBLE);
			}
		});
		prevButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					mediaPlayer.stop();
					// Steps back and wraps from the first word to the last, e.g. with 10 words
					// position 0 becomes 9.
					if (currentPosition > 0) {
						currentPosition--;
					} else {
						currentPosition = wordList.size() - 1;
					}
					showWord();
				} catch (Exception e) {
				}
			}
		});
		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					getNextWord();
				} catch (Exception e) {
				}
			}
		});
		replayButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When playing is false (the start state) the click calls showPlay, which halts
				// the loop; the next click calls showPause, which restarts it.
				if (playing) {
					showPause();
				} else {
					showPlay();
				}
			}
		});
		overlayLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hintText.setVisibility(View.VISIBLE);
				overlayLayout.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Message codes: 0 shows the empty view, 1 shows the current word, 2 advances, 3 runs
	 * showPause.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				emptyLayout.setVisibility(View.VISIBLE);
				break;
			case 1:
				showWord();
				break;
			case 2:
				getNextWord();
				break;
			case 3:
				showPause();
				break;
			}
		}

	};

	public int getThemeTextColor() {
		// Theme mode 2 uses the night color for the word text; any other mode uses black.
		if (getThemeMode() == 2) {
			return getResources().getColor(R.color.app_theme_night);
		} else {
			return getResources().getColor(R.color.font_black);
		}
	}

	/**
	 * With random on, any index in the list may be drawn, including the current one. Otherwise the
	 * position advances and wraps to 0 only when word_circle is on. With 10 words at position 9
	 * and the loop off, the position stays 9 and the same word is shown again, which restarts its
	 * timing.
	 */
	void getNextWord() {
		mediaPlayer.stop();
		boolean random = PrefUtil.getBoolean("word_random", true);
		if (random) {
			currentPosition = this.random.nextInt(wordList.size());
		} else {
			boolean circle = PrefUtil.getBoolean("word_circle", true);
			if (currentPosition < (wordList.size() - 1)) {
				currentPosition++;
			} else {
				if (circle) {
					currentPosition = 0;
				}
			}
		}
		showWord();
	}

	/**
	 * Fills the views for currentPosition, looks up example sentences and starts this word's
	 * timing. Pending messages 2 and 3 are removed first, so a manual step replaces the running
	 * timer rather than adding a second loop.
	 */
	public void showWord() {
		try {
			if (wordList != null && wordList.size() >= 1 && currentPosition < wordList.size()) {
				progressText.setText((currentPosition + 1) + "/" + wordList.size());
				wordText.setText(wordList.get(currentPosition).getWord());
				meaningView.setText(formatMeaning(wordList.get(currentPosition).getWordZh()));
				// Brackets already in the stored phonetic are stripped before wrapping, e.g.
				// "[kæt]" becomes "[ kæt ]".
				phoneticText.setText("[ " + wordList.get(currentPosition).getYb().replace("[", "").replace("]", "")
						+ " ]");
				try {
					List<SentenceBean> sentences = DictionaryLookup.querySentences(wordList.get(currentPosition).getWord().trim(), 3);
					if (sentenceList.getChildCount() >= 1) {
						sentenceList.removeAllViews();
					}
					// When no sentences come back the old adapter stays on the list, which is why
					// showPause checks noSentences before using it.
					if (sentences == null) {
						noSentences = true;
					} else if (sentences != null && sentences.size() >= 1) {
						SentenceAdapter adapter = new SentenceAdapter(this, sentences, mediaPlayer, wordList.get(
								currentPosition).getWord());
						sentenceList.setAdapter(adapter);
						noSentences = false;
					} else {
						noSentences = true;
					}
				} catch (Exception e) {
					noSentences = true;
				}
				hintText.setVisibility(View.GONE);
				sentenceList.setVisibility(View.GONE);
				phoneticText.setVisibility(View.VISIBLE);
				handler.removeMessages(2);
				handler.removeMessages(3);
				// With word_delay on, the meaning and sentences stay hidden and showPause waits
				// delayMillis; otherwise it is queued at once.
				if (PrefUtil.getBoolean("word_delay", true)) {
					replayIcon.setVisibility(View.VISIBLE);
					meaningView.setVisibility(View.GONE);
					sentenceList.setVisibility(View.GONE);
					handler.sendEmptyMessageDelayed(3, delayMillis);
				} else {
					handler.sendEmptyMessage(3);
				}
				// Plays the word through the phonetic view's click handler.
				if (PrefUtil.getBoolean("word_voice", true)) {
					phoneticText.performClick();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Plays the first example sentence, if any, then schedules message 2 so the next word follows
	 * after gapMillis, e.g. 5000 ms for a 5-second gap.
	 */
	void showPause() {
		replayButton.setBackgroundResource(R.drawable.bottom_btn_pause_bg);
		replayButton.setText(R.string.txt_reword_btn_pause);
		playing = false;
		SentenceBean sentence = null;
		try {
			if (!noSentences) {
				if (sentenceList != null && sentenceList.getAdapter() != null
						&& sentenceList.getAdapter().getCount() >= 1) {
					sentence = (SentenceBean) ((SentenceAdapter) (sentenceList.getAdapter())).getItem(0);
					if (sentence != null) {
						mediaPlayer.play(sentence.getEnglish());
					}
				}
			}
		} catch (Exception e) {
		}
		handler.sendEmptyMessageDelayed(2, gapMillis);
	}

	void showPlay() {
		replayButton.setBackgroundResource(R.drawable.bottom_btn_play_bg);
		replayButton.setText(R.string.txt_reword_btn_play);
		playing = true;
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}
		// Removing messages 2 and 3 is what halts auto-advance.
		handler.removeMessages(2);
		handler.removeMessages(3);
	}

	public void showGapDialog() {
		// Maps the stored seconds to a dialog index, e.g. 15 gives 3; a stored value not in
		// gapValues leaves index 0 selected.
		int n = PrefUtil.getInt("word_gaps", 5);
		int p = 0;
		switch (n) {
		case 5:
			p = 0;
			break;
		case 8:
			p = 1;
			break;
		case 10:
			p = 2;
			break;
		case 15:
			p = 3;
			break;
		case 20:
			p = 4;
			break;
		case 30:
			p = 5;
			break;
		case 45:
			p = 6;
			break;
		}
		Dialog dialog = new AlertDialog.Builder(WordRecitePlay.this).setTitle(R.string.txt_word_play_gaps).setSingleChoiceItems(gapOptions, p, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The choice is stored and shown in the popup label, but gapMillis is not changed
				// here.
				PrefUtil.putInt("word_gaps", gapValues[which]);
				gapsLabel.setText(String.format(ResUtil.getString(R.string.txt_word_play_gaps_desc), gapValues[which]));

				dialog.dismiss();
			}
		}).create();
		dialog.show();
	}

	public void showTimesDialog() {
		// Stored counts 1 to 5 map to indexes 0 to 4, e.g. 3 gives index 2.
		int n = PrefUtil.getInt("word_times", 1) - 1;
		Dialog dialog = new AlertDialog.Builder(WordRecitePlay.this).setTitle(R.string.txt_word_play_repeat).setSingleChoiceItems(timesOptions, n, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				PrefUtil.putInt("word_times", timesValues[which]);
				timesLabel.setText(String.format(ResUtil.getString(R.string.txt_word_play_repeat_desc), timesValues[which]));

				dialog.dismiss();
			}
		}).create();
		dialog.show();
	}
}
