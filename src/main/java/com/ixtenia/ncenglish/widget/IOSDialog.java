/*
 * Builds and shows modal dialogs in three forms: a message with one or two buttons, a
 * bottom-anchored list of choices, and a single-field text input. The public show methods all
 * delegate to one of three private builders and catch any exception, returning null when the
 * dialog could not be shown. Each builder inflates a layout, fills and themes its views, wires
 * click handlers and sizes the window before calling show(). Message and input button clicks
 * dismiss first and deliver the callback 200 ms later through a Handler, while list clicks call
 * back at once.
 */
package com.ixtenia.ncenglish.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.BadTokenException;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

/**
 * 
 * 对话框封装类
 * 
 */
public class IOSDialog {

    /**
     * Callback for message and input dialogs; cancel() fires from the negative button, confirm()
     * from either positive button.
     */
    public interface DialogClickListener {
        void cancel();

        /**
         * Receives an empty string from message dialogs and the typed text from the input dialog.
         */
        void confirm(String string);
    }
    
    /**
     * Callback for list dialogs, given the tapped item's text and its zero-based index in the
     * items array.
     */
    public interface DialogItemClickListener {
        void confirm(String string, int position);
    }

    /**
     * Passed as type to the builders; any value other than RADIO_DIALOG hides the single button
     * and reveals the two-button row.
     */
    public static final int RADIO_DIALOG = 2;
    public static final int SELECT_DIALOG = 1;

