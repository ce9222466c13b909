/*
 * Click listener set on each symbol group container; it keeps its adapter, and its onClick takes
 * no action.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class SymbolGroupClickListener implements View.OnClickListener
{
	final SymbolGroupAdapter symbolGroupAdapter;

	SymbolGroupClickListener(SymbolGroupAdapter symbolGroupAdapter)
	{
		this.symbolGroupAdapter = symbolGroupAdapter;
	}

	@Override
	public void onClick(View v)
	{
	}
}
