package com.ixtenia.ncenglish;

import java.io.File;

class Mp3DownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File>
{
    final NCEDouble owner;
    /**
     * Chosen by the caller, so one callback class serves each download step of NCEDoubleHandler.
     */
    private final int doneMessage;

    Mp3DownloadCallback(NCEDouble nceDouble, int doneMessage)
    {
        super();

        owner = nceDouble;
        this.doneMessage = doneMessage;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> response)
    {
        // Success sends doneMessage: 7 has the lesson's file checked, 3 plays the audio if the
        // notice preference is on.
        owner.handler.sendEmptyMessage(doneMessage);
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        owner.handler.sendEmptyMessage(61);
    }
}
