/*
 * Runs a spelling exercise for one word received as a WordUserLearn extra. onCreate loads the
 * bean, the shared pronunciation player, a font and paddings, then binds the views. setupQuestion
 * cuts the word into fragments with splitWord. It puts one empty blank per fragment in letterFlow
 * and a shuffled button per fragment in answerFlow. letters, blankIndexes and answeredCount are
 * the shared answer state that the click listener classes receive through this activity. The two
 * reset methods restyle the children of each flow.
 */
package com.ixtenia.ncenglish.reword;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.framework.widget.FlowLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 *单词拼写活动
 *
 */
public class WordBookWrite extends BaseActivity {
	/** 音频播放器 */
	PronunciationPlayer mediaPlayer;
	/**
	 * Set in onCreate to 2dp and 15dp in pixels. createLetterButton uses both; resetLetterColors
	 * uses only the vertical one.
	 */
	private int vPadding;
	private int hPadding;
	private Typeface typeface;
	/** 待选片段 */
	private FlowLayout answerFlow;
	/** 填空区 */
	FlowLayout letterFlow;
	private TextView wordZhView;
	TextView phoneticView;
	private ImageButton backButton, resetButton, hintButton, submitButton;
	ImageView hintImage;
	WordUserLearn wordLearn = null;
	/**
	 * Fragments in word order, used as the expected answer. The buttons show a shuffled copy of
	 * them.
	 */
	List<String> letters;
	/**
	 * Positions in the splitWord output that got a blank. Since empty fragments are skipped, these
	 * can differ from positions in letters.
	 */
	List<Integer> blankIndexes;
	int answeredCount = 0;

	/**
	 * A non-empty letter gives a filled slot with punctuation removed. An empty one gives a grey
	 * placeholder showing a space. setupQuestion always passes a single space.
	 */
	public View createBlank(String letter) {
		TextView view = new TextView(this);
		// 设置最小宽度
		view.setMinWidth(CommonUtils.dp2px(this, 30));
		view.setTextColor(Color.BLACK);
		view.setTextSize(28);
		view.setGravity(Gravity.CENTER);

		if (CommonUtils.isNotEmpty((Object) letter)) {
			// 去除标点
			view.setText(stripPunctuation(letter));
		} else {
			view.setBackgroundResource(R.drawable.lightgrey_btn);
			view.setText(" ");
		}
		return view;
	}

	public View createLetterButton(String letter) {
		TextView view = new TextView(this);
		// 设置背景
		view.setBackgroundResource(R.drawable.yellow_btn);
		// 设置文字颜色
		view.setTextColor(getResources().getColor(R.color.orange));
		view.setTextSize(28);
		view.setMinWidth(CommonUtils.dp2px(this, 30));
		view.setPadding(hPadding, vPadding, hPadding, vPadding);
		view.setGravity(Gravity.CENTER);
		view.setText(stripPunctuation(letter));
		// The listener gets the raw fragment while the button shows the stripped one, so answers
		// keep any punctuation.
		view.setOnClickListener(new LetterClickListener(this, letter, view));
		return view;
	}

