/*
 * Builds the symbol home list, one row per group, with a title and an inner grid. Each grid gets
 * its own SymbolSubAdapter once, and every bind hands it the group's item list and id through
 * setData. Rows are recycled through SymbolGroupHolder tags, so the same grid adapter serves
 * whichever group the row shows next.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class SymbolGroupAdapter extends BaseAdapter
{
	final SymbolHome symbolHome;

	LayoutInflater inflater = null;

	public SymbolGroupAdapter(SymbolHome symbolHome)
	{
		this.symbolHome = symbolHome;
		inflater = LayoutInflater.from(symbolHome);
	}

	@Override
	public int getCount()
	{
		// A null group list gives an empty list instead of failing.
		return symbolHome.symbolGroups != null ? symbolHome.symbolGroups.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// The position itself stands in for the item; the group data is read from
		// symbolHome.symbolGroups.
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
		SymbolGroupHolder holder = null;
		if (convertView == null)
		{
			// Inflated with the parent but not attached, so the layout's size settings take
			// effect.
			convertView = inflater.inflate(R.layout.symbol_grid_layout, parent, false);
			holder = new SymbolGroupHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.one_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.one_title_en);
			holder.gridView = (GridView) convertView.findViewById(R.id.one_grid);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.group_container);
			convertView.setTag(holder);
		} else
		{
			holder = (SymbolGroupHolder) convertView.getTag();
		}
		
		holder.titleText.setText(symbolHome.symbolGroups.get(position).getTitle());

		// Each grid has its own adapter; setData replaces its list and group id on each bind.
		if (holder.gridView.getAdapter() == null)
		{
			// The grid adapter is created only the first time; after that the recycled row reuses
			// it and only its data changes.
			holder.gridView.setAdapter(new SymbolSubAdapter(symbolHome));
			((SymbolSubAdapter) holder.gridView.getAdapter()).setData(symbolHome.symbolGroups.get(position).getmList(), symbolHome.symbolGroups.get(position).getId());
		} else
		{
			((SymbolSubAdapter) holder.gridView.getAdapter()).setData(symbolHome.symbolGroups.get(position).getmList(), symbolHome.symbolGroups.get(position).getId());
		}

		// A new listener object is made on every bind.
		holder.container.setOnClickListener(new SymbolGroupClickListener(this));

		return convertView;
	}
}
