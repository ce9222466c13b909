/*
 * Opens RecordActivity from ProfessionEnglish with extras personal=true and resType=4, both
 * chained on one Intent, then runs the start animation after the launch.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.RecordActivity;

class ProfessionRecordClick implements android.view.View.OnClickListener {

    final ProfessionEnglish professionEnglish;

    ProfessionRecordClick(ProfessionEnglish professionenglish)
    {
        professionEnglish = professionenglish;
    }

    @Override
    public void onClick(View view)
    {
        professionEnglish.startActivity((new Intent(professionEnglish, RecordActivity.class)).putExtra("personal", true).putExtra("resType", 4));
        professionEnglish.onStartAnim();
    }
}
