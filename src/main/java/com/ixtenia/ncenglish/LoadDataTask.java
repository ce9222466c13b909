package com.ixtenia.ncenglish;

import com.ixtenia.ncenglish.util.CommonUtils;

class LoadDataTask implements Runnable
{
    final NCEDouble owner;

    LoadDataTask(NCEDouble nceDouble)
    {
        super();

        owner = nceDouble;
    }

    @Override
    public void run()
    {
        // Fetches content, then reports through the handler: 1 for non-empty HTML, 2 otherwise.
        owner.fetchContent();

        if (CommonUtils.isNotEmpty((Object) owner.contentHtml))
        {
            owner.handler.sendEmptyMessage(1);
        }
        else
        {
            owner.handler.sendEmptyMessage(2);
        }
    }
}
