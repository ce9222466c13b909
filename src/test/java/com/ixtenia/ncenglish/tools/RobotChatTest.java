/*
 * Tests the robot chat screen, with messages stored through LocalDbDao before the activity starts.
 * The list shows one greeting row first and then the saved messages, so a saved message's row
 * index is its save order plus one. The tests cover showing a stored translation, deleting through
 * the long-press dialog, deleting a reply while its translation is pending, and what sending does
 * with empty and non-empty input.
 */
package com.ixtenia.ncenglish.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.ChatMessage;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.tools.word.WordData;
import com.ixtenia.ncenglish.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The robot chat: history, translation of a reply, deleting a message, and what sending does. */
public class RobotChatTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // The chat messages are saved and loaded through the DAO, which needs the daily database
        // ready.
        WordData.awaitDailyDb();
    }

    @Test
    public void historyIsShownTranslatedAndDeleted() throws Exception {
        LocalDbDao db = new LocalDbDao();
        db.saveChatMessage(new ChatMessage(ChatMessage.Type.OUTPUT, "How are you?", ""));
        ChatMessage reply = new ChatMessage(ChatMessage.Type.INPUT, "I am fine, thank you. And how are you?", "");
        // The reply already carries its Chinese text, so tapping translate shows it below the
        // English, joined by a newline.
        reply.setMsgZh("我很好，谢谢。你呢？");
        db.saveChatMessage(reply);
        RabotsChat chat = Robolectric.buildActivity(RabotsChat.class).setup().get();
        ListView list = chat.findViewById(R.id.chat_list);
        assertTrue(TestHost.waitFor(() -> TestHost.texts(chat).contains("I am fine, thank you. And how are you?"), 5000));
        // Row 0 is the greeting, which puts the saved reply at row 2.
        assertEquals(3, list.getCount()); // the greeting and the two saved messages

        list.getChildAt(2).findViewById(R.id.tvTranslateText).performClick();
        assertTrue(TestHost.waitFor(() -> TestHost.texts(chat)
                .contains("I am fine, thank you. And how are you?\n我很好，谢谢。你呢？"), 2000));

        // Long-pressing row 2 and picking dialog item 0 deletes the reply.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(CommonUtils.localizeText("删除成功"), ShadowToast.getTextOfLatestToast());
        assertTrue(TestHost.waitFor(() -> list.getCount() == 2, 2000));
        // Only the stored question remains in the database; the greeting is not stored there.
        assertEquals(1, db.loadChatMessages().size());
    }

    @Test
    public void replyDeletedWhileItsTranslationIsOnTheWay() throws Exception {
        LocalDbDao db = new LocalDbDao();
        db.saveChatMessage(new ChatMessage(ChatMessage.Type.INPUT, "Thank you", ""));
        RabotsChat chat = Robolectric.buildActivity(RabotsChat.class).setup().get();
        ListView list = chat.findViewById(R.id.chat_list);
        // The greeting plus the one saved reply.
        assertTrue(TestHost.waitFor(() -> list.getCount() == 2, 5000));

        // translate is tapped on the last reply, which is deleted before the translation returns
        list.getChildAt(1).findViewById(R.id.tvTranslateText).performClick();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The condition never holds, so this simply waits the full 2000 ms for the translation to
        // arrive after its row is gone; the result is ignored.
        TestHost.waitFor(() -> false, 2000); // the translation comes back
        // The late translation must neither bring the row back nor leave a stored message.
        assertEquals(1, list.getCount());
        assertFalse(db.loadChatMessages().iterator().hasNext());
    }

    @Test
    public void everyMessageIsRefusedByTheAdFilter() throws Exception {
        // CommonUtils.containsMatch's pattern is blanked, and an empty pattern matches any text
        RabotsChat chat = Robolectric.buildActivity(RabotsChat.class).setup().get();
        ListView list = chat.findViewById(R.id.chat_list);
        assertTrue(TestHost.waitFor(() -> list.getCount() == 1, 5000));
        EditText input = chat.findViewById(R.id.chat_input_text);
        chat.findViewById(R.id.chat_send_text_ibtn).performClick();
        // An empty input gives the message_empty toast.
        assertEquals(chat.getString(R.string.message_empty), ShadowToast.getTextOfLatestToast());
        input.setText("hello");
        chat.findViewById(R.id.chat_send_text_ibtn).performClick();
        // The text stays in the input, and no row or stored message is added.
        assertEquals(chat.getString(R.string.ad_filter_message), ShadowToast.getTextOfLatestToast());
        assertEquals("hello", input.getText().toString());
        assertEquals(1, list.getCount());
        assertFalse(new LocalDbDao().loadChatMessages().iterator().hasNext());
    }
}
