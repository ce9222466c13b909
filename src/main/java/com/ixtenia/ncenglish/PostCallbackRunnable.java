package com.ixtenia.ncenglish;

class PostCallbackRunnable implements Runnable
{
    final NCEMainActivity owner;

    PostCallbackRunnable(NCEMainActivity ncemainactivity)
    {
        super();

        owner = ncemainactivity;
    }

    @Override
    public void run()
    {
        // Queues delayedTask on the handler instead of running it inline.
        owner.handler.post(owner.delayedTask);
    }
}
