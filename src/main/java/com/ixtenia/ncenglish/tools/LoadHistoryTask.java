/*
 * Worker that loads saved messages into chat.messages, adds the welcome message, then posts 10 or
 * 18 to the handler. Code 10 forwards to 18, and the exception path posts 18, so each path ends in
 * a list redraw.
 */
package com.ixtenia.ncenglish.tools;

class LoadHistoryTask implements Runnable {
    final RabotsChat chat;

    LoadHistoryTask(RabotsChat chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        try {
            chat.messages = chat.chatService.loadChatMessages();
            chat.addWelcomeMessage();
            if (chat.messages == null || chat.messages.size() < 1) {
                chat.handler.sendEmptyMessage(18);
            } else {
                chat.handler.sendEmptyMessage(10);
            }
        } catch (Exception e) {
            chat.handler.sendEmptyMessage(18);
        }
    }
}
