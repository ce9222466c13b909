package com.ixtenia.ncenglish;

import android.view.View;

class PrimaryButtonClickListener implements View.OnClickListener
{
    final NCEMainActivity owner;

    PrimaryButtonClickListener(NCEMainActivity ncemainactivity)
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

        // After the popup closes, switches through tabTwo's own click handler.
        owner.tabTwo.performClick();
    }
}
