/*
 * A two-layer ViewGroup with a behind FrameLayout for the menu and an above FrameLayout for the
 * content. The above layer is shifted horizontally by offset to reveal the menu on the left (LEFT)
 * or the right (RIGHT). setOffset is the one place that moves both layers, so drags, animations
 * and layout all go through it. onInterceptTouchEvent decides whether a gesture may start, and
 * onTouchEvent tracks it. On release, the menu animates open or closed depending on fling speed or
 * drag distance. menuShowing holds the target state and is set as soon as an animation starts.
 */
package com.ixtenia.framework.slidemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：内容视图可左右拖开，露出后面的菜单视图
 */
public class SlidingMenu extends ViewGroup {

    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * 菜单完全打开时回调
     */
    public interface OnOpenedListener {
        void onOpened();
    }

    private final FrameLayout behindView;
    private final FrameLayout aboveView;
    private final Paint fadePaint = new Paint();
    private final int touchSlop;
    private final int minFlingVelocity;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    /**
     * Width in pixels of the edge strip where a drag may start in TOUCHMODE_MARGIN. The default is
     * 48dp.
     */
    private int marginThreshold;
    private int behindOffset;
    private float behindScrollScale = 0.33F;
    private boolean fadeEnabled = true;
    private float fadeDegree = 0.33F;
    private Drawable shadowDrawable;
    private int shadowWidth;
    private boolean slidingEnabled = true;
    private boolean menuShowing;
    /**
     * Current horizontal shift of the content layer. It is 0 when closed, and moves toward
     * openOffset: positive in LEFT mode, negative in RIGHT mode.
     */
    private float offset;
    private OnOpenedListener openedListener;
    private ValueAnimator animator;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    /**
     * Offset captured at ACTION_DOWN. Drags add the finger's movement to it, so a drag continues
     * from wherever the menu was.
     */
    private float downOffset;
    private boolean dragging;
    /**
     * Decided once per gesture at ACTION_DOWN, and onTouchEvent ignores the whole gesture when it
     * is false.
     */
    private boolean touchAllowed;

    public SlidingMenu(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // A release counts as a fling only at four times the platform's minimum fling speed.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        marginThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        behindView = new FrameLayout(context);
        aboveView = new FrameLayout(context);
        // The behind layer is added first so it draws under the content. It stays invisible until
        // the content moves.
        addView(behindView);
        addView(aboveView);
        behindView.setVisibility(INVISIBLE);
    }

