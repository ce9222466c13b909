/*
 * Fills one group's grid with symbol cells. setData swaps in a group's items and id and refreshes
 * the grid. Each bound cell shows either a "vs" cell for titles containing "-" or the title
 * itself, with a subtitle from symbolHome.tran2. Each cell gets a click listener that opens
 * SymbolLearn, reading items and groupId from this adapter.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.SymbolSubBean;
import com.ixtenia.ncenglish.util.DayNightTheme;

import java.util.List;

class SymbolSubAdapter extends BaseAdapter
{
	final SymbolHome symbolHome;
	LayoutInflater inflater = null;

	List<SymbolSubBean> items;

	int groupId;

	public SymbolSubAdapter(SymbolHome symbolHome)
	{
		this.symbolHome = symbolHome;
		inflater = LayoutInflater.from(symbolHome);
	}

	/**
	 * Called on every parent bind; it replaces the list and id together, so a tap always reads a
	 * matching pair.
	 */
	public void setData(List<SymbolSubBean> items, int groupId)
	{
		this.items = items;
		this.groupId = groupId;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		// Before the first setData the list is null, and the grid shows no cells.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SymbolSubHolder holder = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.symbol_list_item, parent, false);
			holder = new SymbolSubHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.list_item_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.list_item_subtitle);
			convertView.setTag(holder);
		} else
		{
			holder = (SymbolSubHolder) convertView.getTag();
		}
		
		try
		{
			// A title with "-" shows "vs" in theme colour 5, and its subtitle is the title with
			// each "-" replaced by 和 before translation.
			if (items.get(position).getTitle().contains("-"))
			{
				holder.titleText.setText("vs");
				DayNightTheme.applyTextColorState(holder.titleText,
						DayNightTheme.themeColors[5]);
				holder.subtitleText.setText(symbolHome.tran2(items.get(position).getTitle().replace("-", "和").trim()));
			}else{
				// The colour is set again on every bind, because a recycled cell may still carry
				// the "vs" colour.
				DayNightTheme.applyTextColorState(holder.titleText,
						DayNightTheme.getThemeColor());
				holder.titleText.setText(items.get(position).getTitle());
				holder.subtitleText.setText(symbolHome.tran2(items.get(position).getTitle().trim()));
			}
			// The listener captures this cell's position for the tap.
			convertView.setOnClickListener(new SymbolItemClickListener(SymbolSubAdapter.this, position));
		} catch (Exception e)
		{

		}

		return convertView;
	}
}
