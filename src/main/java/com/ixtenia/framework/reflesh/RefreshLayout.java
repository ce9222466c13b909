/*
 * Adds load-more paging for a ListView given through setListView on top of the pull-to-refresh
 * header layout. Touch dispatch records the raw Y of each press and move; on release, or on any
 * scroll callback, canAutoLoad requires enabled automatic loading, the last item visible, no load
 * running and an upward drag of at least the touch slop. triggerLoad then sets loading, which adds
 * a footer, and calls the listener; the caller ends it with loadMoreComplete or setLoading(false).
 */
package com.ixtenia.framework.reflesh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixtenia.framework.FrameworkResources;

/**
 * 刷新控件，处理滚动分页
 */
public class RefreshLayout extends RefreshHeaderLayout implements
        AbsListView.OnScrollListener {

    private LoadMoreListener loadListener;
    /**
     * 原始手势落点坐标
     */
    private int downY;

    /**
     * 原始手势移动坐标
     */
    private int moveY;

    /**
     * 上拉距离大于这个值，可以触发加载更多
     */
    private int touchSlop;

    private View footerView;

    private boolean loading = false;
    /**
     * 是否自动加载下一页，true不需要用户手动上拉
     */
    private boolean autoLoadMore = true;

    /**
     * 是否允许加载更多
     */
    private boolean enableLoadMore = true;

    /**
     * true时列表项数须大于loadMoreThreshold才能加载下一页
     */
    private boolean withoutCount = true;

    /**
     * 允许加载更多所需的最少项数
     */
    private int loadMoreThreshold = 9;

    /**
     * listView
     */
    private ListView listView = null;

    public RefreshLayout(Context context) {
        this(context, null);
    }
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop in pixels from the platform; an upward drag shorter than this never loads.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflated once with no parent; it is only attached when setLoading(true) adds it as a
        // list footer.
        footerView = LayoutInflater.from(context).inflate(FrameworkResources.xblistview_footer, null, false);
    }

    private boolean canAutoLoad() {
        return enableLoadMore &&
               autoLoadMore &&
               isListAtEnd() &&
               !loading &&
               isPullDistanceEnough();
    }

    /**
     * With withoutCount true and the threshold of 9, an adapter of 9 items never loads more, while
     * 10 items load once position 9 is the last visible.
     */
    private boolean isListAtEnd() {
        return listView != null &&
               listView.getAdapter() != null &&
               (!withoutCount ||
                listView.getAdapter().getCount() > loadMoreThreshold) &&
               listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
    }

    /**
     * Raw Y grows downward, so a press at 800 moved to 760 gives 40, which passes a slop of 24
     * only because the finger went up.
     */
    private boolean isPullDistanceEnough() {
        return downY - moveY >= touchSlop;
    }

    /**
     * With no listener nothing changes, so loading stays false and later checks may run again.
     */
    private void triggerLoad() {
        if (loadListener != null) {
            setLoading(true);
            loadListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            //记录按下时的位置
            downY = (int) ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            moveY = (int) ev.getRawY();
            break;
        case MotionEvent.ACTION_UP:
            if (canAutoLoad()) {
                triggerLoad();
            }
            break;
        }
        // Events are only observed here; dispatch continues to the parent so pulling and list
        // scrolling still work.
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 请求完数据，还原状，以便下次加载更多
     */
    public void loadMoreComplete() {
        try {
            loading = false;
            if (footerView != null && this.listView != null) {
                this.listView.removeFooterView(footerView);
            }
        } catch (Exception e) {
        }
        // Same reset as setLoading(false), but loading is cleared even when no list is set.
        downY = 0;
        moveY = 0;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Scroll reuses the last gesture's coordinates, so a fling after a long enough drag can
        // load without another touch; the loading flag stops repeated callbacks from loading
        // twice.
        if (canAutoLoad()) {
            triggerLoad();
        }
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    /**
     * 是否自动加载下一页
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }
    /**
     * 是否允许加载下一页
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        if (footerView != null && listView != null) {
            // Removal runs only when the list has at least one footer of any kind.
            if (listView.getFooterViewsCount() >= 1) {
                listView.removeFooterView(footerView);
            }
        }
    }
    /**
     * 设置listview
     */
    public void setListView(ListView listView) {
        this.listView = listView;
        // Makes this layout the list's scroll listener, replacing any listener set before.
        listView.setOnScrollListener(this);
    }
    /**
     * 设置是否正在加载
     */
    public void setLoading(boolean loading) {
        // Turning loading on is ignored while load-more is disabled or no list is set; turning it
        // off stays allowed so the footer can be cleared.
        if (this.listView != null && (enableLoadMore || !loading)) {
            this.loading = loading;
            if (this.loading) {
                // The footer stays shown until setLoading(false) or loadMoreComplete removes it.
                this.listView.addFooterView(footerView);
            } else {
                try {
                    if (footerView != null) {
                        this.listView.removeFooterView(footerView);
                    }
                } catch (Exception e) {
                }
                // Zeroing both coordinates makes the pull distance zero, so scroll callbacks
                // cannot load again until a new drag.
                downY = 0;
                moveY = 0;
            }
        }
    }
    /**
     * 未实现，参数被忽略
     */
    public void setMinLoadMore(int loadMoreThreshold) {
    }
    /**
     * 设置加载下一页监听
     */
    public void setOnLoadListener(LoadMoreListener loadListener) {
        this.loadListener = loadListener;
    }
    /**
     * 设置是否要求列表项数大于阈值才加载下一页
     */
    public void setWithoutCount(boolean withoutCount) {
        this.withoutCount = withoutCount;
    }
}
