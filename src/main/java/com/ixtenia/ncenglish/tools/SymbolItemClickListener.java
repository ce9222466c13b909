/*
 * Opens SymbolLearn for one tapped symbol. It passes the bean, the group's title and id, the
 * group's full item list and the tapped position, then runs the transition animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class SymbolItemClickListener implements View.OnClickListener
{
	final SymbolSubAdapter symbolSubAdapter;
	private final int position;

	SymbolItemClickListener(SymbolSubAdapter symbolHolder, int position)
	{
		this.symbolSubAdapter = symbolHolder;
		// The position is fixed when the row is bound, because a new listener is set on every
		// bind.
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(symbolSubAdapter.symbolHome, SymbolLearn.class);
		intent.putExtra("bean", (Serializable) symbolSubAdapter.items.get(position));
		intent.putExtra("groupName",
				symbolSubAdapter.symbolHome.groupTitles[symbolSubAdapter.groupId - 1]);
		intent.putExtra("groupId", symbolSubAdapter.groupId);
		// The whole list and the position go along together, so the next screen has the whole
		// group as well as the tapped item.
		intent.putExtra("list", (Serializable) symbolSubAdapter.items);
		intent.putExtra("position", position);
		symbolSubAdapter.symbolHome.startActivity(intent);
		symbolSubAdapter.symbolHome.onStartAnim();

	}
}
