/*
 * Runs a spelling exercise for one word passed in the launching intent as a WordUserLearn.
 * fillLetters splits the word into fixed-size chunks with splitWord, adds one blank answer cell
 * for each non-empty chunk, and shows the same chunks in shuffled order as tappable options. It
 * records each chunk's text in answerChars and its position in blankIndexes. onCreate must load
 * the font, set the paddings and run bindViews before initViewsAndEvents calls fillLetters. Option
 * taps and the four buttons are handled by separate listener classes that hold this activity and
 * can reach its package-visible fields, such as clickedCount and the answer lists.
 */
package com.ixtenia.ncenglish.tools.word;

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
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单词拼写练习界面
 */
public class WordBookWrite extends ThemedActivity {

    /**
     * 空字符
     */
    private final static String BLANK = " ";

    /**
     * 发音Player
     */
    PronunciationPlayer player;

    /**
     * 中文翻译
     */
    private TextView zhView;

    /**
     * 音标
     */
    TextView phoneticView;

    /**
     * 示意图
     */
    ImageView hintIcon;

    /**
     * 可供选择的字母
     */
    private FlowLayout optionsFlow;

    /**
     * 用来展示答案的容器
     */
    FlowLayout answerFlow;

    /**
     * 一些功能按钮，比如拼错，提示、检查等等按钮
     */
    private ImageButton clearButton, showButton, checkButton, nextButton;

    /**
     * 当前学习的实体对象
     */
    WordUserLearn learnRecord = null;

    /**
     * 答案空格的集合 这里用的是list集合，那么我们就要处理相应的逻辑，所有答案的集合，相应空格的位置的索引
     */
    List<String> answerChars;

    /**
     * 存放空格的索引
     */
    List<Integer> blankIndexes;

    /**
     * 单词数字类型字体
     */
    private Typeface font;

    /**
     * 按下次数
     */
    int clickedCount = 0;

    /**
     * 字母垂直方向的padding
     */
    private int padVertical;

    /**
     * 字母水平方向的padding
     */
    private int padHorizontal;

    /**
     * Builds an answer cell. Non-empty text is shown with its punctuation stripped on a plain
     * background; otherwise the cell gets the character background and holds a single space.
     */
    public View createLetterView(String letter) {
        TextView characterView = new TextView(this);
        characterView.setMinWidth(CommonUtils.dpToPx(this, 30));
        characterView.setTextColor(Color.BLACK);
        characterView.setTextSize(28);
        characterView.setGravity(Gravity.CENTER);

        if (CommonUtils.isNotEmpty(letter)) {
            characterView.setText(stripPunctuation(letter));
        } else {
            characterView.setBackgroundResource(R.drawable.character_background);
            characterView.setText(BLANK);
        }

        return characterView;
    }

    /**
     * Must run after setContentView and after the font is loaded, because it applies the font to
     * the phonetic view here.
     */
    public void bindViews() {
        zhView = (TextView) findViewById(R.id.act_word_book_write_zh);
        phoneticView = (TextView) findViewById(R.id.act_word_book_write_phonetic);
        optionsFlow = (FlowLayout) findViewById(R.id.act_word_book_write_options);
        answerFlow = (FlowLayout) findViewById(R.id.act_word_book_write_answer);
        hintIcon = (ImageView) findViewById(R.id.act_word_book_write_icon);

        clearButton = (ImageButton) findViewById(R.id.writeSpellWrong);
        showButton = (ImageButton) findViewById(R.id.writeSpellTip);
        checkButton = (ImageButton) findViewById(R.id.writeSpellYes);
        nextButton = (ImageButton) findViewById(R.id.writeSpellNo);

        phoneticView.setTypeface(font);

        clearButton.setOnClickListener(new PlayWordClickListener(this));

        showButton.setOnClickListener(new ShowWordToastClickListener(this));

        checkButton.setOnClickListener(new WriteActionClickListener(this));

        nextButton.setOnClickListener(new CloseWordBookClickListener(this));

    }

