package com.ixtenia.ncenglish;

import android.view.View;

class NextSentenceClickListener implements View.OnClickListener
{
    final ModelWriteRead owner;

    NextSentenceClickListener(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void onClick(View v)
    {
        // With 5 lines, index 3 moves to 4, while index 4 stays where it is.
        if (owner.sentenceIndex < owner.lrcList.size() - 1)
        {
            owner.sentenceIndex ++ ;
            owner.loadSentence();
        }
        else
        {
            owner.showToast("已经是最后一句了!");
        }
    }
}
