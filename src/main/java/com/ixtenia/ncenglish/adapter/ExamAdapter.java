/*
 * Binds a list of exam entries to rows that show a picture, a time and a title. The caller
 * supplies the list, the ImageLoader and its display options, and setExams swaps the list and
 * redraws. getView inflates a row once, caches its children in an ExamViewHolder stored as the
 * view's tag, and refills them for whatever position the row is reused for.
 */
package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.ExamInfoBean;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

/**
 * 考试列表适配器
 */
public class ExamAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * May be null, in which case getCount reports zero rows and getView is never asked for a
	 * position.
	 */
	private List<ExamInfoBean> exams;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions displayOptions = null;

	public ExamAdapter(Context context,List<ExamInfoBean> exams,ImageLoader imageLoader,DisplayImageOptions displayOptions) {
		this.exams = exams;
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;
		inflater = LayoutInflater.from(context);
	}

	public void setExams(List<ExamInfoBean> exams) {
		this.exams = exams;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return exams != null ? exams.size() : 0;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ExamViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the layout root's own layout parameters are not
			// applied. The view then comes back through convertView for later positions.
			convertView = inflater.inflate(R.layout.exam_item_layout, null);
			holder = new ExamViewHolder(this);
			holder.pic = (ImageView) convertView
					.findViewById(R.id.exam_pic);
			holder.title = (TextView) convertView
					.findViewById(R.id.exam_title);
			holder.time = (TextView) convertView
					.findViewById(R.id.exam_time);
			convertView.setTag(holder);
		} else {
			holder = (ExamViewHolder) convertView.getTag();
		}
		// Called on every bind because a recycled row still shows the previous exam's picture
		// until the loader fills it again.
		imageLoader.displayImage(exams.get(position).getPicUrl(), holder.pic,
				displayOptions);
		holder.time.setText(exams.get(position).getTime());
		// The title is set on both branches, so a recycled row never keeps the previous exam's
		// title. An empty or missing title gets the localizeText fallback instead.
		if (CommonUtils.isNotEmpty(exams.get(position).getTitle())) {
			holder.title.setText(exams.get(position).getTitle());
		} else {
			holder.title.setText(CommonUtils.localizeText("") + "");
		}
		return convertView;
	}
}
