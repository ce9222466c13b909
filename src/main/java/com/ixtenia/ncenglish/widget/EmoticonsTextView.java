/*
 * A TextView that, by default, turns non-empty text into face spans in setText. setBigText
 * switches it permanently to a mode that stores text exactly as given.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.FaceEmojiUtils;

public class EmoticonsTextView extends TextView {
	private int type = 0;

	public EmoticonsTextView(Context context) {
		super(context);
	}

	public EmoticonsTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmoticonsTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setBigText(String text) {
		// This is never reset, so every later setText, including the one just below, skips
		// addFaceSpans. That lets the scaled spans from addScaledFaceSpans survive instead of
		// being rebuilt at normal size.
		type = 1;

		setText(FaceEmojiUtils.addScaledFaceSpans(getContext(), text, 120));
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// this.type is the display mode field, while the parameter type is the buffer type that is
		// simply forwarded to TextView.
		if (this.type == 0) {
			if (!TextUtils.isEmpty(text)) {
				super.setText(FaceEmojiUtils.addFaceSpans(getContext(),
						text.toString()), type);
			} else {
				super.setText(text, type);
			}
		}else{
			super.setText(text, type);
		}

	}

}
