/*
 * Handles GrammerDetailLoader results on the handler's thread. Code 1 shows detailKey, via tran2,
 * in contentView; codes 2 and 3 both call onDataUnavailable.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.CommonUtils;

class GrammerDetailHandler extends Handler {

    final GrammerDetail grammerDetail;

    GrammerDetailHandler(GrammerDetail grammerdetail)
    {
        grammerDetail = grammerdetail;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 1:
            // Despite its name, detailKey holds the content set by GrammerDetailLoader; an empty
            // value leaves contentView unchanged.
            if(CommonUtils.isNotEmpty((Object)grammerDetail.detailKey))
            {
                grammerDetail.contentView.setText(grammerDetail.tran2(grammerDetail.detailKey));
            }
            break;

        case 2:
            grammerDetail.onDataUnavailable();
            break;

        case 3:
            grammerDetail.onDataUnavailable();
            break;
        }
        super.handleMessage(message);
    }
}
