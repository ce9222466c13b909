/*
 * A layout the user drags upward like a door. Touch moves shift it by translationY. On release it
 * either slides fully up and then calls the FinishListener, or animates back to rest.
 */
package com.ixtenia.ncenglish.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 可向上拉开的门：拉过一半高度后门整体上移并回调FinishListener，否则弹回
 */
public class PullDoorView extends RelativeLayout {

    public interface FinishListener {
        void onFinish();
    }

    private FinishListener finishListener;
    private float downY;

    public PullDoorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Raw screen coordinates are used because the view itself moves, and its local
            // coordinates would shift with every translation.
            downY = event.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Taking the minimum with 0 stops the door moving down: pressed at 800 and moved to
            // 500 gives -300, and moved to 900 gives 0.
            setTranslationY(Math.min(0, event.getRawY() - downY));
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // With height 1000 the door must have been pulled more than 500 pixels; a pull of 600
            // slides it to -1000.
            if (-getTranslationY() > getHeight() / 2) {
                animate().translationY(-getHeight()).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                });
            } else {
                // Clearing the listener keeps a finish callback set by an earlier animation on
                // this animator from firing after the spring-back.
                animate().translationY(0).setDuration(300).setListener(null);
            }
            break;
        default:
            break;
        }
        return true;
    }
}
