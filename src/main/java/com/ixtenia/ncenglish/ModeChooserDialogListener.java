package com.ixtenia.ncenglish;

import android.content.DialogInterface;

import com.ixtenia.ncenglish.util.PrefsHelper;

class ModeChooserDialogListener implements DialogInterface.OnClickListener
{
    final ModelWriteRead owner;

    ModeChooserDialogListener(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        try
        {
            if (dialog != null)
            {
                dialog.dismiss();
            }

            // which is the item index, so choosing the second item stores 1 and shows modes[1].
            PrefsHelper.putIntPref("model_write", which);
            owner.dopMode = which;
            owner.modeText.setText(owner.modes[owner.dopMode]);
        }
        catch (Exception ignore)
        {
            // On any failure, such as an index past the end of modes, mode 0 is saved and shown
            // instead.
            PrefsHelper.putIntPref("model_write", 0);
            owner.dopMode = 0;
            owner.modeText.setText(owner.modes[owner.dopMode]);
        }
    }
}
