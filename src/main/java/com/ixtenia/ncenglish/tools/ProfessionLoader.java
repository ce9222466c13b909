/*
 * Fetches data in the background for ProfessionEnglish. It downloads a fixed menu JSON, caches it
 * to a file on page 1, and parses it into cachedRecords. loadMode 1, 2 and any other value map to
 * handler messages 0 (prepend), 1 (replace) and 2 (append). An empty parse or any exception sends
 * 3.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.util.AppConfig;

class ProfessionLoader implements Runnable {

    final ProfessionEnglish professionEnglish;

    ProfessionLoader(ProfessionEnglish professionenglish, String s, int i)
    {
        professionEnglish = professionenglish;
        fileName = s;
        loadMode = i;
    }

    @Override
    public void run()
    {
        try
        {
            // Clamps pageNumber to at least 1, e.g. 0 or -1 becomes 1.
            if(professionEnglish.pageNumber <= 1)
            {
                professionEnglish.pageNumber = 1;
            }
            String s = NetApi.httpGet("http://mob2014.kekenet.com/keke/menu/menu_1815.json");
            // The first page is also cached to a local file
            if(professionEnglish.pageNumber == 1)
            {
                // fileName is appended directly to CACHE_DIR, with no separator added.
                NetApi.saveToFile((new StringBuilder(String.valueOf(AppConfig.CACHE_DIR))).append(fileName).toString(), s);
            }
            // cachedRecords is written here off the main thread and read by the handler once the
            // message arrives.
            professionEnglish.cachedRecords = NetApi.parseCategoryList(s);
            if(professionEnglish.cachedRecords == null || professionEnglish.cachedRecords.size() < 1)
            {
                // In mode 3, an empty result turns off further load-more. Other modes decrement
                // pageNumber instead, e.g. 1 becomes 0, which the next run clamps back to 1.
                if(loadMode == 3)
                {
                    professionEnglish.refreshLayout.setEnableLoadMore(false);
                } else
                {
                    professionEnglish.pageNumber = professionEnglish.pageNumber - 1;
                }
                professionEnglish.handler.sendEmptyMessage(3);
                return;
            } else
            {
                if(loadMode == 1)
                {
                    professionEnglish.handler.sendEmptyMessage(0);
                    return;
                }
                if(loadMode == 2)
                {
                    professionEnglish.handler.sendEmptyMessage(1);
                    return;
                } else
                {
                    professionEnglish.handler.sendEmptyMessage(2);
                    return;
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            professionEnglish.handler.sendEmptyMessage(3);
        }
    }

    private final String fileName;
    private final int loadMode;
}
