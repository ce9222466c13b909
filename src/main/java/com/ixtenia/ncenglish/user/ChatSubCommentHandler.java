/*
 * Finishes sub-comment loads on the handler's thread. Code 0 reports a loaded batch with true and
 * then sends 3. Codes 1 and 2 pass true and false to onCommentsLoaded and end the refresh and
 * load-more spinners. Code 3 ends both spinners, ignoring any exception.
 */
package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;

/**
 * @功能：交流圈子子评论加载处理
 * 
 */
class ChatSubCommentHandler extends Handler{

	final ChatInfoSubComment activity;
    
	ChatSubCommentHandler(ChatInfoSubComment activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			activity.onCommentsLoaded(true);
			
			activity.loadHandler.sendEmptyMessage(3);
			break;
		case 1:
			activity.onCommentsLoaded(true);
			
			activity.refreshLayout.refreshComplete();
			break;
		case 2:
			activity.onCommentsLoaded(false);
			activity.refreshLayout.loadMoreComplete();
			break;
		case 3:
			try{
				activity.refreshLayout.loadMoreComplete();
				activity.refreshLayout.refreshComplete();
			}catch(Exception e){
				
			}
			
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
