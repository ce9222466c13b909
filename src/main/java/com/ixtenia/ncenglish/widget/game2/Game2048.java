/*
 * A 2048 game screen: the activity stacks the title bar, a score line and a square BoardView. The
 * board keeps the 4×4 grid as a row-major array of tile values, with 0 for empty. A swipe picks
 * one direction, and move slides and merges every row or column that way. Only a real change adds
 * a random tile, updates the score and redraws. Four dry-run moves then detect the end of the
 * game, which shows the score and restarts.
 */
package com.ixtenia.ncenglish.widget.game2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

import java.util.Random;

/**
 * 2048小游戏：滑动合并相同数字
 */
public class Game2048 extends ThemedActivity {

    private TextView scoreView;
    private BoardView boardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.layout_title_bar, root);
        scoreView = new TextView(this);
        scoreView.setGravity(Gravity.CENTER);
        scoreView.setTextSize(20);
        root.addView(scoreView);
        boardView = new BoardView(this);
        root.addView(boardView);
        setContentView(root);
        // 左右滑动留给棋盘，不作滑动关闭
        mSlidingMenu.setTouchModeAbove(2);
        initTitleBar("智力2048");
    }

    @Override
    protected void initViewsAndEvents() {
        boardView.restart();
    }

    void showScore(int score) {
        scoreView.setText("得分：" + score);
    }

    /**
     * 4x4棋盘
     */
    static class BoardView extends View {
        private final Game2048 game;
        private final int[] cells = new int[16];
        private final Random random = new Random();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private int score;
        private float downX;
        private float downY;

        BoardView(Context context) {
            super(context);
            // The context must be a Game2048, since score and toast updates go through it.
            game = (Game2048) context;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setFakeBoldText(true);
        }

        void restart() {
            java.util.Arrays.fill(cells, 0);
            score = 0;
            addRandom();
            addRandom();
            game.showScore(score);
            invalidate();
        }

        private void addRandom() {
            int empty = 0;
            for (int cell : cells) {
                if (cell == 0) {
                    empty++;
                }
            }
            // Math.max keeps nextInt from getting 0, which it rejects, when the board is full; the
            // loop then places nothing because empty is 0.
            int n = random.nextInt(Math.max(empty, 1));
            for (int i = 0; i < 16 && empty > 0; i++) {
                // n counts down over the empty cells and reaches 0 only once, so exactly one tile
                // is placed: with three empty cells and n = 1, the second empty cell gets it. A
                // new tile is 4 one time in ten, otherwise 2.
                if (cells[i] == 0 && n-- == 0) {
                    cells[i] = random.nextInt(10) == 0 ? 4 : 2;
                }
            }
        }

        /**
         * 按方向移动合并，dx、dy为-1/0/1；返回是否有格子变化
         */
        private boolean move(int dx, int dy, boolean apply) {
            boolean changed = false;
            for (int line = 0; line < 4; line++) {
                int[] index = new int[4];
                for (int k = 0; k < 4; k++) {
                    int along = dx + dy > 0 ? 3 - k : k;
                    index[k] = dx != 0 ? line * 4 + along : along * 4 + line;
                }
                int[] merged = new int[4];
                int count = 0;
                // canMerge stops a tile made by a merge from merging again in the same move: [2,
                // 2, 4, 0] moving left becomes [4, 4, 0, 0] and adds 4 to the score, not [8, 0, 0,
                // 0].
                boolean canMerge = false;
                for (int k = 0; k < 4; k++) {
                    int value = cells[index[k]];
                    if (value == 0) {
                        continue;
                    }
                    if (canMerge && merged[count - 1] == value) {
                        merged[count - 1] *= 2;
                        // The score rises only when applying, so dry runs leave it alone.
                        if (apply) {
                            score += value * 2;
                        }
                        canMerge = false;
                    } else {
                        merged[count++] = value;
                        canMerge = true;
                    }
                }
                // The compacted line is compared cell by cell with the board; merged is
                // zero-filled past count, which clears the cells the tiles left behind.
                for (int k = 0; k < 4; k++) {
                    if (cells[index[k]] != merged[k]) {
                        changed = true;
                        if (apply) {
                            cells[index[k]] = merged[k];
                        }
                    }
                }
            }
            return changed;
        }

        private void swipe(int dx, int dy) {
            // A swipe that moves nothing adds no tile and leaves the score as it is.
            if (!move(dx, dy, true)) {
                return;
            }
            addRandom();
            game.showScore(score);
            invalidate();
            // Dry runs in all four directions, made after the new tile is placed: if none would
            // change the board, no move is left and the game restarts.
            if (!move(1, 0, false) && !move(-1, 0, false) && !move(0, 1, false) && !move(0, -1, false)) {
                game.showToast("游戏结束，得分" + score);
                restart();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The board is square, as wide as the parent allows.
            int size = getDefaultSize(0, widthMeasureSpec);
            setMeasuredDimension(size, size);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 4F;
            // Each cell is a quarter of the width, with a gap of a sixteenth of a cell on each
            // side.
            float gap = cell / 16;
            canvas.drawColor(0xFFBBADA0);
            for (int i = 0; i < 16; i++) {
                int value = cells[i];
                float left = (i % 4) * cell;
                float top = (i / 4) * cell;
                rect.set(left + gap, top + gap, left + cell - gap, top + cell - gap);
                // Hue falls 3 degrees per doubling from 40: tile 2 gets 37 and tile 2048 gets 7.
                paint.setColor(value == 0 ? 0xFFCDC1B4 : Color.HSVToColor(new float[] { 40 - 3 * Integer.numberOfTrailingZeros(value), 0.6F, 0.95F }));
                canvas.drawRoundRect(rect, gap, gap, paint);
                if (value != 0) {
                    paint.setColor(value < 8 ? 0xFF776E65 : Color.WHITE);
                    // Text shrinks for four-digit tiles; subtracting the mean of ascent and
                    // descent centres the digits vertically.
                    paint.setTextSize(cell / (value < 1000 ? 2.5F : 3.5F));
                    canvas.drawText(String.valueOf(value), rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A move needs the larger displacement to pass a tenth of the width, which is 100
                // pixels on a 1000-pixel board; the larger axis picks the direction.
                if (Math.max(Math.abs(dx), Math.abs(dy)) > getWidth() / 10F) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        swipe(dx > 0 ? 1 : -1, 0);
                    } else {
                        swipe(0, dy > 0 ? 1 : -1);
                    }
                }
            }
            // The event is always consumed, so the up event arrives after the down.
            return true;
        }
    }
}
