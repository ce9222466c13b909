/*
 * An EditText whose setText runs non-empty text through FaceEmojiUtils.addFaceSpans, so emoticon
 * codes appear as face images. Null or empty text passes through unchanged.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixtenia.ncenglish.util.FaceEmojiUtils;

public class EmoticonsEditText extends EditText {

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            // The text is converted to a String first, so any spans already on the incoming
            // CharSequence are replaced by the newly built face spans.
            super.setText(FaceEmojiUtils.addFaceSpans(getContext(), text.toString()), type);
        } else {
            super.setText(text, type);
        }
    }

}
