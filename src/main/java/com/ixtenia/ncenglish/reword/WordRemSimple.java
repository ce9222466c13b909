/*
 * Runs a vocabulary session for one word book: onCreate restores counters from the passed record,
 * and background tasks (started by loadGroupWords and preloadWords) fill learnList and wordCache,
 * with WordHandler carrying messages back to the UI thread. For each word the user taps Known,
 * which opens the detail view, or Unknown, which reveals hints one at a time through revealHint
 * until the meaning or the detail view is reached. showWordDetail counts the first answer and
 * writes it through recordOutcome into PlanLoader under reciteKey. The single action button's
 * label ("Word Detail", "Next One", "Next Group") is the state that onClick, onItemClick and the
 * title buttons read to decide what to do. Counters go back into wordRecord and wordBook by
 * saveProgress on every pause.
 */
package com.ixtenia.ncenglish.reword;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.smartext.DictionaryLookup;
import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.AnswerAdapter;
import com.ixtenia.ncenglish.adapter.SentenceAdapter;
import com.ixtenia.ncenglish.adapter.WordListAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordMainBean;
import com.ixtenia.ncenglish.bean.WordRecordBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.PlanLoader;
import com.ixtenia.ncenglish.user.PictureBroser;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.Prefs;
import com.ixtenia.ncenglish.util.ViewUtil;
import com.ixtenia.ncenglish.widget.EXListView;
import com.ixtenia.ncenglish.widget.ProgressView;
import com.ixtenia.ncenglish.widget.SmartRoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WordHandler is a separate class holding the activity, so the lint warning about a leaking inner
 * Handler is suppressed; onDestroy clears its queue.
 */
