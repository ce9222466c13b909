/*
 * A text span that hides the characters it covers and draws its own string in a fixed colour,
 * underlined.
 */
package com.ixtenia.ncenglish.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 用给定颜色画出文字并加下划线，替换所覆盖的文字
 */
public class UnderlineImageSpan extends ReplacementSpan {

    private final int lineHeight;
    private final Paint textPaint;
    private final String text;

    public UnderlineImageSpan(int lineHeight, Paint paint, String text, int color) {
        this.lineHeight = lineHeight;
        // Copies the paint so the colour change leaves the caller's paint untouched.
        this.textPaint = new Paint(paint);
        this.text = text;
        textPaint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Filling fm with the copy's metrics makes the line tall enough for the drawn text;
            // the covered range itself is never measured.
            textPaint.getFontMetricsInt(fm);
        }
        return (int) textPaint.measureText(text);
    }

    @Override
    public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        canvas.drawText(text, x, y, textPaint);
        float line = y + lineHeight / 10F;
        // The underline sits a tenth of lineHeight below the baseline and is a twentieth thick,
        // but never under one pixel: lineHeight 40 gives offset 4 and thickness 2.
        canvas.drawRect(x, line, x + textPaint.measureText(text), line + Math.max(1, lineHeight / 20F), textPaint);
    }
}
