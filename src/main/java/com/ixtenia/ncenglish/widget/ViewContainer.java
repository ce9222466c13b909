/*
 * A LinearLayout that passes every key event it dispatches to one KeyEventCallback before normal
 * dispatch.
 */
package com.ixtenia.ncenglish.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.simple.widget.smartext.KeyEventCallback;

public class ViewContainer extends LinearLayout {

	/**
	 * Public and also settable through setKeyEventHandler; null means no callback.
	 */
	public KeyEventCallback keyEventHandler;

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
		if (keyEventHandler != null) {
			// The callback cannot consume the event: dispatch continues either way, and the value
			// from super is what is returned.
			keyEventHandler.handleKeyEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	public void setKeyEventHandler(KeyEventCallback keyEventHandler) {
		this.keyEventHandler = keyEventHandler;
	}
}
