/*
 * Opens RecordActivity for the personal record list (personal true, resType 5) and runs the
 * transition animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import com.ixtenia.ncenglish.RecordActivity;

 class TedRecordClickListener implements View.OnClickListener
{
	final TEDBmob owner;

	TedRecordClickListener(TEDBmob owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(owner,RecordActivity.class).putExtra("personal", true).putExtra(
				"resType", 5);
		owner.startActivity(intent);
		owner.onStartAnim();
	}
}
