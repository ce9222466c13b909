/*
 * Turns ViewPager visibility hints into lifecycle hooks. viewReady gates hint handling,
 * firstVisible makes the first-show hook fire once, and the lifecycle overrides forward pause,
 * stop and view teardown to subclass hooks.
 */
package com.ixtenia.ncenglish.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lazy-loading fragment: inflates getLayoutId(), runs onInit() and initData() once the view
 * exists, then onFirstUserVisible() the first time the page is shown and onUserVisible() /
 * onUserInvisible() on every show / hide.
 */
public abstract class BaseFragment extends Fragment {
	/**
	 * True from onActivityCreated to onDestroyView; hints that arrive outside that window are
	 * ignored, except the one read back at creation.
	 */
	private boolean viewReady;
	/**
	 * Never reset, so onFirstUserVisible runs once per fragment instance even if its view is
	 * rebuilt.
	 */
	private boolean firstVisible = true;

	protected abstract int getLayoutId();

	protected void onInit() {
	}

	protected void initData() {
	}

	protected void onFirstUserVisible() {
	}

	protected void onUserVisible() {
	}

	protected void onUserInvisible() {
	}

	protected void onFragmentPause() {
	}

	protected void onFragmentStop() {
	}

	protected void onPageDestroy() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(getLayoutId(), container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewReady = true;
		onInit();
		initData();
		// Replays a hint that was set before the view was ready, so the first page of a pager
		// still gets its visible callbacks.
		if (getUserVisibleHint()) {
			visibilityChanged(true);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (viewReady) {
			visibilityChanged(isVisibleToUser);
		}
	}

	private void visibilityChanged(boolean visible) {
		if (!visible) {
			onUserInvisible();
			return;
		}
		if (firstVisible) {
			firstVisible = false;
			onFirstUserVisible();
		}
		onUserVisible();
	}

	@Override
	public void onPause() {
		super.onPause();
		onFragmentPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		onFragmentStop();
	}

	@Override
	public void onDestroyView() {
		viewReady = false;
		onPageDestroy();
		super.onDestroyView();
	}
}