	public void bindViews() {
		//从布局中找出相应的控件
		// 中文
		wordZhView = (TextView) findViewById(R.id.wordZhView);
		//音标
		phoneticView = (TextView) findViewById(R.id.phoneticView);
		//待选片段
		answerFlow = (FlowLayout) findViewById(R.id.answerFlow);
		//填空区
		letterFlow = (FlowLayout) findViewById(R.id.letterFlow);
		//提示
		hintImage = (ImageView) findViewById(R.id.hintImage);
		backButton = (ImageButton) findViewById(R.id.backButton);
		resetButton = (ImageButton) findViewById(R.id.resetButton);
		hintButton = (ImageButton) findViewById(R.id.hintButton);
		submitButton = (ImageButton) findViewById(R.id.submitButton);
		// 设置字体
		phoneticView.setTypeface(typeface);
		//对应的监听器
		backButton.setOnClickListener(new BackClickListener(this));
		resetButton.setOnClickListener(new ResetClickListener(this));
		hintButton.setOnClickListener(new HintClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setColor(this, Color.parseColor("#A4A7AC"));
		setContentView(R.layout.word_book_word_write);
		// This activity relies on this extra. setupQuestion reads it without a null check.
		wordLearn = (WordUserLearn) getIntent().getSerializableExtra("bean");
		// 音频播放器
		mediaPlayer = PronunciationPlayer.getInstance();
		// PronunciationPlayer is a shared instance, so it is set up again for this activity.
		mediaPlayer.init(this, "");

		typeface = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");
		// The byte value 15 widens to int for dp2px.
		byte padding = 15;
		hPadding = CommonUtils.dp2px(this, padding);
		vPadding = CommonUtils.dp2px(this, 2);
		bindViews();
	}

	@Override
	protected void onLoadStart() {
		setupQuestion();
	}

	/**
	 * 设置问题
	 */
	public void setupQuestion() {
		// Clearing both flows and the counter lets the same method rebuild a fresh question, for
		// example after a reset.
		answeredCount = 0;
		answerFlow.removeAllViews();
		letterFlow.removeAllViews();
		hintImage.setVisibility(View.INVISIBLE);
		phoneticView.setVisibility(View.INVISIBLE);
		wordZhView.setText(wordLearn.getWordZh());
		// The phonetic text is filled in but stays hidden until something makes phoneticView
		// visible.
		phoneticView.setText("[" + wordLearn.getYb() + "]");

		// 将单词拆分成若干片段
		ArrayList<String> fullLetters = splitWord(wordLearn.getWord());
		// Both lists are rebuilt on each call, so listeners read the current question's state.
		letters = new ArrayList<String>(fullLetters.size());
		blankIndexes = new ArrayList<Integer>(fullLetters.size());
		//按钮数组
		List<String> buttonLetters = new ArrayList<String>(fullLetters.size());
		//分析待答片段
		for (int i = 0; i < fullLetters.size(); i++) {
			//每个片段
			if (CommonUtils.isNotEmpty((Object) fullLetters.get(i))) {
				//这是个填空空间,逐个添加
				letterFlow.addView(createBlank(" "));
				//将填空的索引加进去
				blankIndexes.add(i);
				//给选项添加片段
				buttonLetters.add(fullLetters.get(i));
				//片段纳入其中
				letters.add(fullLetters.get(i));
			}
		}
		//打乱
		Collections.shuffle(buttonLetters);
		//将打乱后的片段添加到待选区
		for (int j = 0; j < buttonLetters.size(); j++) {
			// Every answer button is a TextView, which is why resetAnswerColors can cast each
			// child safely.
			answerFlow.addView(createLetterButton(buttonLetters.get(j)));
		}
	}

	/**
	 * 重置答案颜色
	 */
	public void resetAnswerColors() {
		// Restores every answer button to the yellow background and orange text that
		// createLetterButton first gives it.
		for (int i = 0; i < answerFlow.getChildCount(); i++) {
			TextView btn = (TextView) answerFlow.getChildAt(i);
			btn.setBackgroundResource(R.drawable.yellow_btn);
			btn.setTextColor(getResources().getColor(R.color.orange));
		}
	}

	/**
	 * Turns filled blanks into plain text. Each gets a transparent background, no minimum width
	 * and a colour by position: index 0 is yellow, 1 blue, 2 yellow, and so on.
	 */
	public void resetLetterColors() {
		for (int i = 0; i < letterFlow.getChildCount(); i++) {
			TextView btn = (TextView) letterFlow.getChildAt(i);
			btn.setBackgroundColor(Color.TRANSPARENT);
			// 设置内間距
			btn.setPadding(0, vPadding, 0, vPadding);
			btn.setTextSize(28);
			btn.setMinWidth(0);

			// Alternate letters colors
			if (i % 2 == 0) {
				btn.setTextColor(getResources().getColor(R.color.yellow));
			} else {
				btn.setTextColor(getResources().getColor(R.color.blue));
			}
		}
	}

	/**
	 * Removes ; , " ! : ? # and . only, so "don't." becomes "don't". Input that
	 * CommonUtils.isNotEmpty rejects returns an empty string.
	 */
	public String stripPunctuation(String letter) {
		String letters = "";
		//去除标点符号
		if (CommonUtils.isNotEmpty((Object) letter)) {
			letters = letter;
			try {
				letters = letter.replace(";", "").replace(",", "")
						.replace("\"", "").replace("!", "").replace(":", "")
						.replace("?", "").replace("#", "").replace(".", "");
			} catch (Exception e) {
			}
		}
		return letters;
	}

	/**
	 * 将单词分开
	 */
	public ArrayList<String> splitWord(String word) {
		ArrayList<String> letters = new ArrayList<String>();
		// The length is measured on the trimmed word, but cutting uses the untrimmed string.
		int length = word.trim().length();

		// Words of length 1 to 20 are cut into 1 to 6 fragments following a fixed table. For
		// example, "example" (7) becomes "ex", "amp", "le".
		switch (length) {
		case 1:
			letters.add(word);
			break;
		case 2:
			letters.add(word.substring(0, 1));
			letters.add(word.substring(1, 2));
			break;
		case 3:
			letters.add(word.substring(0, 1));
			letters.add(word.substring(1, 3));
			break;
		case 4:
			letters.add(word.substring(0, 2));
			letters.add(word.substring(2, 4));
			break;
		case 5:
			letters.add(word.substring(0, 2));
			letters.add(word.substring(2, 5));
			break;
		case 6:
			letters.add(word.substring(0, 2));
			letters.add(word.substring(2, 4));
			letters.add(word.substring(4, 6));
			break;
		case 7:
			letters.add(word.substring(0, 2));
			letters.add(word.substring(2, 5));
			letters.add(word.substring(5, 7));
			break;
		case 8:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 6));
			letters.add(word.substring(6, 8));
			break;
		case 9:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 5));
			letters.add(word.substring(5, 9));
			break;
		case 10:
			letters.add(word.substring(0, 2));
			letters.add(word.substring(2, 6));
			letters.add(word.substring(6, 10));
			break;
		case 11:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 6));
			letters.add(word.substring(6, 11));
			break;
		case 12:
			letters.add(word.substring(0, 2));
			letters.add(word.substring(2, 5));
			letters.add(word.substring(5, 9));
			letters.add(word.substring(9, 12));
			break;
		case 13:
			letters.add(word.substring(0, 2));
			letters.add(word.substring(2, 5));
			letters.add(word.substring(5, 9));
			letters.add(word.substring(9, 13));
			break;
		case 14:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 5));
			letters.add(word.substring(5, 8));
			letters.add(word.substring(8, 14));
			break;
		case 15:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 5));
			letters.add(word.substring(5, 8));
			letters.add(word.substring(8, 12));
			letters.add(word.substring(12, 15));
			break;
		case 16:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 5));
			letters.add(word.substring(5, 8));
			letters.add(word.substring(8, 12));
			letters.add(word.substring(12, 16));
			break;
		case 17:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 5));
			letters.add(word.substring(5, 8));
			letters.add(word.substring(8, 12));
			letters.add(word.substring(12, 17));
			break;
		case 18:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 5));
			letters.add(word.substring(5, 9));
			letters.add(word.substring(9, 14));
			letters.add(word.substring(14, 18));
			break;
		case 19:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 5));
			letters.add(word.substring(5, 9));
			letters.add(word.substring(9, 13));
			letters.add(word.substring(13, 19));
			break;
		case 20:
			letters.add(word.substring(0, 3));
			letters.add(word.substring(3, 5));
			letters.add(word.substring(5, 8));
			letters.add(word.substring(8, 12));
			letters.add(word.substring(12, 16));
			letters.add(word.substring(16, 20));
			break;
		// Lengths of 0 or above 20 give an empty list, so setupQuestion shows no blanks and no
		// buttons.
		default:
			break;
		}
		return letters;
	}

}
