/*
 * Binds TEDStudy's records to child_record_ted rows and keeps the child views in a
 * StudyRecordHolder stored in each row's tag. Each row gets a cover through the owner's image
 * loader, or the owner's shared coverBitmap when the url is missing or under five characters. It
 * also shows a converted read count, a yyyy-MM-dd update date and the title.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.util.CommonUtils;

class StudyRecordAdapter extends BaseAdapter {
	final TEDStudy owner;
	private LayoutInflater inflater;

	public StudyRecordAdapter(TEDStudy l) {
		owner = l;
		inflater = LayoutInflater.from(owner);
	}

	@Override
	public int getCount() {
		// A null records list shows as an empty list.
		return owner.records != null ? owner.records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the record.
		return position;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		final StudyRecordHolder holder;
		// Child views are looked up only when a row is first inflated.
		if (view == null) {
			view = inflater.inflate(R.layout.child_record_ted, null);
			holder = new StudyRecordHolder(StudyRecordAdapter.this);
			holder.readCountView = (TextView) view
					.findViewById(R.id.record_read_count);
			holder.dateView = (TextView) view.findViewById(R.id.record_date);
			holder.titleView = (TextView) view.findViewById(R.id.record_title);
			holder.coverView = (ImageView) view.findViewById(R.id.record_cover);
			view.setTag(holder);
		} else {
			holder = (StudyRecordHolder) view.getTag();
		}

		if (owner.records.get(position).getCoverPic() != null
				&& owner.records.get(position).getCoverPic()
						.length() >= 5) {
			owner.mImageloader.displayImage(
					owner.records.get(position).getCoverPic(),
					holder.coverView, owner.options,
					owner.animateFirstListener);
		} else {
			holder.coverView.setImageBitmap(owner.coverBitmap);
		}
		holder.readCountView.setText(owner.tran2(owner.records
				.get(position).getReadCount() + " 次阅读"));
		holder.dateView.setText(CommonUtils.formatDate(
				owner.records.get(position).getUpdateTime(),
				"yyyy-MM-dd"));
		String title = null;
		try {
			// Takes the second colon-separated segment, e.g. "A:B:C" gives "B". With no colon,
			// index 1 throws and the full title is used.
			title = owner.records.get(position).getTitleZh()
					.split("\\:")[1];
		} catch (Exception e) {
			title = owner.records.get(position).getTitleZh();
		}
		holder.titleView.setText(owner.tran2(title));

		return view;
	}

}
