/*
 * A Dialog built in code: a title, a message, and a right-aligned row holding a negative and then
 * a positive borderless button. Each button stays hidden until its setter gives it text and a
 * click listener. Every setter returns this, so calls can be chained.
 */
package com.ixtenia.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题、内容和两个按钮的对话框
 */
public class DialogBuilder extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public DialogBuilder(Context context) {
        super(context);
        // Must come before content is added, and setContentView is only called later in this
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp of padding. The bottom edge and the message's top and bottom use half of it.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.RIGHT);
        // The negative button is added first so it sits to the left of the positive button in the
        // right-aligned row.
        negativeButton = addButton(buttons);
        positiveButton = addButton(buttons);
        root.addView(buttons);
        setContentView(root);
    }

    private Button addButton(LinearLayout row) {
        // Passes the borderless style as the default style attribute, so the button draws without
        // the usual raised background.
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setVisibility(View.GONE);
        row.addView(button);
        return button;
    }

    public DialogBuilder setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public DialogBuilder setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveButton, text, listener);
    }

    public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negativeButton, text, listener);
    }

    private DialogBuilder setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        // Replaces any earlier listener. Nothing here dismisses the dialog on click, so the
        // listener must do that itself if needed.
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        return this;
    }
}
