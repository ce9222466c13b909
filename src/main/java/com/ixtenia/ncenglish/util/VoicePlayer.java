/*
 * Plays one comment's voice recording when its image view is clicked, and shows a loading
 * animation on that view during playback. onClick stops whatever is playing and, unless that was
 * this same comment, calls playOrDownload. playOrDownload derives a local .wav path from the
 * commenter's id and creation time, then plays it or downloads it first, and AudioDownloadCallback
 * plays it once the download succeeds. The static isPlaying, currentPlayer and currentComment are
 * shared by all instances, so starting a new recording stops the previous one; PreparedListener
 * and CompletionListener keep these fields up to date.
 */
package com.ixtenia.ncenglish.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.CommentsBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 播放评论语音，播放时显示动画
 */
public class VoicePlayer implements View.OnClickListener {
    /**
     * Shared by every instance. The listeners and play set these fields; stopPlaying,
     * CompletionListener and onClick clear them.
     */
    public static boolean     isPlaying        = false;
    public static VoicePlayer currentPlayer    = null;
    static CommentsBean       currentComment   = null;

    CommentsBean              comment;
    Context                   context;
    ImageView                 imageView;

    private AnimationDrawable loadingAnimation = null;
    MediaPlayer               mediaPlayer      = null;

    public VoicePlayer(Context context, CommentsBean comment, ImageView imageView) {
        this.imageView = imageView;
        this.comment = comment;
        this.context = context;
    }

    final void startAnimation() {
        imageView.setImageResource(R.anim.loading_anim2);
        loadingAnimation = (AnimationDrawable) imageView.getDrawable();
        loadingAnimation.start();
    }
    private void stopAnimation() {
        imageView.setImageResource(R.drawable.ic_daily_voice);
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
    }
    public String getLocalVoicePath(CommentsBean comment) {
        String localPath = "";
        File rootDir = new File(AppConfig.rootDir + File.separator + "dailyVoice");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        String userId = comment.getUserInfo().getObjectId();
        String time = comment.getCreatedAt();
        // The file name is the hex digest of the user id followed by the creation time as
        // CommonUtils.parseTime returns it, so one comment maps to one file.
        time = CommonUtils.parseTime(time, "yyyy-MM-dd HH:mm:ss") + "";
        String strKey = userId + time;
        String fileName = CommonUtils.digestToHex(strKey);
        File audioFile = new File(rootDir.getAbsolutePath() + File.separator + fileName + ".wav");
        try {
            // An empty file is created here if none exists, so existence alone does not mean the
            // audio is present; isFileValid checks the size.
            if (!audioFile.exists()) {
                audioFile.createNewFile();
            }
        } catch (IOException e) {
        }
        localPath = audioFile.getAbsolutePath();
        return localPath;
    }
    public void stopPlaying() {
        try {
            stopAnimation();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            VoicePlayer.isPlaying = false;
        } catch (Exception e) {
        }
    }
    public void play(String localPath, boolean useLoudSpeaker) {
        if (!new File(localPath).exists()) {
            return;
        }
        // Stops the instance that played last, so the previous recording ends before this one
        // starts.
        if (currentPlayer != null) {
            currentPlayer.stopPlaying();
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // Loudspeaker output uses normal mode and the music stream; otherwise audio goes to the
        // earpiece through in-call mode and the voice-call stream.
        if (useLoudSpeaker) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.reset();
            FileInputStream fis = new FileInputStream(new File(localPath));
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            currentPlayer = VoicePlayer.this;
        } catch (Exception e) {
            com.lidroid.xutils.util.LogUtils.e("" + e.getMessage());
        }
    }
    public boolean isFileValid(String localPath) {
        boolean isValid = false;
        try {
            File localFile = new File(localPath);
            // Files under 500 bytes, the empty placeholder among them, count as not yet
            // downloaded.
            if (localFile.exists() && localFile.length() >= 500) {
                isValid = true;
            }
        } catch (Exception e) {
        }
        return isValid;
    }
    public void playOrDownload() {
        try {
            String localPath = getLocalVoicePath(comment);
            comment.setLocalPath(localPath);
            if (isFileValid(localPath)) {
                play(comment.getLocalPath(), true);
            } else {
                // Downloads into localPath over the placeholder, and AudioDownloadCallback plays
                // the file on success; any exception in this method is swallowed.
                com.lidroid.xutils.HttpUtils fd = new com.lidroid.xutils.HttpUtils(3000);
                fd.download(comment.getAudioUrl().getFileUrl(context), localPath, false, false, new AudioDownloadCallback(this));
            }
        } catch (Exception e) {
        }
    }
    @Override
    public void onClick(View v) {
        if (isPlaying) {
            currentPlayer.stopPlaying();
            // 是同一个对象
            if (currentComment != null && currentComment.hashCode() == comment.hashCode()) {
                currentComment = null;
                return;
            }
        }
        playOrDownload();
    }
}
