/*
 * Pager animation that shrinks pages and fades them as they move off centre, and hides pages a
 * full width or more away.
 */
package com.ixtenia.ncenglish.widget.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页动画：滑动中的页缩小并变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85F;
    private static final float MIN_ALPHA = 0.5F;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0);
            return;
        }
        // Scale falls with distance but stops at 0.85: position 0.1 gives 0.9, and 0.5 gives 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float margin = (1 - scale) / 2;
        float horizontal = page.getWidth() * margin;
        float vertical = page.getHeight() * margin;
        // The shift pulls the shrunk page back toward the centre from whichever side it sits on.
        page.setTranslationX(position < 0 ? horizontal - vertical / 2 : -horizontal + vertical / 2);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Alpha maps scale 0.85 to 1 onto 0.5 to 1: scale 0.9 gives 0.5 + (0.05 / 0.15) × 0.5 ≈
        // 0.67.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
