/*
 * Single-field edit screen. It reads the current value from the "text" extra and a field tag from
 * "tag", then picks the title and the input shape from the tag. The save button is wired to
 * UserModifierSaveClickListener.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

public class UserModifter extends ThemedActivity {

	EditText contentInput;

	String tag;

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info_modify);
		Intent intent = getIntent();
		String contentStr = intent.getStringExtra("text");
		tag = intent.getStringExtra("tag");

		// Tags are matched by substring in this order, and the first match wins; an unrecognized
		// tag gets the age title. A missing tag extra is null and throws here.
		if (tag.contains("name")) {
			initTitleBar("修改昵称");
		} else if (tag.contains("qm")) {
			initTitleBar("修改签名");
		} else if (tag.contains("age")) {
			initTitleBar("修改年龄");
		} else if (tag.contains("alert")) {
			initTitleBar("提醒内容");
		} else if (tag.contains("email")) {
			initTitleBar("修改邮箱");
		} else {
			initTitleBar("修改年龄");
		}

		contentInput = (EditText) findViewById(R.id.modified_content);

		// Age accepts digits only, the qm tag gets a box at least four lines tall, and all other
		// tags get one line.
		if (tag.contains("age")) {
			contentInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
			contentInput.setMinLines(1);
		} else if (tag.contains("qm")) {
			contentInput.setMinLines(4);
		} else {
			contentInput.setMinLines(1);
		}

		contentInput.setText(contentStr);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.commerce_save_btn);
		btnRight.setOnClickListener(new UserModifierSaveClickListener(this));
	}
}
