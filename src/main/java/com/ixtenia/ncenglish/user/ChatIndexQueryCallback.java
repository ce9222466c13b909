/*
 * Bmob callback for a ChatInfoMain index query. It stores the page in main.fetchedIndexes and
 * sends handler code 0, 1 or 2 for modes 1, 2 and 3. An empty page sends 3 instead, and in modes 1
 * and 2 it also lowers page by one. Any error sends 3. A mode outside 1 to 3 sends nothing.
 */
package com.ixtenia.ncenglish.user;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.ncenglish.bean.ChatIndexBean;

import java.util.List;

/**
 * 查询回调响应接口
 * 
 */
class ChatIndexQueryCallback extends FindListener<ChatIndexBean> {

    ChatIndexQueryCallback(ChatInfoMain main, int mode) {
        this.main = main;
        this.mode = mode;
    }

    final ChatInfoMain main;
    private final int mode;

    @Override
    public void onError(int code, String error) {
        main.loadHandler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(List<ChatIndexBean> list) {
        // The field is overwritten even with a null or empty result.
        main.fetchedIndexes = list;
        if (mode == 1) {
            if (null == main.fetchedIndexes
                    || main.fetchedIndexes.size() < 1) {
                main.page--;
                main.loadHandler.sendEmptyMessage(3);
                return;
            }
            main.loadHandler.sendEmptyMessage(0);
        } else if (mode == 2) {
            if (null == main.fetchedIndexes
                    || main.fetchedIndexes.size() < 1) {
                main.page--;
                main.loadHandler.sendEmptyMessage(3);
                return;
            }
            main.loadHandler.sendEmptyMessage(1);
        } else if (mode == 3) {
            if (null == main.fetchedIndexes
                    || main.fetchedIndexes.size() < 1) {
                main.loadHandler.sendEmptyMessage(3);
                return;
            }
            main.loadHandler.sendEmptyMessage(2);
        }
    }

}
