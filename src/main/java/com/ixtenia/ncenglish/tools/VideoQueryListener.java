/*
 * Receives the video list query result. An error only dismisses the loading dialog, and an empty
 * result also shows a warning tip. A non-empty list becomes videoList, and message 10 refreshes
 * the grid.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.BasicBean;

import java.util.List;

class VideoQueryListener extends FindListener<BasicBean> {

	final VideoPlayCenter center;
	
	VideoQueryListener(VideoPlayCenter c){
		this.center = c;
	}
	
	@Override
	public void onError(int arg0, String arg1) {	
		center.dismissDialog();
	}

	@Override
	public void onSuccess(List<BasicBean> arg0) {	
		if(arg0==null || arg0.size()<1){
			//显示弹出框
			center.dismissDialog();
			center.showBigTips(R.drawable.tips_warning, R.string.video_list_empty);
			
		}else{
			//设置数据
			center.videoList = arg0;
			//刷新界面
			center.handler.sendEmptyMessage(10);
		}
	}
	
}
