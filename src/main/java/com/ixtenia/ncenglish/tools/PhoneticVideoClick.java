/*
 * Opens VideoPlayCenter from PhoneticActivity, then runs that activity's start animation after the
 * launch call.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

class PhoneticVideoClick implements android.view.View.OnClickListener {

    final PhoneticActivity phoneticActivity;

    PhoneticVideoClick(PhoneticActivity phoneticactivity)
    {
        phoneticActivity = phoneticactivity;
    }

    @Override
    public void onClick(View view)
    {
        phoneticActivity.startActivity(new Intent(phoneticActivity, VideoPlayCenter.class));
        phoneticActivity.onStartAnim();
    }
}
