/*
 * Draws a circular progress indicator: a background ring in the cover colour, a gradient arc over
 * it whose sweep is the share of progress in the maximum, and a centred label. The constructor
 * reads radius, stroke width and colours from the ArcLoadProgress styleable attributes and derives
 * the ring radius, then builds the paints from those values. onDraw recomputes the centre from the
 * current size on every pass. The setters store new values and request a redraw, which may be done
 * from any thread.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

public class ArcLoadProgress extends View {
	/**
	 * 圆的半径
	 */
	private float mRadius = 5;

	/**
	 * 圆环的半径
	 */
	private float mRingRadius;

	/**
	 * 画笔的宽度
	 */
	private float mStrokeWidth;

	/**
	 * 圆心x坐标
	 */
	private int mXCenter;
	/**
	 * 圆心y坐标
	 */
	private int mYCenter;

	/**
	 * 总的进度
	 */
	private int mTotalProgress = 100;

	/**
	 * 当前进度
	 */
	private int mProgress = 1;

	/**
	 * 要显示的文本内容
	 */
	private String proText = "";

	/**
	 * 要显示的文本的大小
	 */
	private float textSize = 0;

	/**
	 * 圆环的颜色
	 */
	private int mRingColor;
	/**
	 * 进度条的颜色
	 */
	private int mCircleColor;
	/**
	 * 文本的颜色
	 */
	private int mTxtColor;
	/**
	 * 进度条覆盖背景的颜色
	 */
	private int mCircleCoverColor;

	/**
	 * 绘制中间圆 的画笔
	 */
	private Paint mCirclePaint;
	/**
	 * 绘制圆环的画笔
	 */
	private Paint mRingPaint;
	/**
	 * 绘制进度条背景的画笔
	 */
	private Paint mCoverPaint;

	/**
	 * 绘制文本的画笔
	 */
	private Paint mTextPaint;

	/**
	 * 文本的高度
	 */
	private float mTxtHeight;

	/**
	 * 文本的宽度
	 */
	private float mTxtWidth;
	// 进度的颜色,环形渐变的颜色列表
	private int[] arcColors = { 0xFF02C016, 0xFF3DF346, 0xFF40F1D5,
			0xFF02C016 };

	/**
	 * Rebuilt on every onDraw around the measured centre; the first and last of the four colours
	 * are equal, so the gradient has no visible seam where it wraps around.
	 */
	private SweepGradient sweepGradient;

	public ArcLoadProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Order matters: initVariable reads mRadius, mStrokeWidth, mRingColor and
		// mCircleCoverColor, which initAttrs fills in first.
		initAttrs(context, attrs);
		initVariable();
	}

	/**
	 * 获取自定义属性方法
	 * 
	 * @param context
	 *            上下文对象
	 * @param attrs
	 *            属性
	 */
	private void initAttrs(Context context, AttributeSet attrs) {
		// An attribute the layout leaves out falls back to its default here: radius 80 and stroke
		// 10 in pixels, as getDimension returns them, and the given ARGB colours.
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.ArcLoadProgress, 0, 0);
		mRadius = typedArray.getDimension(R.styleable.ArcLoadProgress_radius,
				80);
		mStrokeWidth = typedArray.getDimension(
				R.styleable.ArcLoadProgress_stroke_width, 10);
		mCircleColor = typedArray.getColor(
				R.styleable.ArcLoadProgress_progress_color, 0xffffffff);
		mRingColor = typedArray.getColor(
				R.styleable.ArcLoadProgress_ring_color, 0xffffffff);
		mCircleCoverColor = typedArray.getColor(
				R.styleable.ArcLoadProgress_circle_color, 0xff389779);
		// Every read must come before recycle, since the TypedArray is handed back for reuse.
		typedArray.recycle();
		// A stroke is centred on its path, so a ring path at radius + stroke/2 paints a band from
		// the radius outward; with radius 80 and stroke 10 the path is at 85 and the band covers
		// 80 to 90.
		mRingRadius = mRadius + mStrokeWidth / 2;
	}

	/**
	 * 初始化各个变量
	 */
	private void initVariable() {
		// 初始化中间圆的画笔属性
		mCirclePaint = new Paint();
		mCirclePaint.setAntiAlias(true);
		mCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// A transparent fill means the centre circle leaves the background showing through.
		mCirclePaint.setColor(Color.TRANSPARENT);// 中间圆的颜色
		mCirclePaint.setStyle(Style.FILL);// 设置为实心

		// 初始化ring的画笔属性
		mRingPaint = new Paint();
		mRingPaint.setAntiAlias(true);
		mRingPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mRingPaint.setColor(mRingColor);// 外圈的颜色
		mRingPaint.setStyle(Style.STROKE);// 设置空心
		mRingPaint.setStrokeWidth(mStrokeWidth);// 设置画笔宽度

		// 初始化覆盖背景的画笔属性
		mCoverPaint = new Paint();
		mCoverPaint.setAntiAlias(true);
		mCoverPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mCoverPaint.setColor(mCircleCoverColor);// 进度条背景颜色
		mCoverPaint.setStyle(Style.STROKE);// 空心
		mCoverPaint.setStrokeWidth(mStrokeWidth);// 设置画笔宽度

		textSize = mRadius / 2 + 18;// 设置文本大小
		// 初始化文本的画笔
		mTextPaint = new Paint();
		mTextPaint.setAntiAlias(true);
		mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setStyle(Paint.Style.FILL);
		mTextPaint.setARGB(0xff, 0xff, 0xff, 0xff); // 设置文字颜色
		mTextPaint.setTextSize(mRadius / 2 + mRadius / 6);// 设置文本大小-这个方法是根据整个圆的大小而定的
		mTextPaint.setColor(0xffffffff);// 设置文本颜色-白色
		// The size in effect is radius/2 + 18, which replaces the size set two lines above; with
		// the default radius 80 it is 58 px.
		mTextPaint.setTextSize(textSize);// 设置文本大小
		textSize = mRadius / 2 + 20;// 设置文本大小

		// Metrics are taken after the final setTextSize so that the stored height matches the size
		// used for drawing.
		FontMetrics fm = mTextPaint.getFontMetrics();
		// 文本高度,用于绘制时垂直居中
		mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The centre is taken from the current size on each draw, so the ring follows any resize.
		mXCenter = getWidth() / 2; // 获取圆心的x坐标
		mYCenter = getHeight() / 2; // 获取圆心的y坐标

		canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);
		sweepGradient = new SweepGradient(getMeasuredWidth() / 2,
				getMeasuredHeight() / 2, arcColors, null);
		// At progress 0 or below, only the transparent circle is drawn: no track, arc or label.
		if (mProgress > 0) {
			RectF oval = new RectF();
			// 左上角的x坐标
			oval.left = (mXCenter - mRingRadius);
			oval.top = (mYCenter - mRingRadius);
			// 右下角的x坐标
			oval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
			oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);
			// The cover circle uses the same radius and stroke as the arc, so it shows as the full
			// track under the unfinished part.
			canvas.drawCircle(mXCenter, mYCenter, mRadius + mStrokeWidth / 2f,
					mCoverPaint);// 绘制覆盖层
			mRingPaint.setShader(sweepGradient);
			// Round caps extend each end of the arc by half the stroke width.
			mRingPaint.setStrokeCap(Paint.Cap.ROUND);
			// The arc starts at the top (-90 degrees) and sweeps clockwise; progress 25 of 100
			// gives 360 × 0.25 = 90 degrees.
			canvas.drawArc(oval, -90, 360 * ((float) mProgress / mTotalProgress),
					false, mRingPaint); // 根据进度画圆弧
			String text = mProgress+"";
			// Custom text replaces the number whenever CommonUtils.isNotEmpty reports it as not
			// empty.
			if (CommonUtils.isNotEmpty((Object) proText)) {
				text = proText;
			}
			// The label is centred by its measured width, and its baseline sits a third of the
			// font height below the centre so the glyphs sit about mid-circle.
			mTxtWidth = mTextPaint.measureText(
					text, 0, text.length());
			// 绘制文本
			canvas.drawText(text,
					mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight /3, mTextPaint);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both spec sizes are taken as they are, whatever the mode, so wrap_content gets all of
		// the space the parent offers.
		int mHeight = MeasureSpec.getSize(heightMeasureSpec);
		int mWidth = MeasureSpec.getSize(widthMeasureSpec);
		this.setMeasuredDimension(mWidth, mHeight);
	}

	/**
	 * 设置总的进度
	 * 
	 * @param max
	 */
	public void setMax(int max) {
		mTotalProgress = max;
	}

	/**
	 * 设置当前进度
	 * 
	 * @param progress
	 */
	public void setProgress(int progress) {
		mProgress = progress;
		// postInvalidate only schedules a redraw on the UI thread, so progress can be pushed from
		// a worker thread.
		postInvalidate();
	}

	/**
	 * 设置进度条中显示文本的内容
	 * 
	 * @param proText
	 *            要显示的文本
	 */
	public void setProgressText(String proText) {
		this.proText = proText;
		postInvalidate();
	}

	/**
	 * 设置进度条中文本的颜色
	 * 
	 * @param color
	 *            文本的颜色
	 */
	public void setTextColor(int color) {
		// Changes the shared text paint directly; the paint exists because the constructor always
		// runs initVariable.
		mTextPaint.setColor(color);
		postInvalidate();
	}

}
