/*
 * A thin subclass of the cube frame's layout params whose only constructor passes width and height
 * straight through.
 */
package com.ixtenia.framework.reflesh;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 刷新布局子视图的布局参数
 */
public class RefreshLayoutParams extends PtrFrameLayout.LayoutParams {

    public RefreshLayoutParams(int width, int height) {
        super(width, height);
    }
}
