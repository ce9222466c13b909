package com.ixtenia.ncenglish;

import android.view.View;

class HideViewClickListener implements View.OnClickListener
{
    final NCEMainActivity owner;

    HideViewClickListener(NCEMainActivity ncemainactivity)
    {
        super();

        owner = ncemainactivity;
    }

    @Override
    public void onClick(View v)
    {
        // GONE rather than INVISIBLE, so the ad layout also frees its space.
        owner.adLayout.setVisibility(View.GONE);
    }
}
