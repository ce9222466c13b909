/*
 * Builds GradientDrawable backgrounds: a filled oval, a filled rounded rectangle with an optional
 * border, and transparent outlines in rectangle or oval shape. Radius arguments are in dp and are
 * converted to pixels through the application instance, while some stroke widths are raw pixels.
 */
package com.ixtenia.ncenglish.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.ixtenia.ncenglish.NCEnglishApp;

public class DrawableUtils {

    public static Drawable solidDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        return gradientDrawable;
    }

    /**
     * The radius and the 60 x 30 dp intrinsic size are converted to pixels; where dpToPx maps 1 dp
     * to 3 px, radius 5 becomes 15 px and the size becomes 180 x 90 px.
     */
    public static Drawable roundedRectDrawable(int color, int radius, int strokeColor) {
        int valueInPixels = CommonUtils.dpToPx(NCEnglishApp.getInstance(), radius);
        int with = CommonUtils.dpToPx(NCEnglishApp.getInstance(), 60);
        int height = CommonUtils.dpToPx(NCEnglishApp.getInstance(), 30);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // Passing 18 as strokeColor skips the border; any other value draws a 1 px border that is
        // not scaled by density.
        if (strokeColor != 18)
            gradientDrawable.setStroke(1, strokeColor);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(valueInPixels);
        gradientDrawable.setSize(with, height);
        return gradientDrawable;
    }

    public static Drawable strokeDrawable(int color, int radius, boolean highLight) {
        int valueInPixels = CommonUtils.dpToPx(NCEnglishApp.getInstance(), radius);
        int width = CommonUtils.dpToPx(NCEnglishApp.getInstance(), 1);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.TRANSPARENT);
        // A highlighted outline uses 1 dp converted to pixels, so it thickens on dense screens;
        // otherwise the border stays 1 raw pixel.
        if (highLight)
            gradientDrawable.setStroke(width, color);
        else
            gradientDrawable.setStroke(1, color);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(valueInPixels);
        return gradientDrawable;
    }

    public static Drawable circleStrokeDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // Stroke width 2 is in raw pixels, not dp.
        gradientDrawable.setStroke(2, color);
        return gradientDrawable;
    }
}
