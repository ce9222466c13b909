/*
 * On click, opens the EnglishWriteCorrect screen from EnglishWriteMain, then runs the main
 * screen's start animation.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.view.View;

class StartCorrectClickListener implements View.OnClickListener {
	final EnglishWriteMain main;

	StartCorrectClickListener(EnglishWriteMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		main.startActivity(new Intent(main,
				EnglishWriteCorrect.class));
		main.onStartAnim();
	}
}
