/*
 * Holds the name label, the value label and the checkbox of one preference row, together with its
 * MeiwenIndexAdapter.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.CheckBox;
import android.widget.TextView;

public class PreferenceViewHolder {

	final MeiwenIndexAdapter owner;
	TextView nameView;
	CheckBox checkBox;
	public PreferenceViewHolder(MeiwenIndexAdapter a){
		this.owner = a;
	}
	TextView valueView;
}
