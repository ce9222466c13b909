package com.ixtenia.ncenglish;

import android.view.View;

class ModelActionClickListener implements View.OnClickListener
{
    final ModelWriteRead owner;

    ModelActionClickListener(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void onClick(View v)
    {
        // Opens the menu popup; the clicked view is not used.
        owner.showMenuPopup();
    }
}
