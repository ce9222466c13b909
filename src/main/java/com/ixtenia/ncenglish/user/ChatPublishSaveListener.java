/*
 * On a successful save, stores the draft in the static publishedBean, shows a success toast,
 * clears isPublishing and closes the screen. On failure it clears isPublishing so the user can
 * retry, and shows a network toast.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.SaveListener;

/**
 * @功能： 保存
 * 
 */
class ChatPublishSaveListener extends SaveListener      {

	final ChatInfoPublish activity;
	ChatPublishSaveListener(ChatInfoPublish activity){
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int arg0, String arg1) {
         activity.isPublishing = false;
         activity.showToast(activity.tran2("发表失败,请检查网络连接!"));
	}
	
	@Override
	public void onSuccess() {
		ChatInfoPublish.publishedBean = activity.draftBean;
		
    	activity.showToast(activity.tran2("发表成功!"));
    	activity.isPublishing = false;
    	activity.finish();
	}
}
