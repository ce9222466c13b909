/*
 * Draws a gauge made of a thin background arc and a thicker gradient progress arc over the same
 * 270° span, which opens at the bottom. A ring of tick marks sits outside the arcs, with optional
 * value, unit and title text in the middle. The view sizes itself from its own geometry: the
 * diameter is three fifths of the screen width, and the bounds, center and gradient come from
 * diameter, padding and progressWidth, both in initPaints and in updateBounds when one of those
 * changes. Setting a value clamps it, converts it to degrees through scale and starts an animation
 * from the current animatedProgress toward that angle. onDraw reads animatedProgress as the sweep
 * of the progress arc.
 */
package com.ixtenia.ncenglish.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.nineoldandroids.animation.ValueAnimator;
import com.ixtenia.ncenglish.R;

@SuppressLint("NewApi")
public class RoundProgress extends View {

	private int diameter = 400;
	private float startAngle = 135;
	private float sweepAngle = 270;
	/**
	 * Sweep of the progress arc in degrees, read by onDraw; each new animation starts from its
	 * current value.
	 */
	float animatedProgress = 0;

	// 默认渐变色
	private int[] gradientColors = new int[] { Color.GREEN, Color.YELLOW, Color.RED, Color.RED };

	// 最大刻度
	private float maxValue = 100.0f;
	// 当前刻度
	float currentValue = 60.0f;

	// 背景圆弧线宽
	private float bgArcWidth = dpToPx(2.0f);
	// 前景圆弧线宽
	private float progressWidth = dpToPx(10.0f);
	// 主题文字大小
	private float valueTextSize = dpToPx(60.0f);
	// 提示文字大小
	private float hintTextSize = dpToPx(15.0f);
	// titile 大小
	private float topTextSize = dpToPx(13.0f);
	// 动画执行的时间
	private int animDuration = 800;
	// 围绕内容的外边距
	private float padding = dpToPx(13.0f);

	// 默认值
	private final int startValue = 0;

	// 刻度线长
	private float tickLength = dpToPx(5.8f);

	private RectF arcBounds;
	private SweepGradient sweepGradient;
	private Matrix matrix;
	private float centerX, centerY;
	private Paint bgArcPaint, progressArcPaint;
	private Paint valuePaint, hintPaint, topTextPaint, ticksPaint;
	private String hintColor = "#676767";
	private String bgColor = "#ffffff";
	private String progressColor = "#ffffff";
	private PaintFlagsDrawFilter drawFilter;
	/**
	 * Degrees per value unit, sweepAngle / maxValue, so 270 / 100 = 2.7; only setMaxValues sets
	 * it, and it is 0 until then.
	 */
	float scale;
	private float lastProgress;
	// 圆环单位
	private String unit;
	// 顶部显示的文字
	private String topText;

	private boolean showTopText = false;
	private boolean showUnit = false;
	private boolean showTicks = true;

	private boolean showValue = false;

	/**
	 * Skips loadAttributes, so sweepAngle keeps its 270 default and scale stays 0 until
	 * setMaxValues is called.
	 */
	public RoundProgress(Context context) {
		super(context, null);
		initPaints();
	}

	public RoundProgress(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// Must run before initPaints, which reads progressWidth for the bounds and bgArcWidth for
		// the background paint.
		loadAttributes(context, attrs);
		initPaints();
	}

