/*
 * Draws one clockwise progress ring that starts at twelve o'clock and fits the smaller side of the
 * view. Color and stroke width come from layout attributes at construction, and onSizeChanged sets
 * the bounding square. onDraw turns progress/max into a sweep angle, and setProgress asks for that
 * redraw.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtenia.ncenglish.R;

public class RoundArc extends View {

	private Paint arcPaint;
	private int progressColor = 0x0;
	private float centerX, centerY, radius;
	private int strokeWidth = 2;
	/**
	 * Square the arc is drawn in; created empty in init and filled in onSizeChanged, so it has no
	 * size before the first layout.
	 */
	private RectF arcRect = null;

	private int max = 100;
	private int progress = 0;

	public RoundArc(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundArc(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		loadAttributes(context, attrs);
		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setColor(progressColor);
		arcPaint.setStrokeWidth(strokeWidth);
		arcRect = new RectF();
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleButton);
		progressColor = a.getColor(0, Color.WHITE);
		// The dimension is truncated to whole pixels, so 3.7 becomes 3; without the attribute it
		// is 2.
		strokeWidth = (int) a.getDimension(4, 2.0f);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Sweep is 360 × progress / max degrees clockwise from -90, the top; progress 25 of max
		// 100 gives a 90° quarter ring.
		canvas.drawArc(arcRect, -90, 360 * ((float) progress / max), false, arcPaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		centerX = (getWidth() / 2);
		centerY = (getHeight() / 2);
		// Inset by half the stroke so the stroke stays inside the view, using integer division: a
		// 100×80 view with stroke 5 gives 40 - 2 = 38.
		radius = Math.min(getWidth(), getHeight()) / 2 - strokeWidth / 2;
		arcRect.left = centerX - radius;
		arcRect.top = centerY - radius;
		arcRect.right = centerX - radius + radius * 2;
		arcRect.bottom = centerY - radius + radius * 2;
	}

	/**
	 * Does not redraw; the new max is used at the next draw, such as the one setProgress requests.
	 */
	public void setMax(int max) {
		this.max = max;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// postInvalidate lets this be called from a thread other than the UI thread.
		postInvalidate();
	}

	public void setProgressColor(int progressColor) {
		this.progressColor = progressColor;
		if (arcPaint != null) {
			// The new color shows at the next draw.
			arcPaint.setColor(this.progressColor);
		}
	}
}
