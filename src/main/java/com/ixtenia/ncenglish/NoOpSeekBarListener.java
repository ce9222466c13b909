package com.ixtenia.ncenglish;

import android.widget.SeekBar;

/**
 * Ignores every seek bar event, so dragging the bar never changes playback through this listener.
 */
class NoOpSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    final NCEDouble owner;

    NoOpSeekBarListener(NCEDouble nceDouble)
    {
        super();

        owner = nceDouble;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
