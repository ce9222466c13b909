/*
 * Builds a RefreshView whose header is a RefreshHeader made by each constructor and used both as
 * the shown header view and as a pull-state handler. The two setters forward last-update-time
 * settings to that header, which uses them for its time display.
 */
package com.ixtenia.framework.reflesh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 刷新头部控件
 */
public class RefreshHeaderLayout extends RefreshView {

    private RefreshHeader header;

    public RefreshHeaderLayout(Context context) {
        super(context);
        initHeader();
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        header = new RefreshHeader(getContext());
        // Both calls are needed: the first places the view, the second lets it receive pull-state
        // callbacks.
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public RefreshHeader getHeader() {
        return header;
    }

    public void setLastUpdateTimeKey(String timeKey) {
        if (header != null) {
            header.setLastUpdateTimeKey(timeKey);
        }
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        if (header != null) {
            header.setLastUpdateTimeRelateObject(object);
        }
    }
}
