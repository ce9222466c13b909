/*
 * A short toast whose show can also play the default notification sound once. The main factory
 * builds the toast and borrows the view of a standard toast made with the same text, so setText
 * has a text view to fill, and it fixes the duration to short. The text-only and resource forms
 * both delegate to it.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.widget.Toast;

/**
 * 提示Toast，可在显示时响一声通知音
 */
public class NewDataToast extends Toast {

    private final boolean sound;

    /**
     * Private, so instances come only from makeText, which sets the view before anything can show
     * it.
     */
    private NewDataToast(Context context, boolean sound) {
        super(context);
        this.sound = sound;
    }

    public static NewDataToast makeText(Context context, CharSequence text) {
        return makeText(context, text, false);
    }

    public static NewDataToast makeText(Context context, int resId, boolean sound) {
        return makeText(context, context.getText(resId), sound);
    }

    public static NewDataToast makeText(Context context, CharSequence text, boolean sound) {
        NewDataToast toast = new NewDataToast(context, sound);
        toast.setView(Toast.makeText(context, text, Toast.LENGTH_SHORT).getView());
        toast.setText(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }

    @Override
    public void show() {
        super.show();
        if (sound) {
            // The ringtone is looked up on every show; when none is available no sound plays, but
            // the toast still appears.
            Ringtone ringtone = RingtoneManager.getRingtone(getView().getContext(),
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }
}
