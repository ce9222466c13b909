/*
 * Turns numeric messages posted to the exam screen's handler into playback actions: code 990
 * starts audio through playAudio, and code 881 restores the play icon and zeroes currentPosition.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.os.Handler;
import android.os.Message;

class ExamHandler extends Handler{

    final ExamContent exam;

    ExamHandler(ExamContent ExamContent)
    {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it,
        // so handleMessage runs on that thread.
        super();
        exam = ExamContent;
    }

    public void handleMessage(Message message)
    {
        // 990: start playback, 881: playback stopped
        switch (message.what)
        {
            case 990:
                exam.playAudio();
                break;
            case 881:
                exam.playPauseButton.setImageResource(R.drawable.btn_play);
                exam.currentPosition = 0;
                break;
            default:
                break;
        }
    }
}
