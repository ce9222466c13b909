package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.NetworkUtil;

import java.io.File;

class DownloadPlayClickListener implements View.OnClickListener
{
    final NCEDouble owner;

    DownloadPlayClickListener(NCEDouble nceDouble)
    {
        super();

        owner = nceDouble;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            File audioFile = new File(owner.currentTitle);

            // A file under 500 bytes counts as missing, so a 120-byte partial file takes the
            // download path; this limit is stricter than the 100 bytes checked by message 7.
            if (audioFile.exists() && audioFile.length() >= 500)
            {
                if (!owner.loading && owner.isPlaying())
                {
                    owner.loading = true;
                    owner.playerController.pause();
                    // The duration is read from the media player at the moment of the pause.
                    owner.duration = owner.playerController.mediaPlayer.getDuration();
                    owner.playPauseButton.setImageResource(R.drawable.b_play_c);
                }
                else if (owner.loading && owner.playerController != null && owner.playerController.mediaPlayer != null)
                {
                    // Resuming needs the paused controller and its player to still exist, and the
                    // owner is set as listener again before resume.
                    owner.loading = false;
                    owner.playPauseButton.setImageResource(R.drawable.bf_stop_c);
                    owner.playerController.setListener(owner);
                    owner.playerController.resume();
                }
                else
                {
                    // Any other case, such as a ready file with nothing played yet, starts
                    // playback from the beginning.
                    owner.loading = false;
                    owner.startPlayback();
                }
            }
            else if (!NetworkUtil.isNetworkAvailable(owner))
            {
                owner.showBigTips(R.drawable.face_err, R.string.network_not_connected);
            }
            else
            {
                // No usable file but a network: message 6 downloads the audio, then plays it.
                owner.handler.sendEmptyMessage(6);
            }
        }
        catch (Exception ignore)
        {
        }
    }
}
