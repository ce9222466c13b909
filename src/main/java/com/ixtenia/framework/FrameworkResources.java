/*
 * Re-exports the application's list-footer layout id as a framework-level constant.
 */
package com.ixtenia.framework;

import com.ixtenia.ncenglish.R;

/**
 * 框架控件用到的资源
 */
public final class FrameworkResources {
    public static final int xblistview_footer = R.layout.xblistview_footer;
}
