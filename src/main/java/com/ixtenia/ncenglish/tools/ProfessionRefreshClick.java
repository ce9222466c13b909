/*
 * On click, redraws ProfessionEnglish's list and scrolls it to the top; it does nothing until both
 * adapter and listView exist.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class ProfessionRefreshClick implements android.view.View.OnClickListener {

    final ProfessionEnglish professionEnglish;

    ProfessionRefreshClick(ProfessionEnglish professionenglish)
    {
        professionEnglish = professionenglish;
    }

    @Override
    public void onClick(View view)
    {
        if(professionEnglish.adapter == null || professionEnglish.listView == null)
        {
            return;
        } else
        {
            professionEnglish.adapter.notifyDataSetChanged();
            // setSelection(0) jumps to the first row without a smooth scroll.
            professionEnglish.listView.setSelection(0);
            return;
        }
    }
}
