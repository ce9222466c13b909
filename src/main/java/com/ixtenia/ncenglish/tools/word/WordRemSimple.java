/*
 * Runs a simple word-memorising session over one group of words. Each word is quizzed by showing
 * more hints step by step, then revealed with its detail. After the last word of the group, a card
 * list of the group appears with a button to load the next group. The label on the bottom next
 * button also holds the session state: onClick reads "One", "Group" or any other text from it to
 * decide whether to move on a word, load a group or reveal the answer. Counters read from the day
 * record in onCreate are raised by finishQuestion and written back, with the book's learn mark, by
 * saveProgress on every pause.
 */
package com.ixtenia.ncenglish.tools.word;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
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
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordMainBean;
import com.ixtenia.ncenglish.bean.WordRecordBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.user.PictureBroser;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EXListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 背单词 简单模式
 */
@SuppressLint("HandlerLeak")
public class WordRemSimple extends ThemedActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	// 题目页面
	private TextView wordText, phonUsText, phonUkText, monicText, monicLabel,
			htxtText, htxtLabel, rememberButton, forgetButton, nextButton;
	private ImageView iconImage, wordImage;
	/**
	 * Daily tallies copied from the day record in onCreate and written back in saveProgress;
	 * finishQuestion increments them once per answered word.
	 */
	private int rightCount, wrongCount, exceedCount, reciteCount;
	/**
	 * learnEnd is the book position stored as the book's learn mark; dayMax comes from the intent
	 * extra and defaults to 10.
	 */
	int learnEnd, todayCount, dayMax;
	// 单词详情页面
	private TextView meanZhText, meanEnText;
	private EXListView sentenceList;

	// 单词列表页面
	private ListView listView;
	private LinearLayout contentLayout;
	private RelativeLayout detailLayout;
	private WordBookBean bookBean;
	private WordRecordBean recordBean;
	/**
	 * hintAdapter fills listView with the hints during a quiz, and wordCardAdapter fills the same
	 * list with learnList at the end of a group.
	 */
	private com.ixtenia.ncenglish.adapter.StringListAdapter hintAdapter = null;
	private com.ixtenia.ncenglish.adapter.WordCardAdapter wordCardAdapter = null;
	private com.ixtenia.ncenglish.adapter.SentenceAdapter sentenceAdapter = null;
	/**
	 * Hints revealed so far for the current word; setButtonMode(2) clears them and nextQuizStep
	 * adds one per forget press.
	 */
	private List<String> hints = new ArrayList<String>();
	private PronunciationPlayer mediaPlayer = null;
	/**
	 * Image address of the current word, set in showWordDetail; tapping the word image opens the
	 * picture browser only when this is non-empty.
	 */
	private String imageUrl = "";
	/**
	 * Key passed with every per-word progress update, built from the book id in onCreate.
	 */
	String reciteKey = "";
	/**
	 * Next hint level tried by nextQuizStep: 0 mnemonic, 1 sent_en, 2 mean_en, 3 mean_zh; any
	 * higher value ends the question.
	 */
	private int quizStep = 0;
	int groupCount = 0;
	// 记录单词进度
	int currentIndex = 0;
	// 是否是复习模式
	boolean reciteMode = false;
	/**
	 * True while a word opened from the end-of-group list is shown in detail; finishQuestion then
	 * skips counting, and the back key returns to the list.
	 */
	boolean detailShown = false;
	/**
	 * Cleared by the first nextQuizStep call; while it is still set, a remember press records
	 * lastChoice 0.
	 */
	boolean firstRun = true;
	// current word card list
	List<WordUserLearn> learnList = null;
	/**
	 * Word details keyed by word text; onItemClick uses it to open a card from the end-of-group
	 * list.
	 */
	Map<String, WordMainBean> wordMap = new HashMap<String, WordMainBean>(8);
	/**
	 * Set by finishQuestion once the current word is counted; saveProgress then stores the
	 * position just past that word.
	 */
	boolean answered = false;
	WordMainBean currentWord;
	// 记录用户的回答
	private int lastChoice = -1;
	// 数据访问
	com.ixtenia.ncenglish.data.WordDao recordManager;

	/**
	 * Handler subclass bound to this activity; the next button sends it message 3 when the group
	 * still has a further word.
	 */
	Handler handler = new WordRemSimpleHandler(this);

	/**
	 * Looks up every view and makes this activity the click listener for the buttons, phonetic
	 * labels, images and list. It also builds the three adapters, so it must run before any method
	 * that touches these views.
	 */
	public void bindViews() {
		detailLayout = (RelativeLayout) this.findViewById(R.id.word_content_1);
		contentLayout = (LinearLayout) this.findViewById(R.id.word_content);
		sentenceList = (EXListView) this.findViewById(R.id.sentence_list_view);
		listView = (ListView) this.findViewById(R.id.words_list_view);

		wordText = (TextView) this.findViewById(R.id.items_txt_1_text);
		phonUsText = (TextView) this.findViewById(R.id.items_txt_3_text);
		phonUkText = (TextView) this.findViewById(R.id.items_txt_4_text);
		monicText = (TextView) this.findViewById(R.id.items_txt_7_text_monic);
		monicLabel = (TextView) this.findViewById(R.id.items_txt_7_text_monic_desc);
		htxtText = (TextView) this.findViewById(R.id.items_txt_8_text_htxt);
		htxtLabel = (TextView) this.findViewById(R.id.items_txt_8_text_htxt_desc);
		meanZhText = (TextView) this.findViewById(R.id.items_txt_6_text);
		meanEnText = (TextView) this.findViewById(R.id.items_txt_5_text);
		iconImage = (ImageView) this.findViewById(R.id.items_image_1);
		wordImage = (ImageView) this.findViewById(R.id.items_image_2);

		rememberButton = (TextView) this.findViewById(R.id.words_right);
		forgetButton = (TextView) this.findViewById(R.id.word_wrong);
		nextButton = (TextView) this.findViewById(R.id.word_loading);

		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.ic_title_personal_btn);
		btnRight.setOnClickListener(this);

		btnPlay.setVisibility(View.VISIBLE);
		btnPlay.setImageResource(R.drawable.ic_title_play_btn);
		btnPlay.setOnClickListener(this);

		DayNightTheme.applyBackgroundStyle60(nextButton);

		rememberButton.setOnClickListener(this);
		forgetButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		iconImage.setOnClickListener(this);
		phonUsText.setOnClickListener(this);
		phonUkText.setOnClickListener(this);
		wordImage.setOnClickListener(this);
		btnPlay.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		// The divider is transparent, so only its height counts, as spacing: 10dp between hints
		// and 0 between word cards.
		listView.setDivider(new ColorDrawable(0));
		listView.setDividerHeight(CommonUtils.dpToPx(
				NCEnglishApp.getInstance(), 10.0F));

		hintAdapter = new com.ixtenia.ncenglish.adapter.StringListAdapter(this,
				hints, getDayNightModel());
		// learnList may still be null here; setButtonMode(4) hands the loaded list to the adapter
		// later.
		wordCardAdapter = new com.ixtenia.ncenglish.adapter.WordCardAdapter(this, learnList,
				getDayNightModel());
		// Night model 2 picks the night colours for the sentence highlight and sub text; any other
		// model uses the day colours.
		if (getDayNightModel() == 2)
			sentenceAdapter = new com.ixtenia.ncenglish.adapter.SentenceAdapter(this, null,
					mediaPlayer, "hi", getMyColor(this, R.color.light_orange),
					getMyColor(this, R.color.r2_color_list_item_sub_text_night));
		else
			sentenceAdapter = new com.ixtenia.ncenglish.adapter.SentenceAdapter(this, null,
					mediaPlayer, "hi", getMyColor(this, R.color.light_blue),
					getMyColor(this, R.color.r2_color_list_item_sub_text));

	}

	/**
	 * Switches the bottom buttons between session states. Mode 0 relabels remember/forget for hint
	 * mode, and mode 2 starts a fresh question by clearing the hints and quizStep. Mode 1 replaces
	 * both buttons with a next button that reveals the detail, and mode 4 ends the group by
	 * showing learnList as word cards with a next-group button. Any other value changes nothing.
	 */
	public void setButtonMode(int mode) {
		if (mode == 0) {
			rememberButton.setText(tran2("想起来了"));
			forgetButton.setText(tran2("继续提示我"));
		} else if (mode == 2) {
			hints.clear();
			quizStep = 0;
			rememberButton.setText(tran2("认识"));
			forgetButton.setText(tran2("不认识"));
		} else if (mode == 1) {
			rememberButton.setVisibility(View.GONE);
			forgetButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
			// onClick treats any next-button label without "One" or "Group" as a reveal request,
			// so this text must contain neither word.
			nextButton.setText("Word Detail");
		} else if (mode == 4) {
			detailLayout.setVisibility(View.GONE);
			// The "Group" in this label is what both onClick and onItemClick test for.
			nextButton.setText(tran2("Next Group"));
			rememberButton.setVisibility(View.GONE);
			forgetButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);

			contentLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setDividerHeight(CommonUtils.dpToPx(
					NCEnglishApp.getInstance(), 0.0F));
			// Without a loaded list, the card view keeps whatever adapter it had.
			if (learnList != null) {
				wordCardAdapter.setWords(learnList);
				listView.setAdapter(wordCardAdapter);
			}
		}
	}

	/**
	 * Stores a type and level for the current word through the word DAO; the easy flag passes 1,1
	 * and the hard flag 2,2. Does nothing when the list is empty, or when currentIndex is -1 or
	 * past the end of the list.
	 */
	public void saveLearnResult(int type, int level) {

		if (learnList == null || learnList.size() < 1 || currentIndex == -1
				|| currentIndex >= learnList.size())
			return;
		recordManager.updateWordProgress(reciteKey, learnList.get(currentIndex), type,
				level);
	}

	/**
	 * Fills the detail panel from currentWord, which must be non-null. A word opened from the
	 * group list (detailShown) has its content revealed at once. Any other word sets up the quiz:
	 * the hint list in listView plus the remember/forget buttons.
	 */
	public void showWordDetail() {

		if (detailLayout.getVisibility() != View.VISIBLE)
			detailLayout.setVisibility(View.VISIBLE);

		wordText.setText(currentWord.getWord());
		meanZhText.setText(currentWord.getMean_zh());
		if (CommonUtils.isNotEmpty(currentWord.getMean_en())) {
			meanEnText.setVisibility(View.VISIBLE);
			// The text is built as word=meaning; for "apple" and "a fruit" it becomes "apple=a
			// fruit" before highlighting.
			meanEnText.setText(CommonUtils.highlightMatches(currentWord.getWord() + "="
					+ currentWord.getMean_en(), currentWord.getWord(), 3));
		} else {
			meanEnText.setVisibility(View.GONE);
		}

		// The image address is made from the word text plus a fixed suffix, so it changes with
		// every word.
		imageUrl = "http://www.youdict.com/images/words/"
				+ currentWord.getWord() + "1.jpg";
		mImageloader.displayImage(imageUrl, wordImage, options);

		if (CommonUtils.isNotEmpty(currentWord.getPhon_us())) {
			phonUsText.setVisibility(View.VISIBLE);
			// A phonetic that already has a bracket is shown as stored; a bare one is wrapped, so
			// "ə" becomes "美:[ə]".
			if (currentWord.getPhon_us().contains("["))
				phonUsText.setText("美:" + currentWord.getPhon_us());
			else
				phonUsText.setText("美:[" + currentWord.getPhon_us() + "]");
		} else
			phonUsText.setVisibility(View.GONE);

		if (CommonUtils.isNotEmpty(currentWord.getPhon_uk())) {
			phonUkText.setVisibility(View.VISIBLE);
			if (currentWord.getPhon_uk().contains("["))
				phonUkText.setText("英:" + currentWord.getPhon_uk());
			else
				phonUkText.setText("英:[" + currentWord.getPhon_uk() + "]");
		} else
			phonUkText.setVisibility(View.GONE);

		if (CommonUtils.isNotEmpty(currentWord.getMonic())) {
			monicText.setText(currentWord.getMonic());
			monicLabel.setVisibility(View.VISIBLE);
			monicText.setVisibility(View.VISIBLE);
		} else {
			monicLabel.setVisibility(View.GONE);
			monicText.setVisibility(View.GONE);
		}

		if (CommonUtils.isNotEmpty(currentWord.getHtxt())) {
			htxtText.setText(currentWord.getHtxt());
			htxtLabel.setVisibility(View.VISIBLE);
			htxtText.setVisibility(View.VISIBLE);
		} else {
			htxtLabel.setVisibility(View.GONE);
			htxtText.setVisibility(View.GONE);
		}

		// With detailShown set, the word came from the end-of-group list: finishQuestion shows the
		// content without counting it, and the next button is hidden, so the back key is the way
		// out.
		if (detailShown) {
			this.finishQuestion();
			nextButton.setVisibility(View.GONE);
		} else {
			// Quiz mode: the list shows hints with 10dp spacing, and the remember/forget buttons
			// return.
			listView.setDividerHeight(CommonUtils.dpToPx(
					NCEnglishApp.getInstance(), 10.0F));
			listView.setAdapter(hintAdapter);
			this.showWordList();
		}
		try {
			// Dictionary sentences are used only when more than one comes back; with one, none or
			// null, the word's own sent_en/sent_zh pair is shown instead.
			List<SentenceBean> sent = DictionaryLookup.querySentences(
					currentWord.getWord().trim(), 2);
			if (sentenceList.getChildCount() >= 1)
				sentenceList.removeAllViews();
			// if have samples
			if (sent != null && sent.size() > 1) {
				sentenceAdapter.setSentences(sent, currentWord.getWord());
				sentenceList.setAdapter(sentenceAdapter);
			} else {
				List<SentenceBean> senList = new ArrayList<SentenceBean>();
				SentenceBean sb = new SentenceBean();
				sb.setChinese(currentWord.getSent_zh());
				sb.setEnglish(currentWord.getSent_en());
				senList.add(sb);
				sentenceAdapter.setSentences(senList, currentWord.getWord());
				sentenceList.setAdapter(sentenceAdapter);
			}
		} catch (Exception e) {

		}
		// With the "notice" preference on (default true), clicking the UK phonetic label plays the
		// word through onClick.
		if (PrefsHelper.getBooleanPref("notice", true)) {
			phonUkText.performClick();
		}
	}

	/**
	 * Adds one to the current word's count, and to its wrong tally for choice 1 or its right tally
	 * for any other choice (including the initial -1). It then saves the word with type 3 in
	 * recite mode or type 0 otherwise.
	 */
	public void recordAnswer(int choice) {
		if (learnList == null || learnList.size() < 1)
			return;
		if (currentIndex >= learnList.size())
			return;
		WordUserLearn wul = learnList.get(currentIndex);
		wul.setCount(wul.getCount() + 1);
		if (choice == 1)
			wul.setWrong(wul.getWrong() + 1);
		else
			wul.setRight(wul.getRight() + 1);
		if (reciteMode) {
			recordManager.updateWordProgress(reciteKey, wul, 3, 0);
		} else {
			recordManager.updateWordProgress(reciteKey, wul, 0, 0);
		}
	}

	/**
	 * Ends the question and shows the answer content with the next button. Outside detail view it
	 * counts the word once: the recite or today count goes up, the right count for lastChoice 0,
	 * the wrong count for 1 and neither for -1. It then records the answer and labels the button
	 * "Next One" so the next press moves on.
	 */
	public void finishQuestion() {
		setButtonMode(2);
		rememberButton.setVisibility(View.GONE);
		forgetButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);

		if (!detailShown) {
			answered = true;
			if (reciteMode) {
				reciteCount++;
			} else {
				todayCount++;
			}
			if (lastChoice == 0) {
				rightCount++;
			} else if (lastChoice == 1)
				wrongCount++;
			recordAnswer(lastChoice);
			nextButton.setText("Next One");
		}

	}

	/**
	 * Puts the screen in quiz state: fresh hints, remember/forget visible, hint list shown and
	 * content hidden; it also clears detailShown.
	 */
	public void showWordList() {
		setButtonMode(2);
		detailShown = false;
		rememberButton.setVisibility(View.VISIBLE);
		forgetButton.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	/**
	 * Reveals the next available hint on a forget press. Each case tries its own hint field; if
	 * that field is empty, it advances quizStep and falls through to the next field, so steps with
	 * missing data are skipped. Example: at step 0, an empty mnemonic with a sentence present adds
	 * the sentence and leaves quizStep at 2, so the next press tries mean_en. Reaching mean_zh
	 * switches to the single reveal button, and with nothing left finishQuestion ends the
	 * question.
	 */
	public void nextQuizStep() {
		// The first call while firstRun is set marks the answer as wrong (1) and clears the flag.
		if (firstRun) {
			lastChoice = 1;
			firstRun = false;
		}
		if (currentWord == null)
			return;
		switch (quizStep) {
		case 0:
			if (CommonUtils.isNotEmpty((currentWord.getMonic()))) {
				quizStep++;
				hints.add(currentWord.getMonic());
			} else {
				quizStep++;
				if (CommonUtils.isNotEmpty((currentWord.getSent_en()))) {
					quizStep++;
					hints.add(currentWord.getSent_en());
				} else {
					quizStep++;
					if (CommonUtils.isNotEmpty((currentWord.getMean_en()))) {
						quizStep++;
						hints.add(currentWord.getMean_en());
					} else {
						quizStep++;
						if (CommonUtils.isNotEmpty((currentWord.getMean_zh()))) {
							quizStep++;
							hints.add(currentWord.getMean_zh());
							setButtonMode(1);
						} else
							finishQuestion();
					}
				}
			}
			break;
		case 1:
			if (CommonUtils.isNotEmpty((currentWord.getSent_en()))) {
				quizStep++;
				hints.add(currentWord.getSent_en());
			} else {
				quizStep++;
				if (CommonUtils.isNotEmpty((currentWord.getMean_en()))) {
					quizStep++;
					hints.add(currentWord.getMean_en());
				} else {
					quizStep++;
					if (CommonUtils.isNotEmpty((currentWord.getMean_zh()))) {
						hints.add(currentWord.getMean_zh());
						setButtonMode(1);
					} else
						finishQuestion();
				}
			}
			break;
		case 2:
			if (CommonUtils.isNotEmpty((currentWord.getMean_en()))) {
				quizStep++;
				hints.add(currentWord.getMean_en());
			} else {
				quizStep++;
				if (CommonUtils.isNotEmpty((currentWord.getMean_zh()))) {
					quizStep++;
					hints.add(currentWord.getMean_zh());
				} else
					finishQuestion();
			}

			break;
		case 3:

			if (CommonUtils.isNotEmpty((currentWord.getMean_zh()))) {
				quizStep++;
				hints.add(currentWord.getMean_zh());
				setButtonMode(1);
			} else
				finishQuestion();
			break;
		default:
			finishQuestion();
			break;
		}
		// Runs after every case and relabels remember/forget for hint mode, even when they were
		// hidden above; their visibility stays as set.
		setButtonMode(0);
		// Pushes the hint list to the adapter; after finishQuestion the list is empty.
		hintAdapter.setItems(hints);
	}

	public void loadBookWords() {
		new Thread(new WordRemSimpleLoadDetailTask(this)).start();
	}

	/**
	 * Called at start-up and on Next Group; each call starts the list task on a new thread.
	 */
	public void loadGroupWords() {
		new Thread(new WordRemSimpleLoadListTask(this)).start();
	}

	/**
	 * Writes the session counters back. In recite mode only the recite count goes into the day
	 * record. Otherwise the book's learn mark becomes the current word id, plus one if the word
	 * was answered, and every counter is saved with sync 0. Example: current id 57 answered gives
	 * learnEnd 58, while unanswered gives 57, so the word comes up again. Skipped when there is no
	 * valid current word, and any exception ends it quietly.
	 */
	public void saveProgress() {
		try {
			if (learnList == null || learnList.size() < 1 || currentIndex == -1
					|| currentIndex >= learnList.size())
				return;
			if (reciteMode) {
				recordBean.setRecite(reciteCount);
				recordBean.setSync(0);
				recordManager.saveRecord(recordBean);
			} else {
				if (answered) {
					learnEnd = learnList.get(currentIndex).getId() + 1;
				} else {
					learnEnd = learnList.get(currentIndex).getId();
				}
				bookBean.setLearn(learnEnd);
				recordManager.updateBookLearn(bookBean);
				recordBean.setRight(rightCount);
				recordBean.setWrong(wrongCount);
				recordBean.setLearnEnd(learnEnd);
				recordBean.setToday(todayCount);
				recordBean.setExceed(exceedCount);
				recordBean.setRecite(reciteCount);
				recordBean.setSync(0);
				recordManager.saveRecord(recordBean);
			}
		} catch (Exception e) {

		}

	}

	@Override
	protected void initViewsAndEvents() {

		// The player and DAO are created here, before loadGroupWords fetches the first group.
		mediaPlayer = new PronunciationPlayer();
		mediaPlayer.initTts(this, "");
		recordManager = new com.ixtenia.ncenglish.data.WordDao();
		loadGroupWords();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.items_image_2:

			if (CommonUtils.isNotEmpty(imageUrl)) {
				startActivity(new Intent(this, PictureBroser.class).putExtra(
						"url", imageUrl));
				this.overridePendingTransition(R.anim.zoom_enter,
						R.anim.nothing);
			}
			break;
		case R.id.items_txt_3_text:
			if (mediaPlayer == null || currentWord == null)
				break;
			// The US label passes "2" and the UK label "1", each repeated word_times times
			// (default 1).
			mediaPlayer.playWordWithRepeat(currentWord.getWord(), "2", true,
					PrefsHelper.getIntPref("word_times", 1));
			break;
		case R.id.items_txt_4_text:
			if (mediaPlayer == null || currentWord == null)
				break;
			mediaPlayer.playWordWithRepeat(currentWord.getWord(), "1", true,
					PrefsHelper.getIntPref("word_times", 1));
			break;
		case R.id.row_image_flag_easy:
			if (currentWord != null) {
				saveLearnResult(1, 1);
				showToast("成功标记 " + currentWord.getWord() + " 为太简单");
			}
			break;
		case R.id.row_image_flag_hard:
			if (currentWord != null) {
				saveLearnResult(2, 2);
				showToast("成功标记 " + currentWord.getWord() + " 为重难词");
			}
			break;
		case R.id.words_right:
			// 记住了
			if (currentWord != null) {
				if (firstRun)
					lastChoice = 0;
				finishQuestion();
			}
			break;
		case R.id.word_wrong:
			// 不记得
			if (currentWord != null) {
				nextQuizStep();
			}
			break;
		case R.id.word_loading:
			// The next button's label picks the action; the labels are set in setButtonMode and
			// finishQuestion.
			String title = nextButton.getText().toString();
			if (title.contains("One")) {
				detailShown = false;
				// At the last index the group ends: with 10 words, index 9 shows the card list
				// instead of moving on.
				if (currentIndex >= learnList.size() - 1) {
					setButtonMode(4);
					return;
				}
				handler.sendEmptyMessage(3);
			} else if (title.contains("Group")) {
				groupCount++;
				detailShown = false;
				if (learnList != null && learnList.size() >= 1) {
					// The next group starts after the id of this group's last word, so 120 becomes
					// 121; this is set before the load thread starts.
					learnEnd = learnList.get(learnList.size() - 1).getId() + 1;
					loadGroupWords();
				}
			} else {
				// The "Word Detail" label: reveal the answer and count the word.
				detailShown = false;
				this.finishQuestion();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_learn_simple);
		initTitleBar(R.string.title_main_word_app_pro_2);
		Intent intent = getIntent();
		// Both beans are required; if either is missing, the activity finishes before any view is
		// bound.
		bookBean = (WordBookBean) intent.getSerializableExtra("data");
		recordBean = (WordRecordBean) intent.getSerializableExtra("day");
		dayMax = intent.getIntExtra("dayMax", 10);
		if (recordBean == null || bookBean == null) {
			finish();
			return;
		}
		rightCount = recordBean.getRight();
		wrongCount = recordBean.getWrong();
		reciteCount = recordBean.getRecite();
		exceedCount = recordBean.getExceed();
		todayCount = recordBean.getToday();
		learnEnd = bookBean.getLearn();
		// Built from the book id, so book id 5 gives "recite_word_5".
		reciteKey = "recite_word_" + bookBean.getBookId();

		initImageLoad();
		this.bindViews();

		this.showWordList();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null)
			mediaPlayer.release();
	}

	/**
	 * Opens a word from the end-of-group card list in detail view; it is ignored unless the next
	 * button reads a "Group" label. A word not found in wordMap, or found with empty text, only
	 * shows its text in a toast.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String title = nextButton.getText().toString();
		// 只有一组学完后的单词列表才能查看详情
		if (!CommonUtils.isNotEmpty(title) || !title.contains("Group")
				|| wordMap == null || learnList == null)
			return;
		detailShown = true;
		String word = learnList.get(position).getWord();
		currentWord = wordMap.get(word);
		if (currentWord == null || !CommonUtils.isNotEmpty(currentWord.getWord())) {
			showToast(word);
			return;
		}
		showWordDetail();
	}

	/**
	 * Back from a word detail returns to the card list and consumes the key; otherwise onBackClick
	 * runs. Every other key goes to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (detailShown) {
				detailShown = false;
				nextButton.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				detailLayout.setVisibility(View.GONE);
			} else {
				onBackClick();
			}
			b = true;
		} else
			b = super.onKeyDown(keyCode, event);
		return b;
	}

	/**
	 * Progress is saved on every pause, so leaving the screen keeps the counts and the learn mark.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		this.saveProgress();
	}
}
