/*
 * Connects pull-to-refresh to ProfessionEnglish. A pull reloads from page 1 in mode 2, replacing
 * the records, and is allowed only when ScrollUtils reports the content cannot scroll up.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.framework.reflesh.PullRefreshListener;
import com.ixtenia.framework.reflesh.RefreshView;
import com.ixtenia.framework.reflesh.ScrollUtils;

class ProfessionRefreshListener implements PullRefreshListener {

    final ProfessionEnglish professionEnglish;

    ProfessionRefreshListener(ProfessionEnglish professionenglish)
    {
        professionEnglish = professionenglish;
    }

    @Override
    public void onRefresh(RefreshView refreshview)
    {
        // Reset before loadData so the loader treats this as page 1, which also rewrites the cache
        // file.
        professionEnglish.pageNumber = 1;
        professionEnglish.loadData(false, 2);
    }

    @Override
    public boolean canRefresh(RefreshView refreshview, View view, View view1)
    {
        return ScrollUtils.cannotScrollUp(refreshview, view, view1);
    }
}
