package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;

class MainActivityUserHandler extends Handler
{
    final NCEMainActivity owner;

    MainActivityUserHandler(NCEMainActivity ncemainactivity)
    {
        super();

        owner = ncemainactivity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 990:
            {
                try
                {
                    // The user is read again for each 990 message, so sending 990 after the stored
                    // user changes refreshes the header.
                    MyUser myUser = ImageFileHelper.loadUserFromPrefs();

                    if (myUser != null)
                    {
                        if (CommonUtils.isNotEmpty((Object) myUser.getAvatar()))
                        {
                            // The avatar string goes to the image loader as an image address with
                            // the owner's display options; an empty avatar falls back to the
                            // bundled z_me drawable.
                            owner.imageLoader.displayImage(myUser.getAvatar(), owner.avatarView, owner.displayOptions);
                        }
                        else
                        {
                            owner.avatarView.setImageResource(R.drawable.z_me);
                        }

                        // Nick and qm are checked separately, so a user with a nick but no qm
                        // shows the nick with the default subtitle.
                        if (CommonUtils.isNotEmpty((Object) myUser.getNick()))
                        {
                            owner.titleText.setText(myUser.getNick());
                        }
                        else
                        {
                            owner.titleText.setText("示例团队");
                        }

                        if (CommonUtils.isNotEmpty((Object) myUser.getQm()))
                        {
                            owner.subtitleText.setText(myUser.getQm());
                        }
                        else
                        {
                            owner.subtitleText.setText("用心最好的软件");
                        }
                    }
                    else
                    {
                        owner.avatarView.setImageResource(R.drawable.z_me);
                        // Unlike the branch with a user, this default title goes through
                        // formatText.
                        owner.titleText.setText(owner.formatText("示例团队"));
                        owner.subtitleText.setText("用心最好的软件");
                    }
                }
                catch (Exception ignore)
                {
                }
            }
            break;
        }

        // Runs for every message code, after any case handling.
        super.handleMessage(msg);
    }
}
