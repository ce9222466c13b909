/*
 * Grid item listener for the share dialog that maps the tapped position to one ShareHelper share
 * call, using arguments captured when the dialog was built, and then closes the dialog. Which
 * target a position reaches is fixed only by this switch, so the grid's item order has to follow
 * the same sequence.
 */
package com.ixtenia.ncenglish.util;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareHelper helper;
    private final Activity activity;
    private final String url;
    private final String title;
    private final String summary;
    private final String text;

    ShareItemClickListener(ShareHelper helper, Activity context, String url, String title, String summary, String text) {
        this.helper = helper;
        this.activity = context;
        this.url = url;
        this.title = title;
        this.summary = summary;
        this.text = text;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions 0 to 5 are handled; any other position shares nothing but still closes the
        // dialog.
        switch (position) {
            case 0: /** 微信好友*/
                // A WeChat chat gets summary as its body, while Moments at position 1 gets text.
                helper.shareToWechat(activity, url, title, summary, 1);
                break;
            case 1: /**分享到朋友圈*/
                helper.shareToWechat(activity, url, title, text, 0);
                break;
            case 2: /**分享到QQ*/
                helper.shareToQq(activity, url, title, text);
                break;
            case 3: /**分享到Qzone*/
                helper.shareToQzone(activity, url, title, text);
                break;
            case 4: /**分享到微博*/
                helper.shareToWeibo(activity, url, title, text);
                break;
            case 5: /**系统分享*/
                helper.shareText(activity, text);
                break;
        }
        // Runs after every tap; dialog is non-null here because showShareDialog assigns it before
        // it creates this listener.
        helper.dialog.dismiss();
    }
}
