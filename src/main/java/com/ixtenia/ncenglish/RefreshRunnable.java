package com.ixtenia.ncenglish;

class RefreshRunnable implements Runnable
{
    final NCEMainActivity owner;

    RefreshRunnable(NCEMainActivity ncemainactivity)
    {
        super();

        owner = ncemainactivity;
    }

    @Override
    public void run()
    {
        // Rebuilds the main content each time it runs.
        owner.initContent();
    }
}
