/*
 * Plays the current PhoneticDetail bean's sound by appending its trimmed mp3 name to a fixed base
 * URL and handing it to progressDialog.playWord.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class PhoneticPlayClick
    implements android.view.View.OnClickListener {

    final PhoneticDetail phoneticDetail;

    PhoneticPlayClick(PhoneticDetail phoneticdetail)
    {
        phoneticDetail = phoneticdetail;
    }

    @Override
    public void onClick(View view)
    {
        phoneticDetail.progressDialog.playWord((new StringBuilder("http://www.hydcd.com/baike/sound/")).append(phoneticDetail.bean.getMp3().trim()).toString(), "");
    }
}
