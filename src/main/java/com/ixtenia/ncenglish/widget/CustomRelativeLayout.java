/*
 * Bottom overlay that hides and shows itself with a 360 ms animation set. In each set, a float
 * animator running 1→0 or 0→1 plays alongside an ARGB animator between transparent and #A0000000,
 * and each animator drives listener objects that receive this layout. The density field holds 360
 * dp converted to pixels, which translateChild multiplies by a fraction to slide the first child
 * vertically. onFinishInflate installs the touch listener and starts a fade-out, so the overlay
 * begins invisible.
 */
package com.ixtenia.ncenglish.widget;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.view.ViewHelper;

// 底部覆盖层
@SuppressLint("NewApi")
public class CustomRelativeLayout extends RelativeLayout {
	/**
	 * Not a screen density but 360 dp in pixels, e.g. 720 at a 2.0 display scale, used as the
	 * first child's full vertical travel.
	 */
	float density;
	boolean shown;

	public CustomRelativeLayout(Context context) {
		super(context);
		initDimensions(context);
	}

	public CustomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDimensions(context);
	}

	public CustomRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initDimensions(context);
	}

	/**
	 * Expects at least one child, because getChildAt(0) is null otherwise; with 720 stored, a
	 * percentage of 0.5 moves the child down 360 px.
	 */
	private void translateChild(float percentage) {
		View child = getChildAt(0);
		ViewHelper.setTranslationY(child, this.density * percentage);
	}

	private void initDimensions(Context context) {
		Resources r = context.getResources();
		int height = 360;
		// Unit 1 is COMPLEX_UNIT_DIP, so the stored value scales with the display metrics.
		this.density = TypedValue.applyDimension(1, height,
				r.getDisplayMetrics());
	}

	private void fadeOut() {
		setVisibility(View.INVISIBLE);
		final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
		fadeAnimator.addUpdateListener(new FadeOutUpdateListener(this));
		fadeAnimator.addListener(new FadeOutEndListener(this));

		int mColorFrom = 0;
		int mColorTo = Color.parseColor("#A0000000");
		int mDuration = 360;
		ValueAnimator colorAnimation = ValueAnimator.ofObject(
				new ArgbEvaluator(), mColorFrom, mColorTo);
		colorAnimation.addUpdateListener(new BackgroundFadeOutListener(this));

		AnimatorSet set = new AnimatorSet();
		set.play(fadeAnimator).with(colorAnimation);
		// Setting the duration on the set gives both animators the same 360 ms, so they start and
		// finish together.
		set.setDuration(mDuration);
		set.start();
	}

	final void fadeIn() {
		final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
		fadeAnimator.addUpdateListener(new FadeInUpdateListener(this));
		fadeAnimator.addListener(new FadeInEndListener(this));

		int mColorFrom = Color.parseColor("#A0000000");
		int mColorTo = 0;
		int mDuration = 360;
		ValueAnimator colorAnimation = ValueAnimator.ofObject(
				new ArgbEvaluator(), mColorFrom, mColorTo);
		colorAnimation.addUpdateListener(new BackgroundFadeInListener(this));

		AnimatorSet set = new AnimatorSet();
		set.play(fadeAnimator).with(colorAnimation);
		set.setDuration(mDuration);
		set.start();
	}

	public void hide() {
		fadeOut();
	}

	public void show() {
		fadeIn();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setOnTouchListener(new OverlayTouchListener(this));
		fadeOut();
	}
}
