/*
 * Shared screen for grammar practice, the mistake list and a timed test, chosen by the "typeId"
 * extra. onCreate reads the extras and font size, binds the views, then starts a background load
 * for the chosen mode. bindQuestion fills each question page, and the option listeners call
 * recordAnswer. In test mode, the first answer starts a 15-minute countdown, and submitExam scores
 * the stored answers and bumps the mistake flag of each wrong question.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.bean.GrmmarExBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.anim.ZoomOutPageTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * @description 语法测试,练习和错题的共用界面
 */
@SuppressLint("UseSparseArrays")
public class GrammarTest extends GrammarDatabaseActivity {

	TextView titleView, timeView; // 标题, 时间
	private TextView scoreView; // 分数
	LinearLayout contentLayout; // 内容容器
	Button nextButton, submitButton; // 下一题和提交
	private Button prevButton; // 上一题

	EmptyLayout emptyLayout; // 显示器
	ViewPager viewPager = null; // 显示当前题目
	List<GrmmarExBean> questions; // 题目列表
	/**
	 * Page index of the current question; showChoiceDialog does nothing while this is -1.
	 */
	int selectedIndex = 0; // 当前选中的题目
	private float fontSize = 19;
	SeekBar fontSeekBar; // 字体调节
	/**
	 * Caches pages that have already been built, keyed by SparseArray integer keys.
	 */
	SparseArray<View> viewCache; // 保存已经加载的界面
	/**
	 * Set by the first recordAnswer call so the countdown starts only once; submitExam scores
	 * nothing while it is false.
	 */
	boolean started = false; // 是否开始
	private String typeExtra; // 练习的具体类型
	String typeId; // 是练习title还是错题或测试类
	GrammarTestCountDown timer; // 倒计时
	/**
	 * Created only in the test branch of onCreate, keyed by the 0-based question index.
	 */
	private Map<Integer, String> answers = null; // 测试答案
	Handler handler4 = new GrammarTestHandler(this); // 更新显示
	android.support.v4.view.PagerAdapter pagerAdapter = new GrammarTestPagerAdapter(
			this); // 题目页面适配器

	/**
	 * Binds every view and listener, so onCreate must set typeId before calling it. The timer bar
	 * is shown only when typeId contains "4", starting at "15:00" to match the 15 * 60 * 1000 ms
	 * countdown. Other modes hide the bar and show "--" as the score.
	 */
	public void copyFontToStorage() {
		contentLayout = (LinearLayout) findViewById(R.id.rl_content);
		titleView = (TextView) findViewById(R.id.tvTitle);
		fontSeekBar = (SeekBar) findViewById(R.id.seekBar1);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		nextButton = (Button) findViewById(R.id.nextButton);
		prevButton = (Button) findViewById(R.id.prevButton);
		submitButton = (Button) findViewById(R.id.btn_submit);

		emptyLayout.setInfoView(viewPager);
		viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_timer);
		timeView = (TextView) findViewById(R.id.tvTimer);
		scoreView = (TextView) findViewById(R.id.tvScore);
		if (typeId.contains("4")) {
			ll.setVisibility(View.VISIBLE);
			timeView.setText("15:00");
		} else {
			
			ll.setVisibility(View.GONE);
			scoreView.setText("--");
			
		}
		emptyLayout.showLoading();

		viewPager.addOnPageChangeListener(new GrammarTestPageListener(this));

		prevButton.setOnClickListener(new PreviousQuestionClick(this));

		nextButton.setOnClickListener(new NextQuestionClick(this));