    /**
     * Builds an option chip using the stored paddings, so padHorizontal and padVertical must be
     * set before this is called. The chip shows the text with punctuation stripped, but its
     * listener receives the raw letter.
     */
    public View createOptionView(String letter) {
        TextView optionView = new TextView(this);
        optionView.setBackgroundResource(R.drawable.word_book_write_bg);
        optionView.setTextColor(getResources().getColor(R.color.black));
        optionView.setTextSize(28);
        optionView.setMinWidth(CommonUtils.dpToPx(this, 30));
        optionView.setPadding(padHorizontal, padVertical, padHorizontal,
                padVertical);
        optionView.setGravity(Gravity.CENTER);
        optionView.setText(stripPunctuation(letter));
        optionView.setOnClickListener(new WordAnswerClickListener(this, letter,
                optionView));
        return optionView;

    }

    /**
     * Resets clickedCount and clears both rows so the same word can be laid out again; it hides
     * the hint picture and phonetic and then rebuilds the cells.
     */
    public void fillLetters() {
        clickedCount = 0;
        optionsFlow.removeAllViews();
        answerFlow.removeAllViews();
        hintIcon.setVisibility(View.INVISIBLE);
        phoneticView.setVisibility(View.INVISIBLE);

        zhView.setText(learnRecord.getWordZh());
        phoneticView.setText("[" + learnRecord.getYb() + "]");

        // 获得单词数组
        ArrayList<String> letters = splitWord(learnRecord.getWord());

        // answerChars and blankIndexes are filled in step, so entry k of each refers to the same
        // chunk.
        answerChars = new ArrayList<String>(letters.size());
        blankIndexes = new ArrayList<Integer>(letters.size());

        List<String> optionLetters = new ArrayList<String>(letters.size());

        for (int i = 0; i < letters.size(); i++) {

            // Chunks that fail isNotEmpty get no cell. Example: "apple" (5 letters) splits into
            // "ap" and "ple", giving two blank cells, blankIndexes [0, 1], and both chunks as
            // options.
            if (CommonUtils.isNotEmpty(letters.get(i))) {
                answerFlow.addView(createLetterView(BLANK));
                
                blankIndexes.add(i);
                optionLetters.add(letters.get(i));
                answerChars.add(letters.get(i));
            }
        }

        // Only the option copy is shuffled, so answerChars stays in word order.
        Collections.shuffle(optionLetters);
        for (int i = 0; i < optionLetters.size(); i++) {
            optionsFlow.addView(createOptionView((optionLetters.get(i))));

        }

    }

    /**
     * Removes every ; , " ! : ? # and . in the text; input that isNotEmpty rejects becomes an
     * empty string.
     */
    public String stripPunctuation(String s) {
        if (CommonUtils.isNotEmpty(s)) {

            try {
                s = s.replace(";", "").replace(",", "").replace("\"", "")
                        .replace("!", "").replace(":", "").replace("?", "")
                        .replace("#", "").replace(".", "");
            } catch (Exception e) {

            }
        } else {
            s = "";
        }
        return s;

    }

    /**
     * Restores every option chip to the background and black text that createOptionView gives it.
     */
    public void resetOptionColors() {
        for (int i = 0; i < optionsFlow.getChildCount(); i++) {
            TextView character = (TextView) optionsFlow.getChildAt(i);
            character.setBackgroundResource(R.drawable.word_book_write_bg);
            character.setTextColor(getResources().getColor(R.color.black));

        }
    }

    /**
     * Breaks a word into one to six chunks using a fixed table keyed by trimmed length: 8 letters
     * give 3+3+2, and 12 give 2+3+4+3. A length of 0 or above 20 matches no case and returns an
     * empty list, which leaves the exercise with no cells and no options. The slices come from the
     * untrimmed word.
     */
    public ArrayList<String> splitWord(String word) {
        ArrayList<String> list = new ArrayList<String>();
        switch (word.trim().length()) {
        case 1:
            list.add(word);
            break;
        case 2:
            list.add(word.substring(0, 1));
            list.add(word.substring(1, 2));
            break;
        case 3:
            list.add(word.substring(0, 1));
            list.add(word.substring(1, 3));
            break;
        case 4:
            list.add(word.substring(0, 2));
            list.add(word.substring(2, 4));
            break;

        case 5:
            list.add(word.substring(0, 2));
            list.add(word.substring(2, 5));
            break;

        case 6:
            list.add(word.substring(0, 2));
            list.add(word.substring(2, 4));
            list.add(word.substring(4, 6));

            break;
        case 7:
            list.add(word.substring(0, 2));
            list.add(word.substring(2, 5));
            list.add(word.substring(5, 7));
            break;
        case 8:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 6));
            list.add(word.substring(6, 8));
            break;

