/*
 * Callback interface through which a single key event is passed to an implementer.
 */
package com.simple.widget.smartext;

import android.view.KeyEvent;

public interface KeyEventCallback {
    public void handleKeyEvent(KeyEvent keyEvent);
}
