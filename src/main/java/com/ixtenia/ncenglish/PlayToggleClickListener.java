package com.ixtenia.ncenglish;

import android.view.View;

class PlayToggleClickListener implements View.OnClickListener
{
    final ModelWriteRead owner;

    PlayToggleClickListener(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void onClick(View v)
    {
        // A null controller counts as stopped, so the first tap starts playback.
        if (owner.playerController != null && owner.playerController.isPlaying())
        {
            owner.playButton.setImageResource(R.drawable.b_play_c);
            owner.resetWordColors();
            owner.tipText.setVisibility(View.GONE);
            owner.optionFlow.setVisibility(View.VISIBLE);
            owner.playerController.release();
        }
        else
        {
            owner.playButton.setImageResource(R.drawable.bf_stop_c);
            owner.playCurrentSentence();
        }
    }
}
