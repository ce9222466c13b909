/*
 * Opens ActivityWebView for the tapped item, passing its plan name and a localized title, then
 * calls disableTransition.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.ActivityWebView;
import com.ixtenia.ncenglish.data.WordPlanBean;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final CourseListFragment host;

    NewsItemClickListener(CourseListFragment fragment) {
        host = fragment;
    }

    public void onItemClick(AdapterView adapterview, View view, int position,
            long arg3) {
        // ListView positions count header rows too, e.g. one header and a tap at position 3 give
        // item index 2.
        position = position - host.listView.getHeaderViewsCount();
        Intent intent = new Intent();
        intent.setClass(host.getActivity(), ActivityWebView.class);
        intent.putExtra("", host.items.get(position).getPlanName());
        intent.putExtra("title", host.localize(""));
        host.startActivity(intent);
        host.disableTransition();
    }
}
