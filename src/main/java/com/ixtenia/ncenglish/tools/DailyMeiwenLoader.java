/*
 * Loads an article in the background for DailyMeiwen and stores it in the activity's meiwen field.
 * It then reports to the activity's handler: message 1 means success and message 2 means failure.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.NetworkUtil;

class DailyMeiwenLoader implements Runnable {

    final DailyMeiwen dailyMeiwen;

    DailyMeiwenLoader(DailyMeiwen dailymeiwen)
    {
        dailyMeiwen = dailymeiwen;
    }

    @Override
    public void run()
    {
        try
        {
            dailyMeiwen.meiwen = NetApi.loadArticle(dailyMeiwen.getMeiwenUrl(), true, NetworkUtil.isNetworkAvailable(dailyMeiwen));
            // An article that is null or has no content counts as a failure, the same as a thrown
            // exception.
            if(dailyMeiwen.meiwen == null || dailyMeiwen.meiwen.getContent() == null)
            {
                dailyMeiwen.handler.sendEmptyMessage(2);
                return;
            } else
            {
                dailyMeiwen.handler.sendEmptyMessage(1);
                return;
            }
        }
        catch(Exception exception)
        {
            dailyMeiwen.handler.sendEmptyMessage(2);
        }
    }
}
