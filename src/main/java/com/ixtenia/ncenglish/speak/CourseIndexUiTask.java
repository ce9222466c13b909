/*
 * Starts CourseIndex's lesson query as a Runnable and receives its answer as the FindListener. run
 * shows the loading view and queries by course id. A result fills owner.courseIndexes and the view
 * pager. Unlike SpeakIndex's pages, these are not numbered, and every page opens with no progress
 * check.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.adapter.ViewPagerAdapter;
import com.ixtenia.ncenglish.bean.OralCourseIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the course's lessons (pid = course id, in "order") and shows one page per lesson; a
 * page opens the lesson's tabs (SpeakPKTop).
 */
class CourseIndexUiTask extends FindListener<OralCourseIndex> implements Runnable {
	final CourseIndex owner;

	CourseIndexUiTask(CourseIndex owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.emptyLayout.showLoading();
		BmobQuery<OralCourseIndex> query = new BmobQuery<OralCourseIndex>();
		query.addWhereEqualTo("pid", owner.course.getId());
		query.order("order");
		// The owner serves as the query's context and this object as its callback.
		query.findObjects(owner, this);
	}

	@Override
	public void onSuccess(List<OralCourseIndex> list) {
		// A null or empty result shows the empty view and leaves courseIndexes unchanged.
		if (list == null || list.isEmpty()) {
			owner.emptyLayout.showEmpty();
			return;
		}
		owner.courseIndexes = list;
		List<View> pages = new ArrayList<View>();
		for (int i = 0; i < list.size(); i++) {
			// A final copy of i for the page's click listener.
			final int position = i;
			TextView page = new TextView(owner);
			page.setText(list.get(i).getTitle() + "\n" + list.get(i).getTitleEn());
			page.setGravity(android.view.Gravity.CENTER);
			page.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// courseIndexes is read at click time, so a later result changes what an old
					// page opens.
					owner.startActivity(new Intent(owner, SpeakPKTop.class).putExtra("beanParent", owner.course)
							.putExtra("bean", owner.courseIndexes.get(position)).putExtra("position", position));
					owner.onStartAnim();
				}
			});
			pages.add(page);
		}
		owner.viewPager.setAdapter(new ViewPagerAdapter(pages));
		owner.emptyLayout.showList();
	}

	@Override
	public void onError(int code, String msg) {
		// Every failure shows the error view; nothing retries here.
		owner.emptyLayout.showError();
	}
}
