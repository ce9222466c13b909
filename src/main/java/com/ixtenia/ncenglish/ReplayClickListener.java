package com.ixtenia.ncenglish;

import android.view.View;

class ReplayClickListener implements View.OnClickListener
{
    final ModelWriteRead owner;

    ReplayClickListener(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void onClick(View v)
    {
        // writeState 1 is set after three misses in AnswerCheckClickListener, and this branch does
        // the same as the default one.
        if (owner.writeState == 1)
        {
            owner.optionFlow.setVisibility(View.VISIBLE);
            owner.tipText.setVisibility(View.GONE);
            owner.playButton.performClick();
        }
        else if (owner.writeState == 2)
        {
            // State 2 brings the options back but plays no audio.
            owner.optionFlow.setVisibility(View.VISIBLE);
            owner.tipText.setVisibility(View.GONE);
        }
        else
        {
            owner.optionFlow.setVisibility(View.VISIBLE);
            owner.tipText.setVisibility(View.GONE);
            owner.playButton.performClick();
        }
    }
}
