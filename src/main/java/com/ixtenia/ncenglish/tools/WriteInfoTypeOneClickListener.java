/*
 * Opens EnglishWriteInfo with the "type" extra set to 1, then runs the writing screen's start
 * animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

class WriteInfoTypeOneClickListener
    implements android.view.View.OnClickListener
{

    final EnglishWriteMain writeMain;

    WriteInfoTypeOneClickListener(EnglishWriteMain englishwritemain)
    {
        writeMain = englishwritemain;
    }

    public void onClick(View view)
    {
        writeMain.startActivity((new Intent(writeMain, EnglishWriteInfo.class)).putExtra("type", 1));
        writeMain.onStartAnim();
    }
}
