/*
 * Starts the activity class that the tapped record gives as its target, then plays the start
 * animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.OralRecordBean;

class MoreLearnItemClick
    implements android.widget.AdapterView.OnItemClickListener {

    final MoreLearnImplove moreLearn;

    MoreLearnItemClick(MoreLearnImplove morelearnimplove)
    {
        moreLearn = morelearnimplove;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Any exception from building or starting the intent is caught and shown as a fixed toast
        // message instead of crashing.
        try
        {
            Intent intent = new Intent();
            intent.setClass(moreLearn, moreLearn.records.get(i).getTarget());
            moreLearn.startActivity(intent);
            moreLearn.onStartAnim();
        }
        catch(Exception exception)
        {
            moreLearn.showToast("\u672C\u529F\u80FD\u5373\u5C06\u63A8\u51FA!");
        }
    }
}
