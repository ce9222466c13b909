/*
 * Stores the position of a slide switch as the boolean preference "background". Opening the switch
 * writes true and closing it writes false, so the preference follows the latest toggle.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.SlideSwitch.SlideListener;

/**
 * the listener of slide switch on background item
 */
class BackgroundSlideListener implements SlideListener
{
    final ActivityLearnModel activity;

    BackgroundSlideListener(ActivityLearnModel activity)
    {
        this.activity = activity;
    }

    @Override
    public void close()
    {
        PrefsHelper.putBooleanPref("background", false);
    }

    @Override
    public void open()
    {
        PrefsHelper.putBooleanPref("background", true);
    }
}
