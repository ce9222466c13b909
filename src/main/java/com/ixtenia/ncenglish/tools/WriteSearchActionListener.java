/*
 * Runs a keyword search when the keyboard's search action fires in the writing screen's text
 * field, opening EnglishWrite with level "-1" and the typed text as "title"; empty input shows a
 * toast instead.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.CommonUtils;

class WriteSearchActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    final EnglishWriteMain writeMain;

    WriteSearchActionListener(EnglishWriteMain englishwritemain)
    {
        writeMain = englishwritemain;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        // 3 is the IME "search" action
        if(i == 3)
        {
            String s = writeMain.editText.getText().toString();
            // Non-empty text hides the keyboard before the results screen opens.
            if(CommonUtils.isNotEmpty((Object) s))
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
                writeMain.showToast("\u8BF7\u8F93\u5165\u8981\u641C\u7D22\u5173\u952E\u5B57");
            }
            // Both branches consume the search action by returning true; any other action returns
            // false and keeps its default handling.
            return true;
        } else
        {
            return false;
        }
    }
}