		viewPager.setOnTouchListener(new HideOnTouchListener(this));
		// 提交测试
		submitButton.setOnClickListener(new TogglePanelClick(this));
		// 调节字号
		fontSeekBar.setOnSeekBarChangeListener(new GrammarTestSeekBarListener(
				this));

	}

	/**
	 * 
	 * @description 记录结果
	 */
	public void recordAnswer(int answerNo, String answer) {
		if (!started) {
			timer.start();
			started = true;
		}
		answers.put(answerNo, answer);
		handler4.sendEmptyMessageDelayed(10, 888);
	}

	/**
	 * 
	 * @description 加载选项
	 */
	public void bindQuestion(final View item, final int i) {

		final ScrollView sv = (ScrollView) item.findViewById(R.id.sv);

		RelativeLayout r1 = (RelativeLayout) item.findViewById(R.id.rl_qa);
		RelativeLayout r2 = (RelativeLayout) item.findViewById(R.id.rl_qb);
		RelativeLayout r3 = (RelativeLayout) item.findViewById(R.id.rl_qc);
		RelativeLayout r4 = (RelativeLayout) item.findViewById(R.id.rl_qd);

		TextView tvQA = (TextView) item.findViewById(R.id.tvQa);
		TextView tvQB = (TextView) item.findViewById(R.id.tvQb);
		TextView tvQC = (TextView) item.findViewById(R.id.tvQc);
		TextView tvQD = (TextView) item.findViewById(R.id.tvQd);

		final TextView tvExplain = (TextView) item.findViewById(R.id.tvExplain);
		TextView tvTitle = (TextView) item.findViewById(R.id.tvTitle);
		TextView tvNum = (TextView) item.findViewById(R.id.tvNum);

		final ImageView iv1 = (ImageView) item.findViewById(R.id.ivqa);
		final ImageView iv2 = (ImageView) item.findViewById(R.id.ivqb);
		final ImageView iv3 = (ImageView) item.findViewById(R.id.ivqc);
		final ImageView iv4 = (ImageView) item.findViewById(R.id.ivqd);

		final RadioButton rba = (RadioButton) item.findViewById(R.id.rba);
		final RadioButton rbb = (RadioButton) item.findViewById(R.id.rbb);
		final RadioButton rbc = (RadioButton) item.findViewById(R.id.rbc);
		final RadioButton rbd = (RadioButton) item.findViewById(R.id.rbd);
		Button tb1 = (Button) item.findViewById(R.id.btn_left);
		Button tb2 = (Button) item.findViewById(R.id.btn_right);
		tb1.setVisibility(View.GONE);
		tb2.setVisibility(View.GONE);
		tvExplain.setClickable(true);
		tvNum.setText("1");

		r1.setOnClickListener(new GrammarTestOptionAListener(this, tvExplain,
				rba, rbb, rbc, rbd, i, sv, iv1, iv2, iv3, iv4));
		r2.setOnClickListener(new GrammarTestOptionBListener(this, tvExplain,
				rba, rbb, rbc, rbd, i, sv, iv2, iv1, iv3, iv4));

		r3.setOnClickListener(new GrammarTestOptionCListener(this, tvExplain,
				rba, rbb, rbc, rbd, i, sv, iv3, iv1, iv2, iv4));

		r4.setOnClickListener(new GrammarTestOptionDListener(this, tvExplain,
				rba, rbb, rbc, rbd, i, sv, iv4, iv1, iv2, iv3));

		tvTitle.setTextSize(fontSize);
		tvExplain.setTextSize(fontSize);
		tvQA.setTextSize(fontSize);
		tvQB.setTextSize(fontSize);
		tvQC.setTextSize(fontSize);
		tvQD.setTextSize(fontSize);

		tvTitle.setClickable(true);
		// The explanation is filled only when one exists. It shows the answer in upper case, the
		// category and the analysis, with "[br]" turned into line breaks.
		if (CommonUtils.isNotEmpty((Object) questions.get(i).getExplain())) {
			tvExplain.setText(tran2("答 案: "
					+ questions.get(i).getAnswer()
							.toUpperCase(Locale.getDefault())
					+ "\n\n分 类: "
					+ questions.get(i).getType()
					+ "\n\n解 析: "
					+ questions.get(i).getExplain().replace("[br]", "\n")));
		}
		if (CommonUtils.isNotEmpty((Object) questions.get(i).getTitle())) {
			// Prefixes a 1-based number, so index 0 shows as "1." followed by the title. In the
			// title, "[br]" becomes a line break and "---" becomes a space.
			tvTitle.setText((i + 1)
					+ "."
					+ tran2(questions.get(i).getTitle().replace("[br]", "\n")
							.replace("---", " ")));
		}

		tvQA.setText(tran2(questions.get(i).getQuestionA()));
		tvQB.setText(tran2(questions.get(i).getQuestionB()));
		tvQC.setText(tran2(questions.get(i).getQuestionC()));
		tvQD.setText(tran2(questions.get(i).getQuestionD()));
	}

	/**
	 * Any question with no entry in the answer map, or with an empty one, counts as wrong, like
	 * one whose answer differs ignoring case. Each wrong question has its flag raised by one
	 * through updateExamFlag. Each right one adds 4, so 20 right answers score 80.
	 */
	public void submitExam() {
		int finalScore = 0;
		if (started) {
			timer.cancel();
			String answer;
			for (int i = 0; i < questions.size(); i++) {
				answer = (answers.containsKey(i)) ? answers.get(i) : "";
				if ("".equals(answer)
						|| !questions.get(i).getAnswer()
								.equalsIgnoreCase(answer)) {
					// 答错的题目加入错题库
					updateExamFlag(questions.get(i).getId(), questions.get(i)
							.getFlag() + 1);
				} else {
					finalScore += 4;
				}
			}

			scoreView.setText(String.valueOf(finalScore));
			showToast("错题已经加入了错题库!");
		} else {
			showToast("答题已经结束了,请重新测试吧!");
		}
	}

	public void showChoiceDialog(int activeIndex, int dbid) {
		// Returns early when activeIndex is past the last question, e.g. index 5 with 5 questions.
		if ((questions.size() - 1) < activeIndex || selectedIndex == -1) {
			return;
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.delete)
				.setItems(R.array.quit_expand,
						new GrammarTestDeleteListener(this, dbid, activeIndex))
				.create().show();

	}

	/**
	 * 
	 * @description 查询题目
	 */
	public void fetchGrammar(String srt, int type) {
		// The query runs on a new thread so database work stays off the UI thread.
		new Thread(new GrammarTestLoader(this, srt, type)).start();
	}

	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
	}

	@Override
	protected void onDestroy() {
		// Cancels the countdown so its ticks stop once the screen is gone; it is null outside test
		// mode.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_vpexam);
		Intent intent = getIntent();
		typeId = intent.getStringExtra("typeId");
		// The stored preference replaces the field's initial 19, defaulting to 18.
		fontSize = PrefsHelper.getFloatPref("fontsize", 18f);

		copyFontToStorage();

		// The branches are tested in the order "2", "3", "1", "4", and the first match wins. Only
		// the "2" branch passes a specific type string to the query; the others pass "".
		if (typeId.contains("2")) {
			// 练习
			typeExtra = intent.getStringExtra("type");
			initTitleBar(typeExtra);
			emptyLayout.showLoading();
			fetchGrammar(typeExtra, 1);
		} else if (typeId.contains("3")) {
			// 错题
			initTitleBar(R.string.mistake_list);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setImageResource(R.drawable.m_delete);
			btnRight.setOnClickListener(new GrammarTestRetryListener(this));

			fetchGrammar("", 3);

		} else if (typeId.contains("1")) {
			fetchGrammar("", 1);
			initTitleBar(R.string.grammar_exercise);
		} else if (typeId.contains("4")) {
			// 语法测试
			initTitleBar(R.string.grammar_test);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setImageResource(R.drawable.icon_back);
			fetchGrammar("", 4);
			answers = new HashMap<Integer, String>(25);
			// Counts down 15 minutes in 1-second ticks; recordAnswer starts it.
			timer = new GrammarTestCountDown(this, 15 * 60 * 1000, 1000);
			btnRight.setOnClickListener(new GrammarTestBackListener(this));
		}

	}

}
