/*
 * Pager animation in which a page leaving to the left moves normally, while the page entering from
 * the right stays in place, fading in and growing.
 */
package com.ixtenia.ncenglish.widget.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页动画：左滑的页照常移出，右边的页淡入并由小变大
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75F;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setAlpha(1 - position);
            // Position 0.5 gives alpha 0.5, a shift that cancels the pager's slide, and scale 0.75
            // + 0.25 × 0.5 = 0.875.
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
