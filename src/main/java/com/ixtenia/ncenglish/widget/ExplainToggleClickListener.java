/*
 * Toggles an ExplainGroup on a title click: it checks the list view when the group is expanded and
 * the content view otherwise, and collapses if that view is showing, else expands.
 */
package com.ixtenia.ncenglish.widget;

import android.view.View;

/**
 * 点击标题展开或收起内容
 */
class ExplainToggleClickListener implements View.OnClickListener {

    final ExplainGroup group;

    ExplainToggleClickListener(ExplainGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        View body = group.expanded ? group.listView : group.contentView;
        if (body.getVisibility() == View.VISIBLE) {
            group.collapse();
        } else {
            group.expand();
        }
    }
}
