/*
 * Applies ProfessionLoader results on the handler's thread. The loader leaves new items in
 * cachedRecords and picks the merge code. Each successful merge clears cachedRecords, advances
 * pageNumber, refreshes the adapter, shows the list and ends the matching refresh or load-more
 * indicator. A failure ends both indicators and then either retries once or shows the error view.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

class ProfessionEnglishHandler extends Handler {

    final ProfessionEnglish professionEnglish;

    ProfessionEnglishHandler(ProfessionEnglish professionenglish)
    {
        professionEnglish = professionenglish;
    }

    // 0: prepend loaded records, 1: replace records, 2: append records, 3: load failed
    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 0:
            // If either list is null, the case becomes a failure: it posts 3 and returns before
            // super.handleMessage runs.
            if(professionEnglish.records == null || professionEnglish.cachedRecords == null)
            {
                professionEnglish.handler.sendEmptyMessage(3);
                return;
            } else
            {
                professionEnglish.records.addAll(0, professionEnglish.cachedRecords);
                // Clearing cachedRecords marks the batch as used, so a repeated message finds null
                // and turns into a failure instead of adding the batch twice.
                professionEnglish.cachedRecords = null;
                professionEnglish.adapter.notifyDataSetChanged();
                professionEnglish.emptyLayout.showList();
                // Example: after page 1 loads, pageNumber becomes 2 for the next request.
                professionEnglish.pageNumber = professionEnglish.pageNumber + 1;
                professionEnglish.refreshLayout.refreshComplete();
            }
            break;

        case 1:
            if(professionEnglish.records == null || professionEnglish.cachedRecords == null)
            {
                professionEnglish.handler.sendEmptyMessage(3);
                return;
            } else
            {
                professionEnglish.records.clear();
                professionEnglish.records.addAll(professionEnglish.cachedRecords);
                professionEnglish.emptyLayout.showList();
                professionEnglish.pageNumber = professionEnglish.pageNumber + 1;
                professionEnglish.cachedRecords = null;
                professionEnglish.adapter.notifyDataSetChanged();
                professionEnglish.refreshLayout.refreshComplete();
            }
            break;

        case 2:
            if(professionEnglish.records == null || professionEnglish.cachedRecords == null)
            {
                professionEnglish.handler.sendEmptyMessage(3);
                return;
            } else
            {
                professionEnglish.records.addAll(professionEnglish.cachedRecords);
                professionEnglish.emptyLayout.showList();
                professionEnglish.pageNumber = professionEnglish.pageNumber + 1;
                professionEnglish.cachedRecords = null;
                professionEnglish.adapter.notifyDataSetChanged();
                // Appends come from load-more, so this case ends the load-more indicator rather
                // than the refresh indicator.
                professionEnglish.refreshLayout.loadMoreComplete();
            }
            break;

        case 3:
            professionEnglish.refreshLayout.loadMoreComplete();
            professionEnglish.refreshLayout.refreshComplete();
            // When currentPage is 1, a failure switches to page 0 and reloads in mode 1.
            // currentPage is then 0, so a second failure falls through to the error check instead
            // of looping.
            if(professionEnglish.currentPage == 1)
            {
                professionEnglish.currentPage = 0;
                professionEnglish.pageNumber = 1;
                professionEnglish.loadData(false, 1);
                break;
            }
            // The error view appears only when no rows exist; rows already shown stay visible
            // after a failed load.
            if(professionEnglish.records == null || professionEnglish.records.size() < 1)
            {
                professionEnglish.emptyLayout.showError();
            }
            break;
        }
        super.handleMessage(message);
    }
}
