/*
 * Handles back on the writing home screen in two stages: an open search box is closed first, and
 * only a click with the box hidden leaves the screen through onBackClick.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class WriteMainBackClickListener
    implements android.view.View.OnClickListener
{

    final EnglishWriteMain writeMain;

    WriteMainBackClickListener(EnglishWriteMain englishwritemain)
    {
        writeMain = englishwritemain;
    }

    public void onClick(View view)
    {
        if(writeMain.editText.getVisibility() == View.VISIBLE)
        {
            // Closing swaps the search field for the info text, hides the keyboard and clears the
            // query, so reopening starts with an empty field.
            writeMain.editText.setVisibility(View.GONE);
            writeMain.infoText.setVisibility(View.VISIBLE);
            CommonUtils.toggleSoftInput(writeMain, false);
            writeMain.editText.setText("");
            return;
        } else
        {
            writeMain.onBackClick();
            return;
        }
    }
}
