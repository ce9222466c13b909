package com.ixtenia.ncenglish;

import com.ixtenia.ncenglish.data.LocalDbDao;

class AppInitTask implements Runnable
{
    final NCEnglishApp owner;

    AppInitTask(NCEnglishApp ncEnglishApp)
    {
        super();

        owner = ncEnglishApp;
    }

    @Override
    public void run()
    {
        try
        {
            LocalDbDao localDbDao = new LocalDbDao();
            // Compacts the local database. An exception is ignored so it does not disrupt app
            // startup.
            localDbDao.compactDatabase();
        }
        catch (Exception ignore)
        {
        }
    }
}
