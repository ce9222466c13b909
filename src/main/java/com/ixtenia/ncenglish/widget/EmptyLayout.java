/*
 * Switches a screen between loading, empty, error and content states by changing the visibility of
 * child views. The loading, empty and error panels come from ViewStubs. Each is inflated the first
 * time its show method runs and is only made visible after that. The content view comes from
 * outside through setInfoView. Text and image setters take effect only once their panel exists,
 * and button taps are passed to the registered onEmptyListener.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.NetworkUtil;

public class EmptyLayout extends RelativeLayout {

	/**
	 * Callback for the panels' buttons: emptyDo runs when the empty panel's button is tapped, and
	 * reflesh runs when the error panel's retry button is tapped.
	 */
	public interface onEmptyListener {

		public void emptyDo();

		public void reflesh();
	}

	/**
	 * Looked up once in initView; each stub is inflated at most once, because every show method
	 * first checks the matching view field for null.
	 */
	private ViewStub loadStub;
	private ViewStub errorStub;
	private ViewStub emptyStub;

	private LinearLayout loading;

	/**
	 * Each stays null until its show method first inflates the stub. setLoadBackground assumes the
	 * loading panel has already been inflated.
	 */
	private View loadView;
	private View emptyView;
	private View errorView;
	/**
	 * Content view owned by the caller. showList shows it, and every other show method except
	 * showLogingTran hides it.
	 */
	private View infoView;

	private View loadFather;

	private TextView loadText;
	private TextView emptyBtn;
	private TextView emptyText;
	private TextView errorReflesh;
	private TextView errorSetNet;
	private TextView errorText;
	/**
	 * True while the loading panel has the transparent styling from showLogingTran; showLoading
	 * then restores the themed background once and clears the flag.
	 */
	private boolean hasChange = false;

	onEmptyListener mEmptyListener;
	/**
	 * Used to open network settings from the error panel and to read the theme's background
	 * colour.
	 */
	Context mContext;

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context);
	}

	/**
	 * Inflates with attachToRoot true, so the layout's root becomes this view's first child; the
	 * empty stub is then looked up inside that child.
	 */
	public void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.abs__empty_layout, this, true);

		loadStub = (ViewStub) view.findViewById(R.id.load_layout);
		errorStub = (ViewStub) view.findViewById(R.id.empty_error_layout);

		emptyStub = (ViewStub) getChildAt(0).findViewById(R.id.empty_layout);
	}

	/**
	 * Puts resId as the drawable above the text. It does nothing until showEmpty has inflated the
	 * empty panel, so call it after showEmpty.
	 */
	public void setEmptyImg(int resId) {
		if (emptyText != null)
			emptyText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
	}

	public void setEmptyText(int str) {
		if (emptyText != null)
			emptyText.setText(str);
	}

	public void setErrorImg(int resId) {
		if (errorText != null)
			errorText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
	}

	public void setErrorText(int str) {
		if (errorText != null)
			errorText.setText(str);
	}

	public void setInfoView(View view) {
		infoView = view;
	}

	/**
	 * The loading panel must already be inflated, since these fields are used without null checks.
	 * Sets white text, a transparent outer layer and a drawable background on the inner layout.
	 */
	public void setLoadBackground() {
		loadText.setTextColor(Color.WHITE);
		loadFather.setBackgroundColor(Color.TRANSPARENT);
		loading.setBackgroundResource(R.drawable.bg_load_cutom);
	}

	/**
	 * Does nothing before the first showLoading or showLogingTran.
	 */
	public void setLoadText(int strid) {
		if (loadText != null)
			loadText.setText(strid);
	}

	public void setonEmptyListener(onEmptyListener listener) {
		mEmptyListener = listener;
	}

	/**
	 * The first call inflates the panel and wires its button; later calls only make it visible.
	 * Either way, the other panels and the content view are hidden afterwards.
	 */
	public void showEmpty() {

		if (emptyView == null) {
			emptyView = emptyStub.inflate();
			emptyText = (TextView) emptyView.findViewById(R.id.empty_txt);
			emptyBtn = (TextView) emptyView.findViewById(R.id.empty_btn);
			DayNightTheme.applyBackgroundStyle6(emptyBtn);

			emptyBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Taps are ignored while no listener is registered.
					if (mEmptyListener != null)
						mEmptyListener.emptyDo();

				}
			});
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		if (infoView != null)
			infoView.setVisibility(View.GONE);

		if (errorView != null)
			errorView.setVisibility(View.GONE);

		if (loadView != null)
			loadView.setVisibility(View.GONE);

	}

	/**
	 * Follows the same pattern as showEmpty. Retry forwards to reflesh, and the settings button
	 * opens the system network settings through NetworkUtil.
	 */
	public void showError() {

		if (errorView == null) {
			errorView = errorStub.inflate();
			errorReflesh = (TextView) errorView.findViewById(R.id.btn_reflesh);
			errorSetNet = (TextView) errorView.findViewById(R.id.btn_setting);
			errorText = (TextView) errorView.findViewById(R.id.error_txt);
			DayNightTheme.applyThemeTextColor(errorSetNet);
			DayNightTheme.applyThemeTextColor(errorReflesh);
			errorReflesh.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mEmptyListener != null)
						mEmptyListener.reflesh();

				}
			});

			errorSetNet.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					NetworkUtil.openNetworkSettings(mContext);

				}
			});
		} else {
			errorView.setVisibility(View.VISIBLE);
		}
		if (infoView != null)
			infoView.setVisibility(View.GONE);

		if (emptyView != null)
			emptyView.setVisibility(View.GONE);

		if (loadView != null)
			loadView.setVisibility(View.GONE);
	}

	public void showList() {
		if (emptyView != null)
			emptyView.setVisibility(View.GONE);

		if (errorView != null)
			errorView.setVisibility(View.GONE);

		if (loadView != null)
			loadView.setVisibility(View.GONE);

		if (infoView != null)
			infoView.setVisibility(View.VISIBLE);

	}

	/**
	 * If the last loading display was the transparent one, restores the outer layer to the theme
	 * background and clears the inner background. It then resets the flag so the next
	 * showLogingTran applies the styling again.
	 */
	public void showLoading() {
		if (loadView == null) {
			loadView = loadStub.inflate();
			loading = (LinearLayout) loadView.findViewById(R.id.loading_layout);
			loadFather = (LinearLayout) loadView
					.findViewById(R.id.father_layout);
			loadText = (TextView) loadView.findViewById(R.id.prompt_loading);
		} else {
			loadView.setVisibility(View.VISIBLE);
		}

		if (infoView != null)
			infoView.setVisibility(View.GONE);

		if (emptyView != null)
			emptyView.setVisibility(View.GONE);

		if (errorView != null)
			errorView.setVisibility(View.GONE);

		if (hasChange) {
			loadFather.setBackgroundColor(ThemedActivity
					.backgrundCo(mContext));
			loading.setBackgroundColor(Color.TRANSPARENT);
			hasChange = false;
		}

	}

	/**
	 * Shows the loading panel with transparent styling and leaves infoView at whatever visibility
	 * it had. The styling is applied only when hasChange is false, so repeated calls don't redo
	 * it.
	 */
	public void showLogingTran() {
		if (loadView == null) {
			loadView = loadStub.inflate();
			loading = (LinearLayout) loadView.findViewById(R.id.loading_layout);
			loadFather = (LinearLayout) loadView
					.findViewById(R.id.father_layout);
			loadText = (TextView) loadView.findViewById(R.id.prompt_loading);
		} else {
			loadView.setVisibility(View.VISIBLE);
		}

		if (emptyView != null)
			emptyView.setVisibility(View.GONE);

		if (errorView != null)
			errorView.setVisibility(View.GONE);

		if (!hasChange) {
			setLoadBackground();
			hasChange = true;
		}

	}

}
