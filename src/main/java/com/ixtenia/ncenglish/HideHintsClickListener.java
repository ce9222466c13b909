package com.ixtenia.ncenglish;

import android.view.View;

class HideHintsClickListener implements View.OnClickListener
{
    final ModelWriteRead owner;

    HideHintsClickListener(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void onClick(View v)
    {
        owner.checkText.performClick();
        // These are hidden after the click, so they stay invisible whatever the check handler set.
        owner.prevButton2.setVisibility(View.INVISIBLE);
        owner.nextButton2.setVisibility(View.INVISIBLE);
    }
}