    /**
     * 把活动的内容（SLIDING_CONTENT）或整个窗口（SLIDING_WINDOW）放到菜单之上
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // Reads the theme's window background so that content without its own background can be
        // given it once it slides.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        if (slideStyle == SLIDING_CONTENT) {
            parent = (ViewGroup) parent.findViewById(android.R.id.content);
        }
        // Takes the container's first child as the content. With SLIDING_WINDOW, that child is the
        // decor view's root, so the whole window hierarchy slides.
        View content = parent.getChildAt(0);
        parent.removeView(content);
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (content.getBackground() == null && background != 0) {
            content.setBackgroundResource(background);
        }
        setContent(content);
    }

    public void setContent(View view) {
        aboveView.removeAllViews();
        aboveView.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        behindView.removeAllViews();
        behindView.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setTouchmodeMarginThreshold(int marginThreshold) {
        this.marginThreshold = marginThreshold;
    }

    /**
     * 菜单打开时内容视图仍露出的宽度
     */
    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
        requestLayout();
    }

    public void setBehindScrollScale(float behindScrollScale) {
        this.behindScrollScale = behindScrollScale;
        // Re-applies the current offset so the behind layer's parallax shift uses the new scale
        // immediately.
        setOffset(offset);
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        invalidate();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
        invalidate();
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        smoothScrollTo(true);
    }

    public void showContent() {
        smoothScrollTo(false);
    }

    private int menuWidth() {
        // Clamped at 0, so a behindOffset wider than the view never yields a negative width.
        return Math.max(getWidth() - behindOffset, 0);
    }

    /**
     * 菜单打开时内容视图的水平位移
     */
    private float openOffset() {
        return mode == RIGHT ? -menuWidth() : menuWidth();
    }

    private void setOffset(float value) {
        offset = value;
        aboveView.setTranslationX(value);
        int width = menuWidth();
        // closed runs from 1 at offset 0 down to 0 when fully open, e.g. width 600 and offset 300
        // give 0.5. A zero width counts as closed and avoids a division by zero.
        float closed = width == 0 ? 1F : 1F - Math.abs(value) / width;
        // The behind layer starts displaced away from the content by width times scale and reaches
        // 0 when fully open. E.g. LEFT mode, width 600, scale 0.33 and offset 300 give -99 px.
        behindView.setTranslationX((mode == RIGHT ? 1 : -1) * closed * width * behindScrollScale);
        // Hiding the menu at exactly 0 keeps the menu out of drawing and touch handling while it
        // is closed.
        behindView.setVisibility(value == 0 ? INVISIBLE : VISIBLE);
        invalidate();
    }

    private void smoothScrollTo(final boolean open) {
        // Cancels any running animation so two never drive setOffset at once. The cancelled run's
        // flag then suppresses its open callback.
        if (animator != null) {
            animator.cancel();
        }
        // menuShowing changes before the animation runs, so isMenuShowing and the touch checks
        // already see the target state.
        menuShowing = open;
        // Starts from the current offset, so an interrupted animation or drag carries on without a
        // jump.
        animator = ValueAnimator.ofFloat(offset, open ? openOffset() : 0F);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls the listener only if this run was opening, was not cancelled, and the menu
                // is still meant to be open.
                if (open && menuShowing && !cancelled && openedListener != null) {
                    openedListener.onOpened();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // The menu is measured at exactly menuWidth and the content at the full width, both at the
        // full height.
        behindView.measure(MeasureSpec.makeMeasureSpec(Math.max(width - behindOffset, 0), MeasureSpec.EXACTLY), exactHeight);
        aboveView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        aboveView.layout(0, 0, width, height);
        // In RIGHT mode the menu starts behindOffset from the left, so its right edge lines up
        // with this view's right edge.
        int left = mode == RIGHT ? behindOffset : 0;
        behindView.layout(left, 0, left + menuWidth(), height);
        // openOffset depends on the width, so after a layout pass the layers snap to the open or
        // closed position. The snap is skipped while an animation is running.
        if (animator == null || !animator.isRunning()) {
            setOffset(menuShowing ? openOffset() : 0F);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == behindView && fadeEnabled && offset != 0) {
            // The divisor is kept at 1 or more to avoid dividing by zero when the menu has no
            // width.
            float closed = 1F - Math.abs(offset) / Math.max(menuWidth(), 1);
            // Black at an alpha proportional to how closed the menu is. E.g. fadeDegree 0.33 at
            // half open gives alpha (int)(0.33*0.5*255) = 42.
            fadePaint.setColor((int) (fadeDegree * closed * 255) << 24);
            canvas.drawRect(behindView.getLeft(), 0, behindView.getRight(), getHeight(), fadePaint);
        } else if (child == aboveView && shadowDrawable != null && shadowWidth > 0) {
            // edge is the content layer's edge on the menu side: its left edge in LEFT mode, or
            // width plus offset in RIGHT mode. The shadow is drawn just outside that edge, over
            // the menu.
            int edge = (int) (mode == RIGHT ? getWidth() + offset : offset);
            int left = mode == RIGHT ? edge : edge - shadowWidth;
            shadowDrawable.setBounds(left, 0, left + shadowWidth, getHeight());
            shadowDrawable.draw(canvas);
        }
        return result;
    }

    /**
     * 按下位置能否开始拖动：菜单打开时只响应内容视图上的触摸
     */
    private boolean canStartDrag(float x) {
        if (!slidingEnabled) {
            return false;
        }
        if (menuShowing) {
            // When the menu is open, the press must land on the shifted content layer. getLeft and
            // getRight ignore translation, so offset is added to them.
            return x >= aboveView.getLeft() + offset && x <= aboveView.getRight() + offset;
        }
        if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
            return true;
        }
        // TOUCHMODE_NONE and any unknown mode fall through to false. Margin mode accepts only the
        // strip on the side the menu opens from.
        return touchModeAbove == TOUCHMODE_MARGIN
                && (mode == RIGHT ? x >= getWidth() - marginThreshold : x <= marginThreshold);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            // Saved here so that later moves measure distance and drag position from this press.
            downOffset = offset;
            dragging = false;
            touchAllowed = canStartDrag(downX);
            // 菜单打开时点内容视图直接拦截，抬起时关闭菜单
            return touchAllowed && menuShowing;
        case MotionEvent.ACTION_MOVE:
            if (touchAllowed && !dragging) {
                float dx = ev.getX() - downX;
                // opening is the direction that reveals the menu: rightward in LEFT mode, leftward
                // in RIGHT mode.
                boolean opening = mode == RIGHT ? dx < 0 : dx > 0;
                // A move is claimed only when it is mostly horizontal and beyond the touch slop.
                // While the menu is closed, only moves in the opening direction count, and other
                // moves stay with the children.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && (menuShowing || opening)) {
                    dragging = true;
                }
            }
            // Once this returns true, the rest of the gesture is taken from the children and goes
            // to onTouchEvent.
            return dragging;
        default:
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchAllowed) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_MOVE:
            float dx = ev.getX() - downX;
            // Starts a drag here as well, because gestures intercepted at ACTION_DOWN while the
            // menu is open never reach the move check in onInterceptTouchEvent.
            if (!dragging && Math.abs(dx) > touchSlop) {
                dragging = true;
            }
            if (dragging) {
                if (animator != null) {
                    animator.cancel();
                }
                float open = openOffset();
                // Clamps downOffset plus dx between 0 and openOffset, whatever the sign. E.g. LEFT
                // mode with open 600 and downOffset 0: dx 700 gives 600 and dx -50 gives 0.
                setOffset(Math.max(Math.min(downOffset + dx, Math.max(open, 0)), Math.min(open, 0)));
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            velocityTracker.computeCurrentVelocity(1000);
            // Flips the sign in RIGHT mode so that positive velocity always means moving toward
            // open.
            float velocity = velocityTracker.getXVelocity() * (mode == RIGHT ? -1 : 1);
            velocityTracker.recycle();
            velocityTracker = null;
            // A press without a drag animates closed, so tapping the exposed content of an open
            // menu closes it.
            if (!dragging) {
                showContent();
            } else if (Math.abs(velocity) > minFlingVelocity) {
                smoothScrollTo(velocity > 0);
            } else {
                smoothScrollTo(Math.abs(offset) > menuWidth() / 2);
            }
            dragging = false;
            break;
        default:
            break;
        }
        return true;
    }
}