	public RoundProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context, attrs);
		initPaints();
	}

	private int dpToPx(float dp) {
		// Rounds half away from zero: 5.8 dp at density 1.5 is 8.7 + 0.5 = 9.2, which gives 9 px.
		return (int) (dp * getContext().getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
	}

	private void initPaints() {
		// A 1080 px wide screen gives a diameter of 648 px.
		diameter = this.getScreenWidth() * 3 / 5;
		// The arc is inset by the padding plus half the progress stroke, so the whole stroke fits
		// inside the measured size.
		arcBounds = new RectF(0 + padding + progressWidth / 2, 0 + padding + progressWidth / 2, 0 + padding + progressWidth / 2 + diameter, 0
				+ padding + progressWidth / 2 + diameter);

		centerX = (0 + padding * 2 + progressWidth + diameter + 0) / 2;
		centerY = (0 + padding * 2 + progressWidth + diameter + 0) / 2;

		ticksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ticksPaint.setStrokeWidth(dpToPx(1.1f));
		ticksPaint.setColor(Color.parseColor(bgColor));
		// Alpha is set after the color, so it replaces the alpha of the parsed color.
		ticksPaint.setAlpha(75);

		// 背景圆环
		bgArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgArcPaint.setAntiAlias(true);
		bgArcPaint.setStyle(Paint.Style.STROKE);
		bgArcPaint.setStrokeWidth(bgArcWidth);
		bgArcPaint.setColor(Color.parseColor(progressColor));
		bgArcPaint.setStrokeCap(Paint.Cap.ROUND);
		bgArcPaint.setAlpha(88);

		// 动画圆环paint
		progressArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressArcPaint.setAntiAlias(true);
		progressArcPaint.setStyle(Paint.Style.STROKE);
		progressArcPaint.setStrokeCap(Paint.Cap.ROUND);
		progressArcPaint.setStrokeWidth(progressWidth);
		progressArcPaint.setColor(Color.GREEN);

		// 中间数字
		valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		valuePaint.setTextSize(valueTextSize);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setTextAlign(Paint.Align.CENTER);

		// 单位paint
		hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		hintPaint.setTextSize(hintTextSize);
		hintPaint.setColor(Color.parseColor(hintColor));
		hintPaint.setTextAlign(Paint.Align.CENTER);

		topTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		topTextPaint.setTextSize(topTextSize);
		topTextPaint.setColor(Color.parseColor(hintColor));
		topTextPaint.setTextAlign(Paint.Align.CENTER);

		// 抗锯齿
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

		// 内部颜色渐变
		sweepGradient = new SweepGradient(this.centerX, this.centerY, gradientColors, null);
		matrix = new Matrix();
	}

	private void animateProgress(float start, float end, int duration) {
		try {
			final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
			valueAnimator.setDuration(duration);
			valueAnimator.setTarget(this.animatedProgress);
			// The listener receives the update callback on each animation frame.
			ProgressAnimatorListener pl = new ProgressAnimatorListener(this);
			valueAnimator.addUpdateListener(pl);
			valueAnimator.start();
		} catch (Throwable e) {

		}
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);
		// Read before setMaxValues below, because scale is derived from sweepAngle.
		sweepAngle = a.getInteger(2, 270);// 总长度
		bgArcWidth = a.getDimension(0, dpToPx(2.0f));// 背景宽度
		progressWidth = a.getDimension(1, dpToPx(10.0f));// 进度圆环宽
		setMaxValues(maxValue);// 总刻度
		// At construction this animates toward the default 60, which is 60 × 2.7 = 162° with the
		// default span.
		setCurrentValues(currentValue);
		a.recycle();
	}

	/**
	 * 获取屏幕宽度
	 * 
	 */
	private int getScreenWidth() {
		WindowManager wm = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.setDrawFilter(drawFilter);
		// A SweepGradient starts at 3 o'clock; rotating it 130° puts green near the arc's 135°
		// start, with yellow and then red further along the sweep.
		matrix.setRotate(130, centerX, centerY);
		sweepGradient.setLocalMatrix(matrix);
		progressArcPaint.setShader(sweepGradient);
		if (showTicks) {
			// 120 steps of 3° make a full turn, so the canvas is back at its starting rotation
			// before the arcs are drawn; each tick is drawn straight up from the center and the
			// rotations spread the ticks around the ring.
			for (int i = 0; i < 120; i++) {
				// leave the gap at the bottom of the ring without ticks
				if (i > 45 && i < 75) {
					// Skipped steps 46 to 74 still rotate so the remaining ticks keep their
					// places, leaving the bottom opening between 45° and 135° bare.
					canvas.rotate(3, centerX, centerY);
					continue;
				}
				// A tick starts outside the progress stroke and is centered in the padding band,
				// with the spare space padding - tickLength split evenly on either side.
				float tickStartity = centerY - diameter / 2 - progressWidth / 2 - 0 - (padding - tickLength) / 2;
				float tickStopY = centerY - diameter / 2 - progressWidth / 2 - 0 - (padding - tickLength) / 2 - tickLength;
				canvas.drawLine(centerX, tickStartity, centerX, tickStopY, ticksPaint);
				canvas.rotate(3, centerX, centerY);
			}
		}
		canvas.drawArc(arcBounds, startAngle, sweepAngle, false, bgArcPaint);
		// Uses the same bounds and start as the background arc and covers its first
		// animatedProgress degrees.
		canvas.drawArc(arcBounds, startAngle, animatedProgress, false, progressArcPaint);
		if (showValue) {
			// %.0f rounds to a whole number, so 59.6 shows as 60.
			canvas.drawText(String.format("%.0f", currentValue), centerX, centerY + valueTextSize / 3, valuePaint);
		}
		if (showUnit) {
			canvas.drawText(unit, centerX, centerY + valueTextSize * 2 / 3, hintPaint);
		}
		if (showTopText) {
			canvas.drawText(topText, centerX, centerY - valueTextSize * 2 / 3, topTextPaint);
		}
		// Asks for another draw after every draw, so onDraw runs continuously.
		this.invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs: width and height are each padding on both sides plus the
		// progress stroke plus the diameter.
		setMeasuredDimension((int) (0 + padding * 2 + progressWidth + diameter + 0), (int) (0 + padding * 2 + progressWidth + diameter + 0));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setBgArcWidth(int bgArcWidth) {
		this.bgArcWidth = bgArcWidth;
		bgArcPaint.setStrokeWidth(this.bgArcWidth);
	}

	/**
	 * Clamps to startValue..maxValue, so 150 with max 100 becomes 100 and -5 becomes 0, then
	 * animates from the current sweep to value × scale degrees.
	 */
	public void setCurrentValues(float currentValues) {

		if (currentValues > maxValue) {
			currentValues = maxValue;
		}

		if (currentValues < startValue) {
			currentValues = startValue;
		}

		this.currentValue = currentValues;
		lastProgress = this.animatedProgress;
		animateProgress(lastProgress, this.currentValue * scale, animDuration);
	}

	public void setDiameter(int diameters) {
		// The argument is in dp and is converted to pixels here.
		this.diameter = this.dpToPx(diameters);
		updateBounds();
	}

	/**
	 * Recomputes what initPaints derived from diameter, padding and progressWidth; the gradient is
	 * rebuilt because a SweepGradient keeps the center it was created with.
	 */
	private void updateBounds() {
		arcBounds.set(padding + progressWidth / 2, padding + progressWidth / 2, padding + progressWidth / 2 + diameter, padding
				+ progressWidth / 2 + diameter);
		centerX = (padding * 2 + progressWidth + diameter) / 2;
		centerY = (padding * 2 + progressWidth + diameter) / 2;
		sweepGradient = new SweepGradient(this.centerX, this.centerY, gradientColors, null);
	}

	public void setHintSize(int hintSize) {
		// Only the field changes; hintPaint keeps the text size set in initPaints.
		this.hintTextSize = hintSize;
	}

	public void setMaxValues(float maxValue) {
		this.maxValue = maxValue;
		// Progress already drawn is not rescaled; the new scale applies from the next
		// setCurrentValues.
		scale = sweepAngle / this.maxValue;
	}

	public void setProgressWidth(int progressWidth) {
		this.progressWidth = progressWidth;
		progressArcPaint.setStrokeWidth(this.progressWidth);
		updateBounds();
	}

	public void setTextSize(int textSize) {
		this.valueTextSize = textSize;
		valuePaint.setTextSize(this.valueTextSize);
	}

	public void setUnit(String unit) {
		this.unit = unit;
		// The unit is drawn only while showUnit is true.
		invalidate();
	}
}
