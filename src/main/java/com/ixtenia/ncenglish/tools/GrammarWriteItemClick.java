/*
 * Opens GrammerDetail for a tapped GrammarWrite row, passing type "2" plus the row's content and
 * name as extras, then runs the activity's start animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.GrmmarBean;

class GrammarWriteItemClick
    implements android.widget.AdapterView.OnItemClickListener {

    final GrammarWrite grammarWrite;

    GrammarWriteItemClick(GrammarWrite grammarwrite)
    {
        grammarWrite = grammarwrite;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent();
        intent.setClass(grammarWrite, GrammerDetail.class);
        intent.putExtra("type", "2");
        // Position i maps straight onto items, matching GrammarWriteAdapter, which shows the items
        // in list order.
        intent.putExtra("content", grammarWrite.items.get(i).getContent());
        intent.putExtra("title", grammarWrite.items.get(i).getName());
        grammarWrite.startActivity(intent);
        grammarWrite.onStartAnim();
    }
}
