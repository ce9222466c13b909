/*
 * Checks the source text before translating. Blank input shows a tip; otherwise the soft keyboard
 * is hidden, and the loading state starts if the network is available, or an error tip shows if it
 * is not.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.R;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;

class TranslateSubmitListener implements View.OnClickListener {

	final TranslateActivityOld activity;
	
	TranslateSubmitListener(TranslateActivityOld a){
		this.activity = a;
	}
	
	
	@Override
	public void onClick(View v) {
		final String text = activity.sourceEdit.getText().toString();
		if(text==null || text.trim().length()<1){
			activity.showBigTips(R.drawable.tips_smile, R.string.translate_input_empty);
		}else{
			CommonUtils.toggleSoftInput(activity, false);
			if(NetworkUtil.isNetworkAvailable(activity)){
				activity.showLoading();
			}else{
				activity.showBigTips(R.drawable.tips_error, R.string.tip_network_unavailable);
			}
		}
		
		
	}

	
}
