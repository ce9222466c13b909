/*
 * Opens EnglishWriteInfo with the "type" extra set to 2, then runs the writing screen's start
 * animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

class WriteInfoTypeTwoClickListener
    implements android.view.View.OnClickListener
{

    final EnglishWriteMain writeMain;

    WriteInfoTypeTwoClickListener(EnglishWriteMain englishwritemain)
    {
        writeMain = englishwritemain;
    }

    public void onClick(View view)
    {
        writeMain.startActivity((new Intent(writeMain, EnglishWriteInfo.class)).putExtra("type", 2));
        writeMain.onStartAnim();
    }
}
