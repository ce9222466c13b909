/*
 * Checks the text edited in UserModifter according to its tag. A passing value is handed back
 * through a static field before the screen closes: ActivityUserInfo.pendingResult for profile
 * fields, or DailyRemindAdd.remindText for a reminder. A failed check shows a toast and keeps the
 * screen open.
 */
package com.ixtenia.ncenglish.user;

import android.view.View;

import com.ixtenia.ncenglish.reminder.DailyRemindAdd;
import com.ixtenia.ncenglish.util.CommonUtils;

class UserModifierSaveClickListener implements View.OnClickListener {
    final UserModifter modifier;

    UserModifierSaveClickListener(UserModifter modifter) {
        this.modifier = modifter;
    }

    @Override
    public void onClick(View v) {

        String result = modifier.contentInput.getText().toString();

        // Tags are matched by substring in this order, so a tag holding both name and email takes
        // the name branch.
        if (modifier.tag.contains("name")) {
            if (CommonUtils.isNotEmpty(result)) {
                ActivityUserInfo.pendingResult = result.trim();
                modifier.onBackClick();
            } else {
                modifier.showToast("昵称不能为空哦!");
            }
        } else if (modifier.tag.contains("qm")) {
            // A signature may be empty. Only text over 80 characters, counted before trimming, is
            // refused.
            if (CommonUtils.isNotEmpty(result) &&
                    result.length() > 80) {
                modifier.showToast("个性签名太长了!");
            } else {
                ActivityUserInfo.pendingResult = result.trim();
                modifier.onBackClick();
            }
        } else if (modifier.tag.contains("email")) {
            // Email has no separate empty check, so the pattern alone decides, tested on the
            // untrimmed text.
            if (!CommonUtils.matchesPattern(result)) {
                modifier.showToast("请输入正确的邮箱!");
            } else {
                ActivityUserInfo.pendingResult = result.trim();
                modifier.onBackClick();
            }
        } else if (modifier.tag.contains("alert")) {
            if (CommonUtils.isNotEmpty(result)) {
                DailyRemindAdd.remindText = result.trim();
                modifier.onBackClick();
            } else {
                modifier.showToast("提醒不能为空哦");
            }
        } else {
            ActivityUserInfo.pendingResult = result.trim();
            modifier.onBackClick();
        }
    }
}
