/*
 * Draws one extra header view over the list's top edge. An adapter that implements
 * PinnedHeaderAdapter says, for a position, whether the header is hidden, pinned, or being pushed
 * up. The header is measured and laid out with the list, configureHeaderView sets its content,
 * fade and vertical offset for a position, and dispatchDraw paints it over the rows. Layout calls
 * configureHeaderView with the first visible position, and callers call it again as the list
 * scrolls.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题固定在顶部的列表，下一组标题到达时把它推上去
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        /**
         * 0 不显示，1 显示在顶部，2 正被下一组推上去
         */
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private PinnedHeaderAdapter adapter;
    private View headerView;
    private boolean headerVisible;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // Adapters without the interface leave adapter null, which makes configureHeaderView
        // return early without changing the header.
        adapter = listAdapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) listAdapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not one of the list's children, so it is measured here by hand.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        if (headerView == null || adapter == null) {
            return;
        }
        int height = headerView.getMeasuredHeight();
        int state = adapter.getPinnedHeaderState(position);
        headerVisible = state != 0;
        if (state == 1) {
            adapter.configurePinnedHeader(headerView, position, 255);
            // Layout is redone only when the header has moved, which avoids a relayout on every
            // scroll step.
            if (headerView.getTop() != 0) {
                headerView.layout(0, 0, headerView.getMeasuredWidth(), height);
            }
        } else if (state == 2 && getChildCount() > 0) {
            int bottom = getChildAt(0).getBottom();
            // When the first row's bottom rises above the header height, the header shifts up by
            // the difference: height 40 and bottom 30 give y = -10.
            int y = bottom < height ? bottom - height : 0;
            // Alpha fades with the shift, so the example above gives 255 * 30 / 40 = 191; height
            // is floored at 1 to avoid dividing by zero.
            adapter.configurePinnedHeader(headerView, position, 255 * (height + y) / Math.max(height, 1));
            if (headerView.getTop() != y) {
                headerView.layout(0, y, headerView.getMeasuredWidth(), height + y);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawing after super puts the header above the rows, using the list's drawing time
            // like a normal child.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
