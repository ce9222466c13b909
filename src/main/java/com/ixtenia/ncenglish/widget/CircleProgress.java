/*
 * Draws a faint full ring over the image, then a theme-coloured arc on top. While spinning, a
 * 90-degree arc advances 8 degrees per frame; otherwise, while playing, an arc shows progress out
 * of max. Spinning wins when both flags are set, and every setter stores its value and
 * invalidates.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixtenia.ncenglish.base.ThemedActivity;

/**
 * Image inside a ring: the ring (default colour) shows progress of max in the theme colour while
 * playing, or a turning arc while spinning.
 */
public class CircleProgress extends ImageView {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int max = 100, progress, defaultColor = 0x3C000000;
	private boolean spinning, playing;
	private float angle;

	public CircleProgress(Context context) {
		this(context, null);
	}

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void setDefaultColor(int defaultColor) {
		this.defaultColor = defaultColor;
		invalidate();
	}

	public void setSpinning(boolean spinning) {
		this.spinning = spinning;
		invalidate();
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
		if (!playing) {
			// Stopping playback clears progress so the next play starts from an empty ring.
			progress = 0;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Stroke grows with the view: a 100 px wide view gets 100 / 20 + 1 = 6 px, and the oval is
		// inset by that much on each side.
		float stroke = getWidth() / 20f + 1;
		paint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setColor(defaultColor);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(ThemedActivity.getColor(getContext(), 1));
		if (spinning) {
			angle = (angle + 8) % 360;
			canvas.drawArc(oval, angle, 90, false, paint);
			// Scheduling the next redraw about 16 ms later keeps the spinner moving; once spinning
			// is false this branch is skipped and the loop ends.
			postInvalidateDelayed(16);
		} else if (playing) {
			// Sweep is progress over max times 360, starting at 12 o'clock; max is floored at 1,
			// so progress 30 of 120 sweeps 90 degrees.
			canvas.drawArc(oval, -90, 360f * progress / Math.max(1, max), false, paint);
		}
	}
}
