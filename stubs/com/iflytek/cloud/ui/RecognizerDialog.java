// Stand-in for the iFlytek speech SDK recognition dialog: it records nothing, so once shown it
// answers with a last result that holds no words and closes.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, final InitListener initListener) {
        super(context);
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!isShowing()) return;
                if (listener != null) listener.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0}"), true);
                dismiss();
            }
        });
    }
}
