/*
 * Plays the audio for one question by building its file path into exam.currentTitle and posting
 * code 990, which ExamHandler turns into playAudio.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.bean.ExamAnswer;
import com.ixtenia.ncenglish.util.AppConfig;

class QuestionAudioClickListener implements android.view.View.OnClickListener{

    final ExamContent exam;
    private final int position;

    QuestionAudioClickListener(ExamContent examcontent, int i) {
        super();
        exam = examcontent;
        position = i;
    }

    public void onClick(View view) {
        // The path is basePath, then cet4 for bookIndex 0 or cet6 otherwise, then testTime, then
        // "Q" plus the question number and ".mp3"; for number 3 in the cet4 book it ends in
        // "cet4/" + testTime + "/Q3.mp3".
        if (exam.bookIndex == 0)
            exam.currentTitle = (new StringBuilder(String.valueOf(AppConfig.basePath)))
                    .append("cet4/").append(exam.testTime)
                    .append("/").append("Q")
                    .append(exam.answers.get(position).getNumber()).append(".mp3").toString();
        else
            exam.currentTitle = (new StringBuilder(String.valueOf(AppConfig.basePath)))
                    .append("cet6/").append(exam.testTime)
                    .append("/").append("Q")
                    .append(exam.answers.get(position).getNumber()).append(".mp3").toString();
        // currentTitle is set before playback is requested through the handler.
        exam.handler.sendEmptyMessage(990);
    }
}
