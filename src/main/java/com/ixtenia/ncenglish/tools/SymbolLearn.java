/*
 * Shows one symbol group as swipeable text pages, one per symbol, each holding the symbol, its
 * guide and its sample words. The tapped symbol, the group name, the full list and the start
 * position all come from the launching Intent, so those extras must be present. A missing bean
 * leaves symbol null, and building the title then throws.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.ViewPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.SymbolSubBean;
import com.ixtenia.ncenglish.widget.anim.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class SymbolLearn extends ThemedActivity {
	private SymbolSubBean symbol;
	private int groupId = 0;
	private String groupName = "";
	private ViewPager viewPager = null;

	/**
	 * The symbol, its pronunciation guide and sample words; guide and words are found by the
	 * symbol's id (1 to 48, the order of the phonetics screen).
	 */
	String describe(SymbolSubBean item) {
		String text = item.getTitle();
		try {
			// The array is resolved by field name through reflection. For example, id 5 reads
			// R.array.sample5 and guide entry 4. If the field or the index is missing, the
			// exception is swallowed and only the title is returned.
			int samples = R.array.class.getField("sample" + item.getId()).getInt(null);
			text += "\n\n" + getResources().getStringArray(R.array.sample_translations)[item.getId() - 1]
					+ "\n\n" + TextUtils.join("   ", getResources().getStringArray(samples));
		} catch (Exception e) {
		}
		return text;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symbol_intro);
		Intent intent = getIntent();
		symbol = (SymbolSubBean) intent.getSerializableExtra("bean");
		groupId = intent.getIntExtra("groupId", 0);
		groupName = intent.getStringExtra("groupName");
		// The title shows the group name followed by the symbol between slashes.
		initTitleBar(groupName + " /" + symbol.getTitle() + "/");
		viewPager = (ViewPager) findViewById(R.id.viewpager_ds);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// Keeps three pages ready on each side of the current one.
		viewPager.setOffscreenPageLimit(3);
		// One page per symbol of the group, starting at the tapped one.
		List<View> pages = new ArrayList<View>();
		for (SymbolSubBean item : (List<SymbolSubBean>) intent.getSerializableExtra("list")) {
			TextView page = new TextView(this);
			page.setGravity(Gravity.CENTER);
			page.setTextSize(22);
			page.setText(describe(item));
			pages.add(page);
		}
		viewPager.setAdapter(new ViewPagerAdapter(pages));
		// ViewPager clamps a position outside the page range to the nearest valid page, so a bad
		// extra shows the first or last symbol.
		viewPager.setCurrentItem(intent.getIntExtra("position", 0));
	}

	@Override
	protected void initViewsAndEvents() {
	}
}
