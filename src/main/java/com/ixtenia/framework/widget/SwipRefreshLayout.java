package com.ixtenia.framework.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixtenia.framework.reflesh.LoadMoreListener;

/**
 * Swipe-down refresh whose list also loads more at its end: once the last row shows, the load
 * listener runs, if load-more is on, nothing is loading and (unless setWithoutCount(true)) the
 * list holds at least the minimum count.
 */
public class SwipRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
	private LoadMoreListener loadListener;
	private boolean loading, withoutCount, enableLoadMore = true;
	private int minLoadMore;

	public SwipRefreshLayout(Context context) {
		super(context);
	}

	public SwipRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListView(ListView listView) {
		listView.setOnScrollListener(this);
	}

	public void setOnLoadListener(LoadMoreListener loadListener) {
		this.loadListener = loadListener;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setEnableLoadMore(boolean enableLoadMore) {
		this.enableLoadMore = enableLoadMore;
	}

	public void setWithoutCount(boolean withoutCount) {
		this.withoutCount = withoutCount;
	}

	public void setMinLoadMore(int minLoadMore) {
		this.minLoadMore = minLoadMore;
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (loadListener != null && enableLoadMore && !loading && !isRefreshing() && total > 0
				&& first + visible >= total && (withoutCount || total >= minLoadMore)) {
			loading = true;
			loadListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
