/*
 * Runs a matching game on a grid of cards. loadRandomWords queries 38 random ids and keeps at most
 * 8 rows. buildCards then makes an English card and a Chinese card for each row, sharing the row's
 * word id, and shuffles them into gameWords. onCellClicked keeps the first pick and then compares
 * it with the second by word id. It records the result in pickResult, plays a sound, and sends
 * message 10 to the handler after 188 ms, carrying true or false. cellStatus marks which cells are
 * still open (-1), and cellSize with isLargeCells comes from the screen height split into nine
 * rows.
 */
package com.ixtenia.ncenglish.tools;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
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

public class GameWordLine extends ThemedActivity {

	GridView wordGrid;
	/**
	 * Index of the first selected cell, or -1 when no selection is pending.
	 */
	int firstPicked = -1;
	int secondPicked = -1;
	/**
	 * Outcome of the last pair: 0 for a match, 1 for a mismatch, -1 before any pair.
	 */
	int pickResult = -1;
	/**
	 * One entry per card; -1 means the cell is still open, and only open cells can be picked.
	 */
	int[] cellStatus = null;
	float cellSize = 0;
	boolean canPick = true;
	boolean isLargeCells = false;
	private ProgressBar progressBar;
	List<WordUserLearn> gameWords;
	List<WordUserLearn> fetchedWords;
	GameWordLineAdapter cardAdapter;

	RelativeLayout resultLayout;
	private ListView resultList;
	private Button nextButton;

	WordDao statsRecorder;
	Handler handler = new GameWordLineHandler(this);
	private SoundPool soundPool;
	private SparseIntArray soundIds;
	private PronunciationPlayer soundManager;

	WordBookBean wordBook = null;
	com.ixtenia.ncenglish.adapter.WordCardAdapter listAdapter;

