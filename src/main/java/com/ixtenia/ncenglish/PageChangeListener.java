package com.ixtenia.ncenglish;

import android.support.v4.view.da;

class PageChangeListener implements da
{
    final NCEMainActivity owner;

    PageChangeListener(NCEMainActivity ncemainactivity)
    {
        super();

        owner = ncemainactivity;
    }

    @Override
    public void a(int position)
    {
        // Only this single-int callback acts, passing the position to updateTabColors; the other
        // two are empty.
        owner.updateTabColors(position);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void b(int state)
    {
    }
}
