/*
 * Gives an ImageButton a solid blue oval background and a 6 dp elevation; the oval fills the view
 * bounds, so only a square size gives a circle.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 圆形悬浮按钮
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(0xFF3F9FE0);
        setBackgroundDrawable(circle);
        setElevation(6 * context.getResources().getDisplayMetrics().density);
    }
}
