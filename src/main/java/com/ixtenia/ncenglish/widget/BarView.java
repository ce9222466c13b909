/*
 * Draws a bar chart with one column per index up to the longer of the label list and the value
 * list, so either list may be shorter. Bars are scaled against the max given to setDataList, which
 * is floored at 1, and values above it are clamped to full height. Each bar carries its value
 * above it, and the view asks for 200 dp of height unless the parent fixes it.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 柱状图：柱高为数值占最大值的比例，底部为各柱的文字
 */
public class BarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ArrayList<String> bottomTexts = new ArrayList<String>();
    private ArrayList<Integer> dataList = new ArrayList<Integer>();
    private int max = 1;

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * density);
    }

    public void setBottomTextList(ArrayList<String> bottomTexts) {
        this.bottomTexts = bottomTexts;
        invalidate();
    }

    public void setDataList(ArrayList<Integer> dataList, int max) {
        this.dataList = dataList;
        // The floor of 1 keeps the division in onDraw from dividing by zero.
        this.max = Math.max(max, 1);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (200 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.max(bottomTexts.size(), dataList.size());
        if (count == 0) {
            return;
        }
        float step = getWidth() / (float) count;
        // The chart area runs from 20 dp below the top to 24 dp above the bottom, leaving room for
        // value text above bars and labels below.
        float bottom = getHeight() - 24 * density;
        float top = 20 * density;
        for (int i = 0; i < count; i++) {
            float x = (i + 0.5F) * step;
            // Colour is reset to grey on each column because the bar drawn below switches it to
            // blue.
            paint.setColor(0xFF999999);
            if (i < bottomTexts.size()) {
                canvas.drawText(bottomTexts.get(i), x, getHeight() - 8 * density, paint);
            }
            if (i < dataList.size()) {
                int value = dataList.get(i);
                // Bar top is the value's share of max, clamped at max: with max 10, value 5 and a
                // 200 px area, the top sits 100 px above bottom.
                float y = bottom - Math.min(value, max) * (bottom - top) / max;
                canvas.drawText(String.valueOf(value), x, y - 4 * density, paint);
                paint.setColor(0xFF3F9FE0);
                // Each bar is half a column wide and centred on the column.
                canvas.drawRect(x - step / 4, y, x + step / 4, bottom, paint);
            }
        }
    }
}
