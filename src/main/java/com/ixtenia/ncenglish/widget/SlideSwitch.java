/*
 * A hand-drawn toggle: a rounded track in the theme colour when on or light gray when off, with a
 * white round thumb at the matching end. Any completed touch flips it and then tells the
 * SlideListener.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关：点击切换开/关，切换时通知SlideListener
 */
public class SlideSwitch extends View {

    public interface SlideListener {
        void open();

        void close();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int themeColor = 0xFF3F9FE0;
    private boolean isOpen;
    private SlideListener listener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 只改显示状态，不通知监听
     */
    public void setState(boolean isOpen) {
        this.isOpen = isOpen;
        invalidate();
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    /**
     * 打开时的颜色
     */
    public void setColorTheme(int color) {
        themeColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 28 dp unless the parent's measure spec forces another size; at density 2
        // that is 100 by 56 pixels.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        rect.set(0, 0, getWidth(), height);
        paint.setColor(isOpen ? themeColor : Color.LTGRAY);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The thumb's radius is the track's half height less a tenth of the height: height 56
        // gives radius 28 and a thumb of 22.4, centred at x 28 when off or at width minus 28 when
        // on.
        canvas.drawCircle(isOpen ? getWidth() - radius : radius, radius, radius - height / 10, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The state flips before the listener runs, so isOpen already holds the new state. An
            // up event toggles the switch wherever the finger went.
            setState(!isOpen);
            if (listener != null) {
                if (isOpen) {
                    listener.open();
                } else {
                    listener.close();
                }
            }
        }
        // Returning true claims the down event, which the later up event needs in order to arrive
        // here.
        return true;
    }
}
