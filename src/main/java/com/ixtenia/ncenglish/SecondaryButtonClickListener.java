package com.ixtenia.ncenglish;

import android.view.View;

class SecondaryButtonClickListener implements View.OnClickListener
{
    final NCEMainActivity owner;

    SecondaryButtonClickListener(NCEMainActivity ncemainactivity)
    {
        super();

        owner = ncemainactivity;
    }

    @Override
    public void onClick(View v)
    {
        // 关闭更多
        if (owner.morePopup != null)
        {
            owner.morePopup.dismiss();
        }

        // After the popup closes, switches through tabOne's own click handler.
        owner.tabOne.performClick();
    }
}
