/*
 * Handles messages posted to the ArticalDetail screen. They start media playback or report a
 * failure, and run on the looper of the thread that created the handler. Every handled message
 * first closes the progress dialog. Messages 0 and 1 then release any current player and reset the
 * play button icon before choosing how to play. Message 0 works out its target from the screen's
 * own state, message 1 carries a ready URL in msg.obj, and message 2 only shows a check-local-path
 * toast. Playback depends on the network type: 1 starts it directly, 2 asks first through a
 * dialog, and any other value shows a no-network tip.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.more.YKWebPlay;
import com.ixtenia.ncenglish.tools.VideoPlayCenter;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;

class ArticalDetailHandler2 extends Handler {
    final ArticalDetail detail;

    ArticalDetailHandler2(ArticalDetail articaldetail) {
        super();
        this.detail = articaldetail;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                detail.dismissDialog();
                try {

                    // The old controller is released and set to null so the next playback gets a
                    // fresh one. Any exception here is ignored, so the play decision below still
                    // runs.
                    if (detail.playerController != null) {
                        detail.playerController.release();
                        detail.playerController = null;
                    }
                    detail.playPauseButton.setImageResource(R.drawable.ic_controller_play_pause);
                } catch (Exception e) {
                }
                String url = "";
                boolean useWebPage = false;
                // A non-empty lastPath takes priority. A path ending in .html is opened as a web
                // page, and any other path is used unchanged as the play URL.
                if (CommonUtils.isNotEmpty((Object) detail.lastPath)) {
                    if (detail.lastPath.endsWith(".html")) {
                        useWebPage = true;
                        url = detail.lastPath;
                    } else {
                        url = detail.lastPath;
                    }
                } else {
                    // Without lastPath, the record at pendingIndex decides. A book id that
                    // contains the character 4, such as "14", goes to the web page. Any other id
                    // builds a video URL from the book id and index place. An out-of-range
                    // pendingIndex throws here, outside any try.
                    if (!detail.recordList.get(detail.pendingIndex).getBookId().contains("4")) {
                        url = VideoPlayCenter.buildVideoUrl(detail.recordList.get(detail.pendingIndex)
                                .getBookId(), detail.recordList.get(detail.pendingIndex).getBookIndexPlace());
                    } else {
                        useWebPage = true;
                        url = "";
                    }
                }
                if (useWebPage) {
                    // The web page is given the screen's pageId and bookId. url is not passed on
                    // this branch.
                    detail.startActivity(new Intent(detail, YKWebPlay.class).putExtra("title", detail.pageId)
                            .putExtra("pathUrl", detail.bookId));
                    detail.onStartAnim();
                } else {
                    int networkType = NetworkUtil.getNetworkType(detail);
                    if (networkType == 1) {
                        detail.startBaiduVideo(url);
                    } else if (networkType == 2) {
                        detail.showWIFIDialog(url);
                    } else {
                        detail.showBigTips(R.drawable.ic_info_outline_24dp, R.string.no_net);
                    }
                }
                break;
            case 1:
                detail.dismissDialog();
                try {
                    if (detail.playerController != null) {
                        detail.playerController.release();
                        detail.playerController = null;
                    }
                    detail.playPauseButton.setImageResource(R.drawable.ic_controller_play_pause);
                } catch (Exception e) {
                }
                // msg.obj must be a String, or this cast throws ClassCastException.
                String remoteUrl = (String) msg.obj;
                int networkType = NetworkUtil.getNetworkType(detail);
                if (networkType == 1) {
                    detail.startBaiduVideo(remoteUrl);
                } else if (networkType == 2) {
                    detail.showWIFIDialog(remoteUrl);
                } else {
                    detail.showBigTips(R.drawable.ic_info_outline_24dp, R.string.no_net);
                }
                break;
            case 2:
                detail.dismissDialog();
                detail.showToast(R.string.please_check_localpath);
                break;
        }
        super.handleMessage(msg);
    }
}
