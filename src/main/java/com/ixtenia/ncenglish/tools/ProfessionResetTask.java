/*
 * Runnable that sets ProfessionEnglish's pageNumber back to 1 and then calls
 * refreshLayout.autoRefresh, in that order.
 */
package com.ixtenia.ncenglish.tools;

class ProfessionResetTask implements Runnable {

    final ProfessionEnglish professionEnglish;

    ProfessionResetTask(ProfessionEnglish professionenglish)
    {
        professionEnglish = professionenglish;
    }

    @Override
    public void run()
    {
        professionEnglish.pageNumber = 1;
        professionEnglish.refreshLayout.autoRefresh();
    }
}
