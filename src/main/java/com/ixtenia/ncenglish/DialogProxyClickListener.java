package com.ixtenia.ncenglish;

import android.view.View;

class DialogProxyClickListener implements View.OnClickListener
{
    final NCEMainActivity owner;

    DialogProxyClickListener(NCEMainActivity ncemainactivity)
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

        // Switches through tabThree's own click handler, as a tap on that tab would.
        owner.tabThree.performClick();
    }
}
