/*
 * Holds the title, subtitle, inner grid and container views of one symbol group row, for reuse
 * across binds.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SymbolGroupHolder
{
	TextView titleText;
	TextView subtitleText;
	GridView gridView;
	RelativeLayout container;

	final SymbolGroupAdapter adapter;

	public SymbolGroupHolder(SymbolGroupAdapter adapter)
	{
		this.adapter = adapter;
	}
}
