package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.more.DonateAdd;
import com.ixtenia.ncenglish.util.ResourceHelper;

class DonateClickListener implements View.OnClickListener
{
    final NCEMainActivity owner;

    DonateClickListener(NCEMainActivity ncemainactivity)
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

        owner.startActivity(new Intent(owner, DonateAdd.class).putExtra("goodsName", ResourceHelper.getString(R.string.title_donate)));
        // Called after startActivity, the same order every listener here uses when it opens a
        // screen.
        owner.applyEnterExitAnim();
    }
}
