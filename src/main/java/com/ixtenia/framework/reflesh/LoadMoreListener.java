/*
 * A single callback used to request the next page of data.
 */
package com.ixtenia.framework.reflesh;

/**
 * 加载下一页监听
 */
public interface LoadMoreListener {
    void onLoadMore();
}
