/*
 * A ListView whose vertical overscroll limit is always a fixed 60 dp, converted to pixels once at
 * construction. Every constructor stores the context and then runs the init method, which needs
 * that context for the display density; overScrollBy then passes the stored pixel value in place
 * of the caller's vertical limit.
 */
package com.ixtenia.ncenglish.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ListView;

public class ShanxueListView extends ListView {
	
	private Context mContext ;
	private static final int MAX_Y_OVERSCROLL_DISTANCE = 60;
    
    private int mMaxYOverscrollDistance;

	public ShanxueListView(Context context) {
		super(context);
		mContext = context ;
		initShanxueListView();
	}
	
	public ShanxueListView(Context context, AttributeSet attrs){
		super(context, attrs);
		mContext = context ;
		initShanxueListView();
	}
	
	public ShanxueListView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		mContext = context ;
		initShanxueListView();
	}
	
	private void initShanxueListView(){
		final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        final float density = metrics.density;

        // The cast truncates toward zero: density 2.0 gives 120 px, and density 0.75 gives 45 px.
        mMaxYOverscrollDistance = (int) (density * MAX_Y_OVERSCROLL_DISTANCE);
	}
	
	@SuppressLint("NewApi")
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY,
            int scrollX, int scrollY,
            int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY,
            boolean isTouchEvent) {

        // Only maxOverScrollY is replaced, so the horizontal limit and all other arguments pass
        // through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, mMaxYOverscrollDistance, isTouchEvent);
    }
	
}
