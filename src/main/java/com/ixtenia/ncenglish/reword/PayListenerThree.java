package com.ixtenia.ncenglish.reword;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.MenuBean;

/**
 * A menu entry starts its screen; an entry carrying a hint (no plan yet) shows the hint instead.
 */
class PayListenerThree implements AdapterView.OnItemClickListener {
	final WordMainDiscover owner;

	PayListenerThree(WordMainDiscover owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuBean bean = owner.menuItems.get(position);
		if (bean.getEn() != null && bean.getEn().length() > 0) {
			owner.showToast(bean.getEn());
			return;
		}
		owner.startActivity(bean.getIntent());
		owner.onStartAnim();
	}
}