        case 9:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 5));
            list.add(word.substring(5, 9));
            break;
        case 10:
            list.add(word.substring(0, 2));
            list.add(word.substring(2, 6));
            list.add(word.substring(6, 10));
            break;

        case 11:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 6));
            list.add(word.substring(6, 11));
            break;

        case 12:
            list.add(word.substring(0, 2));
            list.add(word.substring(2, 5));
            list.add(word.substring(5, 9));
            list.add(word.substring(9, 12));
            break;

        case 13:
            list.add(word.substring(0, 2));
            list.add(word.substring(2, 5));
            list.add(word.substring(5, 9));
            list.add(word.substring(9, 13));
            break;

        case 14:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 5));
            list.add(word.substring(5, 8));
            list.add(word.substring(8, 14));
            break;

        case 15:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 5));
            list.add(word.substring(5, 8));
            list.add(word.substring(8, 12));
            list.add(word.substring(12, 15));
            break;

        case 16:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 5));
            list.add(word.substring(5, 8));
            list.add(word.substring(8, 12));
            list.add(word.substring(12, 16));
            break;

        case 17:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 5));
            list.add(word.substring(5, 8));
            list.add(word.substring(8, 12));
            list.add(word.substring(12, 17));
            break;

        case 18:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 5));
            list.add(word.substring(5, 9));
            list.add(word.substring(9, 14));
            list.add(word.substring(14, 18));
            break;

        case 19:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 5));
            list.add(word.substring(5, 9));
            list.add(word.substring(9, 13));
            list.add(word.substring(13, 19));
            break;

        case 20:
            list.add(word.substring(0, 3));
            list.add(word.substring(3, 5));
            list.add(word.substring(5, 8));
            list.add(word.substring(8, 12));
            list.add(word.substring(12, 16));
            list.add(word.substring(16, 20));
            break;
        }

        return list;
    }

    /**
     * Turns the answer cells into plain text with no box and no minimum width, keeping only
     * vertical padding. Cells alternate green at even and blue at odd indexes, so with "ap" and
     * "ple" the first is green and the second blue.
     */
    public void markAnswerViews() {
        for (int i = 0; i < answerFlow.getChildCount(); i++) {
            TextView character = (TextView) answerFlow.getChildAt(i);
            character.setBackgroundColor(Color.TRANSPARENT);
            character.setPadding(0, padVertical, 0, padVertical);
            character.setTextSize(28);
            character.setMinWidth(0);
            if (i % 2 == 0) {
                character.setTextColor(getResources().getColor(R.color.green));
            } else {
                character.setTextColor(getResources().getColor(R.color.blue));

            }

        }
    }

    @Override
    protected void initViewsAndEvents() {
        fillLetters();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTint(this, Color.parseColor("#A4A7AC"));
        setContentView(R.layout.act_word_book_write);
        // The word comes from the "bean" extra, and fillLetters reads it without a null check, so
        // the launching intent must supply it.
        learnRecord = (WordUserLearn) getIntent().getSerializableExtra("bean");

        // Uses the single shared PronunciationPlayer instance and sets up its TTS with this
        // activity.
        player = PronunciationPlayer.getInstance();
        player.initTts(this, "");

        // Loaded before bindViews, which applies it to the phonetic view.
        font = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");
        // Option chips get 15 dp of horizontal and 2 dp of vertical padding, converted to pixels
        // once here.
        padHorizontal = CommonUtils.dpToPx(this, 15);
        padVertical = CommonUtils.dpToPx(this, 2);

        bindViews();

    }

}
