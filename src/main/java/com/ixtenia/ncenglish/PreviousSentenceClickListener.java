package com.ixtenia.ncenglish;

import android.view.View;

class PreviousSentenceClickListener implements View.OnClickListener
{
    final ModelWriteRead owner;

    PreviousSentenceClickListener(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void onClick(View v)
    {
        // Index 0 is the first sentence. At 0 only a toast appears and nothing reloads.
        if (owner.sentenceIndex >= 1)
        {
            owner.sentenceIndex -- ;
            owner.loadSentence();
        }
        else
        {
            owner.showToast("已经是第一句了!");
        }
    }
}
