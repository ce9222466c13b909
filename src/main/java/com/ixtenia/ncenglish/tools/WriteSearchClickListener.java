/*
 * Drives the search icon on the writing home screen in two steps: when the field is hidden or
 * empty, a click reveals it, shows the keyboard, focuses it and shows a toast; when the field is
 * visible and has text, a click opens EnglishWrite with level "-1" and the text as "title".
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class WriteSearchClickListener
    implements android.view.View.OnClickListener
{

    final EnglishWriteMain writeMain;

    WriteSearchClickListener(EnglishWriteMain englishwritemain)
    {
        writeMain = englishwritemain;
    }

    public void onClick(View view)
    {
        String s = writeMain.editText.getText().toString();
        // The text is read even while the field is hidden, but a search only runs once the field
        // is visible; a first click on a hidden field holding old text therefore just reveals it.
        if(writeMain.editText.getVisibility() == View.VISIBLE && CommonUtils.isNotEmpty((Object) s))
        {
            CommonUtils.toggleSoftInput(writeMain, false);
            Intent intent = new Intent();
            intent.setClass(writeMain, EnglishWrite.class);
            intent.putExtra("level", "-1");
            intent.putExtra("title", s);
            writeMain.startActivity(intent);
            writeMain.onStartAnim();
        } else
        {
            // A visible but empty field also lands here, so repeated clicks keep focus and show
            // the toast again.
            writeMain.editText.setVisibility(View.VISIBLE);
            writeMain.infoText.setVisibility(View.GONE);
            CommonUtils.toggleSoftInput(writeMain, true);
            writeMain.editText.requestFocus();
            writeMain.showToast("\u8BF7\u8F93\u5165\u8981\u641C\u7D22\u5173\u952E\u5B57");
        }
    }
}
