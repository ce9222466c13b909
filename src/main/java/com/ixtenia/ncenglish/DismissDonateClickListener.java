package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

import com.ixtenia.framework.widget.DialogBuilder;
import com.ixtenia.ncenglish.more.DonateAdd;

class DismissDonateClickListener implements View.OnClickListener
{
    final NCEMainActivity owner;

    private final DialogBuilder dialog;

    DismissDonateClickListener(NCEMainActivity ncemainactivity, DialogBuilder createBuilder)
    {
        super();

        owner = ncemainactivity;
        dialog = createBuilder;
    }

    @Override
    public void onClick(View v)
    {
        // A null dialog is skipped, so the screen still opens.
        if (dialog != null)
        {
            dialog.dismiss();
        }

        owner.startActivity(new Intent(owner, DonateAdd.class));
        owner.applyEnterExitAnim();
    }
}
