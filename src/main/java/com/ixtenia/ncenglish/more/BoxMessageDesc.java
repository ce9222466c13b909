/*
 * Shows one message passed in as the serializable "bean" extra, filling the title, time and text
 * views.
 */
package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MailBean;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * 消息详情
 */
public class BoxMessageDesc extends ThemedActivity {
	private MailBean mail;
	private TextView titleLabel;
	private TextView titleView;
	private TextView timeView;
	private TextView messageView;

	private void bindViews() {
		titleLabel = (TextView) findViewById(R.id.app_mail_title_label);
		titleView = (TextView) findViewById(R.id.app_mail_title);
		timeView = (TextView) findViewById(R.id.app_mail_time);
		messageView = (TextView) findViewById(R.id.app_mail_text);
	}

	/**
	 * Assumes mail is non-null, as onCreate checks before calling this. The label gets the prefix
	 * "题目：" while titleView shows the bare title.
	 */
	public void showMail() {
		messageView.setText(mail.getMessage());
		timeView.setText(mail.getUpdateAt());
		titleLabel.setText("题目：" + mail.getTitle());
		titleView.setText(mail.getTitle());
	}

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_my_mail_desc);
		initTitleBar("我的消息");
		Intent extras = getIntent();
		mail = (MailBean) extras.getSerializableExtra("bean");
		bindViews();
		// A missing bean or an empty title leaves all views unfilled and shows no error.
		if (mail != null && CommonUtils.isNotEmpty(mail.getTitle())) {
			showMail();
		}
	}
}
