/*
 * Handles the exam's play/pause button. It first builds currentTitle from AppConfig.basePath, the
 * book folder and testTime, then acts on shared player state: no controller or a stopped player
 * posts code 990 to the handler to start playback, a playing player is paused with its position
 * saved, and a paused player is resumed with a fresh ExamPlaybackListener. The paused flag,
 * currentPosition and the button icon stay in step across these branches.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.View;

import com.ixtenia.ncenglish.bean.ExamAnswer;
import com.ixtenia.ncenglish.util.AppConfig;

/**
 * Play/pause toggle. It sets currentTitle first, then starts, pauses or resumes depending on the
 * player state.
 */
class ExamPlayClickListener
    implements android.view.View.OnClickListener
{

    final ExamContent exam;

    ExamPlayClickListener(ExamContent examcontent)
    {
        super();
        exam = examcontent;
    }

    public void onClick(View view)
    {
        try {
            // When numPlace contains "c" the file is C2.eng, giving for example basePath + "cet4/"
            // + testTime + "/C2.eng"; otherwise the first answer's sound name is used. bookIndex 0
            // selects cet4, any other value cet6.
            if (exam.numPlace.contains("c")) {
                if (exam.bookIndex == 0)
                    exam.currentTitle = (new StringBuilder(String.valueOf(AppConfig.basePath)))
                            .append("cet4/").append(exam.testTime)
                            .append("/").append("C2.eng").toString();
                else
                    exam.currentTitle = (new StringBuilder(String.valueOf(AppConfig.basePath)))
                            .append("cet6/").append(exam.testTime)
                            .append("/").append("C2.eng").toString();
            } else if (exam.bookIndex == 0)
                exam.currentTitle = (new StringBuilder(String.valueOf(AppConfig.basePath)))
                        .append("cet4/").append(exam.testTime)
                        .append("/").append(exam.answers.get(0).getSound()).toString();
            else
                exam.currentTitle = (new StringBuilder(String.valueOf(AppConfig.basePath)))
                        .append("cet6/").append(exam.testTime)
                        .append("/").append(exam.answers.get(0).getSound()).toString();

            // With no controller yet, playback is started through the handler, which calls
            // playAudio.
            if(exam.playerController == null)
            {
                exam.handler.sendEmptyMessage(990);
                return;
            }
            // Pausing stores the player position in currentPosition and switches the icon to play.
            if(!exam.paused && exam.playerController.mediaPlayer.isPlaying())
            {
                exam.paused = true;
                exam.playerController.pause();
                exam.currentPosition = exam.playerController.mediaPlayer.getCurrentPosition();
                exam.playPauseButton.setImageResource(R.drawable.btn_play);
                return;
            }
            // Resuming attaches a new ExamPlaybackListener before resume so progress callbacks
            // reach this screen again.
            if(exam.paused && exam.playerController != null && exam.playerController.mediaPlayer != null)
            {
                exam.paused = false;
                exam.playPauseButton.setImageResource(R.drawable.btn_pause);
                exam.playerController.setListener(new ExamPlaybackListener(exam));
                exam.playerController.resume();
                return;
            }
            // Neither playing nor paused (for example finished) clears paused and starts afresh
            // through the handler.
            exam.paused = false;
            exam.handler.sendEmptyMessage(990);
        } catch (Exception exception) {
            try {
                // Any failure, including an empty answers list in the get(0) branch, releases the
                // controller and nulls it, so the next click takes the no-controller branch; the
                // inner catch also absorbs a null controller here.
                exam.playerController.release();
                exam.playerController.mediaPlayer = null;
                exam.playerController = null;
            } catch (Exception exception1) {
            }
        }
    }
}
