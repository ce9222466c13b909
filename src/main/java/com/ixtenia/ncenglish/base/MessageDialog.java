/*
 * Modal dialog with a title, a message and two buttons that is animated in when shown. The
 * constructors only store text. onCreate inflates the layout, sizes it to the screen, adds the
 * message view and applies each text that was given, keeping layout defaults for nulls. Callers
 * reach the buttons through getConfirmButton and getCancelButton after show(), since they are
 * found in onCreate. MessageShowListener makes the root visible and runs the entry effect.
 */
package com.ixtenia.ncenglish.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.gitonway.lee.niftymodaldialogeffects.lib.effects.BaseEffects;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

/**
 * 自定义对话框
 * 
 */
public class MessageDialog extends Dialog {
	private Context context;
	private String title;
	private String content;
	private TextView titleText;
	private TextView contentText;
	private Button confirmButton;
	private Button cancelButton;
	LinearLayout rootLayout;
	private LinearLayout effectLayout;
	private String confirmText;
	private String cancelText;
	Effectstype showEffect = null;
	private int animDuration = -1;

	/**
	 * @param title 标题
	 * @param content 对话框内容
	 */
	public MessageDialog(Context context, String title, String content) {
		super(context, R.style.BaseDialog);
		this.context = context;
		this.title = title;
		this.content = content;
	}

	public MessageDialog(Context context, String title, String content, String yes) {
		super(context, R.style.BaseDialog);
		this.context = context;
		this.title = title;
		this.content = content;
		this.confirmText = yes;
	}

	/**
	 * Only this constructor turns each "##" in the content into a line break, and content must not
	 * be null here.
	 */
	public MessageDialog(Context context, String title, String content, String no,
			String yes) {
		super(context, R.style.BaseDialog);
		this.context = context;
		this.title = title;
		String newLine = "##";
		this.content = content.replace(newLine, "\n");
		this.confirmText = yes;
		this.cancelText = no;
	}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}
	/**
	 * animDuration stays -1 within this class, so the effect runs for 700 ms on the content
	 * layout.
	 */
	final void playEffect(Effectstype effecttype) {
		final BaseEffects animator = effecttype.getAnimator();
		if (animDuration != -1) {
			animator.setDuration(Math.abs(animDuration));
		} else{
			animator.setDuration(Math.abs(700));
		}
		animator.start(effectLayout);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_message_dialog);
		confirmButton = (Button) findViewById(R.id.modeConfirmBtn);
		cancelButton = (Button) findViewById(R.id.modeCancelBtn);
		titleText = (TextView) findViewById(R.id.modeTitleText);
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		effectLayout = (LinearLayout) findViewById(R.id.contentLayout);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Screens at least 1000 px wide get 77% of the width, narrower ones 88%; 1080 px gives a
        // minimum width of 831 px.
        if (screenWidth >= 1000) {
			rootLayout.setMinimumWidth((int)(screenWidth * 0.77));//设置Layout的宽度
		} else {
			rootLayout.setMinimumWidth((int)(screenWidth * 0.88));//设置Layout的宽度
		}

        // The message view is built in code and appended to rootLayout after the views the layout
        // already holds.
        contentText = new TextView(context);
		contentText.setTextSize(19f);
		contentText.setPadding(5, 18, 5, 18);
		contentText.setTextColor(ResourceHelper.getColor(R.color.text_color));
		rootLayout.addView(contentText);
		if (title != null) {
			titleText.setText(title);
		}
		if (content != null) {
			contentText.setText(content);
		}
		if (cancelText != null) {
			cancelButton.setText(cancelText);
		}
		if (confirmText != null) {
			confirmButton.setText(confirmText);
		}
		setOnShowListener(new MessageShowListener(this));
	}

	public LinearLayout getRootLayout() {
		return rootLayout;
	}
	public Button getConfirmButton() {
		return confirmButton;
	}
	public Button getCancelButton() {
		return cancelButton;
	}
}
