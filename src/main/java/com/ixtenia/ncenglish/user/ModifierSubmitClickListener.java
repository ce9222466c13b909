/*
 * Wires a click to ModifierPass.validateAndSubmit, so every click runs validation and submission.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

class ModifierSubmitClickListener implements View.OnClickListener {
    final ModifierPass pass;

    ModifierSubmitClickListener(ModifierPass pass) {
        this.pass = pass;
    }

    @Override
    public void onClick(View v) {
        pass.validateAndSubmit();
    }
}
