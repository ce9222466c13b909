/*
 * A text view that stores any text as editable, whatever buffer type is asked for, and keeps two
 * package-visible press coordinates.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * PopListView的行：文字存为可编辑文本以便取词，x、y为长按位置
 */
public class PopListViewChild extends TextView {

    int x;
    int y;

    public PopListViewChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.EDITABLE);
    }
}
