/*
 * Applies GrammarWriteLoader's results on the handler's thread. Code 1 shows the list and
 * refreshes the adapter, 2 shows the empty state, 3 calls onDataUnavailable, and any other code is
 * ignored.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Handler;
import android.os.Message;

class GrammarWriteHandler extends Handler {

    final GrammarWrite grammarWrite;

    GrammarWriteHandler(GrammarWrite grammarwrite)
    {
        grammarWrite = grammarwrite;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 1:
            grammarWrite.emptyLayout.showList();
            // The refresh comes after showList so the newly assigned items are drawn.
            grammarWrite.adapter.notifyDataSetChanged();
            break;

        case 2:
            grammarWrite.emptyLayout.showEmpty();
            break;

        case 3:
            grammarWrite.onDataUnavailable();
            break;
        }
        super.handleMessage(message);
    }
}
