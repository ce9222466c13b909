package com.ixtenia.ncenglish;

import java.io.File;

class Mp3DownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File>
{
    final NCEDouble owner;

    Mp3DownloadCallback(NCEDouble nceDouble)
    {
        super();

        owner = nceDouble;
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
        // Success sends 3, so the handler plays the audio if the notice preference is on.
        owner.handler.sendEmptyMessage(3);
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        owner.handler.sendEmptyMessage(61);
    }
}