    /**
     * The layout decides which buttons show by default; this code only changes visibility when
     * type is not RADIO_DIALOG. The dialog ignores back and outside taps, so it closes only
     * through a button.
     */
    private static Dialog ShowDialog(Context context, String title, String message,
            String positiveText, String negativeText, final DialogClickListener listener, int type) {
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog, null);
        dialog.setContentView(view);
        TextView tvTile = (TextView) view.findViewById(R.id.dialogTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.dialogContent);
        tvTile.setText(title);
        tvContent.setText(message);
        // For two-button dialogs the single OK view is hidden here but still gets its text and
        // listener below, so both layouts stay wired whichever one is shown.
        if (type != RADIO_DIALOG) {
            TextView tvSingle = (TextView) view.findViewById(R.id.dialogSingleOk);
            tvSingle.setVisibility(View.GONE);
            tvSingle.setTextColor(ThemedActivity.getColor(context, 1));
            view.findViewById(R.id.leftright_button_parent).setVisibility(View.VISIBLE);
        }
        TextView tvCancel = (TextView) view.findViewById(R.id.dialogCancel);
        tvCancel.setText(negativeText);
        tvCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The Handler binds to the calling thread's Looper, so click handling on the main
                // thread posts the callback there, 200 ms after dismiss.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                }, 200);
            }
        });
        TextView tvConfirm = (TextView) view.findViewById(R.id.dialogConfirm);
        tvConfirm.setText(positiveText);
        tvConfirm.setTextColor(ThemedActivity.getColor(context, 1));
        tvConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            // Message dialogs have no input, so confirm always receives an empty
                            // string here.
                            listener.confirm("");
                        }
                    }
                }, 200);
            }
        });
        // Same behaviour as the two-button confirm, for the single-button layout used by
        // RADIO_DIALOG.
        TextView btnSure = (TextView) view.findViewById(R.id.dialogSingleOk);
        btnSure.setText(positiveText);
        btnSure.setTextColor(ThemedActivity.getColor(context, 1));
        btnSure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.confirm("");
                        }
                    }
                }, 200);
            }
        });
        Window window = dialog.getWindow();
        LayoutParams p = window.getAttributes();
        // Landscape takes screen height and portrait takes screen width, so the width is based on
        // the short side in both orientations.
        if (context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
            
            // Integer division runs before the multiply: a 1079-pixel side gives 1079/10 = 107,
            // then 107*8 = 856, slightly under 80 percent.
            p.width = (getScreenHeight(context)/10*8);
        }else{
            p.width = (getScreenWidth(context)/10*8);
        }
        window.setAttributes(p);
        dialog.show();
        return dialog;
    }

    /**
     * Unlike the message dialog, this one closes on back or an outside tap, and then no callback
     * fires.
     */
    private static Dialog ShowDialog(Context context, String title, String[] items,
            final DialogItemClickListener listener, boolean single) {
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_items, null);
        dialog.setContentView(view);
        // When single is true the title row is shown in the list_item_2 color; otherwise the title
        // is hidden and title is unused.
        if (single){
            TextView textTitle=(TextView)view.findViewById(R.id.title);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
            textTitle.setTextColor(context.getResources().getColor(R.color.list_item_2));
        }else{
            TextView textTitle=(TextView)view.findViewById(R.id.title);
            textTitle.setVisibility(View.GONE);
        }
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.linearItems);
        layout.removeAllViews();
        int size = items.length;
        // For each item it adds a centered one-line TextView, plus a 1-pixel gray divider unless
        // the item is the last.
        for (int i = 0; i < items.length; i++) {
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, giving full width and
            // natural height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.rightMargin = 1;
            final TextView textView = new TextView(context);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            textView.setText(items[i]);
            textView.setTextColor(ThemedActivity.getColor(context, 1));
            int padding=context.getResources().getDimensionPixelSize(R.dimen.list_item_margin_tb_middle);
            textView.setPadding(padding, padding, padding, padding);

            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            // The first item's background depends on whether a title sits above it; with one item
            // only this branch runs, so it never gets corner_one_btn. Example with three items and
            // single false: corner_all_btn, corner_two_btn, corner_one_btn.
            if (i == 0) {
                if (!single){
                    textView.setBackgroundResource(R.drawable.corner_all_btn);
                }else{
                    textView.setBackgroundResource(R.drawable.corner_two_btn);
                }
               
            } else if (i == size -1) {
                textView.setBackgroundResource(R.drawable.corner_one_btn);
            } else {
                textView.setBackgroundResource(R.drawable.corner_two_btn);
            }
            // Copies the loop index into a final local so each click handler keeps its own
            // position.
            final int position=i;
            textView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Called directly with no null check, so listener must not be null; the text
                    // comes from the view, matching items[position].
                    listener.confirm(textView.getText().toString(),position);
                }
            });
            layout.addView(textView);
            
            // Dividers go only between items, so n items get n minus 1 dividers.
            if (i!=size -1){
               TextView text2 =new TextView(context);
               text2.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
               text2.setBackgroundResource(android.R.color.darker_gray);
               layout.addView(text2);
            }
        }
        // In the list layout this view only dismisses the dialog and notifies no listener.
        TextView btnCanel = (TextView) view.findViewById(R.id.dialogSingleOk);
        btnCanel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        LayoutParams p = window.getAttributes();
        // The list spans the full screen width and is pinned to the bottom by the gravity set
        // next, unlike the 80 percent centered dialogs.
        p.width = (getScreenWidth(context) );

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);
        dialog.show();
        return dialog;
    }
    
    /**
     * Same button layout and 80 percent sizing as the message dialog, with an EditText in place of
     * the message text.
     */
    private static Dialog ShowDialogInput(Context context, String title,  String nickinfo,
            final DialogClickListener listener, int type) {
        final Dialog dialog = new Dialog(context, R.style.AppDialog);
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_input, null);
        dialog.setContentView(view);
        TextView tvTile = (TextView) view.findViewById(R.id.dialogTitle);
        final EditText edit = (EditText) view.findViewById(R.id.edit_nick_name);
        tvTile.setText(title);
        // nickinfo sets only the hint, so the field starts empty and confirm gets an empty string
        // if nothing is typed.
        edit.setHint(nickinfo);
        if (type != RADIO_DIALOG) {
            TextView btnSure = (TextView) view.findViewById(R.id.dialogSingleOk);
            btnSure.setVisibility(View.GONE);
            btnSure.setTextColor(ThemedActivity.getColor(context, 1));
            view.findViewById(R.id.leftright_button_parent).setVisibility(
                    View.VISIBLE);
        }
        TextView tvCancel = (TextView) view.findViewById(R.id.dialogCancel);
        tvCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // No null check in this builder: listener must be non-null or the delayed
                        // callback throws on the main thread.
                        listener.cancel();
                    }
                }, 200);
            }
        });
        TextView tvConfirm = (TextView) view.findViewById(R.id.dialogConfirm);
        tvConfirm.setTextColor(ThemedActivity.getColor(context, 1));
        tvConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The text is read when the delayed Runnable runs, after the dialog is
                        // dismissed; the EditText keeps its content, so the typed value still
                        // arrives.
                        listener.confirm(edit.getText().toString());
                    }
                }, 200);
            }
        });
        TextView btnSure = (TextView) view.findViewById(R.id.dialogSingleOk);
        btnSure.setTextColor(ThemedActivity.getColor(context, 1));
        btnSure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listener.confirm(edit.getText().toString());
                    }
                }, 200);
            }
        });
        Window window = dialog.getWindow();
        LayoutParams p = window.getAttributes();
        // Width rule matches the message dialog: 80 percent of the shorter screen side, rounded
        // down to a multiple of 8 by the integer arithmetic.
        if (context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
            p.width = (getScreenHeight(context)/10*8);
        }else{
            p.width = (getScreenWidth(context)/10*8);
        }
        window.setAttributes(p);
        dialog.show();
        return dialog;
    }

    /**
     * 返回屏幕高度
     * */
    public static  int getScreenHeight(Context context) {
        // The cast requires an Activity context; otherwise it throws ClassCastException, which the
        // public wrappers catch, returning null.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 返回屏幕宽度
     * */
    public static  int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Uses SELECT_DIALOG, so the input dialog shows the two-button row. Every exception, including
     * BadTokenException, is swallowed and null is returned, so callers must check the result.
     */
    public static Dialog showInputDialog(Context context, String title, String hintInfo,final DialogClickListener listener) {

        Dialog dialog=null;
        try {
            dialog=ShowDialogInput(context, title,hintInfo, listener, SELECT_DIALOG);
        } catch (BadTokenException e) {
           
        } catch (Exception e) {
     
        }
        return dialog;
    }

    /**
     * Single-button message dialog titled with R.string.alert_dialog_title; the negative label is
     * an empty string since the two-button row is not revealed in RADIO_DIALOG mode.
     */
    public static Dialog showRadioDialog(Context context, String message,DialogClickListener listener) {

        Dialog dialog=null;
        try {
            dialog=ShowDialog(context, context.getResources().getString(R.string.alert_dialog_title), message, "确定",
                    "", listener, RADIO_DIALOG);
        } catch (BadTokenException e) {

        } catch (Exception e) {
          
        }
        return dialog;
    }
    /**
     * Returns null if building or showing fails; a null listener does not fail here but only when
     * an item is tapped.
     */
    public static Dialog showListDialog(Context context, String title, String[] items,final DialogItemClickListener listener,boolean single) {

        Dialog dialog=null;
        try {
            dialog=ShowDialog(context, title,items, listener,single);
        } catch (BadTokenException e) {
            
        } catch (Exception e) {
      
        }
        return dialog;
    }
    /**
     * Same as the other showRadioDialog but with a caller-supplied title.
     */
    public static Dialog showRadioDialog(Context context, String title, String message,DialogClickListener listener) {

        Dialog dialog=null;
        try {
            dialog=ShowDialog(context, title, message, "确定",
                    "", listener, RADIO_DIALOG);
        } catch (BadTokenException e) {
  
        } catch (Exception e) {
       
        }
        return dialog;
    }

    /**
     * Two-button dialog using the default title string and fixed positive and negative labels.
     */
    public static Dialog showSelectDialog(Context context, String message,
            DialogClickListener listener) {
        Dialog dialog=null;
        try {
            dialog=ShowDialog(context, context.getResources().getString(R.string.alert_dialog_title), message, "确定",
                    "取消", listener, SELECT_DIALOG);
        } catch (BadTokenException e) {

        } catch (Exception e) {
          
        }
        return dialog;
    }

    /**
     * Same as the previous overload with a caller-supplied title.
     */
    public static Dialog showSelectDialog(Context context,String title,
            String message, final DialogClickListener listener) {
        Dialog dialog=null;
        try {
            dialog=ShowDialog(context, title, message, "确定",
                    "取消", listener, SELECT_DIALOG);
        } catch (BadTokenException e) {
          
        } catch (Exception e) {
        
        }
        return dialog;
    }
    
    
    /**
     * Fully configurable two-button dialog: the caller supplies title, message, and both button
     * labels.
     */
    public static Dialog showSelectDialog(Context context, String title,
            String message,  String str_pos, String str_neg,final DialogClickListener listener) {
        Dialog dialog=null;
        try {
            dialog=ShowDialog(context, title, message, str_pos,
                    str_neg, listener, SELECT_DIALOG);
        } catch (BadTokenException e) {

        } catch (Exception e) {

        }
        return dialog;
    }
}
