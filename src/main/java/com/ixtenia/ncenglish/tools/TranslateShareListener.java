/*
 * Shares the translation as plain text with a subject through a system chooser. Nothing happens
 * when targetEdit is empty.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

class TranslateShareListener implements View.OnClickListener {

	final TranslateActivityOld activity;
	
	TranslateShareListener(TranslateActivityOld a){
		this.activity = a;
	}
	
	
	@Override
	public void onClick(View v) {
		String text = activity.targetEdit.getText().toString();
		// Unlike copy and speak, this text is not trimmed, so whitespace-only text is still
		// shared.
		if(text!=null && text.length()>=1){
			Intent intent = new Intent(Intent.ACTION_SEND);  
			intent.setType("text/plain"); // 分享发送的数据类型  
			String title = "分享";
			intent.putExtra(Intent.EXTRA_SUBJECT, title);  
			intent.putExtra(Intent.EXTRA_TEXT, text);  
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(intent, "善学翻译"));  
		}
		
	}

	
}
