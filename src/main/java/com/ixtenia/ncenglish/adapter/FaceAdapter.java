/*
 * Shows one face icon per FaceText item, using the inflater, context and getItem inherited from
 * BaseListAdapter. Each bind looks up the item's image name as a drawable of this package and puts
 * it into the cached ImageView.
 */
package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.FaceText;

import java.util.List;

public class FaceAdapter extends BaseListAdapter {
	
	public FaceAdapter(Context context, List<FaceText> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.face_item_layout, null);
			holder = new FaceViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.ivFaceItemIcon);
			convertView.setTag(holder);
		} else {
			holder = (FaceViewHolder) convertView.getTag();
		}
		FaceText item = (FaceText) getItem(position);
		// getIdentifier searches this package's drawables by name at run time and returns 0 when
		// no drawable has that name.
		int resId=context.getResources().getIdentifier(item.imgName, "drawable", context.getPackageName());
		holder.imageView.setImageResource(resId);
		return convertView;
	}
	
}