@SuppressLint("HandlerLeak")
public class WordRemSimple extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
	
	/**
	 * Set from the group load or, in list mode, from wordCache in onItemClick; null until a word
	 * is shown, which the click handlers check.
	 */
	WordMainBean currentWord; // 当前单词
    private WordBookBean wordBook;
	private WordRecordBean wordRecord;

	/**
	 * Created in initData, so recordAnswer, recordOutcome and saveProgress rely on initData having
	 * run.
	 */
	PlanLoader dataManager; // 数据加载助手类
	/**
	 * Session totals seeded from wordRecord in onCreate and written back in saveProgress; right
	 * and wrong are bumped only once per word in showWordDetail.
	 */
	private int rightCount, wrongCount, exceedCount, reciteCount;
	int todayCount = 0;
	/**
	 * dayMax and todayTotal come from intent extras with defaults 10 and 20; learnId tracks the id
	 * of the last counted word and becomes the book's saved learn position.
	 */
	int dayMax;
	int todayTotal;
	int learnId;
	private ProgressView progressView;

	private RelativeLayout layoutWordDetail; // 单词信息
	private LinearLayout layoutButtons; // 查看详情按钮布局
	private ListView listView;
	private TextView tvWord, tvMonic, tvHtxt, tvMeanZh, tvMeanEn, tvPhonUs,
			tvPhonUk, tvMonicLabel, tvHtxtLabel, btnKnown, btnUnknown,
			btnAction,btnPostpone;
	private EXListView sentenceList;
	private SentenceAdapter sentenceAdapter;
	private ImageView ivSpeak;
	private SmartRoundImageView pictureView;
	private AnswerAdapter answerAdapter;
	private WordListAdapter wordListAdapter;

	private List<String> answerList = new ArrayList<String>(); // 提示解释信息
	private PronunciationPlayer player = null;

	private String pictureUrl = "";

	/**
	 * Position in the hint chain used by revealHint: 0 mnemonic, 1 English sentence, 2 English
	 * meaning, 3 Chinese meaning; any higher value opens the word detail.
	 */
	private int answerStep = 0; // 解释步骤
	int groupIndex = 0; // 单词组下标
	int wordIndex = 0; // 单词下标
	/**
	 * Built as "recite_word_" plus the book id, so each book keeps its learn updates apart.
	 */
	String reciteKey = ""; // 背词记录键
	
	boolean reciteMode = false; // 记忆模式
	boolean reviewMode = false; // 复习模式
	boolean detailMode = false; // 详解模式
	/**
	 * Cleared by the first Unknown tap, after which a later Known tap no longer changes
	 * pendingAction, so a word that needed hints stays counted as wrong.
	 */
	boolean firstAnswer = true;
	
	List<WordUserLearn> learnList = null; // 学习列表

	/**
	 * Keyed by the word text; onItemClick reads it to show a word from the group list without
	 * reloading.
	 */
	Map<String, WordMainBean> wordCache = new HashMap<String, WordMainBean>(8); // 单词缓存

	Handler handler = new WordHandler(this);
	
	/**
	 * -1 means no answer yet, 0 known, 1 unknown; showWordDetail reads it to pick which counter
	 * and outcome to record.
	 */
	private int pendingAction = -1;
	
	/**
	 * 设置页面显示模式
	 */
	public void setMode(int mode) {
		// Modes 0 and 2 only relabel Known/Unknown and do not touch visibility, so callers set
		// visibility themselves.
		if (mode == 0) {
			// 答案模式
			btnKnown.setText(localizeText("想起来了"));
			btnUnknown.setText(localizeText("继续提示我"));
		} else if (mode == 2) {
			// 初始模式
			answerList.clear();
			answerStep = 0;
			btnKnown.setText(localizeText("认识"));
			btnUnknown.setText(localizeText("不认识"));
		} else if (mode == 1) {
			// 展开模式
			btnKnown.setVisibility(View.GONE);
			btnUnknown.setVisibility(View.GONE);
			btnAction.setVisibility(View.VISIBLE);
			btnAction.setText("Word Detail");
		} else if (mode == 4) {
			// 单词列表模式
			btnPostpone.setVisibility(View.GONE);
			layoutWordDetail.setVisibility(View.GONE);
			btnAction.setText(localizeText("Next Group"));
			btnKnown.setVisibility(View.GONE);
			btnUnknown.setVisibility(View.GONE);
			btnAction.setVisibility(View.VISIBLE);
			layoutButtons.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setDividerHeight(CommonUtils.dipToPx(NCEnglishApp.getInstance(), 0.0F));
			// With no list loaded the adapter is left as it was.
			if (learnList != null) {
				wordListAdapter.setData(learnList);
				listView.setAdapter(wordListAdapter);
			}
		}
	}

	/**
	 * 标记单词为太简单或太难
	 * 
	 * @param userTag
	 *            1太简单,2太难
	 * @param status
	 *            更新目标
	 */
	public void recordAnswer(int userTag, int status) {
		// Skips silently when nothing is loaded or wordIndex is -1 or past the end.
		if (learnList == null || learnList.size() < 1)
			return;

		if (wordIndex == -1 || wordIndex >= learnList.size())
			return;

		WordUserLearn learn = learnList.get(wordIndex);
		// userTag and status are passed straight through, e.g. the mark button sends (2, 2) and
		// the collect button (1, 1).
		dataManager.updateLearn(reciteKey, learn, userTag, status, false);
	}

	/**
	 * 记录回答结果
	 * 
	 * @param outcome
	 *            选择结果，0对，1错，4推迟
	 */
	public void recordOutcome(int outcome, boolean isNext) {
		// Unlike recordAnswer this does not test for -1, so wordIndex is expected to be at least 0
		// here.
		if (learnList == null || learnList.size() < 1)
			return;

		if (wordIndex >= learnList.size())
			return;

		WordUserLearn learn = learnList.get(wordIndex );
		// A postpone passes tag 4 without touching count, right or wrong; isNext is passed on
		// unchanged.
		if (outcome == 4) {
			dataManager.updateLearn(reciteKey, learn, 4, 0, isNext);
		} else {
			// Any non-postpone outcome adds one to count, then outcome 1 adds to wrong and every
			// other value to right.
			learn.setCount(learn.getCount() + 1);
			if (outcome == 1) {
				learn.setWrong(learn.getWrong() + 1);
			} else {
				learn.setRight(learn.getRight() + 1);
			}
			// Recite sessions report with tag 3 and learning sessions with tag 0.
			if (reciteMode) {
				dataManager.updateLearn(reciteKey, learn, 3, 0, isNext);
			} else {
				dataManager.updateLearn(reciteKey, learn, 0, 0, isNext);
			}
		}
	}

	public void showHelp() {
		try {
			// The help dialog appears only while this preference is still at its default true; it
			// is turned off after the first showing.
			boolean isFirst = Prefs.getBoolean("word_help_smp", true);
			if (isFirst) {
				LinearLayout mhalf = new LinearLayout(this);
				mhalf.setOrientation(LinearLayout.VERTICAL);
				TextView pInfo = new TextView(this);
				pInfo.setTextSize(0, CommonUtils.dipToPx(this, 18.0F));
				pInfo.setPadding(20, 10, 10, 10);
				pInfo.setText("界面按钮和功能提示");
				mhalf.addView(pInfo);
				ImageView pImage = new ImageView(this);
				pImage.setPadding(5, CommonUtils.dipToPx(this, 20.0F), 5, 5);
				pImage.setBackgroundResource(R.drawable.h_smp_rem);
				mhalf.addView(pImage);
				AlertDialog.Builder mdialog = new AlertDialog.Builder(this);
				mdialog.setView(mhalf).create().show();
				// Window token and other failures while showing the dialog are swallowed, so a
				// failed help dialog never stops onCreate.
				Prefs.putBoolean("word_help_smp", false);
			}
		} catch (WindowManager.BadTokenException e) {

		} catch (Exception e) {

		}
	}

	@Override
	protected void initData() {
		// player is created in initViews, so this depends on initViews having already run.
		player.init(this, ""); 
		dataManager = new PlanLoader();

		// The group loads on a background thread, so learnList may still be null while the first
		// views are shown.
		loadGroupWords(); 
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		progressView = (ProgressView) findViewById(R.id.rec_progress);
		btnPostpone = (TextView) findViewById(R.id.btn_wdt_err);
		layoutWordDetail = (RelativeLayout) findViewById(R.id.layout_wdt_smp);
		listView = (ListView) findViewById(R.id.listView);
		layoutButtons = (LinearLayout) findViewById(R.id.layout_wdt_btns);
		tvWord = (TextView) findViewById(R.id.txt_wdt_word);
		tvPhonUs = (TextView) findViewById(R.id.txt_wdt_us);
		tvPhonUk = (TextView) findViewById(R.id.txt_wdt_uk);
		tvMonic = (TextView) findViewById(R.id.txt_wdt_mon);
		tvMonicLabel = (TextView) findViewById(R.id.txt_label_monic);
		tvHtxt = (TextView) findViewById(R.id.txt_wdt_htxt);
		tvHtxtLabel = (TextView) findViewById(R.id.txt_label_htxt);
		tvMeanZh = (TextView) findViewById(R.id.txt_wdt_mzh);
		tvMeanEn = (TextView) findViewById(R.id.txt_wdt_men);
		ivSpeak = (ImageView) findViewById(R.id.ibtn_wdt_eng);
		pictureView = (SmartRoundImageView) findViewById(R.id.iv_wdt_pic);
		btnKnown = (TextView) findViewById(R.id.btn_wdt_ok);
		btnUnknown = (TextView) findViewById(R.id.btn_wdt_ghz);
		btnAction = (TextView) findViewById(R.id.btn_wdt_smt);
		sentenceList = (EXListView) findViewById(R.id.exlist_wdt_sentence);

		// The title mark and collect buttons tag the current word as hard or easy in onClick.
		titleMarkButton.setVisibility(View.VISIBLE);
		titleMarkButton.setImageResource(R.drawable.ic_mark);
		titleMarkButton.setOnClickListener(this);
		titleCollectButton.setVisibility(View.VISIBLE);
		titleCollectButton.setImageResource(R.drawable.ic_collect);
		titleCollectButton.setOnClickListener(this);

		ViewUtil.applyButtonStyle(btnAction);

		btnPostpone.setOnClickListener(this);
		btnKnown.setOnClickListener(this);
		btnUnknown.setOnClickListener(this);
		btnAction.setOnClickListener(this);
		ivSpeak.setOnClickListener(this);
		tvPhonUs.setOnClickListener(this);
		tvPhonUk.setOnClickListener(this);
		pictureView.setOnClickListener(this);
		titleCollectButton.setOnClickListener(this);

		listView.setOnItemClickListener(this);
		// Color 0 makes the divider transparent, so the divider height only adds spacing between
		// rows.
		listView.setDivider(new ColorDrawable(0));
		listView.setDividerHeight(CommonUtils.dipToPx(NCEnglishApp.getInstance(), 10.0F));

		answerAdapter = new AnswerAdapter(this, answerList,getThemeMode()); 
		// One player instance is shared by the word list and sentence adapters and the phonetic
		// labels, and released in onDestroy.
		player = new PronunciationPlayer();
		wordListAdapter = new WordListAdapter(this, learnList,getThemeMode(), false,player);

		// Theme mode 2 picks the alternate highlight colour pair for example sentences.
		if (getThemeMode() == 2)
			sentenceAdapter = new SentenceAdapter(this, null,player, "hi", getColorById(this,R.color.red), getColorById(this,R.color.ncb_o));
		else
			sentenceAdapter = new SentenceAdapter(this, null,player, "hi", getColorById(this,R.color.gray0_deep), getColorById(this,R.color.ncb));
	}

	/**
	 * 显示单词信息
	 */
	public void showWord() {
		// In list mode this panel is hidden, so it is shown again before it is filled.
		if (layoutWordDetail.getVisibility() != View.VISIBLE)
			layoutWordDetail.setVisibility(View.VISIBLE);
		tvWord.setText(currentWord.getWord());
		tvMeanZh.setText(currentWord.getMean_zh());
		if (CommonUtils.isNotEmpty(currentWord.getMean_en())) {
			tvMeanEn.setVisibility(View.VISIBLE);
			tvMeanEn.setText(CommonUtils.highlightWord(currentWord.getWord() + "="
					+ currentWord.getMean_en(),  currentWord.getWord(), 3));
		} else {
			tvMeanEn.setVisibility(View.GONE);
		}

		// The picture address is built from the word text alone; it is kept in pictureUrl so a tap
		// can open it full screen.
		pictureUrl = "http://www.youdict.com/images/words/"
				+ currentWord.getWord() + "1.jpg";
		pictureView.setImageUrl(pictureUrl);
		// Recite mode hides the picture here, but showWordDetail shows it again.
		if (reciteMode) {
			pictureView.setVisibility(View.GONE);
		} else {
			pictureView.setVisibility(View.VISIBLE);
		}

		// 音标
		if (CommonUtils.isNotEmpty(currentWord.getPhon_us())) {
			tvPhonUs.setVisibility(View.VISIBLE);
			if (currentWord.getPhon_us().contains("["))
				tvPhonUs.setText("美 " + currentWord.getPhon_us());
			else
				tvPhonUs.setText("美 " + "[" + currentWord.getPhon_us() + "]");
		} else {
			tvPhonUs.setVisibility(View.GONE);
		} 
		if (CommonUtils.isNotEmpty(currentWord.getPhon_uk())) {
			tvPhonUk.setVisibility(View.VISIBLE);
			if (currentWord.getPhon_uk().contains("["))
				tvPhonUk.setText("英 " + currentWord.getPhon_uk());
			else
				tvPhonUk.setText("英 " + "[" + currentWord.getPhon_uk() + "]");
		} else {
			tvPhonUk.setVisibility(View.GONE);
		} 
		// 记忆辅助
		if (CommonUtils.isNotEmpty(currentWord.getMonic())) {
			tvMonic.setText(currentWord.getMonic());
			tvMonicLabel.setVisibility(View.VISIBLE);
			tvMonic.setVisibility(View.VISIBLE);
		} else {
			tvMonicLabel.setVisibility(View.GONE);
			tvMonic.setVisibility(View.GONE);
		}
		if (CommonUtils.isNotEmpty(currentWord.getHtxt())) {
			tvHtxt.setText(currentWord.getHtxt());
			tvHtxtLabel.setVisibility(View.VISIBLE);
			tvHtxt.setVisibility(View.VISIBLE);
		} else {
			tvHtxtLabel.setVisibility(View.GONE);
			tvHtxt.setVisibility(View.GONE);
		}

		// Words opened from the group list go straight to detail with the action button hidden;
		// otherwise the hint list and answer buttons are shown.
		if (detailMode) {
			showWordDetail();
			btnAction.setVisibility(View.GONE);
		} else {
			// Restores the 10dp row spacing that setMode(4) sets to 0 for the group list.
			listView.setDividerHeight(CommonUtils.dipToPx(NCEnglishApp.getInstance(), 10.0F));
			listView.setAdapter(answerAdapter);
			showList();
		}

		// 例句
		try {
			List<SentenceBean> sentences = null;
			try {
				sentences = DictionaryLookup.querySentences(currentWord
						.getWord().trim(), 2);
			} catch (Exception e) {
			}
			// Rows left from the previous word are removed before the new adapter is set.
			if (sentenceList.getChildCount() >= 1)
				sentenceList.removeAllViews();
			// Dictionary sentences are used only when more than one is returned; with one or none,
			// the word's own sentence pair is shown instead.
			if (sentences != null && sentences.size() > 1) {
				sentenceAdapter.setData(sentences, currentWord.getWord());
				sentenceList.setAdapter(sentenceAdapter);
			} else {
				List<SentenceBean> sentencesb = new ArrayList<SentenceBean>();
				SentenceBean sentence = new SentenceBean();
				sentence.setChinese(currentWord.getSent_zh());
				sentence.setEnglish(currentWord.getSent_en());
				sentencesb.add(sentence);
				sentenceAdapter.setData(sentencesb, currentWord.getWord());
				sentenceList.setAdapter(sentenceAdapter);
			}
		} catch (Exception e) {
		}

		// 若配置了自动读音
		boolean wordvoice = Prefs.getBoolean("word_voice",true); 
		// Auto playback simulates a tap on a phonetic label so it follows the same path as a
		// manual tap.
		if (wordvoice) {
			// media_type 1 picks the US label (player type 2); any other value picks the UK label
			// (player type 1).
			int wtype = Prefs.getInt("media_type",0); 
			if (wtype == 1)
				tvPhonUs.performClick();
			else
				tvPhonUk.performClick();
		}
	}

	/**
	 * 显示单词详情
	 */
	public void showWordDetail() {
		// Calling setMode(2) clears the revealed hints and resets answerStep before the detail
		// buttons are set.
		setMode(2);

		btnKnown.setVisibility(View.GONE);
		btnUnknown.setVisibility(View.GONE);
		btnAction.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		layoutButtons.setVisibility(View.VISIBLE);
		pictureView.setVisibility(View.VISIBLE);

		// Words opened from the group list set detailMode, so viewing them again does not count or
		// record anything.
		if (!detailMode) {
			if (wordIndex < learnList.size()) {
				// learnId moves to this word, so saveProgress stores it as the book's learn
				// position.
				learnId = learnList.get(wordIndex).getId();
				if (reciteMode)
					reciteCount++;
				else
					todayCount++;
				// With pendingAction still -1 only the view count rises; no right or wrong is
				// recorded.
				if (pendingAction == 0) {
					rightCount++;
	                if(!reciteMode){
	                	btnPostpone.setVisibility(View.VISIBLE); 
	                	// In learning mode a known word offers the postpone button, which sends
	                	// outcome 4 for the same word.
	                	btnPostpone.setText( CommonUtils.highlightRange(localizeText("今天不再安排学习   撤销"), 10, 13));
	                }
					// The known answer records with isNext false and the unknown one with true.
					recordOutcome(pendingAction, false);
				} else if (pendingAction == 1) {
					wrongCount++;
					recordOutcome(pendingAction, true);
				}
				btnAction.setText("Next One");
			}
		}
	}

	/**
	 * 显示答案列表
	 */
	public void showList() {
		// Resets the screen to the Known/Unknown state and leaves detailMode off so the next
		// detail view is counted.
		setMode(2);
		detailMode = false;
		btnPostpone.setVisibility(View.GONE); 
		btnKnown.setVisibility(View.VISIBLE);
		btnUnknown.setVisibility(View.VISIBLE);
		btnAction.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		layoutButtons.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// The US label plays with type 2 and the UK label with type 1, repeated word_times times
		// (default 1).
		switch (v.getId()) {
		case R.id.txt_wdt_us:
			if (player != null && currentWord != null) {
				player.playWord(currentWord.getWord(), 2, true,
						Prefs.getInt("word_times", 1));
			}
			break;
		case R.id.txt_wdt_uk:
			if (player != null && currentWord != null) {
				player.playWord(currentWord.getWord(), 1, true,
						Prefs.getInt("word_times", 1));
			}
			break;
		case R.id.iv_wdt_pic:
			if (CommonUtils.isNotEmpty(pictureUrl)) {
				startActivity(new Intent(WordRemSimple.this, PictureBroser.class)
						.putExtra("url", pictureUrl));
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
			break;
		case R.id.btn_wdt_ok:
			if (currentWord != null) {
				// Known counts as right only before any hint was asked for; either way the detail
				// view opens.
				if (firstAnswer)
					pendingAction = 0;
				showWordDetail();
			}
			break;
		case R.id.btn_wdt_ghz:
			if (currentWord != null) {
				// Each Unknown tap reveals one more hint.
				revealHint(); // 答案提示
			}
			break;
		case R.id.btn_wdt_err:
			btnPostpone.setText(localizeText("稍后将继续安排这个单词的学习"));
			// The label changes first so the user sees the postpone was taken; recordOutcome then
			// sends tag 4 for the current word.
			recordOutcome(4, true);
			break;
		case R.id.ibtn_title_signal:// 太难
			try {
				if (currentWord != null) {
					// Marking is blocked in group-list mode, where the action label contains
					// "Group" and currentWord may be an item opened from the list.
					if (!btnAction.getText().toString().contains("Group")) {
						recordAnswer(2, 2);
						showToast("成功标记 "
								+ currentWord.getWord() + " 为重难词");
					}
				}
			} catch (Exception e) {
			}
			break;
		case R.id.ibtn_title_collect:// 太简单
			try {
				if (currentWord != null) {
					if (!btnAction.getText().toString().contains("Group")) {
						recordAnswer(1, 1);
						showToast("成功标记 "
								+ currentWord.getWord() + " 为太简单");
					}
				}
			} catch (Exception e) {
			}
			break;
		case R.id.btn_wdt_smt:
			String btnName = btnAction.getText().toString();
			// The label decides the branch: "Next One" advances, "Next Group" loads the next
			// group, anything else ("Word Detail") opens the detail.
			if (btnName.contains("One")) { 
				detailMode = false;
				// After the last word of the group the whole group is listed instead of sending
				// message 3.
				if (wordIndex >= learnList.size() - 1) {
					setMode(4); 
				} else {
					handler.sendEmptyMessage(3);
				}
			} else if (btnName.contains("Group")) {
				// groupIndex is bumped before the reload, so the background task fetches the
				// following group.
				groupIndex++;
				detailMode = false;
				if (learnList != null && learnList.size() >= 1) {
					loadGroupWords();
				}
			} else {
				// detailMode is cleared so this detail view counts the pending answer.
				detailMode = false;
				showWordDetail();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);

		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}
		setContentView(R.layout.word_rem_simple);

		setTitleText(R.string.word_remember); 
		
		Intent intent = getIntent();
		wordBook = (WordBookBean) intent
				.getSerializableExtra("data");
		wordRecord = (WordRecordBean) intent
				.getSerializableExtra("day");
		dayMax = intent.getIntExtra("dayMax", 10);
		todayTotal = intent.getIntExtra("todayTotal", 20);
		reviewMode = intent.getBooleanExtra("review", false); 

		// Without both the book and the day record nothing can be counted or saved, so the page
		// closes.
		if (wordRecord == null || wordBook == null) {
			finish();
			return;
		}

		// Counters continue from the stored day record, so totals build up across visits on the
		// same record.
		rightCount = wordRecord.getRight();
		wrongCount = wordRecord.getWrong();
		reciteCount = wordRecord.getRecite();
		exceedCount = wordRecord.getExceed();
		todayCount = wordRecord.getToday();
		learnId = wordBook.getLearn();
		reciteKey = "recite_word_" + wordBook.getId();

		// showHelp may open a dialog before initViews builds the screen; it is not tied to any
		// view field.
		showHelp();
		initViews();
		showList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// player is nulled so the click handlers' null checks skip playback after release.
		if (player != null) {
			player.release();
			player = null;
		}
		if (handler != null) {
			// Drops pending WordHandler messages so none run after the activity is gone.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String text = btnAction.getText().toString();
		// Tapping a row only works in group-list mode; in hint mode the same list shows hints and
		// taps are ignored.
		if (CommonUtils.isNotEmpty(text) && text.contains("Group")) {
			if (wordCache != null && learnList != null) {
				detailMode = true;
				String word = learnList.get(position).getWord();
				// A word missing from the cache only shows its text as a toast.
				currentWord = wordCache.get(word);
				if (currentWord != null
						&& CommonUtils.isNotEmpty(currentWord.getWord())) {
					showWord();
				} else {
					showToast(word);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first leaves a word opened from the group list and returns to the list; only
			// otherwise does it close the page.
			if (detailMode) {
				detailMode = false;
				btnAction.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				layoutButtons.setVisibility(View.GONE);
				layoutWordDetail.setVisibility(View.GONE);
			} else {
				closePage();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() { 
		super.onPause();
		
		// Saving on every pause keeps the counters even if the activity is killed later.
		saveProgress();
	}

	/**
	 * 显示提示文字
	 */
	public void revealHint() { 
		// Only the first Unknown tap for a word marks it wrong.
		if (firstAnswer) {
			pendingAction = 1;
			firstAnswer = false;
		}
		if (currentWord != null) {
			// Empty fields are skipped by bumping answerStep past them. Example: no mnemonic but
			// an English sentence gives step 2 with the sentence shown; the next taps add the
			// English meaning (step 3), then the Chinese meaning (step 4) and switch to the Word
			// Detail button.
			switch (answerStep) {
			case 0:
				if (CommonUtils.isNotEmpty(currentWord.getMonic())) {
					answerStep++;
					answerList.add(currentWord.getMonic());
				} else {
					answerStep++;
					// Skipping also continues into later fields, so one tap always adds the next
					// non-empty hint.
					if (CommonUtils.isNotEmpty(currentWord.getSent_en())) {
						answerStep++;
						answerList.add(currentWord.getSent_en());
					} else {
						answerStep++;
						if (CommonUtils.isNotEmpty(currentWord.getMean_en())) {
							answerStep++;
							answerList.add(currentWord.getMean_en());
						} else {
							answerStep++;
							if (CommonUtils.isNotEmpty(currentWord.getMean_zh())) {
								answerStep++;
								answerList.add(currentWord.getMean_zh());
								// The Chinese meaning is the last hint, so the answer buttons give
								// way to the Word Detail button.
								setMode(1);
							} else {
								showWordDetail();
							}
						}
					}
				}
				break;
			case 1:
				if (CommonUtils.isNotEmpty(currentWord.getSent_en())) {
					answerStep++;
					answerList.add(currentWord.getSent_en());
				} else {
					answerStep++;
					if (CommonUtils.isNotEmpty(currentWord.getMean_en())) {
						answerStep++;
						answerList.add(currentWord.getMean_en());
					} else {
						answerStep++;
						if (CommonUtils.isNotEmpty(currentWord.getMean_zh())) {
							answerList.add(currentWord.getMean_zh());
							// In this branch answerStep stays at 3, but the answer buttons are
							// hidden by setMode(1) so no further step follows.
							setMode(1);
						} else {
							showWordDetail();
						}
					}
				}
				break;
			case 2:
				if (CommonUtils.isNotEmpty(currentWord.getMean_en())) {
					answerStep++;
					answerList.add(currentWord.getMean_en());
				} else {
					answerStep++;
					if (CommonUtils.isNotEmpty(currentWord.getMean_zh())) {
						answerStep++;
						answerList.add(currentWord.getMean_zh());
					} else {
						showWordDetail();
					}
				}
				break;
			case 3:
				if (CommonUtils.isNotEmpty(currentWord.getMean_zh())) {
					answerStep++;
					answerList.add(currentWord.getMean_zh());
					setMode(1);
				} else {
					showWordDetail();
				}
				break;
			default:
				// Past the Chinese meaning there is nothing left to hint, so the detail opens.
				showWordDetail();
				break;
			}
			// Relabels the answer buttons even after setMode(1) or showWordDetail hid them; their
			// visibility stays as set.
			setMode(0);
			answerAdapter.setData(answerList);
		}
	}

	/**
	 * 缓存单词及信息
	 */
	public void preloadWords() {
		// Runs PreloadTask on a new thread.
		new Thread(new PreloadTask(this)).start();
	}

	/**
	 * 加载一组单词
	 */
	public void loadGroupWords() { 
		// A new thread is started on every call, including each "Next Group" tap.
		new Thread(new GroupLoadTask(this)).start();
	}

	/**
	 * 保存进度
	 */
	public void saveProgress() { 
		try {
			// Nothing is saved until a group is loaded and wordIndex points inside it.
			if (learnList == null || learnList.size() < 1)
				return;
			if (wordIndex == -1 || wordIndex >= learnList.size())
				return;

			// Recite sessions only update the recite count; the book position and learning
			// counters stay untouched.
			if(reciteMode){
				wordRecord.setRecite(reciteCount);
				wordRecord.setSync(0);
				dataManager.saveRecord(wordRecord); // 保存记录
			}else{
				// learnId becomes both the book's learn position and the record's end position,
				// and sync 0 is set on the record before it is saved.
				wordBook.setLearn(learnId);
				dataManager.saveBook(wordBook); 
				
				wordRecord.setRight(rightCount);
				wordRecord.setWrong(wrongCount);
				wordRecord.setLearnEnd(learnId);
				wordRecord.setToday(todayCount);
				wordRecord.setExceed(exceedCount);
				wordRecord.setRecite(reciteCount);
				wordRecord.setSync(0);
				dataManager.saveRecord(wordRecord); // 保存记录
			}
		} catch (Exception e) {
		}
	}
}
