/*
 * Ranking page fragment. newInstance stores a position argument, which onCreate reads back. onInit
 * builds the list view and its adapter, then fills rankList with six empty PkRankBean entries and
 * notifies the adapter. The adapter reads rankList directly from this fragment, so the list must
 * be changed before notifyDataSetChanged is called. Each instance creates its own PkRankHandler.
 */
package com.ixtenia.ncenglish.book;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.bean.PkRankBean;

import java.util.ArrayList;
import java.util.List;

public class PkRankFragment extends BaseImageFragment {

	public PkRankFragment() {
		rankList = null;
		pageOffset = 0;
		handler = new PkRankHandler(this);
	}

	public static PkRankFragment newInstance(int i) {
		PkRankFragment pkrankfragment = new PkRankFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", i);
		pkrankfragment.setArguments(bundle);
		return pkrankfragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pk_rank;
	}

	@Override
	protected void onInit() {
		initList();
		// initList must run first because notifyDataSetChanged needs the adapter. Any exception
		// while filling the list is ignored.
		try {
			rankList = new ArrayList<PkRankBean>();
			rankList.add(new PkRankBean());
			rankList.add(new PkRankBean());
			rankList.add(new PkRankBean());
			rankList.add(new PkRankBean());
			rankList.add(new PkRankBean());
			rankList.add(new PkRankBean());
			adapter.notifyDataSetChanged();
		} catch (Exception exception) {
		}

	}

	@Override
	protected void onFirstUserVisible() {
	}

	@Override
	protected void onUserInvisible() {
	}

	@Override
	protected void onUserVisible() {
	}

	public void initList() {
		// Needs the inflated view from getView(), which is why onInit calls this method.
		listView = (ListView) getView().findViewById(R.id.rank_list_view);
		adapter = new PkRankAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle bundle1 = getArguments();
		position = bundle1.getInt("position");
	}

	private int position;
	private PkRankAdapter adapter;
	/**
	 * Read directly by the adapter. It is null until onInit, so until then the adapter reports
	 * zero rows.
	 */
	List<PkRankBean> rankList;
	private int pageOffset;
	private ListView listView;
	Handler handler;
}
