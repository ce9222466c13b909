package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.SymbolSubBean;
import com.ixtenia.ncenglish.widget.anim.DepthPageTransformer;

public class SymbolLearn extends ThemedActivity {
	private SymbolSubBean symbol;
	private int groupId = 0;
	private String groupName = "";
	private ViewPager viewPager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symbol_intro);
		Intent intent = getIntent();
		// Callers must pass "bean", or the title line below throws. A missing groupName shows as
		// "null" in the title.
		symbol = (SymbolSubBean) intent.getSerializableExtra("bean");
		groupId = intent.getIntExtra("groupId", 0);
		groupName = intent.getStringExtra("groupName");
		initTitleBar(groupName + " /" + symbol.getTitle() + "/");
		viewPager = (ViewPager) findViewById(2131362090);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// Keeps three pages on each side alive.
		viewPager.setOffscreenPageLimit(3);
	}

	@Override
	protected void initViewsAndEvents() {
	}
}
