/*
 * Handles a pick in a choice dialog by copying the option at the chosen index from the owner's
 * grade options into its grade view.
 */
package com.ixtenia.ncenglish.user;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {

	final ActivityUserInfo owner;

	ChoiceDialogListener(ActivityUserInfo owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		owner.gradeView.setText(owner.gradeOptions[paramInt]);
	}
}
