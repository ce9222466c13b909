/*
 * A horizontally scrolling strip of text tabs, one per page of a ViewPager. It can centre a tab
 * and draws an underline, a sliding indicator and vertical dividers. setViewPager builds the tabs
 * from the adapter's page titles and installs a TabPageChangeListener on the pager and a
 * TabClickListener on each tab, both given this view. onDraw places the indicator from the
 * package-visible selectedPosition and positionOffset, interpolating toward the next tab. Text
 * style setters restyle the existing tabs, and colour and size setters just redraw.
 */
package com.ixtenia.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 跟随ViewPager滑动的标签栏，选中标签下方画指示条
 */
public class ShanxueFloatTab extends HorizontalScrollView {

    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageListener;
    final LinearLayout tabContainer;
    /**
     * Index of the tab the indicator is drawn from. onDraw looks the tab up by this index, so it
     * must stay below the tab count.
     */
    int selectedPosition;
    /**
     * Fraction from 0 to 1 of the way from the selected tab to the next one. onDraw uses it only
     * when it is above 0 and a next tab exists.
     */
    float positionOffset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean shouldExpand;
    private int textSize = 14;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private float indicatorHeight, underlineHeight;

    public ShanxueFloatTab(Context context) {
        this(context, null);
    }

    public ShanxueFloatTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the full width when the tabs are narrower, which lets weighted
        // tabs in expand mode share that width.
        setFillViewport(true);
        // Without this, the scroll view as a ViewGroup would skip onDraw, and no underline or
        // indicator would appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = context.getResources().getDisplayMetrics().density;
        // The default indicator is 3dp tall and the underline 1dp.
        indicatorHeight = 3 * density;
        underlineHeight = density;
        tabContainer = new LinearLayout(context);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Replaces any page listener the pager already had. The pager must already have an
        // adapter, because the loop below reads its count and titles.
        pager.setOnPageChangeListener(new TabPageChangeListener(this));
        tabContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            int padding = (int) (12 * density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabContainer.addView(tab, tabLayoutParams());
        }
        // Marks the pager's current page as selected, but does not scroll the strip to it.
        selectedPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * 滚动到标签，offset为当前标签内的偏移像素
     */
    void scrollToTab(int position, int offset) {
        if (tabContainer.getChildCount() == 0) {
            return;
        }
        View tab = tabContainer.getChildAt(position);
        // Scrolls so that the tab, shifted by offset, is centred. E.g. tab left 400, tab width
        // 100, view width 360 and offset 0 give scrollX 400 - 130 = 270.
        scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        updateTabStyles();
    }

    private void updateTabStyles() {
        // Colour follows the pager's current item rather than selectedPosition. Before a pager is
        // set, tab 0 counts as current.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTextColor(i == current ? selectedTextColor : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the whole tab row, including the part scrolled out of view.
        canvas.drawRect(0, height - underlineHeight, tabContainer.getWidth(), height, paint);
        View current = tabContainer.getChildAt(selectedPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Slides both edges toward the next tab, e.g. current 0 to 100, next 100 to 220 and offset
        // 0.5 give 50 to 160.
        if (positionOffset > 0F && selectedPosition < count - 1) {
            View next = tabContainer.getChildAt(selectedPosition + 1);
            left += positionOffset * (next.getLeft() - left);
            right += positionOffset * (next.getRight() - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            View tab = tabContainer.getChildAt(i);
            // A 1dp divider after every tab except the last, inset 12dp from the top and bottom.
            canvas.drawRect(tab.getRight(), 12 * density, tab.getRight() + density, height - 12 * density, paint);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    /**
     * 未选中与选中标签的文字颜色
     */
    public void setTabTextColors(int normalColor, int selectedColor) {
        textColor = normalColor;
        selectedTextColor = selectedColor;
        updateTabStyles();
    }

    /**
     * 参数是颜色值，不是资源id
     */
    public void setTextColorResource(int color) {
        // Gives selected and unselected tabs the same colour.
        setTabTextColors(color, color);
    }

    /**
     * true时标签平分宽度
     */
    public void setShouldExpand(boolean shouldExpand) {
        // Re-applies the params to existing tabs. Tabs that setViewPager creates later also read
        // the flag through tabLayoutParams.
        this.shouldExpand = shouldExpand;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Zero width with weight 1 is how LinearLayout splits the space equally. Otherwise each
        // tab sizes to its text, and both variants fill the full height.
        return shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 指示条与底线的高度（像素）
     */
    public void setIndicatorSize(int indicatorHeight, int underlineHeight) {
        // Unlike the defaults, which are in dp, these values are used as raw pixels.
        this.indicatorHeight = indicatorHeight;
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }
}
