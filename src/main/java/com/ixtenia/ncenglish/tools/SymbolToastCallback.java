/*
 * Snackbar action handler for the symbol screen that shows an "OK" toast when the message is
 * tapped.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Parcelable;

import com.github.mrengineer13.snackbar.SnackBar;

class SymbolToastCallback implements SnackBar.OnMessageClickListener
{
	final SymbolHome symbolHome;

	SymbolToastCallback(SymbolHome symbolHome)
	{
		this.symbolHome = symbolHome;
	}

	@Override
	public void onMessageClick(Parcelable parcelable)
	{
		symbolHome.showToast("OK");
	}

}
