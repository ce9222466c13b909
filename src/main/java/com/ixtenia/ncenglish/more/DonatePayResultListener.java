/*
 * Reacts to the payment SDK's result for a donation.
 */
package com.ixtenia.ncenglish.more;

import android.content.Context;
import android.widget.Toast;

import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;
import com.ixtenia.ncenglish.util.NoticeToastHelper;

class DonatePayResultListener implements PayResultListener {
	final DonateAdd donateAdd;

	DonatePayResultListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onPayFinish(Context context, String orderId, int resultCode,
							String resultString, int payType, float amount, String goodsId) {

		// Result code 0 is success: the order is confirmed, the amount saved, the pay view closed,
		// a thank-you notice shown and the activity finished. Any other code keeps the screen open
		// and toasts the SDK's message.
		if (resultCode == 0) {
			// 支付成功
			donateAdd.donated = false;

			// 确认支付
			PayConnect.getInstance(donateAdd).confirm(orderId, payType);

			donateAdd.saveDonation(amount);

			// 关闭支付界面
			PayConnect.getInstance(donateAdd).closePayView(context);

			// The float is appended as is, so an amount of 10 reads "成功赞助 : 10.0元".
			String message = "成功赞助 : " + amount + "元\n感谢您对我们的支持！";

			NoticeToastHelper.showLongNotice(donateAdd, message);

			donateAdd.finish();

		} else {

			// 支付失败
			donateAdd.donated = true;
			Toast.makeText(donateAdd.getApplicationContext(), resultString,
					Toast.LENGTH_LONG).show();

		}
	}
}
