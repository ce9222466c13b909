/*
 * Toggles the current user's membership in main.group, sending logged-out users to the login
 * screen first. Joining saves a new ChatGroupIn and raises saving, which blocks repeat taps until
 * the save listener clears it. Leaving deletes a ChatGroupIn by object id, and
 * ChatInfoLeaveDeleteListener updates the screen on success.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.bean.ChatGroupIn;
import com.ixtenia.ncenglish.util.ImageFileHelper;

/**
 * 加入圈子响应
 * 
 */
class ChatInfoJoinClickListener implements View.OnClickListener {

    ChatInfoJoinClickListener(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    /**
     * The last membership created here. It is used for leaving only once it has an object id.
     */
    private ChatGroupIn savedFollow;

    /** Set while a join is being saved, so a second tap does not save a second membership. */
    boolean saving;

    @Override
    public void onClick(View view) {
        if (main.currentUser == null) {
            ImageFileHelper.startLoginActivity(main);
            return;
        }
        if (!main.isFollowing) {
            if (saving) {
                return;
            }
            // The new record links the group's info id with the user's object id and user object.
            ChatGroupIn followIn = new ChatGroupIn();
            followIn.setGroupId(main.group.getInfoId());
            followIn.setUserId(main.currentUser.getObjectId());
            followIn.setUserInfo(main.currentUser);

            savedFollow = followIn;
            saving = true;
            followIn.save(main, new ChatInfoJoinSaveListener(this));
        } else {
            final ChatGroupIn followInfo = new ChatGroupIn();
            // The id of the record saved here is preferred. Otherwise the group's getToUserId
            // value is used as the object id to delete.
            if (savedFollow != null && savedFollow.getObjectId() != null) {
                followInfo.setObjectId(savedFollow.getObjectId());
            } else {
                followInfo.setObjectId(main.group.getToUserId());
            }
            followInfo.delete(main, new ChatInfoLeaveDeleteListener(this));
        }
    }
}
