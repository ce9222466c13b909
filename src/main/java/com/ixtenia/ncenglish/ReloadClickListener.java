package com.ixtenia.ncenglish;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
    final ModelWriteRead owner;

    ReloadClickListener(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void onClick(View v)
    {
        // Reloads the sentence at the current index; the index itself is unchanged.
        owner.loadSentence();
    }
}
