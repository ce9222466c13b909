/*
 * Toggles the index screen between browsing and edit mode, swapping the right button's icon and
 * redrawing the list. A click does nothing while meiwenList is null or empty.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

import com.ixtenia.ncenglish.R;

class DailyMeiwenToggleClickListener implements View.OnClickListener {
    final DailyMeiwenIndex index;
    DailyMeiwenToggleClickListener(DailyMeiwenIndex index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (this.index.meiwenList != null && this.index.meiwenList.size() >= 1) {
            // Leaving edit mode deletes the checked rows before restoring the pen icon and
            // redrawing the rows.
            if (this.index.editMode) {
                this.index.editMode = false;
                this.index.deleteSelected();
                this.index.btnRight.setImageResource(R.drawable.icon_edit_pen);
                this.index.adapter.notifyDataSetChanged();
                return;
            }
            // Entering edit mode only changes the flag and the icon, and notifyDataSetChanged lets
            // the adapter redraw rows with editMode now true.
            this.index.editMode = true;
            this.index.btnRight.setImageResource(R.drawable.icon_ccc_check);
            this.index.adapter.notifyDataSetChanged();
        }
    }
}
