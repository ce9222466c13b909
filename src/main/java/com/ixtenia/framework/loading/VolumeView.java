/*
 * Draws a ten-bar volume meter. The bars are evenly spaced, get taller from left to right, and as
 * many bars as the current level reaches are fully opaque while the rest stay faint. setVolume
 * stores the level and triggers a redraw.
 */
package com.ixtenia.framework.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音音量条：由低到高10格，按音量点亮
 */
public class VolumeView extends View {

    private static final int BARS = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int volume;

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4CAF50);
    }

    /**
     * 音量0~30
     */
    public void setVolume(int volume) {
        this.volume = volume;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fills the width the parent offers and asks for a 24dp height, which the height spec may
        // override.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                resolveSize((int) (24 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth() / (BARS * 2F);
        // Maps the 0 to 30 range onto 0 to 10 lit bars with rounding, e.g. volume 14 gives
        // round(4.67) = 5. Values above 30 cap at 10, and negative values light no bar.
        int lit = Math.min(BARS, Math.round(volume * BARS / 30F));
        for (int i = 0; i < BARS; i++) {
            paint.setAlpha(i < lit ? 255 : 60);
            // The width is cut into twenty equal slots, and bar i sits half a slot after slot 2i,
            // so a gap separates each bar from the next.
            float left = (i * 2 + 0.5F) * barWidth;
            // The top of bar i is at height*(9-i)/10, so bar 0 is a tenth of the height and bar 9
            // fills it.
            canvas.drawRect(left, getHeight() * (BARS - i - 1F) / BARS, left + barWidth, getHeight(), paint);
        }
    }
}
