/*
 * Handles taps on course rows. For book place "1_88" it opens NCEDouble, passing the tapped
 * record's book index, book id and English title as string extras. For any other book it shows a
 * transitional loading view and posts an OpenDetailTask to the current thread's message queue.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class CourseItemClickListener implements AdapterView.OnItemClickListener {

	final CourseIndex index;

	CourseItemClickListener(final CourseIndex index) {
		this.index = index;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		if (index.bookPlace.equals("1_88")) {
			Intent intent = new Intent();
			intent.setClass(index, NCEDouble.class);
			// position indexes cachedRecords directly, so the rows must stay in that list's order.
			intent.putExtra("bookNum", index.cachedRecords.get(position).getBookIndexPlace() + "");
			intent.putExtra("place", index.cachedRecords.get(position).getBookId());
			intent.putExtra("title", index.cachedRecords.get(position).getTitleEn());
			index.startActivity(intent);
			index.onStartAnim();
		} else {
			index.emptyLayout.showLogingTran();
			index.firstLoad = false;
			new Handler().post(new OpenDetailTask(this, position));
		}
	}
}
