/*
 * Runs when the user confirms clearing the history. It empties the tranbook table, shows a toast,
 * empties or creates transList and adds the intro item back. Exceptions are swallowed, and cancel
 * does nothing.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.widget.IOSDialog;

import java.util.ArrayList;

class TranslateClearConfirmListener implements IOSDialog.DialogClickListener {
    final TranslateClearRecordClickListener owner;

    TranslateClearConfirmListener(TranslateClearRecordClickListener clearRecordClickListener) {
        this.owner = clearRecordClickListener;
    }

    @Override
    public void confirm(String str) {
        try {
            this.owner.activity.helper.clearTable("tranbook");
            this.owner.activity.showToast("翻译记录已经清空!");
            // Clearing in place keeps the same list instance, and a new list is made only when
            // transList is null.
            if (this.owner.activity.transList != null) {
                this.owner.activity.transList.clear();
            } else {
                this.owner.activity.transList = new ArrayList<>();
            }
            this.owner.activity.addIntroItem();
        } catch (Exception e) {
        }
    }

    @Override
    public void cancel() {
    }
}
