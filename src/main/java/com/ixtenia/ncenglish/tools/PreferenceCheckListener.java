package com.ixtenia.ncenglish.tools;

import android.widget.CompoundButton;

/**
 * Stores each row's checkbox state in selectedMap, keyed by the position fixed when this
 * listener was built.
 */
class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {

	final MeiwenIndexAdapter owner;
	private final int position;
	
	PreferenceCheckListener(MeiwenIndexAdapter a,int position){
		this.owner = a;
		this.position = position;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			owner.activity.selectedMap.put(position, true);
		}else{
			owner.activity.selectedMap.put(position, false);
		}
		
	}

	
}
