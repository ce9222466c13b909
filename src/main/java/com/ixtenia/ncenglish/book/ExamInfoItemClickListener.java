/*
 * Opens a tapped exam item in ActivityWebView, passing its file URL and title plus a fixed "exam"
 * cid.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.ActivityWebView;
import com.ixtenia.ncenglish.bean.ExamInfoBean;

class ExamInfoItemClickListener implements AdapterView.OnItemClickListener{

    final ExamInfoFragment outerFragment;

    ExamInfoItemClickListener(ExamInfoFragment outerFragment){
        this.outerFragment=outerFragment;
    }

    @Override
    public void onItemClick(
          AdapterView<?> arg0, View arg1,
          int position, long id) {
        Intent intent=new Intent();
        intent.setClass(outerFragment.getActivity(), ActivityWebView.class);
        // The list position indexes examInfos directly, so the rows must match that list one to
        // one, with no header rows.
        intent.putExtra("url",outerFragment.examInfos.get(position).getFileUrl());
        intent.putExtra("title",outerFragment.examInfos.get(position).getTitle());
        intent.putExtra("cid","exam");
        outerFragment.startActivity(intent);
        outerFragment.disableTransition();
    }

}
