/*
 * Opens ExamContent when a question row is tapped, handing over the whole bean list, the book name
 * and index, and the tapped row.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.tools.ExamContent;

import java.io.Serializable;

class ExamIndexItemClickListener implements AdapterView.OnItemClickListener{

    final ExamIndexFragment outerFragment;

    ExamIndexItemClickListener(ExamIndexFragment outerFragment){
        this.outerFragment=outerFragment;
    }

    @Override
    public void onItemClick(
          AdapterView<?> arg0, View arg1,
          int arg2,long arg3) {
        Intent intent = new Intent();
        intent.setClass(outerFragment.getActivity(), ExamContent.class);
        Bundle bundle = new Bundle();
        // The cast holds because setupList builds indexBeans as an ArrayList; the beans themselves
        // must also be serializable to go into the bundle.
        bundle.putSerializable("bean",(Serializable) outerFragment.indexBeans);
        bundle.putString("bookName",outerFragment.bookName);
        bundle.putInt("bookIndex",outerFragment.bookIndex);
        // The row index equals the bean index, since rows and beans are both built from
        // currentLabels in the same order.
        bundle.putInt("position",arg2);
        intent.putExtras(bundle);
        outerFragment.startActivity(intent);
        outerFragment.disableTransition();
    }
}
