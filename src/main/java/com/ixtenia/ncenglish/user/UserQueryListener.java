/*
 * Continues password recovery after the account lookup. When the first matching user has an email,
 * it is passed to the reset request and the dialog is left open here. Having no email, no match or
 * a query error closes the dialog and shows a toast.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

class UserQueryListener extends FindListener<MyUser> {

	final FindPassword owner;

	UserQueryListener(FindPassword owner) {
		this.owner = owner;
	}

	@Override
	public void onError(int error, String msg) {
		owner.dismissDialog();
		owner.showToast("获取数据失败,请重试!");
	}

	@Override
	public void onSuccess(List<MyUser> arg0) {
		if (null != arg0 && arg0.size() >= 1) {
			if (CommonUtils.isNotEmpty(arg0.get(0).getEmail())) {
				owner.resetPassword(arg0.get(0).getEmail());
			} else {
				owner.dismissDialog();
				owner.showToast("您没有设置邮箱信息,请用其它方式找回密码!");
			}
		} else {
			owner.dismissDialog();
			owner.showToast("数据不存在请重试！ ");
		}
	}
}
