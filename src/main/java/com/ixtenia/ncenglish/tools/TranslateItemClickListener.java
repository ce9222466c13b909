/*
 * Shows a popup for a tapped history entry, with each TranslateBean's source and description on
 * separate lines.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.TransBean;
import com.ixtenia.ncenglish.bean.TranslateBean;

import java.util.List;

class TranslateItemClickListener implements AdapterView.OnItemClickListener {
    final TranslateActivity activity;

    TranslateItemClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TransBean transBean = this.activity.transList.get(i);
        StringBuffer stringBuffer = new StringBuffer();
        List<TranslateBean> mList = transBean.getMList();
        // Each bean adds two newline-ended lines, e.g. two beans give src1, desc1, src2 and desc2,
        // each followed by a newline.
        for (int i2 = 0; i2 < mList.size(); i2++) {
            stringBuffer.append(mList.get(i2).getSrc()).append("\n");
            stringBuffer.append(mList.get(i2).getDesc()).append("\n");
        }
        // The row position goes to showWordPopup along with the text and the tapped view.
        this.activity.showWordPopup(view, stringBuffer.toString(), i);
    }
}
