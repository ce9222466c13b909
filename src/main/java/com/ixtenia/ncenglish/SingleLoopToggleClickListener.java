/*
 * Toggles single-sentence loop mode. When read_loop is 2 it stores 1 and shows the off icon;
 * otherwise it calls enableSingleLoop and shows the on icon. Each branch ends with a toast.
 */
package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.util.PrefsHelper;

class SingleLoopToggleClickListener implements View.OnClickListener {

	final NewsContent content;

	SingleLoopToggleClickListener(NewsContent outer) {
		this.content = outer;
	}

	@Override
	public void onClick(View v) {   
			if(PrefsHelper.getIntPref("read_loop", 1) == 2){
				content.loopButton.setImageResource(R.drawable.btn_loop_off);
				PrefsHelper.putIntPref("read_loop",1);
				content.showToast("关闭单句循环模式");
			}else{
			content.loopButton.setImageResource(R.drawable.btn_loop_on);
			content.enableSingleLoop();
			content.showToast("开启单句循环模式");
			}
		}
}
