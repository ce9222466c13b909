/*
 * Handles taps on the record list. In selection mode a tap flips the row's checkbox and the
 * matching checkedItems entry. Otherwise the tap opens a detail screen chosen by the record's type
 * and passes the whole list along with the tapped position.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.tools.TEDSturyContent;

import java.io.Serializable;

class RecordItemClickListener2 implements AdapterView.OnItemClickListener {

	final RecordActivity activity;

	RecordItemClickListener2(RecordActivity outer) {
		this.activity = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 选择模式下切换勾选状态
		if (activity.isSelecting) {
			// The checkbox is found in the tapped row view, and its state is kept under the list
			// position.
			CheckBox cb = (CheckBox) view.findViewById(R.id.check_single);
			if (cb.isChecked()) {
				cb.setChecked(false);
				activity.checkedItems.put(position, false);
			} else {
				cb.setChecked(true);
				activity.checkedItems.put(position, true);
			}
		} else {

			// 根据记录的类型，打开相应的页面
			Intent intent = new Intent();

			// Types 2, 4 and 5 all open TEDSturyContent; a type outside 1 to 5 leaves the intent
			// without a target class.
			int recordType = activity.records.get(position).getRecrdType();
			switch (recordType) {
			case 1:
				// 打开文章详情
				intent.setClass(activity, ArticalDetail.class);
				break;
			case 2:
				// 打开TED
				intent.setClass(activity, TEDSturyContent.class);
				break;
			case 3:
				// 打开新闻详情
				intent.setClass(activity, NewsContent.class);
				break;
			case 4:
				// 打开TED
				intent.setClass(activity, TEDSturyContent.class);
				break;
			case 5:
				// 打开TED
				intent.setClass(activity, TEDSturyContent.class);
				break;
			default:
				break;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			// The cast requires the list's runtime class to be Serializable. The target screen
			// receives the position, the list, and the type as resType.
			bundle.putSerializable("data", (Serializable) activity.records);
			bundle.putInt("resType", recordType);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.onStartAnim();
		}
	}
}
