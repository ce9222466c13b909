/*
 * Runs a quiz of up to maxRounds rounds. Each round builds a query of 18 random ids, against the
 * wordinfo table or against the chosen word book's recite_word_ table, and loads at most four rows
 * on a separate thread into fetchedWords. showQuestion takes the first row as the answer and
 * shuffles all the rows into the choices. A random flip decides whether the question shows the
 * English word or its Chinese meaning. onOptionSelected marks the pick for the option adapter; on
 * a miss it also shows the picked word and saves the correct one. Every asked word is gathered in
 * learnedWords, which the result list shows when the rounds run out.
 */
package com.ixtenia.ncenglish.tools;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 随机单词选择游戏类
 * 
 */
public class GameRandomWord extends ThemedActivity {

	WordDao statsRecorder;
	private ProgressBar progressBar;
	PronunciationPlayer soundManager;
	private TextView questionText;
	private TextView phoneticText;
	private TextView progressText;
	private ListView optionList;
	private Button nextButton;
	RelativeLayout resultLayout;
	private ListView resultList;
	private SoundPool soundPool;
	private SparseIntArray soundIds;
	private GameRandomWordOptionAdapter optionAdapter;
	/**
	 * Rows returned by the last query; index 0 is always the word being asked.
	 */
	List<WordUserLearn> fetchedWords;
	/**
	 * The same rows as fetchedWords in shuffled order, so the answer's position differs from round
	 * to round.
	 */
	List<WordUserLearn> wordChoices;
	String currentWord;

	private com.ixtenia.ncenglish.adapter.WordCardAdapter wordListAdapter;
	private LocalDbDao learnRecorder;
	/**
	 * Word id of the current answer; reset to 0 at the start of each round until showQuestion sets
	 * it from the new rows.
	 */
	private int currentWordId = 0;

	// 答案状态: 0:未作答；1:答对；2:答错
	int answerState = 0;
	/**
	 * Index of the option the user picked, or -1 before any pick.
	 */
	int selectedIndex = -1;
	WordBookBean wordBook = null;

	/**
	 * Handler bound to this activity; a correct answer posts message 8 to it.
	 */
	Handler handler = new GameRandomWordHandler(this);
	/**
	 * Number of rounds per game; it is also the progress bar maximum and the total shown in the
	 * "n/20" text.
	 */
	private int maxRounds = 20;
	int roundCount = 0;
	/**
	 * Every question's answer word, added once per showQuestion, and shown in the result list when
	 * the game ends.
	 */
	List<WordUserLearn> learnedWords = new ArrayList<WordUserLearn>();
	TextView wordText;
	private TextView ybText;
	private TextView meaningText;
	LinearLayout hintLayout;

	/**
	 * 处理用户点击选项
	 * 
	 * @param index
	 *            用户选择的选项的索引
	 */
	public void onOptionSelected(int index) {

		// Taps that arrive before any choices are loaded, or that point past the end of the list,
		// are ignored.
		if (wordChoices == null) {
			return;
		} else if (wordChoices != null && index >= wordChoices.size()) {
			return;
		}

		// Stays 0 if no choice carries currentWordId, so the first choice is then treated as the
		// correct one.
		int correctIndex = 0;

		// 获取正确答案的索引
		for (int i = 0; i < wordChoices.size(); i++) {
			if (wordChoices.get(i).getWordId() == currentWordId) {
				correctIndex = i;
				break;
			}
		}

		// 如果正确
		if (wordChoices.get(index).getWordId() == currentWordId) {
			answerState = 1;
			selectedIndex = index;
			optionAdapter.notifyDataSetChanged();

			// The adapter is refreshed right away to show the correct mark, and the handler gets
			// message 8 after 500 ms.
			handler.sendEmptyMessageDelayed(8, 500);

		} else {

			// 显示用户所选单词的详细信息
			showWord(index);
			selectedIndex = index;

			answerState = 2;

			optionAdapter.notifyDataSetChanged();

			// 记录答错的单词
			try {
				WordUserLearn w = new WordUserLearn();
				w.setWord(wordChoices.get(correctIndex).getWord());
				w.setWordZh(wordChoices.get(correctIndex).getWordZh());
				w.setYb(wordChoices.get(correctIndex).getYb());
				w.setYbEn(wordChoices.get(correctIndex).getYbEn());
				learnRecorder.saveNewWord(w);
			} catch (Exception e) {
			}
		}

	}

