/*
 * Keeps the number and type TextViews of one note row so GrammarNoteAdapter can refill a recycled
 * row without finding them again.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.TextView;

/**
 * 列表项控件的持有者
 */
public class GrammarNoteViewHolder{
		final GrammarNoteAdapter owner;

		public GrammarNoteViewHolder(GrammarNoteAdapter adapter) {
		   this.owner = adapter;
		}
		TextView numberView;
		TextView typeView;
	}
