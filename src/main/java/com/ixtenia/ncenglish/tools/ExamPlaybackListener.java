/*
 * Receives progress and loop callbacks from the audio player and keeps the exam screen in step
 * with playback. Progress ticks copy position and duration into the screen, find the lyric line
 * for the position, and either seek back to loopStart in loop mode 2 or move the list selection
 * and highlighted line; a loop-change callback either posts code 881 to the handler or restarts
 * playback from the last lyric line.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.util.PrefsHelper;

class ExamPlaybackListener implements com.simple.widget.media.ProgressListener{

    final ExamContent exam;

    ExamPlaybackListener(ExamContent ExamContent)
    {
        super();
        exam = ExamContent;
    }

    @Override
    public void onLoopChanged(boolean flag)
    {
        // A false flag hands the stop handling to the handler as code 881 instead of touching
        // views here.
        if(!flag)
        {
            exam.handler.sendEmptyMessage(881);
            return;
        }
        try
        {
            // loopStart is taken from the last entry of lrcList, so an empty list throws and the
            // callback returns without restarting.
            exam.loopStart = exam.lrcList.get(exam.lrcList.size() - 1).getTime();
            exam.playerController = AudioPlayerManager.getInstance();
            exam.playerController.setListener(new ExamPlaybackListener(exam));
            exam.playerController.playFromPosition(exam.currentTitle, exam.loopStart);
            exam.playPauseButton.setImageResource(R.drawable.btn_pause);
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    @Override
    public void onProgress(int i, int j)
    {
        try
        {
            // Ticks are ignored unless a player exists and is currently playing.
            if(exam.playerController == null || exam.playerController.mediaPlayer == null || !exam.playerController.mediaPlayer.isPlaying())
                return;
            exam.currentPosition = exam.playerController.mediaPlayer.getCurrentPosition();
            exam.duration = exam.playerController.mediaPlayer.getDuration();
            // The "read_loop" preference defaults to 1 when unset.
            int k = PrefsHelper.getIntPref("read_loop", 1);
            int l = exam.findLrcIndex(exam.currentPosition);
            // loop mode 2 repeats the current line
            if(k == 2 && l >= 1 && exam.isOutOfLoopRange())
            {
                exam.currentPosition = (int)exam.lrcList.get(exam.currentIndex).getTime();
                // Seeks to 30 ms before loopStart and stores the current line's start time in
                // currentPosition.
                exam.playerController.mediaPlayer.seekTo((int)exam.loopStart - 30);
            } else
            if(exam.currentIndex != l)
            {
                // Only when the line changes does the list scroll, the adapter redraw its
                // highlight and updateLine run; an equal index leaves the views untouched.
                exam.lrcListView.setSelection(l);
                exam.rightAdapter.notifyDataSetChanged();
                exam.updateLine(l);
                return;
            }
        }
        catch(Exception exception) { }
    }
}
