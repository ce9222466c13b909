package com.ixtenia.ncenglish.tools;

import android.os.Parcelable;

import com.ixtenia.framework.snack.OnSnackClickListener;

/**
 * Snack click handler. It only shows an "OK" toast and ignores the parcelable.
 */
class SymbolToastCallback implements OnSnackClickListener
{
	final SymbolHome symbolHome;

	SymbolToastCallback(SymbolHome symbolHome)
	{
		this.symbolHome = symbolHome;
	}

	@Override
	public void onSnackClick(Parcelable parcelable)
	{
		symbolHome.showToast("OK");
	}

}
