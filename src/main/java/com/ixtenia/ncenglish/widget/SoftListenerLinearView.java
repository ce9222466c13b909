/*
 * A LinearLayout that infers the soft keyboard's state from its own height changes. The first
 * sizing, with an old height of 0, records the baseline height. Later height changes of more than
 * 50 px report HIDE when the view grows and SHOW when it shrinks. Changes are dropped until
 * setSoftListener is called.
 */
package com.ixtenia.ncenglish.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SoftListenerLinearView extends LinearLayout {
	
	private int mNormalHeight;
	
	private SoftListener mListener ;
	
	@SuppressLint("NewApi")
	public SoftListenerLinearView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	
	public SoftListenerLinearView(Context context) {
		super(context);
	}

	public SoftListenerLinearView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only the first sizing sets the baseline, so it is never updated afterwards.
		if (0 == oldh) {
			mNormalHeight = h;
		}else{
			if (null != mListener) {
				int off_height = h - oldh ;
				// The threshold is in raw pixels, and changes of 50 or less are ignored.
				if (Math.abs(off_height) > 50) {
					if (off_height > 0) {
						mListener.onSoftChange(
								SoftState.HIDE, 0);
					}else{
						// The padding is measured from the baseline, not from the old height: a
						// baseline of 1200 and a new height of 700 give 500.
						mListener.onSoftChange(
								SoftState.SHOW, (mNormalHeight -h));
					}
				}
			}
		}
	}

	public void setSoftListener(SoftListener listener){
		mListener = listener ;
	}

	public interface SoftListener {
		void onSoftChange(SoftState state, int soft_padding);
	}

	public enum SoftState {
		SHOW, HIDE
	}
}
