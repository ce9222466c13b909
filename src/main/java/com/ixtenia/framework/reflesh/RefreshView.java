/*
 * A PtrFrameLayout that accepts the framework's PullRefreshListener in place of the library's
 * PtrHandler and adapts one to the other.
 */
package com.ixtenia.framework.reflesh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新布局
 */
public class RefreshView extends PtrFrameLayout {

    public RefreshView(Context context) {
        super(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置下拉刷新监听
     */
    public void setPtrHandler(final PullRefreshListener listener) {
        // Wraps the listener in a PtrHandler whose two callbacks forward to canRefresh and
        // onRefresh. Each callback passes this view rather than the library frame, so the listener
        // sees the framework type. The listener must be non-null when the frame calls back.
        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return listener.canRefresh(RefreshView.this, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                listener.onRefresh(RefreshView.this);
            }
        });
    }
}
