/*
 * Builds a settings row by inflating a layout with a title, an icon and a subtitle into this
 * LinearLayout. The constructor reads the title, icon, text size, text color and a hook flag from
 * the ImageTextButton attributes. inflateViews then applies these values and, when the flag is
 * set, calls onInflated.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

public class SettingItem extends LinearLayout {

	private ImageView iconView;
	private TextView titleView;
	private TextView subTextView;

	private int textColor;
	private String title;
	private float textSize;
	private int iconResId;
	private boolean invokeHook;

	public SettingItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageTextButton, 0, 0);
		title = a.getString(0);
		iconResId = a.getResourceId(2, 0);
		// The default of 16 is applied as pixels in inflateViews, not as sp.
		textSize = a.getDimension(1, 16.0f);
		textColor = a.getColor(3, context.getResources().getColor(R.color.text_color));
		// Defaults to true, so onInflated runs unless the layout turns the flag off.
		invokeHook = a.getBoolean(6, true);
		a.recycle();

		// The fields above must already be set, because inflateViews copies them into the views.
		inflateViews(context);
	}

	/**
	 * Empty here; a subclass can override it to adjust the views once they are filled in.
	 */
	public void onInflated() {

	}

	public void inflateViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.setting_item, this, true);
		titleView = (TextView) view.findViewById(2131429065);
		iconView = (ImageView) view.findViewById(R.id.icon);
		subTextView = (TextView) view.findViewById(2131429066);

		titleView.setText(title);
		titleView.setTextColor(textColor);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		iconView.setImageResource(iconResId);
		if (invokeHook) {
			onInflated();
		}
	}

	public void setImageTint(int val) {
	}

	public void setSubText(String text) {
		this.subTextView.setText(text);
	}

}
