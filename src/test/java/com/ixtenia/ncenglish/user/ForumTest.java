/*
 * Walks the forum end to end: the group list, one group's topics, following, publishing a topic
 * with a picture, its comment page, replies, likes and deletion. Screens are chained by building
 * each target activity from the intent its predecessor recorded. TestHost.settle runs between
 * screens so pending asynchronous work finishes before the next screen is built. Accounts signs
 * users in and confirms dialogs, and ActivityUserInfoTest supplies the dialog chooser and the
 * gallery picture. Outcomes are read from views, toasts, and the activities' fields and static
 * members.
 */
package com.ixtenia.ncenglish.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.ChatIndexBean;
import com.ixtenia.ncenglish.bean.MyUser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The circles forum: groups, a group's topics, follow, new topic, comments and replies. */
public class ForumTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts signed out, which the first test relies on when its follow tap leads to
        // the login screen.
        Accounts.reset();
    }

    /**
     * Polls for up to five seconds for the text anywhere in the activity, since lists load
     * asynchronously. It returns false rather than failing, so callers can assert on it or combine
     * it with other checks.
     */
    static boolean shows(Activity a, String text) throws Exception {
        return TestHost.waitFor(() -> TestHost.texts(a).contains(text), 5000);
    }

    static Intent clickRow(Activity a, ListView list, int position) {
        // The row view is built from the adapter and passed to the click, and the screen that the
        // click starts is taken from the recorded next intent.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /**
     * Builds the group list, waits for a known group name, then opens the given row as
     * ChatInfoMain and waits for the topic title; a null topic skips that last wait.
     */
    static ChatInfoMain openGroup(int row, String topic) throws Exception {
        ChatInfoGroup groups = Robolectric.buildActivity(ChatInfoGroup.class).setup().get();
        assertTrue(shows(groups, "四六级备考"));
        // Letting the list finish loading before the click keeps the row position pointing at a
        // loaded group.
        TestHost.settle();
        Intent open = clickRow(groups, groups.groupListView, row);
        assertEquals(ChatInfoMain.class.getName(), open.getComponent().getClassName());
        ChatInfoMain main = Robolectric.buildActivity(ChatInfoMain.class, open).setup().get();
        assertTrue(topic == null || shows(main, topic));
        return main;
    }

    @Test
    public void followedGroupComesFirstAndCountsTheMember() throws Exception {
        // Opened while signed out, so the follow tap cannot follow and only starts LoginActivity.
        ChatInfoMain guest = openGroup(0, "今天背了50个单词");
        assertEquals("关注", guest.followButton.getText().toString());
        guest.followButton.performClick(); // nobody signed in: the login screen comes
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // After signing in, the group is opened again, so the new screen reads the signed-in user.
        Accounts.signedIn("wangwu", "123456");
        TestHost.settle();
        ChatInfoMain main = openGroup(0, "今天背了50个单词");
        assertTrue(TestHost.texts(main).contains("英语角"));
        assertTrue(main.chatList.stream().anyMatch(t -> t.getTitle().equals("听力怎么提高？")));
        TextView follow = main.followButton;
        assertEquals("关注", follow.getText().toString());
        // The sequence is follow, unfollow, then two quick taps, and the two quick taps must still
        // end on the followed label.
        follow.performClick();
        assertTrue(TestHost.waitFor(() -> follow.getText().toString().equals("取消关注"), 5000));
        // unfollowed on the same screen, then followed again with a second tap before the save returns
        follow.performClick();
        assertTrue(TestHost.waitFor(() -> follow.getText().toString().equals("关注"), 5000));
        follow.performClick();
        follow.performClick();
        assertTrue(TestHost.waitFor(() -> follow.getText().toString().equals("取消关注"), 5000));
        TestHost.settle();

        // A fresh group list puts the followed group first under the user's circles heading,
        // counts one group in masterCount and shows the figure 129 in its text.
        ChatInfoGroup groups = Robolectric.buildActivity(ChatInfoGroup.class).setup().get();
        assertTrue(shows(groups, "我的圈子"));
        assertEquals("英语角", groups.groups.get(0).getTitle());
        assertEquals(1, groups.masterCount);
        assertTrue(TestHost.texts(groups).contains("129"));
        TestHost.settle();

        // Reopening that first row shows the followed state; unfollowing there returns a fresh
        // list to masterCount 0.
        ChatInfoMain again = Robolectric.buildActivity(ChatInfoMain.class,
                clickRow(groups, groups.groupListView, 0)).setup().get();
        assertEquals("取消关注", again.followButton.getText().toString());
        again.followButton.performClick();
        assertTrue(TestHost.waitFor(() -> again.followButton.getText().toString().equals("关注"), 5000));
        TestHost.settle();
        ChatInfoGroup after = Robolectric.buildActivity(ChatInfoGroup.class).setup().get();
        assertTrue(shows(after, "四六级备考"));
        assertEquals(0, after.masterCount);
    }

    @Test
    public void topicWithPictureGetsCommentsRepliesLikesAndIsDeleted() throws Exception {
        MyUser user = Accounts.signedIn("zhaoliu", "123456");
        // Row 1 is the group that receives the new topic, whose group id is checked below.
        ChatInfoMain main = openGroup(1, null);
        main.findViewById(R.id.btn_publish).performClick();
        Intent compose = Shadows.shadowOf(main).getNextStartedActivity();
        TestHost.settle();
        ChatInfoPublish publish = Robolectric.buildActivity(ChatInfoPublish.class, compose).setup().get();
        // An empty title is refused with a toast before anything is saved.
        publish.btnRight.performClick();
        assertEquals("标题为空或长度超过50", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.edittext_title)).setText("作文求修改");
        ((EditText) publish.findViewById(R.id.edittext_content)).setText("请大家帮我看看这篇作文。");
        // The picture slot uses the same chooser as the avatar: item 0 opens the gallery, and the
        // returned picture becomes the single entry in picPaths.
        publish.pickedImageView.performClick();
        ActivityUserInfoTest.choose(0);
        Intent pick = Shadows.shadowOf(publish).getNextStartedActivity();
        Shadows.shadowOf(publish).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ActivityUserInfoTest.picture(publish, 300, 200)));
        assertEquals(1, publish.picPaths.size());
        publish.btnRight.performClick();
        assertTrue(TestHost.waitFor(publish::isFinishing, 5000));
        assertEquals("发表成功!", ShadowToast.getTextOfLatestToast());
        // The saved topic is read from the static publishedBean. Its picture has already been
        // uploaded, so its file URL points to the file server.
        ChatIndexBean topic = ChatInfoPublish.publishedBean;
        assertEquals("100016", topic.getGroupId());
        assertEquals(user.getObjectId(), topic.getAuthor().getObjectId());
        assertTrue(topic.getPicUrl().getFileUrl(publish).startsWith("http://file.bmob.cn/"));

        ChatInfoMain group = openGroup(1, "作文求修改");
        // The first topic row comes after the list's header views, so its position equals the
        // header count, and the new topic is expected there.
        Intent open = clickRow(group, group.listView, group.listView.getHeaderViewsCount());
        assertEquals(ChatInfoComment.class.getName(), open.getComponent().getClassName());
        TestHost.settle();
        ChatInfoComment comments = Robolectric.buildActivity(ChatInfoComment.class, open).setup().get();
        assertTrue(shows(comments, "请大家帮我看看这篇作文。"));
        // Adapter row 0 is the topic itself, above its comments, and tapping its picture opens
        // PictureBroser with the file URL.
        View topicRow = comments.commentAdapter.getView(0, null, comments.commentListView);
        topicRow.findViewById(R.id.pic).performClick();
        Intent picture = Shadows.shadowOf(comments).getNextStartedActivity();
        assertEquals(topic.getPicUrl().getFileUrl(publish), picture.getStringExtra("url"));
        PictureBroser viewer = Robolectric.buildActivity(PictureBroser.class, picture).setup().get();
        ImageView photo = viewer.findViewById(R.id.pic_lookphoto);
        // The viewer loads the image asynchronously, so the test waits until the loading bar is
        // gone and a bitmap is set.
        assertTrue(TestHost.waitFor(() -> viewer.loadingBar.getVisibility() == View.GONE
                && photo.getDrawable() instanceof BitmapDrawable, 10000));
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // For 300×200, 300 × 2 = 200 × 3 = 600, so the check holds for any copy with the same 3:2
        // shape.
        assertEquals(shown.getWidth() * 2, shown.getHeight() * 3); // the 300x200 picture, not the placeholder

        ((EditText) comments.findViewById(R.id.comment_input)).setText("第二段可以再具体些。");
        comments.findViewById(R.id.comment_send).performClick();
        // The comments list holds the topic row plus its comments, so a size of 2 means one
        // comment was added, and the header's count then reads 1.
        assertTrue(TestHost.waitFor(() -> comments.comments.size() == 2, 5000));
        assertEquals("发表成功!", ShadowToast.getTextOfLatestToast());
        View header = comments.commentAdapter.getView(0, null, comments.commentListView);
        assertEquals("1", ((TextView) header.findViewById(R.id.count)).getText().toString());
        // UserPubInfo lists the user's own topics, and its first row shows this topic's comment
        // count and age.
        UserPubInfo mine = Robolectric.buildActivity(UserPubInfo.class).setup().get();
        assertTrue(shows(mine, "作文求修改"));
        View mineRow = mine.adapter.getView(0, null, mine.listView);
        // one comment counts once; posted a minute ago at most (the time's units are blanked)
        assertEquals("1", ((TextView) mineRow.findViewById(R.id.common_swip_list_item_comment_number)).getText().toString());
        assertEquals("1", ((TextView) mineRow.findViewById(R.id.common_swip_list_item_time)).getText().toString());
        TestHost.settle();
        // The first like raises love to 1, and a second tap is refused with a toast.
        topicRow.findViewById(R.id.reply_layout).performClick();
        assertTrue(TestHost.waitFor(() -> comments.comment.getLove() == 1, 5000));
        topicRow.findViewById(R.id.reply_layout).performClick();
        assertEquals("已经点过赞了!", ShadowToast.getTextOfLatestToast());
        TestHost.settle();

        // The comment page is rebuilt from the same intent, so the posted comment must appear
        // after a fresh load.
        ChatInfoComment again = Robolectric.buildActivity(ChatInfoComment.class, open).setup().get();
        assertTrue(shows(again, "第二段可以再具体些。"));
        // Adapter row 1 is the first comment, and its reply button passes that comment's floor
        // label on to ChatInfoSubComment.
        View commentRow = again.commentAdapter.getView(1, null, again.commentListView);
        commentRow.findViewById(R.id.reply).performClick();
        Intent reply = Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals("1楼", reply.getStringExtra("floor"));
        TestHost.settle();
        ChatInfoSubComment sub = Robolectric.buildActivity(ChatInfoSubComment.class, reply).setup().get();
        ((EditText) sub.findViewById(R.id.sub_input)).setText("谢谢，我再改改。");
        sub.findViewById(R.id.sub_send).performClick();
        assertTrue(TestHost.waitFor(() -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        TestHost.settle();
        // After reopening, the reply is shown prefixed by the replier's nickname, which addUser
        // built from the user name.
        ChatInfoSubComment subAgain = Robolectric.buildActivity(ChatInfoSubComment.class, reply).setup().get();
        assertTrue(shows(subAgain, "zhaoliu的昵称:谢谢，我再改改。"));
        TestHost.settle();

        // On the comment page btnPlay deletes the topic once it is confirmed; afterwards
        // ChatInfoMain.removeIndex is 0.
        again.btnPlay.performClick();
        Accounts.confirm(ShadowDialog.getLatestDialog(), "确定删除该话题吗?");
        assertTrue(TestHost.waitFor(again::isFinishing, 5000));
        assertEquals(0, ChatInfoMain.removeIndex);
        TestHost.settle();
        // A freshly opened group screen no longer lists the deleted title.
        ChatInfoMain after = openGroup(1, null);
        TestHost.settle();
        assertTrue(after.chatList.stream().noneMatch(t -> t.getTitle().equals("作文求修改")));
    }
}
