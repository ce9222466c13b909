package com.ixtenia.ncenglish;

import android.view.View;

class ShowWordClickListener implements View.OnClickListener
{
    final ModelWriteRead owner;

    ShowWordClickListener(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Shows the word now due, space-padded. If the lookup fails, nothing is shown.
            owner.showToast(" " + owner.typedWords.get(owner.rightCount) + " ");
        }
        catch (Exception ignore)
        {
        }
    }
}
