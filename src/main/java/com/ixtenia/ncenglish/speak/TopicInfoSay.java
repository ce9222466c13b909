/*
 * Hosts a DiscussFragment for the topic passed in the bean extra. onCreate creates the fragment
 * and adds it to video_container, and initViewsAndEvents then asks it to load the discussion, so
 * the fragment must exist before that call.
 */
package com.ixtenia.ncenglish.speak;

import android.os.Bundle;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.OralTopic;
import com.ixtenia.ncenglish.fragment.DiscussFragment;

/**
 * 话题讨论页面Activity
 */
public class TopicInfoSay extends ThemedActivity {

	private OralTopic topic;
	private DiscussFragment discussFragment;

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.lrcsay);
		this.topic = (OralTopic) this.getIntent().getSerializableExtra("bean");
		initTitleBar("话题讨论");
		this.discussFragment = DiscussFragment.newInstance(topic);
		this.getSupportFragmentManager().beginTransaction()
				.add(R.id.video_container, this.discussFragment)
				.show(this.discussFragment).commit();
	}

	@Override
	protected void initViewsAndEvents() {
		this.discussFragment.loadDiscussion();
	}

}
