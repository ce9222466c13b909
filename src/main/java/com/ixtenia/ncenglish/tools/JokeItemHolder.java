/*
 * Holds the image and title views of one joke row so a recycled row is refilled without new
 * lookups.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

 public class JokeItemHolder
{
	ImageView image;
	TextView titleText;
	final JokeListAdapter adapter;

	public JokeItemHolder(JokeListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
