/*
 * A small centred text label that adds itself to a ViewGroup and turns 45 degrees
 * counter-clockwise to lie across that group's top-left corner.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 斜贴在目标视图一角的标签
 */
public class LabelView extends TextView {

    public enum Gravity {
        LEFT_TOP
    }

    public LabelView(Context context) {
        super(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setTextSize(10);
        setGravity(android.view.Gravity.CENTER);
    }

    /**
     * 加进目标视图（一个ViewGroup），斜放在其左上角，distance为标签内沿到角的距离(dp)
     */
    public void setTargetView(View target, int distance, Gravity gravity) {
        ((ViewGroup) target).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measuring now gives the label's size before layout, which the placement below needs.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        // Puts the label centre on the corner's diagonal at distance in px plus half the label
        // height, or half its width if larger, then divides by root two for equal x and y offsets:
        // 20 px plus a 20 px high label gives 30 / 1.4142, about 21 px right and down.
        float center = Math.max(distance * getResources().getDisplayMetrics().density + height / 2, width / 2)
                / 1.4142F;
        setTranslationX(center - width / 2);
        setTranslationY(center - height / 2);
        // Rotation turns around the view's centre, so the translation above alone decides where
        // that centre lands.
        setRotation(-45);
    }
}
