package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.io.File;

/**
 * Message codes: 1 renders fetched content, 2 reports a failed fetch, 6 fetches the word audio, 7
 * checks it once downloaded, 3 starts playback.
 */
class NCEDoubleHandler extends Handler
{
    final NCEDouble owner;

    /** The template audio address; "hello" stands where a lesson's place goes. */
    private static final String targetUrl = "http://down010701.tingclass.net/lesson/shi0529/0000/43/hello.mp3";

    NCEDoubleHandler(NCEDouble nceDouble)
    {
        super();

        owner = nceDouble;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 6:
            {
                // If the activity is finishing, no download request is started.
                if (owner.isFinishing())
                {
                    return;
                }

                File filedir = new File(AppConfig.cacheDir);

                // The cache directory is created when needed, before any download writes into it.
                if (!filedir.exists())
                {
                    filedir.mkdirs();
                }

                // First tries the lesson's own audio by putting owner.place in place of hello in the
                // template address. Once it is downloaded, message 7 checks the file.
                owner.downloadAudio(targetUrl.replace("hello", owner.place), 7);
            }
            break;

            case 7:
            {
                File audioFile = new File(owner.currentTitle);

                // The 100-byte floor treats an empty or tiny lesson file as missing; the plain
                // template address is then fetched, and its completion goes straight to message 3.
                if (audioFile.exists() && audioFile.length() >= 100)
                {
                    owner.handler.sendEmptyMessage(3);
                }
                else
                {
                    owner.downloadAudio(targetUrl, 3);
                }
            }
            break;

            case 3:
            {
                // With the notice preference off, a finished download plays nothing until the user
                // taps play.
                if (PrefsHelper.getBooleanPref("notice", true))
                {
                    owner.startPlayback();
                }
            }
            break;

            case 2:
            {
                owner.showToast("获取数据失败,请重试!");
            }
            break;

            case 1:
            {
                // The CSS link points at the bundled dict.css asset, and each image gets 90% width
                // so it fits the screen; only tags written exactly as "<img" are changed.
                String newContent = ("<html><link rel=\"stylesheet\" href=\"file:///android_asset/dict.css\" type=\"text/css\"/>" + owner.contentHtml + "</html>").replace("<img", "<img width=\"90%\" ");
                owner.webView.loadDataWithBaseURL("about:blank", newContent, "text/html", "utf-8", null);

                try
                {
                    // The previous lesson's player is released and cleared so the next playback
                    // builds a new one.
                    if (owner.playerController != null)
                    {
                        owner.playerController.release();
                        owner.playerController = null;
                    }
                }
                catch (Exception ignore)
                {
                }

                // Any other network type, or notice turned off, leaves playback to the user.
                if (PrefsHelper.getBooleanPref("notice", true) && NetworkUtil.getNetworkType(owner) == 1)
                {
                    owner.handler.sendEmptyMessage(6);
                }
                else
                {
                    owner.playPauseButton.setImageResource(R.drawable.b_play_c);
                }
            }
            break;
        }

        super.handleMessage(msg);
    }
}
