/*
 * Handles SpeakIndex's lesson query and builds one centred text page per lesson in the owner's
 * view pager. The static open method is shared by page clicks and ActionClickListener. It refuses
 * positions past the list or ahead of the progress, calls openIfUnlocked, and starts SpeakPKTop
 * with the lesson, the course and the position. A failed query asks the owner to retry.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.adapter.ViewPagerAdapter;
import com.ixtenia.ncenglish.bean.OralCourseIndex;
import com.ixtenia.ncenglish.util.ImageFileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SpeakIndex's lessons: one page each. A lesson opens (SpeakPKTop) once the ones before it are
 * learned (index up to currentLearnPro + 1); opening it records the progress.
 */
class CourseIndexCallback extends FindListener<OralCourseIndex> {
	final SpeakIndex owner;

	CourseIndexCallback(SpeakIndex owner) {
		this.owner = owner;
	}

	static void open(SpeakIndex owner, int position) {
		// Also covers clicks that arrive before any result has been stored in courseIndexes.
		if (owner.courseIndexes == null || position >= owner.courseIndexes.size()) {
			return;
		}
		// Example: with currentLearnPro 2, positions 0 to 3 open and position 4 gets the toast.
		if (position > SpeakIndex.currentLearnPro + 1) {
			owner.showToast("请先完成前面的课程");
			return;
		}
		owner.openIfUnlocked(1, position);
		owner.startActivity(new Intent(owner, SpeakPKTop.class).putExtra("bean", owner.courseIndexes.get(position))
				.putExtra("beanParent", owner.course).putExtra("position", position));
		owner.onStartAnim();
	}

	@Override
	public void onSuccess(List<OralCourseIndex> list) {
		if (list == null || list.isEmpty()) {
			owner.emptyLayout.showEmpty();
			return;
		}
		owner.courseIndexes = list;
		List<View> pages = new ArrayList<View>();
		for (int i = 0; i < list.size(); i++) {
			// A final copy of i, so each page's listener keeps its own index.
			final int position = i;
			TextView page = new TextView(owner);
			page.setGravity(Gravity.CENTER);
			// Lessons are numbered from 1, so the first page reads "1. " before its title.
			page.setText((i + 1) + ". " + list.get(i).getTitle() + "\n" + list.get(i).getTitleEn());
			page.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					open(owner, position);
				}
			});
			pages.add(page);
		}
		owner.viewPager.setAdapter(new ViewPagerAdapter(pages));
		owner.indicator.setViewPager(owner.viewPager);
		// owner.position is clamped to the last page: 7 with 5 lessons selects page 4.
		owner.viewPager.setCurrentItem(Math.min(owner.position, list.size() - 1));
		owner.emptyLayout.showList();
		// Progress is queried only when SpeakIndex holds no user but a saved one is found in
		// preferences.
		if (SpeakIndex.currentUser == null && ImageFileHelper.loadUserFromPrefs() != null) {
			owner.queryUserProgress(owner.position, false);
		}
		owner.setShowNext(true);
	}

	@Override
	public void onError(int code, String msg) {
		owner.retryLoad();
	}
}
