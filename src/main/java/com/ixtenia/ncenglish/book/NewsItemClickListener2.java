/*
 * Opens NewsContent for a tapped record, passing the fragment's whole records list under "data"
 * and the record's index under "position" in the same bundle.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.NewsContent;

import java.io.Serializable;

class NewsItemClickListener2 implements AdapterView.OnItemClickListener {

    final RecordListFragment fragment;

    NewsItemClickListener2(RecordListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header views occupy the first list positions, so their count is subtracted to get the
        // record index; with one header, a tap on list position 3 opens record 2.
        position -= fragment.listView.getHeaderViewsCount();
        Intent localIntent = new Intent();
        localIntent.setClass(fragment.getActivity(), NewsContent.class);
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("data", (Serializable)fragment.records);
        localBundle.putInt("position", position);
        localIntent.putExtras(localBundle);
        fragment.startActivity(localIntent);
        fragment.disableTransition();
    }
}
