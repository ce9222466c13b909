/*
 * Shows a two-level grammar list. onCreate loads a title array, a subtitle array and 21 item
 * arrays from resources into package-visible fields, and only then builds GrammarBasicAdapter with
 * this activity and attaches it to the expandable list. Taps on items go to
 * GrammarBasicChildClickListener, which is also given this activity.
 */
package com.ixtenia.ncenglish.tools;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;

public class GrammarBasic extends GrammarDatabaseActivity {

	private ExpandableListView expandableList = null;
	GrammarBasicAdapter basicAdapter;
	
	/**
	 * Group headings, read from the grammarclass0 array.
	 */
	String[] groupTitles;
	String[] groupSubtitles = null;
	/**
	 * The numbering is shifted by one: sectionItems1 holds grammarchild0, and so on up to
	 * sectionItems21, which holds grammarchild20.
	 */
	String[] sectionItems1;
	String[] sectionItems2;
	String[] sectionItems3;
	String[] sectionItems4;
	String[] sectionItems5;
	String[] sectionItems6;
	String[] sectionItems7;
	String[] sectionItems8;
	String[] sectionItems9;
	String[] sectionItems10;
	String[] sectionItems11;
	String[] sectionItems12;
	String[] sectionItems13;
	String[] sectionItems14;
	String[] sectionItems15;
	String[] sectionItems16;
	String[] sectionItems17;
	String[] sectionItems18;
	String[] sectionItems19;
	String[] sectionItems20;
	String[] sectionItems21 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammarinfo);
		initTitleBar(R.string.grammar_basic);

		Resources resources = this.getResources();
		// Every array is read here, before the adapter exists, so the fields are already filled
		// when the adapter is created with this activity.
		groupTitles = resources.getStringArray(R.array.grammarclass0);
		groupSubtitles = resources.getStringArray(R.array.grammar_subtitles);
		sectionItems1 = resources.getStringArray(R.array.grammarchild0);
		sectionItems2 = resources.getStringArray(R.array.grammarchild1);
		sectionItems3 = resources.getStringArray(R.array.grammarchild2);
		sectionItems4 = resources.getStringArray(R.array.grammarchild3);
		sectionItems5 = resources.getStringArray(R.array.grammarchild4);
		sectionItems6 = resources.getStringArray(R.array.grammarchild5);
		sectionItems7 = resources.getStringArray(R.array.grammarchild6);
		sectionItems8 = resources.getStringArray(R.array.grammarchild7);
		sectionItems9 = resources.getStringArray(R.array.grammarchild8);
		sectionItems10 = resources.getStringArray(R.array.grammarchild9);
		sectionItems11 = resources.getStringArray(R.array.grammarchild10);
		sectionItems12 = resources.getStringArray(R.array.grammarchild11);
		sectionItems13 = resources.getStringArray(R.array.grammarchild12);
		sectionItems14 = resources.getStringArray(R.array.grammarchild13);
		sectionItems15 = resources.getStringArray(R.array.grammarchild14);
		sectionItems16 = resources.getStringArray(R.array.grammarchild15);
		sectionItems17 = resources.getStringArray(R.array.grammarchild16);
		sectionItems18 = resources.getStringArray(R.array.grammarchild17);
		sectionItems19 = resources.getStringArray(R.array.grammarchild18);
		sectionItems20 = resources.getStringArray(R.array.grammarchild19);
		sectionItems21 = resources.getStringArray(R.array.grammarchild20);

		// 获取控件实例
		expandableList = (ExpandableListView) this
				.findViewById(R.id.expandableList);

		// The adapter is given only the activity, not the arrays themselves.
		basicAdapter = new GrammarBasicAdapter(
				GrammarBasic.this);
		expandableList.setAdapter(basicAdapter);

		expandableList
				.setOnChildClickListener(new GrammarBasicChildClickListener(
						this));
	}

}
