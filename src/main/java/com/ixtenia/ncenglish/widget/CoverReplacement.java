/*
 * Drawable that stands in for a cover image by filling with a background color and drawing the
 * leading characters of a text in white, centered. The color comes from ThemedActivity.getColor or
 * from the caller. Text size and position are recomputed from the bounds on each draw.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * 使用专辑名替换专辑图片
 * 
 * 
 */
public class CoverReplacement extends Drawable {

	private final int backgroundColor;
	private final Paint textPaint;
	private String text;
	private int textCount = 1;// 显示要显示的字数，1或2；

	public CoverReplacement(String text, Context context) {
		this.text = text;
		// Both constructors set 2, overriding the field's initial 1.
		textCount = 2;
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		backgroundColor = ThemedActivity.getColor(context, 1);
	}

	public CoverReplacement(String text, Context context, int bg) {
		this.text = text;
		textCount = 2;
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		backgroundColor = bg;
	}

	@Override
	public void draw(Canvas canvas) {
		final Rect bounds = getBounds();
		final int canvasHeight = bounds.height();
		final int canvasWidth = bounds.width();

		// Text size scales with width, so a 90 px wide cover gets 90 * 2 / 4.5 = 40 px text.
		textPaint.setTextSize(canvasWidth * 2.0f / 4.5f);

		if (!CommonUtils.isNotEmpty(text)) {
			// The fallback is written back to the field, so later draws keep it.
			text = "hello";
		}

		canvas.drawColor(backgroundColor);
		// Ascent is negative, so this puts the middle of the glyphs on the vertical center. For
		// example, height 100, ascent -30 and descent 10 give 50 - (-20) / 2 = 60.
		final float textYCoord = canvasHeight / 2.0f
				- (textPaint.descent() + textPaint.ascent()) / 2.0f;
		// 文字不足 textCount 个时只画已有的字符
		canvas.drawText(text, 0, Math.min(textCount, text.length()), canvasWidth / 2.0f, textYCoord,
				textPaint);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		// Alpha and color filter change only the text paint; the background fill is unaffected.
		textPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		textPaint.setColorFilter(cf);
	}

}
