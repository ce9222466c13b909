/*
 * Runs writeMain.loadData(false) on whichever thread executes or posts this Runnable.
 */
package com.ixtenia.ncenglish.tools;

class LoadDataRunnable
    implements Runnable
{

    final EnglishWriteMain writeMain;

    LoadDataRunnable(EnglishWriteMain englishwritemain)
    {
        writeMain = englishwritemain;
    }

    public void run()
    {
        writeMain.loadData(false);
    }
}
