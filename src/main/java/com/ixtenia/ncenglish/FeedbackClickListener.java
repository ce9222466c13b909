/*
 * Click handler that opens the FeedConversation screen from the CommonWeb activity, then runs that
 * activity's onStartAnim transition.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.more.FeedConversation;

class FeedbackClickListener implements View.OnClickListener {
	final CommonWeb web;

	FeedbackClickListener(final CommonWeb web) {
		this.web = web;
	}

	@Override
	public void onClick(final View v) {
		web.startActivity(new Intent(web, FeedConversation.class));
		web.onStartAnim();
	}

}
