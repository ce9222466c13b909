/*
 * LinearLayout that passes every key event it dispatches to an optional KeyEventCallback before
 * normal dispatch. The callback's result is not used, so it can observe keys but cannot consume
 * them.
 */
package com.simple.widget.smartext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class ViewContainer extends LinearLayout {
	
	public com.simple.widget.smartext.KeyEventCallback keyHandler;
	
	public ViewContainer(Context context) {
		super(context);
	}

	public ViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("NewApi")
	public ViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// With no handler set, keys are dispatched as usual.
		if (keyHandler != null) {
			keyHandler.handleKeyEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}
	
	public void setKeyEventHandler(KeyEventCallback callback) {
		keyHandler = callback;
	}

}
