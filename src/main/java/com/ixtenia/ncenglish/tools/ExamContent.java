/*
 * Plays one section of a mock exam next to its answer sheet and timed transcript. onCreate reads
 * the section list, the selected position and the book index from the intent extras. It then
 * builds two pager pages, answer options in leftList and numbered transcript lines in lrcListView,
 * and wires the player buttons. initViewsAndEvents opens LocalDbDao, and loadExam fills lrcList
 * and answers for the section's question range. playAudio makes a fresh AudioPlayerManager player
 * that resumes at currentPosition, updateLine and onPositionChanged refresh rightAdapter, and
 * releasePlayer, onStop and onDestroy stop the timers and player.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.framework.widget.ShanxueFloatTab;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.LrcPlayerActivity;
import com.ixtenia.ncenglish.bean.ExamAnswer;
import com.ixtenia.ncenglish.bean.ExamExplain;
import com.ixtenia.ncenglish.bean.ExamIndexBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试播放完整试题
 */
public class ExamContent extends LrcPlayerActivity {

    ViewPager viewPager = null;
    // 选项
    private ListView leftList;

    private ImageButton settingButton;
    /**
     * onCreate replaces this with the stored fontsize preference, whose default of 19.5 differs
     * from this initial value.
     */
    float fontSize = 19F;
    List<ExamAnswer> answers = null;
    boolean paused;
    int bookIndex;
    List<ExamIndexBean> indexBeans;

    private ShanxueFloatTab tabStrip;

    private ExamAnswerAdapter leftAdapter;
    private String subjectCode;

    private LocalDbDao dataHelper;

    // 当前小节在该类考试的列表中的位置,可以通过小节索引上下翻页
    int currentIndex2;

    @Override
    public void onSpeedIndexChanged(int index) {
        // Index 1 resets speed to normal 1.0 and stores it under play_speed before restarting.
        // Every other index just restarts, and playAudio rereads play_speed.
        if (index == 1) {
            playSpeed = 1.0f;
            PrefsHelper.putFloatPref("play_speed", playSpeed);
            playAudio();
        } else {
            playAudio();
        }
    }

    String[] titles;

    @SuppressLint("HandlerLeak")
    Handler handler = new ExamHandler(this);

    ExamNumberAdapter rightAdapter;

    String numPlace;
    String testTime;

    @Override
    protected void initViewsAndEvents() {
        dataHelper = new LocalDbDao();
        loadExam();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.exampage_content);
        mSlidingMenu.setTouchModeAbove(2);

        Bundle parent = getIntent().getExtras();
        // Unchecked cast: the extra must hold a serializable List of ExamIndexBean, and
        // currentIndex2 picks the entry that loadExam opens.
        indexBeans = (List<ExamIndexBean>) parent.getSerializable("bean");
        currentIndex2 = parent.getInt("position", 0);

        bookIndex = parent.getInt("bookIndex", 0);
        initTitleBar(parent.getString("bookName"));

