/*
 * When the dialog is shown, this runs animateLayout on the stored layout with the Slit effect. The
 * animation therefore starts only once the dialog is on screen.
 */
package com.ixtenia.ncenglish.book;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

class ShowSlitEffectListener implements DialogInterface.OnShowListener {
	final BookFragment outer;
	private final LinearLayout layout;

	ShowSlitEffectListener(BookFragment outer, LinearLayout layout) {
		this.outer = outer;
		this.layout = layout;
	}

	@Override
	public void onShow(DialogInterface dialogInterface) {
		outer.animateLayout(layout, Effectstype.Slit);
	}
}
