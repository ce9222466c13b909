/*
 * Deletes one saved translation on click: it closes the word popup, deletes the stored record by
 * the id of the transList entry at the bound position, removes an entry from transList and posts
 * what-code 18 to the activity's handler.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;

class DeleteItemClickListener implements View.OnClickListener {

    final TranslateActivity activity;

    /**
     * Row index captured when the listener is built; it selects which transList entry's id is
     * deleted from storage.
     */
    private final int position;

    DeleteItemClickListener(TranslateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View v) {
        if (activity.wordPopup != null) {
            activity.wordPopup.dismiss();
        }

        // The storage delete runs before the list removal, so if it throws, the list is left
        // unchanged and no message is posted.
        try {
            activity.helper
                    .deleteTranslation(activity.transList.get(position)
                            .getId());

            activity.transList.remove(activity.lastPosition);
            activity.handler.sendEmptyMessage(18);
        } catch (Exception e) {

        }
    }
}
