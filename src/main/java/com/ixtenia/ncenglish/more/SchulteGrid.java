/*
 * Runs a Schulte table: a 5x5 grid holding 1 to 25, or the letters A to Y, in random order.
 * initBoard resets the score, timer state and cells, shuffles them with 100 random swaps, then
 * creates or refreshes the adapter. The timer runs through timerHandler and timerTask and is
 * stopped on every new board and in onDestroy. Until the first initBoard, the grid shows 25 blank
 * cells.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

import java.util.Random;

public class SchulteGrid extends ThemedActivity {

    TextView scoreText;
    private TextView timerText;
    TextView restartButton;
    private TextView hintButton;
    private TextView shuffleButton;
    Vibrator vibrator;
    private GridView gridView = null;
    private SchulteGridAdapter gridAdapter;
    String[] cells;

    /**
     * Rating text by age group, giving the times in seconds rated excellent, average or poor.
     */
    String ratingGuide = "5-7岁年龄组:\n"
            + "达到30秒以下为优秀,46秒属于中等水平,55秒则问题较大.\n"
            + "8-12岁年龄组:\n"
            + "达到20秒以下为优秀,36秒属于中等水平,45秒则问题较大.\n"
            + "13-14岁年龄组:\n"
            + "达到16秒以下为优秀,26秒属于中等水平,36秒则问题较大.\n"
            + "18岁以上及成人:\n"
            + "最好可达8秒的水平,20秒为中等水平.";

    int elapsedSeconds = 0;
    private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"

    };
    // Timer
    Handler timerHandler = new Handler();

    /**
     * startTimer schedules a tick only while this is 0; initBoard resets it to 0.
     */
    int timerState = 0;

    // 0-Numbers mode,1-letters mode
    int numberMode = 0;

    // Timer Runnable
    Runnable timerTask = new SchulteGridTimer(this);

    public void initBoard() {
        elapsedSeconds = 0;
        scoreText.setText("0秒");
        timerState = 0;
        stopTimer();

        Random random = new Random();

        // numberMode 0 gives "1" to "25"; any other value takes the first 25 letters, A to Y.
        if (numberMode == 0) {
            cells = new String[25];
            for (int i = 1; i <= 25; i++) {
                cells[i - 1] = String.valueOf(i);
            }
        } else {
            cells = new String[25];
            for (int i = 1; i <= 25; i++) {
                cells[i - 1] = letters[i - 1];
            }
        }

        // shuffle cells...
        String[] tempArray = cells;

        // tempArray refers to the same array as cells, so these swaps shuffle cells in place. A
        // draw where a equals b leaves that cell unchanged.
        for (int j = 1; j <= 100; j++) {
            int a = random.nextInt(25);
            int b = random.nextInt(25);

            String temp = cells[a];
            tempArray[a] = cells[b];
            tempArray[b] = temp;
        }

        cells = tempArray;

        // Once initViewsAndEvents has set an adapter, later boards only notify it.
        if (this.gridAdapter == null) {
            this.gridAdapter = new SchulteGridAdapter(this);
            gridView.setAdapter(gridAdapter);
        } else {
            this.gridAdapter.notifyDataSetChanged();
        }

    }

    // start the timer
    public void startTimer() {
        if (timerState == 0) {
            // Removing first keeps at most one tick pending.
            timerHandler.removeCallbacks(timerTask);
            timerHandler.postDelayed(timerTask, 1000);
        }
    }

    // stop the timer
    public void stopTimer() {
        try {
            timerHandler.removeCallbacks(timerTask);
        } catch (Exception e) {
            // no tasks
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schulteboard);

        initTitleBar(R.string.page_title_schultegrid);

        scoreText = (TextView) findViewById(R.id.score_textview);
        timerText = (TextView) findViewById(R.id.timer_textview);

        restartButton = (TextView) findViewById(R.id.reset_btn);
        hintButton = (TextView) findViewById(R.id.restart_btn);
        shuffleButton = (TextView) findViewById(R.id.help_btn);

        gridView = (GridView) findViewById(R.id.schulte_grid);
        // Five columns for the 25 cells.
        gridView.setNumColumns(5);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Blank placeholders give the adapter 25 cells to show before any board is dealt.
        cells = new String[25];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = " ";
        }

        // init UI
        timerText.setText("045s");
        restartButton.setOnClickListener(new SchulteGridResetClickListener(this));
        gridView.setOnItemClickListener(new SchulteGridItemClickListener(this));
        hintButton.setOnClickListener(new SchulteGridRestartClickListener(this));
        shuffleButton.setOnClickListener(new SchulteGridHelpClickListener(this));
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new SchulteGridLevelClickListener(this));
    }

    @Override
    protected void initViewsAndEvents() {
        gridAdapter = new SchulteGridAdapter(this);
        gridView.setAdapter(this.gridAdapter);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so timerTask does not run after the activity is destroyed.
        stopTimer();
        super.onDestroy();
    }
}
