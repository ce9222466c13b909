/*
 * Callback through which the speed dialog reports a speed multiplier.
 */
package com.ixtenia.ncenglish.base;

public interface SpeedChangeListener {
    void onSpeedChanged(float speed);
}
