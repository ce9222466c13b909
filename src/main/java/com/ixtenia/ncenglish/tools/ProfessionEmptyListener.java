/*
 * Lets the empty-state layout retry. reflesh resets ProfessionEnglish to page 1 and reloads in
 * mode 2, which replaces the current records; emptyDo does nothing.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.widget.EmptyLayout;

class ProfessionEmptyListener implements EmptyLayout.onEmptyListener {

    final ProfessionEnglish professionEnglish;

    ProfessionEmptyListener(ProfessionEnglish professionenglish)
    {
        professionEnglish = professionenglish;
    }

    @Override
    public void emptyDo()
    {
    }

    @Override
    public void reflesh()
    {
        professionEnglish.pageNumber = 1;
        professionEnglish.loadData(false, 2);
    }
}
