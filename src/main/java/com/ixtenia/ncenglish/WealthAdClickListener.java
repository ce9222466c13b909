package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.bean.WealthAdBean;

class WealthAdClickListener implements View.OnClickListener
{
    final NCEMainActivity owner;

    private final WealthAdBean wealthAd;

    WealthAdClickListener(NCEMainActivity ncemainactivity, WealthAdBean wealthAd2)
    {
        super();

        owner = ncemainactivity;
        wealthAd = wealthAd2;
    }

    @Override
    public void onClick(View v)
    {
        if (wealthAd.getDirect() == 1)
        {
            Intent adIntent = new Intent(owner, CommonWeb.class);
            // Putting the bean in an Intent extra requires WealthAdBean to be Serializable or
            // Parcelable.
            adIntent.putExtra("bean", wealthAd);
            owner.startActivity(adIntent);
            owner.applyEnterExitAnim();
        }
    }
}
