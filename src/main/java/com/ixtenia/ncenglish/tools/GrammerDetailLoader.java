/*
 * Looks up one grammar entry in the background for GrammerDetail. After prepareData it queries
 * with type 2, using the keyword passed through CryptoUtils.xorCharsOrEmpty. It stores the first
 * match's content in detailKey and signals handler6.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.bean.GrmmarBean;
import com.ixtenia.ncenglish.util.CryptoUtils;

import java.util.List;

class GrammerDetailLoader implements Runnable {

    final GrammerDetail grammerDetail;

    GrammerDetailLoader(GrammerDetail grammerdetail, String s)
    {
        grammerDetail = grammerdetail;
        keyword = s;
    }

    @Override
    public void run()
    {
        try
        {
            grammerDetail.prepareData();
            if(grammerDetail.isDataReady())
            {
                // The keyword is transformed before the query, and only the first element of the
                // result is used.
                List list = grammerDetail.queryGrammars(CryptoUtils.xorCharsOrEmpty(keyword), 2);
                if(list == null || list.size() < 1)
                {
                    // No match, data not ready and any exception all send 2, so the handler treats
                    // them alike.
                    grammerDetail.handler6.sendEmptyMessage(2);
                    return;
                } else
                {
                    // detailKey is written before message 1 is sent, so the handler sees the new
                    // value when it handles 1.
                    grammerDetail.detailKey = ((GrmmarBean)list.get(0)).getContent();
                    grammerDetail.handler6.sendEmptyMessage(1);
                    return;
                }
            } else
            {
                grammerDetail.handler6.sendEmptyMessage(2);
                return;
            }
        }
        catch(Exception exception)
        {
            grammerDetail.handler6.sendEmptyMessage(2);
        }
    }

    private final String keyword;
}
