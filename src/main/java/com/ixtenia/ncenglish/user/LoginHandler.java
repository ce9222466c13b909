/*
 * Dispatches login-screen messages on the handler's thread. Message 8 carries an SMS verification
 * callback, with the event in arg1 and the result in arg2. Messages 12 and 13 close the progress
 * dialog and report a cancelled or failed authorization. Message 14 carries a third-party
 * platform's profile. That profile is mapped to a name, location, avatar URL and gender flag,
 * which are passed to the owner's third-party user check as type 1. A verified SMS code either
 * saves the phone account or runs that check as type 2, using the typed phone number.
 */
package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.HashMap;

import org.json.JSONObject;

class LoginHandler extends Handler {

	final LoginActivity owner;

	LoginHandler(LoginActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8: // 短信回调
			try {
				int event = msg.arg1;
				int result = msg.arg2;
				Object data = msg.obj;
				try {
					// A Boolean true payload counts as an immediate verification success. A null
					// or non-Boolean payload throws here, and the exception is caught so that the
					// event/result handling below runs instead.
					if ((Boolean) data) {
						owner.countDown.cancel();
						if (owner.checkPhone) {
							owner.saveAccountAndBack();
						} else {
							owner.checkThirdPartyUser(2, "", "", "", 2,
									owner.accountEdit.getText().toString());
						}
						// Leaves the switch, skipping the event/result handling below.
						break;
					}
				} catch (Exception e) {
				}

				// A result of -1 takes the success branch; the else branch shows only failure
				// toasts.
				if (result == -1) {
					if (event == 3) {// 提交验证码
						if (owner.countDown != null) {
							owner.countDown.cancel();
						}
						if (owner.checkPhone) {
							owner.saveAccountAndBack();
						} else {
							owner.checkThirdPartyUser(2, "", "", "", 2,
									owner.accountEdit.getText().toString());
						}
					} else if (event == 2) {// 获取验证码
						owner.showToast("验证码已经发送");
						owner.countDown.start();
					} else if (event == 1) {// 返回支持发送验证码的国家列表
						owner.showToast("获取国家列表成功");
					}
				} else {
					// When smsReady is set, a payload whose text contains 468 gets the wrong-code
					// toast. Every other failure gets the generic toast that suggests QQ login.
					if (owner.smsReady) {
						if (CommonUtils.isNotEmpty(data)
								&& data.toString().contains("468")) {
							owner.showToast("验证码输入错误");
						} else {
							owner.showToast("获取验证码失败,您可以选择QQ登录!");
						}
					} else {
						owner.showToast("获取验证码失败,您可以选择QQ登录!");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 12:
			owner.dismissDialog();
			owner.showToast("取消授权");
			break;
		case 13:
			owner.dismissDialog();
			owner.showToast("授权失败");
			break;
		case 14:
			owner.dismissDialog();
			// The payload is a three-element array: platform name, open id and profile map. The
			// map is wrapped in a JSONObject for null-aware reads.
			Object[] objs = (Object[]) msg.obj;
			String type = (String) objs[0];// 第三方平台名称
			String openId = (String) objs[1];
			HashMap<String, Object> res = (HashMap<String, Object>) objs[2];
			JSONObject userinfoJsonObj = new JSONObject(res);
			// QZone profiles that have a nickname key are read with QQ field names. Every other
			// profile is read with the name, avatar_hd, gender and location keys.
			if (type.equalsIgnoreCase("QZone") && userinfoJsonObj.has("nickname")) {// QQ登录
				try {
					// Each field falls back to an empty string when it is absent or JSON null.
					String name = userinfoJsonObj.isNull("nickname") ? ""
							: userinfoJsonObj.getString("nickname");
					String imgurl = userinfoJsonObj.isNull("figureurl_2") ? ""
							: userinfoJsonObj.getString("figureurl_2");
					String gender = userinfoJsonObj.isNull("gender") ? ""
							: userinfoJsonObj.getString("gender");
					String province = userinfoJsonObj.isNull("province") ? ""
							: userinfoJsonObj.getString("province");
					String city = userinfoJsonObj.isNull("city") ? ""
							: userinfoJsonObj.getString("city");
					// For example, province A and city B give A.B; when both are missing the
					// result is just a dot.
					String address = province + "." + city;
					boolean isBoy = false;
					// Only the exact string 男 yields the flag 1; anything else, including an empty
					// string, yields 0.
					if (gender.equals("男"))
						isBoy = true;
					owner.checkThirdPartyUser(1, name, address, imgurl,
							isBoy ? 1 : 0, openId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					String name = userinfoJsonObj.isNull("name") ? ""
							: userinfoJsonObj.getString("name");
					String imgurl = userinfoJsonObj.isNull("avatar_hd") ? ""
							: userinfoJsonObj.getString("avatar_hd");
					String gender = userinfoJsonObj.isNull("gender") ? ""
							: userinfoJsonObj.getString("gender");
					String location = userinfoJsonObj.isNull("location") ? ""
							: userinfoJsonObj.getString("location");
					boolean isBoy = false;
					// Here the flag comes from a case-insensitive m.
					if (gender.equalsIgnoreCase("m"))
						isBoy = true;
					owner.checkThirdPartyUser(1, name, location, imgurl,
							isBoy ? 1 : 0, openId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
}