	/**
	 * 计算单元格的大小
	 */
	public void computeCellSize() {
		// The space left under the header, less 12.3dp, is split into nine rows. For example,
		// (1920 - 200 - 37) / 9 gives 187 px per cell.
		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.game_top_layout);
		int height = headerLayout.getHeight();
		int pxfromdp = CommonUtils.dpToPx(this, 12.3F);
		cellSize = (CommonUtils.getScreenHeight(this) - height - pxfromdp) / 9;
		// Cells count as large when they can hold three lines of the word text size plus 10 px. A
		// 40 px text size, for example, needs at least 130.
		if (cellSize >= ResourceHelper.getDimensionSize(R.dimen.changingwordtextsize)
				* 3.0F + 10.0F) {
			isLargeCells = true;
		} else {
			isLargeCells = false;
		}
	}

	/**
	 * 方格被点击事件处理
	 * 
	 * @param index
	 */
	public void onCellClicked(int index) {
		if (gameWords == null) {
			return;
		} else if (gameWords != null && index >= gameWords.size()) {
			return;
		}
		// The first tap on an open cell only records it and asks the handler for message 18.
		if (firstPicked == -1) {
			if (cellStatus[index] == -1) {
				firstPicked = index;
				handler.sendEmptyMessage(18);
			}
		} else {
			if (cellStatus[index] == -1) {
				secondPicked = index;
				// A pair matches only when both cards carry the same word id and they are two
				// different cells, so tapping the same cell twice counts as a miss.
				if (gameWords.get(firstPicked).getWordId() == gameWords
						.get(secondPicked).getWordId()
						&& firstPicked != secondPicked) {
					pickResult = 0;
					handler.sendEmptyMessage(18);
					soundPool.play(soundIds.get(0), 1, 1, 0, 0, 1);
					canPick = false;
					Message msg = handler.obtainMessage();
					msg.obj = true;
					msg.what = 10;
					// Both outcomes set canPick to false and post message 10 after 188 ms, with
					// obj true for a match and false for a miss.
					handler.sendMessageDelayed(msg, 188);
				} else {
					pickResult = 1;
					handler.sendEmptyMessage(18);
					soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
					canPick = false;
					Message msg = handler.obtainMessage();
					msg.obj = false;
					msg.what = 10;
					handler.sendMessageDelayed(msg, 188);
				}
			}
		}
	}

	/**
	 * 获取单词列表
	 * 
	 * @param sql
	 */
	public void fetchWords(String sql) {
		new Thread(new GameWordLineLoadTask(this, sql)).start();
	}

	/**
	 * 初始化视图
	 */
	public void initViews() {
		// 进度条
		progressBar = (ProgressBar) findViewById(R.id.game_progress);

		wordGrid = (GridView) findViewById(R.id.word_grid);

		resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
		resultList = (ListView) findViewById(R.id.result_list);
		nextButton = (Button) findViewById(R.id.next_btn);
		DayNightTheme.applyBackgroundStyle60(nextButton);

		listAdapter = new com.ixtenia.ncenglish.adapter.WordCardAdapter(this,
				gameWords, getDayNightModel());
		resultList.setAdapter(listAdapter);

		handler.sendEmptyMessage(18);
		// The bar starts half full on a scale of 0 to 100.
		progressBar.setProgress(50);
		progressBar.setMax(100);

		resultLayout.setVisibility(View.GONE);

		wordGrid.setOnItemClickListener(new GameWordLineItemClickListener(this));

		// The title bar's right button is shown with a play icon and handled by
		// GameWordLineCheckListener.
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.ic_action_play);
		btnRight.setOnClickListener(new GameWordLineCheckListener(this));

		nextButton.setOnClickListener(new GameWordLineSubmitListener(this));
	}

	/**
	 * 随机加载单词
	 */
	public void loadRandomWords() {
		showLoadDialog();
		resultLayout.setVisibility(View.GONE);
		StringBuffer sql = new StringBuffer();
		Random r = new Random();
		// 随机取38个编号，最多查出其中8个单词
		if (wordBook == null) {
			sql.append(
					"SELECT word_id,word,spell,spell_us,meaning FROM wordinfo"
							+ " WHERE word_id IN(");
			// 38 ids are joined with commas, and the last one (i == 37) gets no trailing comma.
			// Duplicate or missing ids simply match fewer rows, so LIMIT 8 is an upper bound.
			for (int i = 0; i < 38; i++) {
				if (i == 37) {
					sql.append(r.nextInt(369426));
				} else {
					sql.append(r.nextInt(369426)).append(",");
				}
			}
			sql.append(") LIMIT 8");
		} else {
			// The book's count, parsed as an int, is the exclusive upper bound for the random ids,
			// so it must be positive.
			int max = Integer.parseInt(wordBook.getBookCount());
			sql.append(
					"SELECT id,wordZh,yb,ybEn,wordId,word FROM recite_word_"
							+ wordBook.getBookId() + " WHERE id IN(");
			for (int i = 0; i < 38; i++) {
				if (i == 37) {
					sql.append(r.nextInt(max));
				} else {
					sql.append(r.nextInt(max)).append(",");
				}
			}
			sql.append(") LIMIT 8");
		}

		fetchWords(sql.toString());
	}

	/**
	 * 创建卡片
	 */
	public void buildCards() {
		try {
			gameWords = new ArrayList<WordUserLearn>();

			List<WordUserLearn> realWords = null; // 响应要显示的单词
			List<WordUserLearn> tmpWords = new ArrayList<WordUserLearn>();
			realWords = tmpWords;

			// 为List确定大小
			int length = fetchedWords.size();
			// At most eight words are used, which gives at most 16 cards.
			if (length >= 8) {
				length = 8;
			} else {
				length = fetchedWords.size();
			}
			for (int i = 0; i < length; i++) {
				// 添加英文
				WordUserLearn cardEn = new WordUserLearn();
				cardEn.setWordId(fetchedWords.get(i).getWordId());
				cardEn.setWord(fetchedWords.get(i).getWord());
				cardEn.setWordZh(fetchedWords.get(i).getWordZh());
				// showEn 0 marks the English face and showEn 1 the Chinese face; both copies carry
				// the same word id, which is what onCellClicked compares.
				cardEn.setShowEn(0);
				realWords.add(cardEn);

				// 添加中文
				WordUserLearn cardZh = new WordUserLearn();
				cardZh.setWordId(fetchedWords.get(i).getWordId());
				cardZh.setWord(fetchedWords.get(i).getWord());
				cardZh.setWordZh(fetchedWords.get(i).getWordZh());
				cardZh.setShowEn(1);
				realWords.add(cardZh);
			}

			gameWords.addAll(realWords);

			// With no fetched rows, the method returns before cellStatus is created and no refresh
			// is sent.
			if (gameWords == null || gameWords.size() < 1) {
				return;
			}

			// 状态数组，表明方格是否已经被使用
			cellStatus = new int[gameWords.size()];
			for (int i = 0; i < gameWords.size(); i++) {
				cellStatus[i] = -1;
			}

			// The cards are shuffled only after cellStatus is filled; this is harmless because
			// every entry starts at -1.
			Collections.shuffle(gameWords);

			handler.sendEmptyMessage(18);
		} catch (Exception e) {

		}
	}

	/**
	 * 显示网络请求失败框
	 */
	public void showNetworkErrorDialog() {

		try {
			if (!isFinishing()) {
				IOSDialog.showSelectDialog(this, ResourceHelper.getString(R.string.network_error_dialog),
						new GameWordLineDialogListener(this));
			}
		} catch (WindowManager.BadTokenException e) {

		}

	}

	@Override
	protected void initViewsAndEvents() {
		soundManager = PronunciationPlayer.getInstance();
		soundManager.initTts(GameWordLine.this, "");

		statsRecorder = new WordDao();

		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 10);
		soundIds = new SparseIntArray(2);
		soundIds.put(0, soundPool.load(this, R.raw.correct, 1));
		soundIds.put(1, soundPool.load(this, R.raw.wrong, 1));

		// Without a word book, words come from wordinfo only when ImageFileHelper reports that
		// data as complete. A book game loads at once.
		if (wordBook == null) {
			if (!ImageFileHelper.isWordInfoComplete()) {
				showNetworkErrorDialog();
			} else {
				loadRandomWords();
			}
		} else {
			loadRandomWords();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_wordline);
		initTitleBar(R.string.game_wordline);
		wordBook = (WordBookBean) getIntent().getSerializableExtra("bean");
		// The cell size is worked out before initViews builds the grid and its adapter.
		computeCellSize();
		initViews();

	}

	@Override
	public void onDestroy() {
		// The player and the pool are released and set to null, so a repeated call does nothing.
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
