// Stand-in for the Wanpu pay SDK result callback.
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener {
    void onPayFinish(Context context, String orderId, int resultCode, String resultString, int payType,
            float amount, String goodsName);
}
