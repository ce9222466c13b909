/*
 * Opens GrammerDetail with the last raw evaluation result from pendingText as "lasttext" and type
 * "3". It then runs the host's start animation.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.tools.GrammerDetail;

class FollowReadGrammarClickListener implements View.OnClickListener {
	final ModelFollowRead host;

	FollowReadGrammarClickListener(ModelFollowRead owner) {
		this.host = owner;
	}

	public void onClick(View v) {
		Intent i = new Intent(this.host, GrammerDetail.class);
		i.putExtra("lasttext", this.host.pendingText);
		i.putExtra("type", "3");
		this.host.startActivity(i);
		this.host.onStartAnim();
	}
}
