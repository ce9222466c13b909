/*
 * Draws a round download button whose state is chosen in onDraw. When not animating it shows a
 * down arrow; while animating below 100 it shows a progress arc with a whole-number percent; at
 * 100 or more it shows a tick. startAnimating and setProgress move it forward and reset returns it
 * to the arrow, and each of them only stores values and calls invalidate.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载按钮：未开始时画向下箭头，下载中画进度环和百分比，完成画对勾
 */
public class ArrowDownloadButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    private boolean animating;
    private float progress;

    public ArrowDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 4 dp converted to pixels; onDraw also subtracts it from the radius so
        // the ring stays inside the view.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF3F9FE0);
    }

    public void startAnimating() {
        animating = true;
        progress = 0;
        invalidate();
    }

    /**
     * 进度0~100
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void reset() {
        animating = false;
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        // Radius is half the shorter side minus the stroke, e.g. a 100x80 px view with a 4 px
        // stroke gives r = 40 - 4 = 36.
        float r = Math.min(cx, cy) - paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        // The background ring is drawn faint at alpha 80, then alpha returns to 255 for everything
        // drawn after it.
        paint.setAlpha(80);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setAlpha(255);
        // The shared path is cleared every frame and only the arrow and tick branches add to it,
        // so in the progress branch the final drawPath draws nothing.
        path.reset();
        if (!animating) {
            path.moveTo(cx, cy - r / 2);
            path.lineTo(cx, cy + r / 2);
            path.moveTo(cx - r / 3, cy + r / 6);
            path.lineTo(cx, cy + r / 2);
            path.lineTo(cx + r / 3, cy + r / 6);
        } else if (progress >= 100) {
            path.moveTo(cx - r / 2, cy);
            path.lineTo(cx - r / 8, cy + r / 3);
            path.lineTo(cx + r / 2, cy - r / 3);
        } else {
            oval.set(cx - r, cy - r, cx + r, cy + r);
            // Sweep starts at 12 o'clock (-90 degrees) and grows 3.6 degrees per percent, so
            // progress 25 draws a quarter turn.
            canvas.drawArc(oval, -90, progress * 3.6F, false, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(r / 2);
            // Shifting by half of ascent plus descent centres the text vertically on cy; the cast
            // truncates, so 99.9 shows as 99%.
            canvas.drawText((int) progress + "%", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
        canvas.drawPath(path, paint);
    }
}
