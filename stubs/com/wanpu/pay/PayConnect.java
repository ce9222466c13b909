// Stand-in for the Wanpu pay SDK (com.wanpu.pay). No payment can be made: pay() always answers
// unpaid (result code -1), unless a test has called setPaidForTest(true).
package com.wanpu.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class PayConnect {
    private static PayConnect instance;
    private static boolean paidForTest;

    /** Test-only: makes pay() answer paid (result code 0). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static synchronized PayConnect getInstance(String appId, String channel, Context context) {
        return getInstance(context);
    }

    public static synchronized PayConnect getInstance(Context context) {
        if (instance == null) instance = new PayConnect();
        return instance;
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void pay(final Context context, final String orderId, String userId, final float price,
            final String goodsName, String goodsDescription, String notifyUrl, final PayResultListener listener) {
        final boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onPayFinish(context, orderId, paid ? 0 : -1, paid ? "支付成功" : "支付未完成", 0, price, goodsName);
            }
        });
    }

    public void confirm(String orderId, int payType) {
    }

    public void closePayView(Context context) {
    }

    public void close() {
        instance = null;
    }
}
