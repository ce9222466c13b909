/*
 * Loads the exam list for the fragment's tag off the UI thread and reports success or failure to
 * the fragment's handler.
 */
package com.ixtenia.ncenglish.book;

import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.PrefsHelper;

class ExamInfoLoadRunnable implements Runnable{

final ExamInfoFragment outerFragment;

ExamInfoLoadRunnable(ExamInfoFragment outerFragment){
	this.outerFragment=outerFragment;
}

@Override
public void run() {
  // The stored refresh setting defaults to "1" and has its spaces removed; a non-numeric value
  // makes parseInt throw on this worker thread.
  String refleshTime=PrefsHelper.getStringPref("reflesh_exinfo", "1")
          .replace(" ", "").trim();

  int refleshTIme2=Integer.parseInt(refleshTime);
  // The result is written straight into the fragment's field from this thread; the handler reads
  // it after the message below arrives.
  outerFragment.examInfos=NetApi.loadExamList(outerFragment.getActivity(),
            outerFragment.baseUrl+outerFragment.tagName+".txt",refleshTIme2);

  // A null or empty list counts as failure and sends 2.
  if (outerFragment.examInfos!=null&&outerFragment.examInfos.size()>=1) {
       outerFragment.handler.sendEmptyMessage(1);
  }else {
       outerFragment.handler.sendEmptyMessage(2);
  }
}
}
