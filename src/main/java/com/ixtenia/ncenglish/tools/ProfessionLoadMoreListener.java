/*
 * Asks ProfessionEnglish for more data in mode 3, which ProfessionLoader merges as an append, and
 * which disables load-more when the result is empty.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class ProfessionLoadMoreListener implements LoadMoreListener {

    final ProfessionEnglish professionEnglish;

    ProfessionLoadMoreListener(ProfessionEnglish professionenglish)
    {
        professionEnglish = professionenglish;
    }

    @Override
    public void onLoadMore()
    {
        professionEnglish.loadData(false, 3);
    }
}
