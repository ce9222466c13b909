/*
 * Stores the position of a slide switch as the boolean preference "copy_dict". Opening writes true
 * and closing writes false, so the preference follows the latest toggle.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.SlideSwitch.SlideListener;

/**
 * the listener of copy dict item
 */
class CopyDictSlideListener implements SlideListener
{
    final ActivityLearnModel activity;

    CopyDictSlideListener(ActivityLearnModel activity)
    {
        this.activity = activity;
    }

    @Override
    public void close()
    {
        PrefsHelper.putBooleanPref("copy_dict", false);
    }

    @Override
    public void open()
    {
        PrefsHelper.putBooleanPref("copy_dict", true);
    }
}
