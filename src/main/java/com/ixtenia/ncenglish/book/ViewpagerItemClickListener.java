/*
 * Opens ActivityViewpager for a tapped article, passing the whole articles list under "data" in a
 * bundle and the article's index as the "index" extra.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.ActivityViewpager;

import java.io.Serializable;

class ViewpagerItemClickListener implements AdapterView.OnItemClickListener {

    
    final ArticleListFragment fragment;
    
    ViewpagerItemClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
        // Header views take the first list positions; with the one menu header added in setupList,
        // a tap on list position 1 opens articles index 0.
        position -= fragment.listView.getHeaderViewsCount();
        Intent localIntent = new Intent();
        localIntent.setClass(fragment.getActivity(), ActivityViewpager.class);
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("data", (Serializable)fragment.articles);
        localIntent.putExtra("index", position);
        // putExtras adds the bundle's entries to the intent without removing the "index" extra set
        // just before, so both reach the opened activity.
        localIntent.putExtras(localBundle);
        fragment.startActivity(localIntent);
        fragment.disableTransition();
    }
}
