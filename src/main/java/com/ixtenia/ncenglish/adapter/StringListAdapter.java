/*
 * Shows plain strings as localized list rows. The last row gets a bottom background and every
 * other row a middle one, so the group closes at its end. A style of 2 picks the dark drawables;
 * any other style picks the light ones. Padding and text size are set once per inflated row, while
 * the background and text are reset on each bind because rows are recycled.
 */
package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

/**
 * String list adapter.
 */
public class StringListAdapter extends BaseAdapter{

	private List<String> items=null;
	private LayoutInflater inflater;
	private int style=0;
			
	public StringListAdapter(Context context,List<String> items,int style) {
		inflater=LayoutInflater.from(context);
		this.items=items;
		this.style=style;
	}
	
	public void setItems(List<String> items){
		this.items=items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items!=null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringViewHolder holder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.about_list_item, parent,false);
			holder=new StringViewHolder(this);
			holder.textView=(TextView) convertView.findViewById(R.id.tvAboutListItem);
			// Gives 15dp on the left and right and 13dp on the top and bottom, converted to pixels
			// by CommonUtils.dpToPx.
			int imgPadding=CommonUtils.dpToPx(NCEnglishApp.getInstance(), 15.0F);
			int padding=CommonUtils.dpToPx(NCEnglishApp.getInstance(), 13.0F);
			holder.textView.setPadding(imgPadding, padding, imgPadding, padding);
			holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			convertView.setTag(holder);
		}else{
			holder=(StringViewHolder) convertView.getTag();
		}
		// With three items, position 2 gets the bottom drawable and positions 0 and 1 the middle
		// one. A single item is drawn as a bottom row.
		if(position==items.size()-1){
			if(style==2){
				convertView.setBackgroundResource(R.drawable.list_item_bottom_dark);
			}else{
				convertView.setBackgroundResource(R.drawable.list_item_bottom);
			}
		}else{
			if(style==2){
				convertView.setBackgroundResource(R.drawable.list_item_middle_dark);
			}else{
				convertView.setBackgroundResource(R.drawable.list_item_middle);
			}
		}
		holder.textView.setText(CommonUtils.localizeText(items.get(position)));
		return convertView;
	}
}
