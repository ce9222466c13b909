/*
 * Draws one polyline per data list over shared bottom labels, taking the column count from the
 * label list, so points past the last label are skipped and nothing is drawn without labels. All
 * lines share one vertical scale set by the largest value in any list, at least 1. Optional dashed
 * guides mark each column, and value text can be shown on every point or only on each line's
 * highest and lowest.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 折线图：每组数据一条折线，底部为各点的文字
 */
public class LineView extends View {

    /**
     * Line d takes COLORS[d % 3], so a fourth list repeats the first colour.
     */
    private static final int[] COLORS = { 0xFF3F9FE0, 0xFFFF7043, 0xFF66BB6A };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ArrayList<String> bottomTexts = new ArrayList<String>();
    private ArrayList<ArrayList<Integer>> dataLists = new ArrayList<ArrayList<Integer>>();
    private boolean drawDotLine;
    /**
     * Set by setShowPopup; any value other than 1 or 2 hides the numbers.
     */
    private int showPopup;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * density);
    }

    /**
     * 每个点上画竖的虚线
     */
    public void setDrawDotLine(boolean drawDotLine) {
        this.drawDotLine = drawDotLine;
        invalidate();
    }

    /**
     * 点上方的数值：1 全部显示，2 只显示最大最小值，其他不显示
     */
    public void setShowPopup(int showPopup) {
        this.showPopup = showPopup;
        invalidate();
    }

    public void setBottomTextList(ArrayList<String> bottomTexts) {
        this.bottomTexts = bottomTexts;
        invalidate();
    }

    public void setDataList(ArrayList<ArrayList<Integer>> dataLists) {
        this.dataLists = dataLists;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (200 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = bottomTexts.size();
        if (count == 0) {
            return;
        }
        float step = getWidth() / (float) count;
        float bottom = getHeight() - 24 * density;
        float top = 24 * density;
        // The shared scale starts at 1 so an empty or all-zero chart never divides by zero; empty
        // lists are skipped because Collections.max throws on them.
        int max = 1;
        for (ArrayList<Integer> data : dataLists) {
            if (!data.isEmpty()) {
                max = Math.max(max, Collections.max(data));
            }
        }
        paint.setColor(0xFF999999);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            canvas.drawText(bottomTexts.get(i), (i + 0.5F) * step, getHeight() - 8 * density, paint);
        }
        if (drawDotLine) {
            paint.setStyle(Paint.Style.STROKE);
            // Dashes are 4 dp on and 4 dp off; the effect is cleared after the guides so lines and
            // dots are drawn solid.
            paint.setPathEffect(new DashPathEffect(new float[] { 4 * density, 4 * density }, 0));
            for (int i = 0; i < count; i++) {
                canvas.drawLine((i + 0.5F) * step, top, (i + 0.5F) * step, bottom, paint);
            }
            paint.setPathEffect(null);
        }
        // The 2 dp width is set once for every data line and put back to 0 at the end of the draw.
        paint.setStrokeWidth(2 * density);
        for (int d = 0; d < dataLists.size(); d++) {
            ArrayList<Integer> data = dataLists.get(d);
            // Per-line extremes decide which points get a label in mode 2; empty lists fall back
            // to 0 but draw no points.
            int dataMax = data.isEmpty() ? 0 : Collections.max(data);
            int dataMin = data.isEmpty() ? 0 : Collections.min(data);
            paint.setColor(COLORS[d % COLORS.length]);
            for (int i = 0; i < data.size() && i < count; i++) {
                float x = (i + 0.5F) * step;
                // Point height is the value's share of the shared max: with max 50, value 25 and a
                // 200 px area, the point sits 100 px above bottom.
                float y = bottom - data.get(i) * (bottom - top) / max;
                if (i > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    // Each segment joins the previous point to this one, so a line begins at its
                    // second point.
                    canvas.drawLine(x - step, bottom - data.get(i - 1) * (bottom - top) / max, x, y, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, 4 * density, paint);
                int value = data.get(i);
                // In mode 2 every point equal to the line's max or min is labelled, so ties give
                // several labels.
                if (showPopup == 1 || (showPopup == 2 && (value == dataMax || value == dataMin))) {
                    canvas.drawText(String.valueOf(value), x, y - 8 * density, paint);
                }
            }
        }
        // Resetting to 0 means the next frame's dashed guides are drawn with the default hairline
        // width rather than 2 dp.
        paint.setStrokeWidth(0);
    }
}
