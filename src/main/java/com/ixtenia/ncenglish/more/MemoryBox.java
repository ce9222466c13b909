/*
 * Runs a pair-matching memory game on a 6x6 board of 36 cards. resetGame clears the selection and
 * card states, then setupCards picks six faces for the current gameMode (fixed images, random
 * letters, numbers, Chinese characters or face emoji) and shuffles the 36 card values. A fresh
 * image or text adapter is then attached. onCardClicked tracks up to two selected cards, marks
 * matched pairs and ends the game once no card is left unmatched. getCardImage and getCardText
 * turn a card value from 1 to 6 into its face, and elapsedSeconds gates when startTimer schedules
 * timerTask.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.FaceEmojiUtils;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MemoryBox extends ThemedActivity {


    TextView scoreText;
    private TextView timerText;

    TextView resetButton;
    private TextView hintButton;
    private TextView exitButton;

    /**
     * Drawable ids of the six card faces; setupCards sets them for modes 0 and 4.
     */
    private int[] cardImages = null;
    private int[] cardImageIds = new int[]{
            R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3,
            R.drawable.emoji_4, R.drawable.emoji_5, R.drawable.emoji_6};
    /**
     * Text of the six card faces in modes 1 to 3.
     */
    private String[] cardLabels = null;

    private String[] alphabet = new String[]{"Q", "W", "E", "R", "T", "Y",
            "U", "I", "O", "P", "A",
            "S", "D", "F", "G", "H",
            "J", "K", "L", "Z", "X",
            "C", "V", "B", "N", "M"};

    private String[] chineseWords = new String[]{"晨", "风", "工", "作", "室",
            "新", "概", "念", "英", "语", "作", "者", "林", "可", "言",
            "业", "余", "开", "发", "未", "来", "美", "好", "光", "名",
            "派"};

    private GridView gridView = null;

    /**
     * Value (1–6) of the first and second selected card, or -1 when that slot has no card.
     */
    private int firstSelected = -1;
    private int secondSelected = -1;

    /**
     * Grid positions of the selected cards, or -1. They let a second click on the same card be
     * told apart from a real pair.
     */
    int firstIndex = -1;
    int secondIndex = -1;

    private MemoryBoxGridAdapter imageAdapter = null;
    private MemoryBoxTextAdapter textAdapter = null;

    // status of cells
    int[] cardStates = null;
    // values of cells
    int[] cardValues = new int[]{1, 2, 3, 4, 5, 6,// 0,1,2,3,4,5
            6, 5, 4, 3, 2, 1, // 6,7,8,9,10,11
            2, 3, 4, 5, 6, 1, // 12,13,14,15,16,17
            1, 2, 3, 4, 5, 6,// 18,19,20,21,22,23
            6, 5, 4, 3, 2, 1,// 24,25,26,27,28,29
            2, 3, 4, 5, 6, 1 // 30,31,32,33,34,35
    };

    Handler timerHandler = new Handler();
    Runnable timerTask = new MemoryBoxTimer(this);
    /**
     * Seconds counted for the current game. resetGame sets it to 0, and startTimer schedules a
     * tick only while it is still 0.
     */
    int elapsedSeconds = 0;

    /**
     * Decides whether imageAdapter or textAdapter is used, both when resetGame attaches one and
     * when onCardClicked refreshes.
     */
    private boolean imageMode = false;
    // 0-image,1-alphabet,2-numbers
    // 3-chinese,4-faces
    int gameMode = 0;

    /**
     * Looks up a drawable by resource name in this package; getIdentifier returns 0 when no
     * drawable has that name.
     */
    public int resolveDrawableId(String drawable) {
        int id = getResources().getIdentifier(drawable, "drawable",
                getPackageName());
        return id;
    }

    public void setupCards() {

        Random random = new Random();
        Map<String, String> used = new HashMap<String, String>();

        // A gameMode outside 0–4 changes neither imageMode nor the face arrays, so the previous
        // game's faces are reused.
        switch (gameMode) {
            case 0:
                imageMode = true;
                cardImages = null;
                // Mode 0 uses the six fixed emoji drawables in their listed order.
                cardImages = cardImageIds;
                break;
            case 1: {
                imageMode = false;
                cardLabels = new String[6];
                used = new HashMap<String, String>(6);
                int count = 0;
                // Rejection sampling: a key already in used is drawn again, so the six labels are
                // distinct. The map serves only as a set.
                while (count < 6) {
                    String key = alphabet[random.nextInt(25)];
                    if (!used.containsKey(key)) {
                        used.put(key, "h");
                        cardLabels[count] = key;
                        count++;
                    }
                }
                break;
            }
            case 2: {
                imageMode = false;
                cardLabels = new String[6];
                used = new HashMap<String, String>(6);
                int count = 0;
                while (count < 6) {
                    // Numbers from 0 to 98, as text.
                    String key = new StringBuilder(String.valueOf(random
                            .nextInt(99))).toString();
                    if (!used.containsKey(key)) {
                        used.put(key, "h");
                        cardLabels[count] = key;
                        count++;
                    }
                }
                break;
            }
            case 3: {
                imageMode = false;
                cardLabels = new String[6];
                used = new HashMap<String, String>(6);
                int count = 0;
                while (count < 6) {
                    String key = chineseWords[random.nextInt(25)];
                    if (!used.containsKey(key)) {
                        used.put(key, "h");
                        cardLabels[count] = key;
                        count++;
                    }
                }
                break;
            }
            case 4: {
                imageMode = true;
                cardLabels = new String[6];
                // Mode 4 fills cardImages with six distinct face drawables; imageMode is true, so
                // these images are what gets shown.
                cardImages = new int[6];
                used = new HashMap<String, String>(6);
                int count = 0;
                while (count < 6) {
                    String key = FaceEmojiUtils.faceNames[random.nextInt(63)];
                    if (!used.containsKey(key)) {
                        used.put(key, "h");
                        cardImages[count] = resolveDrawableId(key);
                        count++;
                    }
                }
                break;
            }
            default:
                break;
        }

        // Shuffling only reorders cardValues, so after every reset each value 1 to 6 still appears
        // six times (three pairs).
        shuffleCardValues();
    }

    // click on card
    public void onCardClicked(int position) {

        // In cardStates, -1 marks a card not yet matched and 0 a matched one. A click on a matched
        // card fails the state check in every branch and only refreshes the grid.
        if (firstSelected == -1 && cardStates[position] == -1) {
            // first click
            firstSelected = cardValues[position];
            firstIndex = position;
        } else if (secondSelected == -1 && cardStates[position] == -1) {
            // second click
            secondSelected = cardValues[position];
            // The positions must differ as well as the values; otherwise clicking the first card
            // again would count as a pair.
            secondIndex = position;
            // check if the two cards match
            if (firstSelected == secondSelected && firstIndex != secondIndex) {
                // found a couple
                cardStates[secondIndex] = 0;
                cardStates[firstIndex] = 0;

                // The game is over only when no entry in cardStates is still -1.
                int done = 1;
                // check if whole game is over
                for (int i = 0; i < cardStates.length; i++) {
                    if (cardStates[i] == -1) {
                        done = 0;
                        break;
                    }
                }

                if (done == 1) {
                    showToast("游戏结束");
                    stopTimer();
                    // Shows the text currently in scoreText as the result.
                    IOSDialog.showRadioDialog(
                            this,
                            "您的成绩: " + scoreText.getText().toString(),
                            ResourceHelper
                                    .getString(com.ixtenia.ncenglish.R.string.prompt_tip),
                            null);

                }

            }
        } else {
            // A third click on an unmatched card closes the previous pair and makes this card the
            // new first selection.
            if (cardStates[position] == -1) {
                // reset previous click
                if (firstSelected == secondSelected
                        && firstIndex != secondIndex) {
                    // found a couple
                    cardStates[secondIndex] = 0;
                    // A matched pair was already set to 0 in the second-click branch, so this
                    // writes 0 again.
                    cardStates[firstIndex] = 0;
                    // reset
                    firstSelected = -1;
                    secondSelected = -1;
                    secondIndex = -1;
                    firstIndex = -1;
                    // and update first card
                    firstSelected = cardValues[position];
                    firstIndex = position;

                } else {
                    // did not found a couple, reset
                    cardStates[secondIndex] = -1;
                    // Both cards were already -1, so clearing the selection fields below is the
                    // real change.
                    cardStates[firstIndex] = -1;
                    // reset
                    firstSelected = -1;
                    secondSelected = -1;
                    secondIndex = -1;
                    firstIndex = -1;
                    // and update first card
                    firstSelected = cardValues[position];
                    firstIndex = position;
                }
            }
        }
        // refresh GridView
        if (imageMode) {
            // Refreshes the adapter for the current mode; the other adapter may never have been
            // created.
            imageAdapter.notifyDataSetChanged();
            return;
        } else {
            textAdapter.notifyDataSetChanged();
            return;
        }
    }

    // return the image for a card value
    public int getCardImage(int position) {
        // Maps a card value to a face index: 1→1, 2→0, 3→2, 4→4, 5→3, 6→5, anything else→0. For
        // example, value 4 shows cardImages[4] and value 5 shows cardImages[3], so each of the six
        // faces is used once.
        int result = cardImages[0];
        switch (position) {
            case 1:
                result = cardImages[1];
                break;
            case 2:
                result = cardImages[0];
                break;
            case 3:
                result = cardImages[2];
                break;
            case 4:
                result = cardImages[4];
                break;
            case 5:
                result = cardImages[3];
                break;
            case 6:
                result = cardImages[5];
                break;
        }
        return result;
    }

    // shuffle card values...
    public void shuffleCardValues() {
        // Copies the values into a list so Collections.shuffle can be used, then writes the
        // shuffled order back into cardValues in place.
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < cardValues.length; i++) {
            list.add(cardValues[i]);
        }
        // Six successive shuffles; the result is still one permutation of the same 36 values.
        Collections.shuffle(list);
        Collections.shuffle(list);
        Collections.shuffle(list);
        Collections.shuffle(list);
        Collections.shuffle(list);
        Collections.shuffle(list);

        // put back
        int counter = 0;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            cardValues[counter] = (Integer) iterator.next();
            counter++;
        }
    }

    // return the text for a card value
    public String getCardText(int position) {
        // Uses the same value-to-index mapping as getCardImage, applied to cardLabels.
        String result = cardLabels[0];
        switch (position) {
            case 1:
                result = cardLabels[1];
                break;
            case 2:
                result = cardLabels[0];
                break;
            case 3:
                result = cardLabels[2];
                break;
            case 4:
                result = cardLabels[4];
                break;
            case 5:
                result = cardLabels[3];
                break;
            case 6:
                result = cardLabels[5];
                break;
        }
        return result;
    }

    // rest/start a new game
    public void resetGame() {
        scoreText.setText("0秒");
        elapsedSeconds = 0;
        // Removes any scheduled tick before the counters restart.
        stopTimer();
        firstSelected = -1;
        secondSelected = -1;
        secondIndex = -1;
        firstIndex = -1;

        // One state per grid cell, matching the 36 entries of cardValues and the six columns set
        // in onCreate.
        cardStates = new int[36];

        for (int i = 0; i < 36; i++) {
            cardStates[i] = -1;
        }

        // Must run before an adapter is created, because it sets imageMode and fills the face
        // arrays the new adapter is built for.
        setupCards();

        // A new adapter of the matching type is attached on every reset, so switching between
        // image and text modes swaps the adapter.
        if (imageMode) {
            imageAdapter = new MemoryBoxGridAdapter(this);
            gridView.setAdapter(imageAdapter);
            return;
        } else {
            textAdapter = new MemoryBoxTextAdapter(this);
            gridView.setAdapter(textAdapter);
            return;
        }
    }

    // 开始计时
    public void startTimer() {
        // Schedules the first tick only while no second has been counted; removeCallbacks first
        // keeps at most one tick pending.
        if (elapsedSeconds == 0) {
            timerHandler.removeCallbacks(timerTask);
            timerHandler.postDelayed(timerTask, 1000);
        }
    }

    // 停止计时器
    public void stopTimer() {
        // Calling removeCallbacks with nothing pending simply does nothing.
        try {
            timerHandler.removeCallbacks(timerTask);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schulteboard);

        initTitleBar(R.string.page_title_memory);

        scoreText = (TextView) findViewById(R.id.score_textview);
        timerText = (TextView) findViewById(R.id.timer_textview);
        resetButton = (TextView) findViewById(R.id.reset_btn);
        // The ids differ from the field names: restart_btn is bound to hintButton and help_btn to
        // exitButton.
        hintButton = (TextView) findViewById(R.id.restart_btn);
        exitButton = (TextView) findViewById(R.id.help_btn);

        // The layout is shared with SchulteGrid; here the grid is set to six columns for the 6x6
        // board.
        gridView = (GridView) findViewById(R.id.schulte_grid);
        gridView.setNumColumns(6);

        resetButton.setOnClickListener(new MemoryBoxResetClickListener(this));
        gridView.setOnItemClickListener(new MemoryBoxItemClickListener(this));
        hintButton.setOnClickListener(new MemoryBoxRestartClickListener(this));
        exitButton.setOnClickListener(new MemoryBoxHelpClickListener(this));
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new MemoryBoxLevelClickListener(this));
    }

    @Override
    protected void initViewsAndEvents() {
        timerText.setText("046s");
        // Starts the first game, which relies on the views bound in onCreate.
        resetGame();
    }
}
