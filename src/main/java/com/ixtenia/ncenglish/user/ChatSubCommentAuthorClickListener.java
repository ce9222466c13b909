/*
 * Opens the profile screen for the author of the comment shown on the sub-comment screen, passing
 * that author as "bean". It then plays the screen's start animation.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.view.View;

class ChatSubCommentAuthorClickListener  implements View.OnClickListener {

	final ChatInfoSubComment activity;
    
	ChatSubCommentAuthorClickListener(ChatInfoSubComment activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(
				new Intent(activity, UserPubInfo.class).putExtra("bean",
						activity.comment.getAuthor()));
		activity.onStartAnim();
	}
	
}
