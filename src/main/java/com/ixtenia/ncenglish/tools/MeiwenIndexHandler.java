/*
 * Handler for the daily article index. Code 1 refreshes the adapter, rebuilds selectedMap and
 * shows the list; code 2 shows the empty state.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

class MeiwenIndexHandler extends Handler {
    final DailyMeiwenIndex index;

    MeiwenIndexHandler(DailyMeiwenIndex index) {
        this.index = index;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                index.adapter.notifyDataSetChanged();
                // Rebuilt on every load so its keys 0..size-1 match meiwenList. For example, three
                // items give {0:false, 1:false, 2:false}.
                index.selectedMap = new HashMap<>(index.meiwenList.size());
                for (int i = 0; i < index.meiwenList.size(); i++) {
                    index.selectedMap.put(i, false);
                }
                index.emptyLayout.showList();
                break;
            case 2:
                index.emptyLayout.showEmpty();
                break;
        }

        super.handleMessage(msg);
    }
}
