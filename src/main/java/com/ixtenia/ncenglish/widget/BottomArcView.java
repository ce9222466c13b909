/*
 * Fills the upper part of the view with the theme colour and strokes a red arc on a circle far
 * larger than the view. Each onDraw derives the centre and radius from the current size. No state
 * outlives a pass besides the one shared paint, whose style and colour are switched between the
 * two drawing steps.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtenia.ncenglish.base.ThemedActivity;

/**
 * 圆弧的球
 */
public class BottomArcView extends View {
	/**
	 * 圆心x坐标
	 */
	private int mXCenter;
	/**
	 * 圆心y坐标
	 */
	private int mYCenter;

	/**
	 * 圆环的半径
	 */
	private int mRingRadius;

	/**
	 * 绘制圆环的画笔
	 */
	private Paint mRingPaint;

	public BottomArcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context, attrs);// 获取自定义属性
		initVariable();// 初始化各种变量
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

	}

	/**
	 * 初始化各个变量
	 */
	private void initVariable() {

		// 初始化ring的画笔属性
		mRingPaint = new Paint();
		mRingPaint.setAntiAlias(true);
		mRingPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		mRingPaint.setStrokeWidth(1);// 设置画笔宽度
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mXCenter = getWidth() / 2; // 获取圆心的x坐标
		mYCenter = getHeight() / 2; // 获取圆心的y坐标
		// The radius is five times the half-width: a width of 100 gives centre x 50 and radius
		// 250, so for a height of 200 the bounding square runs from (-200, -150) to (300, 350).
		mRingRadius = mXCenter * 5;

		RectF oval = new RectF();
		// 左上角的x坐标
		oval.left = (mXCenter - mRingRadius);
		oval.top = (mYCenter - mRingRadius);
		// 右下角的x坐标
		oval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
		oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);

		mRingPaint.setStyle(Style.FILL);
		mRingPaint.setColor(ThemedActivity.getColor(getContext(), 1));// 背景为主题色
		// The filled area stops half the width above the bottom: 200 − 50 = 150 in the example
		// above.
		canvas.drawRect(0, 0, getWidth(), getHeight() - mXCenter, mRingPaint);// 绘制背景
		
		// The style must go back to STROKE after the fill, or the arc would be drawn as a filled
		// wedge.
		mRingPaint.setStyle(Style.STROKE);// 设置空心
		mRingPaint.setColor(0xffff0000);// 圆弧为红色
		// 0.28 of a turn is 100.8 degrees, swept clockwise from the top of the large circle.
		canvas.drawArc(oval, -90, (float) (360 * 0.28), false, mRingPaint); // 画圆弧

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mHeight = MeasureSpec.getSize(heightMeasureSpec);
		int mWidth = MeasureSpec.getSize(widthMeasureSpec);
		this.setMeasuredDimension(mWidth, mHeight);
	}

	/**
	 * 设置当前进度
	 * 
	 * @param progress
	 */
	public void setProgress(int progress) {
		// The argument is not stored; the drawing depends only on size and theme colour, so this
		// call just schedules a redraw.
		postInvalidate();
	}
}
