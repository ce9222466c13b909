/*
 * Main-thread handler for ChatIndexQueryCallback codes. Codes 0, 1 and 2 call setLoadState, with
 * true for first load and refresh and false for load more, then notify whichever adapter
 * circleMode selects. Code 0 then sends 3, code 1 ends the refresh spinner, and code 2 ends the
 * load-more spinner. Code 3 ends both spinners and ignores any exception.
 */
package com.ixtenia.ncenglish.user;

import android.os.Handler;
import android.os.Message;

/**
 * MyHandler
 * 
 */
class ChatInfoMainHandler extends Handler {

    ChatInfoMainHandler(ChatInfoMain main) {
        this.main = main;
    }

    final ChatInfoMain main;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                main.setLoadState(true);
                // circleMode must match the adapter that ChatInfoModeToggleListener last placed on
                // the list. Otherwise the visible list would not be refreshed.
                if (main.circleMode)
                    main.indexAdapter.notifyDataSetChanged();
                else
                    main.commentAdapter.notifyDataSetChanged();

                main.loadHandler.sendEmptyMessage(3);
                break;
            case 1:
                main.setLoadState(true);
                if (main.circleMode)
                    main.indexAdapter.notifyDataSetChanged();
                else
                    main.commentAdapter.notifyDataSetChanged();

                main.refreshLayout.refreshComplete();
                break;

            case 2:// 加载成功，
                main.setLoadState(false);
                if (main.circleMode)
                    main.indexAdapter.notifyDataSetChanged();
                else
                    main.commentAdapter.notifyDataSetChanged();
                main.refreshLayout.loadMoreComplete();
                break;
            case 3:// 结束刷新和加载
                try {
                    main.refreshLayout.loadMoreComplete();
                    main.refreshLayout.refreshComplete();
                } catch (Exception e) {
                }
                break;
        }
        super.handleMessage(msg);
    }

}