        fontSize = PrefsHelper.getFloatPref("fontsize", 19.5f);
        initViews();
        bindButtonListeners();

    }

    /**
     * 初始化视图
     */
    public void initViews() {
        // 初始化播放器基类
        playPauseButton = (ImageButton) findViewById(R.id.exampage_play);
        lockButton = (ImageButton) findViewById(R.id.exampage_prev);
        repeatButton = (ImageButton) findViewById(R.id.exampage_next);

        settingButton = (ImageButton) findViewById(R.id.exampage_score);

        viewPager = (ViewPager) findViewById(R.id.shanxue_viewpager);
        // A limit of 2 is more than the two pages, so both stay built.
        viewPager.setOffscreenPageLimit(2);

        tabStrip = (ShanxueFloatTab) findViewById(R.id.shanxue_tabpage);

        tabStrip.setTextSize(17);
        tabStrip.setShouldExpand(true);
        tabStrip.setBackgroundColor(getTabColor(this));
        tabStrip.setDividerColor(Color.TRANSPARENT);
        tabStrip
            .setTabTextColors(getColor(this, 4), getColor(this, 1));

        LayoutInflater inflater = LayoutInflater.from(this);
        // 挑选
        View leftLayout = inflater.inflate(R.layout.subtitles_menu_item, null);
        // 答案
        View rightLayout = inflater.inflate(R.layout.subtitles_menu_item,
                null);

        leftList = (ListView) leftLayout.findViewById(R.id.subtitles_listview);
        // The right page's list is stored in the inherited lrcListView field, and rightAdapter is
        // later attached to it.
        lrcListView = (ListView) rightLayout
                .findViewById(R.id.subtitles_listview);

        ArrayList<View> views = new ArrayList<View>();
        views.add(leftLayout);
        views.add(rightLayout);

        titles = ResourceHelper.getStringArray(R.array.exam_titles);
        ExamPagerAdapter viewPagerAdapter = new ExamPagerAdapter(this, views);
        viewPager.setAdapter(viewPagerAdapter);

        tabStrip.setViewPager(viewPager);
    }

    public void showExplain(int pos) {
        // The explanation is found by the current subjectCode and testTime plus the tapped
        // question's number.
        ExamExplain explain = dataHelper.loadExamExplain(subjectCode, testTime,
                answers.get(pos).getNumber() + "");
        if (explain != null) {
            // Explanation, keys and knowledge are each appended only when non-empty, and a
            // trailing newline closes the text shown in the dialog titled with the question
            // number.
            StringBuffer content = new StringBuffer();
            if (CommonUtils.isNotEmpty(explain.getExplain())) {
                content.append(explain.getExplain());
            }
            if (CommonUtils.isNotEmpty(explain.getKeys())) {
                content.append("" + explain.getKeys());
            }
            if (CommonUtils.isNotEmpty(explain.getKnowledge())) {
                content.append("" + explain.getKnowledge());
            }

            content.append("\n");
            IOSDialog.showRadioDialog(this, "" + answers.get(pos).getNumber()
                    + "", content.toString(), null);
        } else {
            showToast("该题目没有详细解释!");
        }

    }

    /**
     * Each listener captures this row's position and, for options, its view holder, so it must be
     * called again whenever a holder is reused for another position.
     */
    public void bindItemListeners(final ExamAnswerViewHolder viewHolder,
            final int pos) {
        // 听力音频
        viewHolder.questionImage
                .setOnClickListener(new QuestionAudioClickListener(this, pos));
        // a
        viewHolder.optionTagA.setOnClickListener(new OptionAClickListener(this, pos, viewHolder));
        // b
        viewHolder.optionTagB.setOnClickListener(new OptionBClickListener(this , pos , viewHolder));
        // c
        viewHolder.optionTagC.setOnClickListener(new OptionCClickListener(this , pos , viewHolder));
        // d
        viewHolder.optionTagD.setOnClickListener(new OptionDClickListener(this , pos , viewHolder));
    }

    public void loadExam() {
        try {
            try {
                if (currentIndex2 > indexBeans.size()) {
                    return;
                }
                // numPlace and testTime from the chosen section key every database query below.
                numPlace = indexBeans.get(currentIndex2).getNumPlace();
                testTime = indexBeans.get(currentIndex2).getTestTime();

                String examIndex = "";
                String examName = "";
                // bookIndex 0 appends 4 to numPlace for both the exam index and the name, and any
                // other value appends 6. For example, numPlace "A" gives "A4" for book 0 and "A6"
                // otherwise.
                if (bookIndex == 0) {
                    examIndex = "" + numPlace + "4";
                    examName = "" + numPlace + "4";
                    subjectCode = "";
                } else {
                    examIndex = "" + numPlace + "6";
                    examName = "" + numPlace + "6";
                    subjectCode = "";
                }

                try {
                    // The previous section's player is released before reloading, so its audio
                    // stops; errors during release are ignored.
                    if (playerController != null) {
                        playerController.release();
                        playerController = null;
                    }
                } catch (Exception e) {
                }

                // Resetting currentPosition makes the next playAudio start this section from the
                // beginning, and the button shows the play icon again.
                currentPosition = 0;
                playPauseButton.setImageResource(R.drawable.media_play);

                // 答案部分
                if (numPlace.contains("")) {
                    // Both loaders receive the same numberStart to numberEnd range, so transcript
                    // lines and answers cover the same questions.
                    lrcList = dataHelper.loadLrcTimingFromExam(examIndex,
                            testTime,
                            indexBeans.get(currentIndex2).getNumberStart(),
                            indexBeans.get(currentIndex2).getNumberEnd());
                    answers = dataHelper.loadKeyWordExamAnswers(examName,
                            testTime,
                            indexBeans.get(currentIndex2).getNumberStart(),
                            indexBeans.get(currentIndex2).getNumberEnd());
                } else {
                    lrcList = dataHelper.loadLrcFromExam(examIndex,
                            testTime,
                            indexBeans.get(currentIndex2).getNumberStart(),
                            indexBeans.get(currentIndex2).getNumberEnd());
                    answers = dataHelper.loadExamAnswers(examName,
                            testTime,
                            indexBeans.get(currentIndex2).getNumberStart(),
                            indexBeans.get(currentIndex2).getNumberEnd());
                }

                // The adapters are recreated after lrcList and answers are replaced, so both lists
                // show the new section.
                rightAdapter = new ExamNumberAdapter(this);
                leftAdapter = new ExamAnswerAdapter(this);
                leftList.setAdapter(leftAdapter);
                lrcListView.setAdapter(rightAdapter);
            } catch (Exception e) {
            }

        } catch (Exception e) {
        }
    }

    public void updateLine(int line) {
        // Stores the line in the inherited currentIndex and redraws the number list so it shows
        // that line.
        currentIndex = line;
        rightAdapter.notifyDataSetChanged();
    }

    public void scrollToQuestion(final int pos) {
        try {
            lrcListView.smoothScrollToPosition(pos);
            rightAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void bindButtonListeners() {
        playPauseButton
                .setOnClickListener(new ExamPlayClickListener(this));
        // lock
        lockButton.setOnClickListener(new ExamPrevClickListener(this));
        // smooth
        repeatButton.setOnClickListener(new ExamNextClickListener(this));
        settingButton.setOnClickListener(new ExamScoreClickListener(this));
    }

    /**
     * prepare playing
     */
    public void playAudio() {

        try {
            paused = false;
            currentTitle = currentTitle.replace("", "");

            // A new player instance replaces the field on each call; loadExam and releasePlayer
            // are where an earlier one is released.
            playerController = AudioPlayerManager.createInstance();
            // Speed is read from play_speed on each call, which is how a change in
            // onSpeedIndexChanged takes effect.
            playerController.setPlaybackSpeed(PrefsHelper.getFloatPref(
                    "play_speed", 1.0f));
            playerController.setListener(new ExamPlaybackListener(this));
            playerController.play(currentTitle);
            playPauseButton
                    .setImageResource(R.drawable.global_button_pause);
            // The seek comes after play so playback resumes at the saved currentPosition, which is
            // 0 right after loadExam.
            playerController.mediaPlayer.seekTo(currentPosition);
        } catch (Exception e) {
        }
    }

    public void cleanUp() {
        try {
            releasePlayer();
            // Clearing the keep-screen-on flag lets the display sleep again.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy, and any failure is swallowed inside
        // cleanUp.
        cleanUp();
    }

    public void releasePlayer() {

        try {
            PrefsHelper.getBooleanPref("background", true);
            // Clears the static progressEnabled flag shared through AudioPlayerManager before the
            // player is dropped.
            AudioPlayerManager.progressEnabled = false;

            if (playerController != null) {

                // Timers are cancelled before release, and the field is then nulled so later null
                // checks see no player.
                playerController.cancelTimers();
                playPauseButton.setImageResource(R.drawable.media_play);

                playerController.release();
                playerController = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Unlike releasePlayer, onStop only clears the progress flag and cancels timers; the
            // player object is kept.
            AudioPlayerManager.progressEnabled = false;
            if (playerController != null) {
                playerController.cancelTimers();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // 当前播放题目的位置
        rightAdapter.notifyDataSetChanged();
    }

}
