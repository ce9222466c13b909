package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SoftListenerReleaiveView extends RelativeLayout {

	private int mNormalHeight;

	private SoftListenerReleaiveView$SoftListener mListener;

	public SoftListenerReleaiveView(Context context) {
		super(context);
	}

	public SoftListenerReleaiveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SoftListenerReleaiveView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The first layout (old height 0) records the baseline height that SHOW padding is
		// measured from.
		if (0 == oldh) {
			mNormalHeight = h;
		} else {
			if (null != mListener) {
				int off_height = h - oldh;
				// Resizes of 50 px or less never notify; growth reports HIDE, shrinking reports
				// SHOW with baseline minus current height.
				if (Math.abs(off_height) > 50) {
					if (off_height > 0) {
						mListener
								.onSoftChange(
										SoftListenerReleaiveView$SoftState.HIDE,
										0);
					} else {
						mListener
								.onSoftChange(
										SoftListenerReleaiveView$SoftState.SHOW,
										(mNormalHeight - h));
					}
				}
			}
		}
	}

	public void setSoftListener(SoftListenerReleaiveView$SoftListener listener) {
		mListener = listener;
	}
}
