/*
 * List adapter for the DailyMeiwenIndex screen that reads rows straight from the activity's
 * meiwenList, editMode and selectedMap fields. Each row shows a 1-based number, the entry's title
 * passed through activity.tran2, and a checkbox shown only in edit mode. Rows are recycled through
 * a holder stored as the view's tag, so getView rebinds every field on each call.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class MeiwenIndexAdapter extends BaseAdapter {
    final DailyMeiwenIndex activity;

    MeiwenIndexAdapter(DailyMeiwenIndex activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null meiwenList counts as empty, so the list shows no rows until the activity fills
        // it.
        return activity.meiwenList != null ? activity.meiwenList.size() : 0;
    }

    @Override
    public Object getItem(int index) {
        // Returns the index itself rather than the list element; getItemId does the same.
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        PreferenceViewHolder holder = null;
        // First use of a row inflates the layout and caches its three child views in a holder tag;
        // later calls reuse them.
        if (itemView == null) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_meiwen, null);
            holder = new PreferenceViewHolder(this);

            holder.nameView = (TextView) itemView.findViewById(R.id.pref_key);
            holder.valueView = (TextView) itemView.findViewById(R.id.pref_value);
            holder.checkBox = (CheckBox) itemView.findViewById(R.id.checkBox1);

            itemView.setTag(holder);
        } else {
            holder = (PreferenceViewHolder) itemView.getTag();
        }

        // Positions are 0-based, so the first row reads "1.".
        holder.nameView.setText((position + 1) + ".");
        holder.valueView.setText(activity.tran2(activity.meiwenList.get(position).getTitle()));
        if (activity.editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The new listener is attached before setChecked, so a state change made while restoring
        // the box reaches this position's listener rather than the one the recycled row had
        // before.
        holder.checkBox.setOnCheckedChangeListener(new PreferenceCheckListener(this, position));
        // The box shows this position's own state in selectedMap, not the one the recycled row
        // last had.
        holder.checkBox.setChecked(activity.selectedMap != null
                && Boolean.TRUE.equals(activity.selectedMap.get(position)));

        return itemView;
    }
}
