/*
 * Main screen of the word module. It binds the counters, the plan area and the mode buttons, then
 * reloads the plan data on a background WordDataLoader each time the screen resumes. The loader
 * and WordMainHandler are both given this activity, and the fields they share (wordBooks,
 * recordBean, dayMax, reviewCount) are left package-private. Every click handler treats a null or
 * empty wordBooks as "no plan yet" and uses its first entry as the current book. On first entry it
 * checks the local word database file and may offer a dialog about it.
 */
package com.ixtenia.ncenglish.tools.word;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordRecordBean;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.tools.GameRandomWord;
import com.ixtenia.ncenglish.tools.GameWordLine;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.ArcLoadProgress;
import com.ixtenia.ncenglish.widget.IOSDialog;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.io.File;
import java.util.List;

/**
 * 单词模块的主页面
 * 
 */
public class WordMain extends ThemedActivity implements View.OnClickListener {
	private Button remindButton;
	private Button planButton;

	TextView learnedCountText;
	TextView planTitleText;
	TextView planCountText;
	private TextView planTotalText;
	private TextView planDayText;
	TextView newWordCountText;
	TextView reviewCountText;
	TextView masteredCountText;
	ProgressBar planProgressBar;
	private ImageTextButton reciteButton;
	private ImageTextButton randomWordButton;
	private ImageTextButton wordLineButton;
	private ImageTextButton staticButton;
	private ImageTextButton bookButton;
	private ImageTextButton comingSoonButton;
	ArcLoadProgress arcProgress;
	/**
	 * Created lazily in refreshData and then reused on every later resume.
	 */
	WordDao wordDb = null;
	int reviewCount = 0;
	/**
	 * Passed unchanged as the "dayMax" extra to the record, statistics and reminder screens.
	 */
	int dayMax = 0;
	WordRecordBean recordBean;
	/**
	 * Null or empty means no plan has been set; otherwise index 0 is the book every button works
	 * on.
	 */
	List<WordBookBean> wordBooks;
	private RelativeLayout modeLayout;
	Handler handler = new WordMainHandler(this);

	public void initViews() {
		arcProgress = (ArcLoadProgress) findViewById(R.id.word_main_arc_progress);
		remindButton = (Button) findViewById(R.id.word_main_remind);
		modeLayout = (RelativeLayout) findViewById(R.id.word_main_mode_layout);
		reciteButton = (ImageTextButton) findViewById(R.id.word_main_recite);
		randomWordButton = (ImageTextButton) findViewById(R.id.word_main_randomword);
		bookButton = (ImageTextButton) findViewById(R.id.word_main_book);
		comingSoonButton = (ImageTextButton) findViewById(R.id.word_main_comingsoon);
		wordLineButton = (ImageTextButton) findViewById(R.id.word_main_wordline);
		staticButton = (ImageTextButton) findViewById(R.id.word_main_static);
		newWordCountText = (TextView) findViewById(R.id.word_main_new_txt);
		reviewCountText = (TextView) findViewById(R.id.word_main_review_txt);
		learnedCountText = (TextView) findViewById(R.id.word_main_learned_txt);
		masteredCountText = (TextView) findViewById(R.id.word_main_mastered_txt);
		planDayText = (TextView) findViewById(R.id.word_main_day);
		planTotalText = (TextView) findViewById(R.id.word_main_total);
		planCountText = (TextView) findViewById(R.id.word_main_count);
		planTitleText = (TextView) findViewById(R.id.word_main_bookname);
		planProgressBar = (ProgressBar) findViewById(R.id.word_main_plan_progress);
		planButton = (Button) findViewById(R.id.word_main_plan);
		// The two plain buttons get the shared theme style, while each ImageTextButton below asks
		// DayNightTheme for its own theme drawable.
		DayNightTheme.applyBackgroundStyle60(planButton);
		DayNightTheme.applyBackgroundStyle60(remindButton);
		reciteButton.setBgSrc(DayNightTheme.getThemeDrawable());
		randomWordButton.setBgSrc(DayNightTheme.getThemeDrawable());
		bookButton.setBgSrc(DayNightTheme.getThemeDrawable());
		comingSoonButton.setBgSrc(DayNightTheme.getThemeDrawable());
		wordLineButton.setBgSrc(DayNightTheme.getThemeDrawable());
		staticButton.setBgSrc(DayNightTheme.getThemeDrawable());
		modeLayout.setOnClickListener(this);
		remindButton.setOnClickListener(this);
		planButton.setOnClickListener(this);
		randomWordButton.setOnClickListener(this);
		reciteButton.setOnClickListener(this);
		bookButton.setOnClickListener(this);
		comingSoonButton.setOnClickListener(this);
		wordLineButton.setOnClickListener(this);
		staticButton.setOnClickListener(this);
		// The arc, the four count texts and the mode layout are also routed through onClick, so
		// each id needs a case there.
		arcProgress.setOnClickListener(this);
		newWordCountText.setOnClickListener(this);
		reviewCountText.setOnClickListener(this);
		learnedCountText.setOnClickListener(this);
		masteredCountText.setOnClickListener(this);
		arcProgress.setTextColor(getColor(this, 1));
	}

