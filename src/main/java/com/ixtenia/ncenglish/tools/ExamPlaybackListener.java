package com.ixtenia.ncenglish.tools;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.util.PrefsHelper;

/**
 * Progress callback for exam playback: tracks position, follows the current line, and handles loop
 * mode.
 */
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
        // false reports that playback ended; message 881 resets the play icon and position.
        if(!flag)
        {
            exam.handler.sendEmptyMessage(881);
            return;
        }
        try
        {
            // Replays from the last sentence's time. An empty sentence list throws here and
            // nothing is replayed.
            exam.endTime = exam.sentences.get(exam.sentences.size() - 1).getTime();
            exam.player = AudioPlayerManager.getInstance();
            // A fresh listener is attached to the shared player instance.
            exam.player.setListener(new ExamPlaybackListener(exam));
            exam.player.playFromPosition(exam.audioPath, exam.endTime);
            exam.playButton.setImageResource(2130838126);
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
            // Only acts while audio is actually playing.
            if(exam.player == null || exam.player.mediaPlayer == null || !exam.player.mediaPlayer.isPlaying())
                return;
            exam.currentPosition = exam.player.mediaPlayer.getCurrentPosition();
            exam.duration = exam.player.mediaPlayer.getDuration();
            // read_loop defaults to 1 when unset.
            int k = PrefsHelper.getIntPref("read_loop", 1);
            int l = exam.findCurrentLine();
            // loop mode 2 repeats the current line
            if(k == 2 && l >= 1 && exam.isLoopReached())
            {
                exam.currentPosition = (int)exam.sentences.get(exam.currentLine).getTime();
                // Seeks to 30 ms before endTime and stores the current line's start time in
                // currentPosition.
                exam.player.mediaPlayer.seekTo((int)exam.endTime - 30);
            } else
            if(exam.currentLine != l)
            {
                // The list scrolls and redraws only when the line changes, not on every tick.
                exam.listView.setSelection(l);
                exam.sentenceAdapter.notifyDataSetChanged();
                exam.updateLine(l);
                return;
            }
        }
        catch(Exception exception) { }
    }
}
