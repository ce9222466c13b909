/*
 * Long-press handler that acts only when level is "-2". It then asks EnglishWrite to confirm
 * deletion of the pressed writing by id and consumes the press; other levels return false.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.WriteBean;

class WriteItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final EnglishWrite write;

	WriteItemLongClickListener(EnglishWrite write) {
		this.write = write;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		boolean canDelete = false;

		if (this.write.level.equals("-2")) {
			this.write.confirmDelete(this.write.writeList
					.get(position).getId());

			canDelete = true;
		}

		return canDelete;
	}
}
