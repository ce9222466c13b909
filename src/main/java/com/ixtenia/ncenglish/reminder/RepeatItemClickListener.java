/*
 * Keeps position 0 exclusive of positions 1 to 7 in the checked map. Checking 0 clears 1 to 7, and
 * checking any other position clears 0. Unchecking a nonzero position also clears 0. For example,
 * with 0 checked, tapping 3 leaves only 3 checked.
 */
package com.ixtenia.ncenglish.reminder;

import android.view.View;

class RepeatItemClickListener implements View.OnClickListener {
	private final int position;
	final RepeatAdapter adapter;
	 
	RepeatItemClickListener(RepeatAdapter adapter,final int position) {
        this.adapter = adapter;
		this.position = position;
    }
	
	@Override
    public void onClick(View v) {
		if(adapter.activity.checked.get(position))
		{
			if(position!=0){
				adapter.activity.checked.put(0, false);
				adapter.activity.checked.put(position, false);
			}
			else{
				adapter.activity.checked.put(position, false);
			}
		}
		else
		{
			if(position==0){
				adapter.activity.checked.put(0, true);
				// The upper bound 7 assumes positions 1 to 7 follow position 0.
				for(int i=1 ;i<=7;i++){
					adapter.activity.checked.put(i, false);
				}
			}
			else{
				adapter.activity.checked.put(0, false);
				adapter.activity.checked.put(position, true);
			}
		}
		adapter.activity.adapter.notifyDataSetChanged();
    }
}
