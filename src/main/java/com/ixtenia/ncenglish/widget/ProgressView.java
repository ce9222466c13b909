/*
 * Draws a horizontal bar split by counts: a left segment grown from the left edge, a right segment
 * grown from the right edge, and a middle segment between them, each labelled with its number.
 * setValues stores left, right and total, then invalidates. onDraw scales each count by a
 * whole-pixel width per unit.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

public class ProgressView extends View {

	private Paint progressPaint, textPaint, secondaryPaint, middlePaint;
	private Rect leftRect, rightRect, middleRect;

	private final int leftColor = Color.parseColor("#1abc9c"),
			rightColor = Color.parseColor("#e74c3c");

	private int leftValue = 0, rightValue = 0, middleValue = 0, totalValue = 0;

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	/**
	 * Returns 0 for null or empty text. Otherwise it returns the tight pixel width of the glyph
	 * bounds, not the advance width.
	 */
	public int measureTextWidth(Paint paint, String str) {
		int width = 0;
		if (str != null && str.length() > 0) {
			Rect bound = new Rect();
			paint.getTextBounds(str, 0, str.length(), bound);
			width = bound.width();
		}
		return width;
	}

	public void initPaints() {
		leftRect = new Rect();
		rightRect = new Rect();
		middleRect = new Rect();

		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.FILL);
		progressPaint.setColor(leftColor);

		secondaryPaint = new Paint();
		secondaryPaint.setAntiAlias(true);
		secondaryPaint.setStyle(Paint.Style.FILL);
		secondaryPaint.setColor(rightColor);

		middlePaint = new Paint();
		middlePaint.setAntiAlias(true);
		middlePaint.setStyle(Paint.Style.FILL);
		middlePaint.setColor(leftColor);
		middlePaint.setAlpha(180);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(CommonUtils.dpToPx(getContext(), 12.0F));
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setColor(Color.WHITE);
	}

	public void setValues(int left, int right, int total) {
		leftValue = left;
		rightValue = right;
		totalValue = total;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A zero total skips drawing, which also avoids dividing by zero below.
		if (totalValue == 0) {
			return;
		}
		int height = getHeight();
		int width = getWidth();

		// Integer division: with a width of 300 and a total of 7, each unit is 42 px, so 6 px are
		// left unfilled.
		int reject = getWidth() / totalValue;
		int startX = 0;
		// This y centres the text vertically, because ascent is negative and the sum of descent
		// and ascent is offset by half.
		float textY = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
		textPaint.setColor(Color.WHITE);

		if (leftValue > 0) {
			leftRect.set(startX, 0, startX + reject * leftValue, height);
			canvas.drawRect(leftRect, progressPaint);
			startX = startX + reject * leftValue;
			// Text is centre-aligned, so this x puts the label's centre one text width left of the
			// segment's end.
			canvas.drawText(leftValue + "", startX - textPaint.measureText(leftValue + ""), textY, textPaint);
		}

		if (rightValue > 0) {
			rightRect.set(width - reject * rightValue, 0, width, height);
			canvas.drawRect(rightRect, secondaryPaint);
			canvas.drawText(rightValue + "", width - textPaint.measureText(rightValue + ""), textY, textPaint);
		}

		if (middleValue > 0) {
			// The middle segment spans from the end of the left segment to the start of the right
			// one.
			middleRect.set(reject * leftValue, 0, width - reject * rightValue, height);
			canvas.drawRect(middleRect, middlePaint);
			canvas.drawText(middleValue + "", width - reject * rightValue - textPaint.measureText(middleValue + ""), textY, textPaint);
		}

		if (middleValue <= 0) {
			textPaint.setColor(Color.GRAY);
			// With no middle count, the total is drawn in gray just left of where the right
			// segment begins.
			canvas.drawText(totalValue + "", (width - reject * rightValue - measureTextWidth(textPaint, totalValue + "") / 2) - 10, textY, textPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the raw spec sizes, so the view fills whatever the parent offers.
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

}
