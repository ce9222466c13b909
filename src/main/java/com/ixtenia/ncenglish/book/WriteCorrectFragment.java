/*
 * Lets the user write an essay, restores and saves a draft through preferences, and sends it for
 * correction. submit checks the fields and network, shows loading and starts
 * WriteCorrectSubmitTask, which gets a token (reusing a cached one while valid), requests feedback
 * and fills correctBean on the worker thread. WriteCorrectHandler then opens the result screen and
 * clears the fields on message 1, or only hides loading on message 2. WriteContentWatcher keeps
 * the word count current.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.bean.WriteCorTokenBean;
import com.ixtenia.ncenglish.bean.WriteCorrectListBean;
import com.ixtenia.ncenglish.data.NetApi;
import com.ixtenia.ncenglish.tools.EnglishWriteCorrectInfo;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.Date;

/**
 * 作文批改
 * 
 * 
 */
public class WriteCorrectFragment extends BaseImageFragment {

	EditText titleEdit;
	EditText contentEdit;
	TextView countText;

	/**
	 * -1 when no record is set; restored from preferences in bindViews, replaced by fillFields and
	 * written back by saveDraft.
	 */
	private int correctId = -1;

	Handler handler = new WriteCorrectHandler(this);

	WriteCorrectListBean correctBean;

	public static WriteCorrectFragment newInstance() {
		return new WriteCorrectFragment();
	}

	/**
	 * Uses the edit fields, so it must run after bindViews.
	 */
	public void fillFields(WriteCorrectListBean bean) {
		correctBean = bean;
		correctId = correctBean.getId();
		titleEdit.setText(bean.getTitle());
		contentEdit.setText(bean.getContent());
		return;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onFragmentPause() {
	}

	@Override
	protected void onFragmentStop() {
	}

	@Override
	protected void onInit() {
		bindViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_write_correct;
	}

	public void bindViews() {
		titleEdit = (EditText) getView().findViewById(R.id.titleEdit);
		contentEdit = (EditText) getView().findViewById(R.id.contentEdit);
		countText = (TextView) getView().findViewById(R.id.countText);

		// The watcher is added before the draft text is restored, so restoring the draft also
		// updates the count.
		contentEdit.addTextChangedListener(new WriteContentWatcher(this));

		// These three preference keys are the ones saveDraft writes.
		correctId = PrefsHelper.getIntPref("write_correct_id", -1);
		titleEdit.setText(PrefsHelper.getStringPref("write_correct_dft", ""));
		contentEdit.setText(PrefsHelper.getStringPref("write_correct_dfc", ""));
	}

	public void submit() {

		String title = titleEdit.getText().toString();
		String content = contentEdit.getText().toString();

		if (!CommonUtils.isNotEmpty(title)) {
			showToast("作文标题不能为空");
			return;
		}

		if (!CommonUtils.isNotEmpty(content)) {
			showToast("作文内容不能为空");
			return;
		}

		if (!CommonUtils.isAtLeastLength(content, 10)) {
			showToast("作文内容至少要输入10个字以上");
			return;
		}

		// Without a network only a toast is shown and no loading state starts.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {

			showCustomToast(R.drawable.face_sad, R.string.toast_no_network);

		} else {
			// Both handler messages dismiss this loading state.
			showLoading();
			new Thread(new WriteCorrectSubmitTask(this)).start();
		}
	}

	public void openResult() {
		Intent wordIntent = new Intent();
		wordIntent.setClass(getActivity(), EnglishWriteCorrectInfo.class);
		wordIntent.putExtra("bean", correctBean);
		startActivity(wordIntent);
		disableTransition();
		return;
	}

	public void saveDraft() {
		PrefsHelper.putIntPref("write_correct_id", correctId);
		PrefsHelper.putStringPref("write_correct_dfc", contentEdit.getText()
				.toString());
		PrefsHelper.putStringPref("write_correct_dft", titleEdit.getText()
				.toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}

class WriteCorrectSubmitTask implements Runnable {

	final WriteCorrectFragment owner;

	WriteCorrectSubmitTask(WriteCorrectFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {

			String title = owner.titleEdit.getText().toString();
			String content = owner.contentEdit.getText().toString();

			// The cached token is reused only while it is non-empty and its stored end time,
			// compared in milliseconds with the current time, is still ahead.
			String token = PrefsHelper.getStringPref("write_token", "");
			long expire = PrefsHelper.getLongPref("write_token_end", 0L);

			// 判断token是否过期
			if (!CommonUtils.isNotEmpty(token)
					|| expire <= new Date().getTime()) {

				WriteCorTokenBean tokenBean = NetApi.requestPigaiToken();

				PrefsHelper.putStringPref("write_token",
						tokenBean.getAccess_token());
				// getExpires_in is stored unchanged as the end time that the check above reads on
				// the next submit.
				PrefsHelper.putLongPref("write_token_end",
						tokenBean.getExpires_in());
				token = tokenBean.getAccess_token();
			}

			String explain = NetApi
					.requestEssayFeedback(token, title, content);

			/*
			 * 数据封装
			 */
			if (owner.correctBean == null) {
				owner.correctBean = new WriteCorrectListBean();
			}
			// A bean set by fillFields is reused, keeping its other fields such as its id; only
			// these four are overwritten.
			owner.correctBean.setTitle(title);
			owner.correctBean.setContent(content);
			owner.correctBean.setExplain(explain);
			owner.correctBean.setType(1);

			owner.handler.sendEmptyMessage(1);

		} catch (Exception e) {
			// Any failure, including the token or feedback request, sends message 2, which hides
			// loading and leaves the text in place.
			owner.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}

}

class WriteCorrectHandler extends Handler {

	final WriteCorrectFragment owner;

	WriteCorrectHandler(WriteCorrectFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.dismissLoading();
			// The result screen is opened before the fields are cleared; the draft saved in
			// preferences is left untouched.
			owner.openResult();

			owner.titleEdit.setText("");
			owner.contentEdit.setText("");
			break;

		case 2:
			owner.dismissLoading();

			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}

}

/**
 * Shows the essay's word count under the content field.
 */
class WriteContentWatcher implements android.text.TextWatcher {
	final WriteCorrectFragment owner;

	WriteContentWatcher(WriteCorrectFragment owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(android.text.Editable s) {
		String text = s.toString().trim();
		// Counts runs of non-space text: "  hello   world " gives 2. The empty check is needed
		// because splitting an empty string yields one element.
		int words = text.length() == 0 ? 0 : text.split("\\s+").length;
		owner.countText.setText(owner.localize("字数: " + words));
	}
}
