/*
 * Holds the title and subtitle views of one symbol grid cell.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

 public class SymbolSubHolder
{
	TextView titleText;
	TextView subtitleText;

	final SymbolSubAdapter adapter;

	public SymbolSubHolder(SymbolSubAdapter adapter)
	{
		this.adapter = adapter;
	}
}
