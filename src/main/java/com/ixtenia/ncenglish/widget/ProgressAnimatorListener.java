/*
 * On each animation frame, copies the animator's current value into the RoundProgress field as a
 * Float and requests a redraw, so the animator must produce float values.
 */
package com.ixtenia.ncenglish.widget;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 进度动画每帧更新RoundProgress的弧长并重画
 */
class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final RoundProgress progress;

    ProgressAnimatorListener(RoundProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress.animatedProgress = (Float) animation.getAnimatedValue();
        progress.invalidate();
    }
}
