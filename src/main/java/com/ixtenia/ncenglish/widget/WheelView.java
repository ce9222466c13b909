/*
 * A vertical picker built on ScrollView. setItems fills a column of equal-height text rows, padded
 * at each end with blank rows. The view is sized to show 2·offset+1 rows, and scrolling recolours
 * the row under the middle band. After a touch ends, a polling task waits for the scroll to stop,
 * snaps to the nearest row and reports it. selectedIndex counts the padding rows throughout, while
 * setSeletion's position and scroll offsets leave them out.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：中间一行为选中项，上下各显示offset行
 */
public class WheelView extends ScrollView {

    /**
     * selectedIndex含上方补位的offset行
     */
    public abstract static class OnWheelViewListener {
        public abstract void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout container;
    private final Paint linePaint = new Paint();
    private final List<String> items = new ArrayList<String>();
    private final int itemHeight;
    private int offset = 1;
    private int selectedIndex = 1;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each row is 40 dp high; scroll offsets convert to rows by dividing by this height.
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        // Needed so onDraw runs and the two selection lines appear over the rows.
        setWillNotDraw(false);
        linePaint.setColor(0xFF83CDE6);
        linePaint.setStrokeWidth(2);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * Must be set before setItems, which pads with this many blank rows at each end; onMeasure
     * also sizes the view from it.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        // With offset 1 and list [A, B, C], the rows become blank, A, B, C, blank, and
        // selectedIndex starts at 1, on A.
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            TextView view = new TextView(getContext());
            view.setText(item);
            view.setTextSize(18);
            view.setGravity(Gravity.CENTER);
            container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        selectedIndex = offset;
        refreshItems();
        requestLayout();
    }

    /**
     * position不含补位行
     */
    public void setSeletion(final int position) {
        selectedIndex = position + offset;
        refreshItems();
        // ScrollView.scrollTo clamps to the content's laid-out height, so the scroll is posted to
        // run after this call rather than at once.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void refreshItems() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex ? 0xFF0288CE : 0xFFBBBBBB);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to whole rows: offset 1 shows three rows, and the middle one is the
        // selected row.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounding picks the nearest row: with itemHeight 100 and offset 1, t = 260 gives 1 + 3 =
        // 4. The size check keeps the bottom padding rows from being selected.
        int index = offset + Math.round((float) t / itemHeight);
        if (index != selectedIndex && index < items.size() - offset) {
            selectedIndex = index;
            refreshItems();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is in scrolled content coordinates, so adding getScrollY keeps the two lines
        // fixed on screen around the middle row.
        float top = getScrollY() + itemHeight * offset;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public void fling(int velocityY) {
        // Flings travel at a third of the usual speed.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Settling starts 50 ms after the finger lifts, from the current scroll position, so
            // that a following fling is waited out.
            postDelayed(new SettleTask(getScrollY()), 50);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 滚动停下后对齐到最近一行并通知选中项
     */
    private class SettleTask implements Runnable {
        private final int lastY;

        SettleTask(int lastY) {
            this.lastY = lastY;
        }

        @Override
        public void run() {
            int y = getScrollY();
            // Polling repeats every 50 ms until two reads give the same scroll position, meaning
            // the scroll has stopped.
            if (y != lastY) {
                postDelayed(new SettleTask(y), 50);
                return;
            }
            // Snaps to the top of the selected row: selectedIndex 4 with offset 1 and itemHeight
            // 100 scrolls to 300. The listener gets the padded index and its text.
            int target = (selectedIndex - offset) * itemHeight;
            if (y != target) {
                smoothScrollTo(0, target);
            }
            if (listener != null) {
                listener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }
}
