/*
 * A TextView that renders a comment line as "from:content" or, when a recipient is given, as the
 * sender, a reply connector, the recipient, a colon and the content. The sender and recipient
 * names become tappable spans, and the content passes through FaceEmojiUtils to get face spans.
 * Tapping a name calls the registered onPPListener with flag 1 for the sender or 2 for the
 * recipient, plus the position given to setWealthText. The listener is looked up only when a name
 * is tapped, so it can be set before or after the text.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FaceEmojiUtils;

public class WealthTextView extends TextView {

	public WealthTextView(Context context) {
		super(context);
	}

	public WealthTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WealthTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	onPPListener listener;

	public void setOnPPListener(onPPListener listener) {
		this.listener = listener;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}

	public void setWealthText(String content, String from, String to,
			final int position) {
		// With no sender name, the content is shown as-is, with no name prefix and no face spans.
		if (!CommonUtils.isNotEmpty(from)) {
			this.setText(content);
			return;
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		if (!CommonUtils.isNotEmpty(to)) {
			StringBuffer sb = new StringBuffer();
			sb.append(from.trim()).append(":");
			SpannableString ss = new SpannableString(sb.toString());
			// The span covers only the trimmed name, not the colon after it. For example, from "
			// Ann " gives "Ann:" with the span on characters 0–3.
			int len = from.trim().length();
			ss.setSpan(new Clickable(new OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.changePerson(1, position);
				}
			}), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.append(ss).append(FaceEmojiUtils.addFaceSpans(getContext(), content));
			this.setText(ssb, BufferType.NORMAL);
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append(from.trim()).append("回复").append(to.trim()).append(":");
			SpannableString ss = new SpannableString(sb.toString());
			int len = from.trim().length();
			ss.setSpan(new Clickable(new OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.changePerson(1, position);
				}
			}), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			len = from.trim().length();
			// The start offset skips the sender name and the two-character connector. For from
			// "Ann" and to "Bob" the prefix is "Ann回复Bob:", so characters 0–3 carry flag 1 and
			// characters 5–8 carry flag 2.
			int start = len + 2;
			len = start + to.trim().length();
			ss.setSpan(new Clickable(new OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.changePerson(2, position);
				}
			}), start, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.append(ss).append(FaceEmojiUtils.addFaceSpans(getContext(), content));
			this.setText(ssb, BufferType.NORMAL);
		}

	}

	/**
	 * Wraps a plain click listener as a ClickableSpan so taps on the span reach it, and draws the
	 * linked name in the catalogbg color with no underline.
	 */
	class Clickable extends ClickableSpan implements OnClickListener {
		private final View.OnClickListener mListener;

		public Clickable(View.OnClickListener l) {
			mListener = l;
		}

		@Override
		public void onClick(View v) {
			mListener.onClick(v);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(getResources().getColor(R.color.catalogbg));
			ds.setUnderlineText(false);
		}

	}

	public interface onPPListener {
		public void changePerson(int flag, int position);
	}
}
