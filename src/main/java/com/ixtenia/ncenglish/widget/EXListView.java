/*
 * A vertical LinearLayout that builds one child per adapter item in a single pass, without view
 * recycling. In sub-floor mode, set through the two-argument setAdapter, reLayoutChildren gives
 * earlier items wider margins than later ones so they sit nested inside them. dispatchDraw then
 * paints the bound drawable behind every child before the children draw, producing stacked frames.
 * The click listener is only stored and returned, never invoked here.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 线性布局listview
 * 
 */
public class EXListView extends LinearLayout {

    private Drawable drawer;

    /** 子楼相对背景边框的间距 */
    private int density;

    private BaseAdapter mAdapter;
    private OnViewClickListener mOnViewClickListener;

    public boolean isSubFloor = false;

    public EXListView(Context context) {
        super(context);
    }

    public EXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化
     * 
     * @param context
     */
    private void init(Context context) {
        this.setOrientation(VERTICAL);
        // Three density-independent pixels converted to pixels; for example, a density of 2.0
        // gives 6 px. This runs only on the sub-floor fill path, so otherwise density stays 0.
        density = (int) (context.getResources().getDisplayMetrics().density * 3);
    }

    /**
     * 清除线性布局
     */
    public void clearLayout() {
        // Removes children without requesting a new layout or redraw, so the caller must trigger
        // those if they are needed.
        removeAllViewsInLayout();
    }

    /*
     * (non-Javadoc)
     * @see android.view.ViewGroup#dispatchDraw(android.graphics.Canvas)
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (isSubFloor) {
            int count = getChildCount();
            if (drawer != null) {
                if (count > 0) {
                    // Each frame takes its child's bounds and is drawn before super.dispatchDraw,
                    // so the children paint over their frames. Going from last to first lets the
                    // smaller frames of earlier children land on top of the larger ones.
                    for (int i = count - 1; i >= 0; --i) {
                        View view = getChildAt(i);
                        drawer.setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        drawer.draw(canvas);
                    }
                }
            }
        }

        super.dispatchDraw(canvas);
    }


    /**
     * 填充线性布局
     */
    public void fillLinearLayout() {
        int count = mAdapter.getCount();
        for (int i = 0; i < count; ++i) {
            // A null convertView and parent make every item a fresh view. Inserting at index i
            // means a second fill without clearLayout puts the new children ahead of the old ones.
            addView(mAdapter.getView(i, null, null), i);
        }

    }

    public void fillLinearLayoutLis() {
        int count = mAdapter.getCount();
        for (int i = 0; i < count; ++i) {
            addView(mAdapter.getView(i, null, null), i);
        }
        if (isSubFloor) {
            init(getContext());
            // Margins are assigned only after all children exist because each margin depends on
            // the total count.
            reLayoutChildren();
        }

    }


    public final OnViewClickListener getOnViewClickListener() {
        return mOnViewClickListener;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.LinearLayout#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.LinearLayout#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children the view collapses to zero size instead of keeping a minimum.
        if (getChildCount() <= 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 重新排版子楼
     */
    public void reLayoutChildren() {
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = getChildAt(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            int margin = density;
            // Nesting depth is capped at three steps. For example, with 5 children and density 6:
            // child 0 gets side margins of 18 and a top margin of 18, child 3 gets side margins of
            // 6 and a top margin of 12, and the last child gets 0 for both.
            int wrap = Math.min(count - i - 1, 3);
            margin *= wrap;
            params.rightMargin = margin;
            params.leftMargin = margin;

            if (i == count - 1) {
                params.topMargin = 0;
            } else {
                wrap = Math.min(count - i, 3);
                margin = density;
                margin *= wrap;
                params.topMargin = margin;
            }

            view.setLayoutParams(params);
        }
    }

    /**
     * 设置adpater
     * 
     * @param adapter
     */
    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        // A null adapter only drops the reference and leaves existing children in place.
        if (mAdapter != null)
            fillLinearLayout();
    }

    public void setAdapter(BaseAdapter adapter, boolean isSubFloor) {
        mAdapter = adapter;
        // The flag must be set before filling because fillLinearLayoutLis reads it to decide
        // whether to apply nested margins.
        this.isSubFloor = isSubFloor;
        if (mAdapter != null)
            fillLinearLayoutLis();
    }

    /**
     * 设置子楼边框drawer
     * 
     * @param drawable
     */
    public void setBoundDrawer(Drawable drawable) {
        drawer = drawable;
    }

    /**
     * 设置子楼的点击事件
     * 
     * @param onViewClickListener
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;

    }

    /**
     * 点击发生时的回调
     * 
     */
    public static interface OnViewClickListener {
        /**
         * 当收到点击事件的回调
         */
        public void onItemClick(View view, int tag);
    }

}
