/*
 * Background task for GrammarWrite: it calls prepareData, then queries grammar entries by
 * articalKey with type 1 and stores them in items before reporting to handler5.
 */
package com.ixtenia.ncenglish.tools;

class GrammarWriteLoader implements Runnable {

    final GrammarWrite grammarWrite;

    GrammarWriteLoader(GrammarWrite grammarwrite)
    {
        grammarWrite = grammarwrite;
    }

    @Override
    public void run()
    {
        try
        {
            grammarWrite.prepareData();
            // If data is still not ready after prepareData, message 3 lets the activity handle the
            // unavailable case instead of showing an empty list.
            if(grammarWrite.isDataReady())
            {
                grammarWrite.items = grammarWrite.queryGrammars(grammarWrite.articalKey, 1);
                // An empty or null result sends 2 (the empty view), and so does any exception in
                // the catch below.
                if(grammarWrite.items == null || grammarWrite.items.size() < 1)
                {
                    grammarWrite.handler5.sendEmptyMessage(2);
                    return;
                } else
                {
                    grammarWrite.handler5.sendEmptyMessage(1);
                    return;
                }
            } else
            {
                grammarWrite.handler5.sendEmptyMessage(3);
                return;
            }
        }
        catch(Exception exception)
        {
            grammarWrite.handler5.sendEmptyMessage(2);
        }
    }
}
