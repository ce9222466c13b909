/*
 * Supplies the width to use for the tab at a given index.
 */
package com.ixtenia.framework.widget;

public interface TabWidthProvider {
    int getTabWidth(final int position);
}
