/*
 * Lets the user change the reading font size and see a preview. onCreate reads the "fontsize"
 * preference, default 18, into fontSize and the preview text. The decrease and increase listeners
 * receive the activity, and onDestroy writes fontSize back under the same key.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.PrefsHelper;

public class FontSet extends ThemedActivity
{
	TextView previewText;
	private Button decreaseButton;
	private Button increaseButton;

	float fontSize = 18.0f;

	/*
	 * 字体设置，预览文字显示当前字体大小，退出界面时保存设置。
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.font_set);

		fontSize = PrefsHelper.getFloatPref("fontsize",
				18.0f);
		initTitleBar(R.string.tip_font_set);
		decreaseButton = (Button) findViewById(R.id.dencrease);
		increaseButton = (Button) findViewById(R.id.increase);
		previewText = (TextView) findViewById(R.id.textPreview);
		previewText.setTextSize(fontSize);
		decreaseButton.setOnClickListener(new FontSetDecreaseListener(this));
		increaseButton.setOnClickListener(new FontSetIncreaseListener(this));
	}

	@Override
	public void onDestroy()
	{
		// Saved here rather than on each change, so the value is stored whenever the screen is
		// destroyed, including after the back key.
		PrefsHelper.putFloatPref("fontsize", fontSize);
		super.onDestroy();
	}

	/**
	 * handle user's key event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key finishes the screen and returns true to consume the event.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initViewsAndEvents()
	{

	}
}
