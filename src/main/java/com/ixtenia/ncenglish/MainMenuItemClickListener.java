package com.ixtenia.ncenglish;

import android.content.Intent;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.more.DonateAdd;
import com.ixtenia.ncenglish.more.FeedConversation;
import com.ixtenia.ncenglish.user.ChatInfoGroup;
import com.ixtenia.ncenglish.widget.IOSDialog.DialogItemClickListener;

class MainMenuItemClickListener implements DialogItemClickListener
{
    final NCEMainActivity owner;

    MainMenuItemClickListener(NCEMainActivity ncemainactivity)
    {
        super();

        owner = ncemainactivity;
    }

    @Override
    public void confirm(String name, int positon)
    {
        switch (positon)
        {
            case 0:
                owner.startActivity(new Intent(owner, ChatInfoGroup.class));
                owner.applyEnterExitAnim();
                break;

            case 1:
                owner.startActivity(new Intent(owner, FeedConversation.class));
                owner.applyEnterExitAnim();
                break;

            case 2:
                owner.startActivity(new Intent(owner, DonateAdd.class));
                owner.applyEnterExitAnim();
                break;

            case 3:
                try
                {
                    // The audio is released before finish so playback does not outlive the screen;
                    // a failure here is ignored so the screen still closes.
                    AudioPlayerManager playerManager = AudioPlayerManager.getInstance();

                    if (playerManager != null)
                    {
                        playerManager.release();
                    }
                }
                catch (Exception ignore)
                {
                }

                owner.finish();
                // Passing zero for both animations turns off the closing transition.
                owner.overridePendingTransition(0, 0);
                break;
        }
    }
}
