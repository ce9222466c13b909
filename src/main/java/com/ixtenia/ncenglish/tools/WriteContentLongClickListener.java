/*
 * Long-press handler that copies the pressed line's English and Chinese text, joined by a newline,
 * to the clipboard and shows a confirmation toast.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.util.CommonUtils;

class WriteContentLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final EnglishWriteContent content;

	WriteContentLongClickListener(EnglishWriteContent content) {
		this.content = content;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		CommonUtils.copyToClipboard(this.content,
				new StringBuilder(
						String.valueOf(this.content.lines
								.get(position).getEn())).append("\n")
						.append(this.content.lines
								.get(position).getZh()).toString());
		this.content.showToast(this.content.tran2("复制成功"));
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
