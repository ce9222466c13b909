package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/** Objects of this type are drawn to form the base of the floating window. */
class Magnifier extends View {
	/**
	 * Supplies resBitmap, which must be non-null when drawing.
	 */
	final PopListView owner;
	private Paint mPaint;

	/** 设置放大镜画面 */
	public Magnifier(PopListView owner, Context context) {
		super(context);
		this.owner = owner;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(0xff008000);
		mPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 设置背景
		canvas.save();
		mPaint.setAlpha(255);
		canvas.drawBitmap(owner.resBitmap, 0, 0, mPaint);
		canvas.restore();
		// 设置画框
		mPaint.reset();
		mPaint.setColor(Color.LTGRAY);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(2);

		// A 400x100 frame with a tip centred at (200, 110), matching the popup height of 110.
		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(400, 0);
		path.lineTo(400, 100);
		// 画底部气泡
		path.lineTo(215, 100);
		path.lineTo(200, 110);
		path.lineTo(185, 100);
		path.lineTo(0, 100);
		path.close();
		canvas.drawPath(path, mPaint);
	}
}
