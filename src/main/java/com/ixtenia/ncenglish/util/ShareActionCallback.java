/*
 * Listener shared by ShareHelper's platform shares that turns each outcome into a long toast:
 * cancelled, succeeded or failed. An error whose message contains "ClientNotExist" shows a prompt
 * to install the client app instead.
 */
package com.ixtenia.ncenglish.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionCallback implements PlatformActionListener {
    final ShareHelper helper;

    ShareActionCallback(ShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        helper.showToast("分享取消");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        helper.showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Any exception while choosing the message, such as from a null throwable, is swallowed
        // and no toast appears.
        try {
            if (throwable.getMessage() != null && throwable.getMessage().contains("ClientNotExist")) {
                helper.showToast("请先安装客户端");
            } else {
                helper.showToast("分享失败");
            }
        } catch (Exception e) {
        }
    }
}
