/*
 * A StoreHouseHeader that draws the given text as animated line strokes, with colour and text
 * setters under framework names.
 */
package com.ixtenia.framework.reflesh.header;

import android.content.Context;

import in.srain.cube.views.ptr.header.StoreHouseHeader;

/**
 * 文字线条动画刷新头部
 */
public class RefreshHeaderView extends StoreHouseHeader {

    public RefreshHeaderView(Context context) {
        super(context);
    }

    public void setHeaderColor(int color) {
        setTextColor(color);
    }

    public void setHeaderText(String text) {
        initWithString(text);
    }
}