	/**
	 * 显示学习记录列表
	 * 
	 * @param type
	 */
	public void openLearnRecord(int type) {
		// Without a plan, the user gets a toast and is sent to plan setup instead of the record
		// list.
		if ((wordBooks != null) && (wordBooks.size() >= 1)) {
			WordBookBean bean = wordBooks.get(0);
			// The extra "type" is one less than the argument: the mode layout passes 2, which
			// arrives as 1, and the mastered text passes 4, which arrives as 3.
			startActivity(new Intent(this, WordLearnRecord.class).putExtra(
					"bean", bean).putExtra("type", type - 1).putExtra("dayMax",
					dayMax).putExtra("learn", bean.getLearn()));
			onStartAnim();
		} else {
			showToastLong(R.string.pls_setplan_first);
			openPlan();
		}
	}

	public void openPlan() {
		// The "setPlan" flag makes WordPlan click its own add button in onCreate, so the user goes
		// straight into choosing a plan.
		startActivity(new Intent(this, WordPlan.class).putExtra("setPlan", true));
		onStartAnim();
	}

	public void refreshData() {
		if (wordDb == null)
			wordDb = new WordDao();
		// Loading runs off the UI thread, so the screen is drawn before the counts are filled in.
		new Thread(new WordDataLoader(this)).start();
	}

	@Override
	protected void initViewsAndEvents() {
		try {
			// The dialog appears only if the database file is missing or shorter than a fixed byte
			// size, and never while the activity is finishing.
			File dbFile = new File(AppConfig.DB_DIR + "nceword.db");
			if ((!dbFile.exists() || dbFile.length() < 8329216L)
					&& !this.isFinishing()) {
				IOSDialog.showSelectDialog(this,
						ResourceHelper.getString(R.string.plan_copy),
						new WordMainDialogListener(this));
			}
		} catch (android.view.WindowManager.BadTokenException e) {
			// The dialog can fail with BadTokenException if the window is not ready; the error is
			// only logged, and the screen stays usable.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.word_main_arc_progress:
			showToast("正在紧张施工中,下个版本将开放!");
			break;
		case R.id.word_main_comingsoon:
			showToast("正在紧张施工中,下个版本将开放!");
			break;
		// The recite, word-line and random-word screens open with the current book when there is
		// one and with no "bean" extra otherwise, so they must handle a missing book.
		case R.id.word_main_recite:// 单词背诵面板
			if ((wordBooks != null) && (wordBooks.size() >= 1)) {
				WordBookBean bean = wordBooks.get(0);
				startActivity(new Intent(this, WordRecitePlay.class).putExtra(
						"bean", bean));
			} else {
				startActivity(new Intent(this, WordRecitePlay.class));
			}
			onStartAnim();
			break;
		case R.id.word_main_book:// 单词书添加
			startActivity(new Intent(this, WordBook.class));
			onStartAnim();
			break;
		case R.id.word_main_wordline:// 连连看
			if ((wordBooks != null) && (wordBooks.size() >= 1)) {
				WordBookBean bean = wordBooks.get(0);
				startActivity(new Intent(this, GameWordLine.class).putExtra(
						"bean", bean));
			} else {
				startActivity(new Intent(this, GameWordLine.class));
			}
			onStartAnim();
			break;
		case R.id.word_main_randomword:// 随机练习
			if ((wordBooks != null) && (wordBooks.size() >= 1)) {
				WordBookBean bean = wordBooks.get(0);
				startActivity(new Intent(this, GameRandomWord.class).putExtra(
						"bean", bean));
			} else {
				startActivity(new Intent(this, GameRandomWord.class));
			}
			onStartAnim();
			break;
		// The statistics screen needs a plan; without one this falls back to plan setup.
		case R.id.word_main_static:// 数据报告
			if ((wordBooks != null) && (wordBooks.size() >= 1)) {
				WordBookBean bean = wordBooks.get(0);
				startActivity(new Intent(this, WordStatic.class).putExtra(
						"bean", bean).putExtra("dayMax", dayMax));
			} else {
				openPlan();
			}
			onStartAnim();
			break;
		// The count texts map to record types: new 0, learned 1, review 3, mastered 4; the mode
		// layout below uses 2.
		case R.id.word_main_new_txt:
			openLearnRecord(0);
			break;
		case R.id.word_main_learned_txt: // 已学列表
			openLearnRecord(1);
			break;
		case R.id.word_main_review_txt:// 复习列表
			openLearnRecord(3);
			break;
		case R.id.word_main_mastered_txt:// 已掌握列表
			openLearnRecord(4);
			break;
		// With a plan, WordPlan opens normally; without one it opens in setup mode through
		// openPlan.
		case R.id.word_main_plan: // 计划选择面板
			if ((wordBooks != null) && (wordBooks.size() >= 1)) {
				startActivity(new Intent(this, WordPlan.class));
			} else {
				openPlan();
			}
			onStartAnim();
			break;
		case R.id.word_main_remind:// 记忆提醒面板
			if ((wordBooks != null) && (wordBooks.size() >= 1)) {
				// The reminder screen receives the current book as "data", the day record as
				// "day", and dayMax.
				startActivity(new Intent(this, WordRemSimple.class).putExtra(
						"data", wordBooks.get(0)).putExtra("day", recordBean)
						.putExtra("dayMax", dayMax));
				onStartAnim();
			} else {
				showToastLong(R.string.pls_setplan_first);
				openPlan();
			}
			break;
		case R.id.word_main_mode_layout:
			openLearnRecord(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The layout must be set before initViews, whose findViewById calls need it.
		setContentView(R.layout.activity_word_main);
		initTitleBar(R.string.title_word);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Data is reloaded on every resume, so counts changed in child screens show up when the
		// user comes back.
		refreshData();
	}
}
