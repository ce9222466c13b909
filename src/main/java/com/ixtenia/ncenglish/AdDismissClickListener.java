/*
 * Closes the given dialog and, when the shared ad on ActivityMain reports it came from an ad,
 * passes the tap on to the owner's ad text view so that view's own click handler runs.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.framework.widget.DialogBuilder;

class AdDismissClickListener implements View.OnClickListener
{
    final NCEMainActivity owner;

    private final DialogBuilder dialog;

    AdDismissClickListener(NCEMainActivity ncemainactivity, DialogBuilder createBuilder)
    {
        super();

        owner = ncemainactivity;
        dialog = createBuilder;
    }

    @Override
    public void onClick(View v)
    {
        // A null dialog is skipped, so the ad check still runs.
        if (dialog != null)
        {
            dialog.dismiss();
        }

        if (ActivityMain.sharedAd != null && ActivityMain.sharedAd.isFromAd())
        {
            owner.adTextView.performClick();
        }
    }
}