	/**
	 * 获取单词列表
	 * 
	 * @param sql
	 *            String: 从数据库查询所用sql
	 */
	public void fetchWords(String sql) {
		// The recorder is created lazily here, so onOptionSelected can only save a missed word
		// after the first fetch.
		if (learnRecorder == null) {
			learnRecorder = new LocalDbDao();
		}
		// The query runs on a new thread; the UI itself is only touched later, by showQuestion.
		new Thread(new GameRandomWordLoadTask(this, sql)).start();
	}

	public void nextRound() {
		// roundCount goes up before the fetch. With maxRounds 20, the 20th call still loads a
		// question and the 21st call shows the results.
		if (roundCount < maxRounds) {

			roundCount++;
			currentWordId = 0;

			StringBuffer sql = new StringBuffer();
			Random r = new Random();
			// With no word book the whole wordinfo table is sampled. Otherwise ids are drawn from
			// 0 up to the book's count, exclusive, in that book's own table.
			if (wordBook == null) {
				sql.append(
						"SELECT word_id,word,spell,spell_us,meaning FROM wordinfo"
								+ " WHERE word_id IN(")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426)).append(",")
						.append(r.nextInt(369426));
				
				// IN returns each matching row once, so repeated or missing ids can yield fewer
				// than four rows, and LIMIT caps the rest at four.
				sql.append(") LIMIT 4");
			} else {
				// getBookCount is parsed as an int and used as the exclusive bound for nextInt, so
				// it must be a positive number.
				int max = Integer.parseInt(wordBook.getBookCount());
				sql.append(
						"SELECT id,wordZh,yb,ybEn,wordId,word FROM recite_word_"
								+ wordBook.getBookId() + " WHERE id IN(")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max)).append(",")
						.append(r.nextInt(max));
				sql.append(") LIMIT 4");
			}

			fetchWords(sql.toString());

		} else {

			// The game is over: the result overlay is shown and the result list is filled with the
			// collected words.
			resultLayout.setVisibility(View.VISIBLE);

			wordListAdapter.setWords(learnedWords);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_random_word);
		initTitleBar(R.string.game_random);
		// The word book passed by the caller under "bean"; when it is null, the game draws from
		// the wordinfo table instead.
		wordBook = (WordBookBean) getIntent().getSerializableExtra("bean");
		initViews();
		// The bar counts rounds, so its maximum equals maxRounds.
		progressBar.setMax(maxRounds);
	}

	public void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		questionText = (TextView) findViewById(R.id.question_text);
		phoneticText = (TextView) findViewById(R.id.learn_phonetics);
		progressText = (TextView) findViewById(R.id.progress_text);

		optionList = (ListView) findViewById(R.id.optionList);
		optionAdapter = new GameRandomWordOptionAdapter(this, 1);
		optionList.setAdapter(optionAdapter);

		resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
		resultList = (ListView) findViewById(R.id.result_list);

		nextButton = (Button) findViewById(R.id.next_btn);
		DayNightTheme.applyBackgroundStyle60(nextButton);

		wordListAdapter = new com.ixtenia.ncenglish.adapter.WordCardAdapter(
				this, learnedWords, getDayNightModel());
		resultList.setAdapter(wordListAdapter);

		hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
		wordText = (TextView) findViewById(R.id.word_text);
		ybText = (TextView) findViewById(R.id.yb_text);
		meaningText = (TextView) findViewById(R.id.meaning_text);

		// Tapping the phonetic text, the hint panel, an option and the next button each go to its
		// own listener that is given this activity.
		phoneticText.setOnClickListener(new GameRandomWordQueryListener(this));
		hintLayout.setOnClickListener(new GameRandomWordInputListener(this));
		optionList.setOnItemClickListener(new GameRandomWordItemClickListener(
				this));
		nextButton.setOnClickListener(new GameRandomWordResetListener(this));
	}

	/**
	 * Fills the hint panel from the choice at index and fades it in; callers must pass an index
	 * that lies within wordChoices.
	 */
	public void showWord(int index) {
		hintLayout.setVisibility(View.VISIBLE);
		hintLayout.startAnimation(AnimationUtils.loadAnimation(
				GameRandomWord.this, R.anim.center_hori_show_alpha));

		wordText.setText(wordChoices.get(index).getWord());
		ybText.setText(wordChoices.get(index).getYB());
		meaningText.setText(wordChoices.get(index).getWordZh());
	}

	/**
	 * 显示题目，准备选项
	 */
	public void showQuestion() {
		try {
			dismissDialog();
			resultLayout.setVisibility(View.GONE);

			// The answer is always the first fetched row, taken before the list is shuffled.
			currentWordId = fetchedWords.get(0).getWordId();
			currentWord = fetchedWords.get(0).getWord();
			learnedWords.add(fetchedWords.get(0));
			// A copy of fetchedWords is shuffled, so fetchedWords keeps the answer at index 0.
			wordChoices = new ArrayList<WordUserLearn>(4);
			for (WordUserLearn w : fetchedWords) {
				wordChoices.add(w);
			}
			Collections.shuffle(wordChoices);

			progressBar.setProgress(roundCount);
			// Shows the current round out of the total, for example "3/20".
			progressText.setText(new StringBuilder(String.valueOf(roundCount))
					.append("/").append(maxRounds));

			// Phonetics without a bracket are wrapped, so "ab" is shown as "[ab]"; an empty
			// phonetic hides the view.
			if (CommonUtils.isNotEmpty((Object) fetchedWords.get(0).getYB())) {
				phoneticText.setVisibility(View.VISIBLE);
				if (fetchedWords.get(0).getYB().contains("[")) {
					phoneticText.setText(fetchedWords.get(0).getYB());
				} else {
					phoneticText.setText("[" + fetchedWords.get(0).getYB()
							+ "]");
				}
			} else {
				phoneticText.setVisibility(View.GONE);
			}

			// true gives mode 1, which asks with the Chinese meaning at 20dip and hides the
			// phonetic. false gives mode 2, which asks with the English word at 30dip and shows
			// the phonetic.
			Random rand = new Random();
			boolean wordMode = rand.nextBoolean(); // 随机生成一个true或者false值，

			int wordMode2 = 2;
			if (wordMode) {
				wordMode2 = 1;
			}
			if (wordMode2 == 2) {
				phoneticText.setVisibility(View.VISIBLE);
				questionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
				questionText.setText(currentWord);
			} else {
				phoneticText.setVisibility(View.INVISIBLE);
				questionText.setText(fetchedWords.get(0).getWordZh());
				questionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			}
			// The option adapter receives the same mode, so the choices appear in the form that
			// the question does not use.
			optionAdapter.setMode(wordMode2);
		} catch (Exception e) {
			// Any failure while building the question, such as an empty result, moves on to
			// another round, and that round still counts toward maxRounds.
			nextRound();
		}
	}

	/**
	 * 显示网络请求失败框
	 */
	public void showNetworkErrorDialog() {

		try {
			if (!isFinishing()) {
				IOSDialog.showSelectDialog(this,
						ResourceHelper.getString(R.string.network_error_dialog),
						new GameRandomWordDialogListener(this));

			}
		} catch (WindowManager.BadTokenException e) {

		}

	}

	@Override
	protected void initViewsAndEvents() {
		soundManager = PronunciationPlayer.getInstance();
		soundManager.initTts(GameRandomWord.this, "");

		statsRecorder = new WordDao();
		// Up to two sounds at once on the music stream; key 0 holds the correct sound and key 1
		// the wrong sound.
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 10);
		soundIds = new SparseIntArray(2);
		soundIds.put(0, soundPool.load(this, R.raw.correct, 1));
		soundIds.put(1, soundPool.load(this, R.raw.wrong, 1));

		// A word book game starts right away. Without a book, the game starts only if
		// ImageFileHelper reports the word data as complete; otherwise the network error dialog is
		// shown.
		if (wordBook != null) {
			showLoadDialog();
			nextRound();
		} else if (!ImageFileHelper.isWordInfoComplete()) {
			showNetworkErrorDialog();
		} else {
			showLoadDialog();
			nextRound();
		}

	}

	@Override
	public void onDestroy() {
		// Both the pronunciation player and the sound pool are released and set to null, so a
		// second call does no harm.
		if (null != soundManager) {
			soundManager.release();
			soundManager = null;
		}
		if (null != soundPool) {
			soundPool.release();
			soundPool = null;
		}

		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
