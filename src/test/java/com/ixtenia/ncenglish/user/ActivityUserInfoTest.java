/*
 * Exercises the signed-in user's profile screen and the screens it opens, with native graphics so
 * that real bitmaps can be created and compressed. Each test resets the host, signs a fresh user
 * in through Accounts and builds the screen. It then checks the outcome in the views, in the
 * latest toast, and in both the saved MyUser row and the copy kept in prefs. Child screens are
 * built from the recorded next intent, and their results are fed back with receiveResult. choose
 * and picture are reused by ForumTest.
 */
package com.ixtenia.ncenglish.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile: one-field editors, sex and grade choices, password change, avatar, logout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityUserInfoTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        // Signs everyone out and sets the language to "cn", so the labels and toasts asserted
        // below appear in their Chinese form.
        Accounts.reset();
    }

    /**
     * A profile row reacts to clicks on its layout, which is the parent of the value text view, so
     * the click goes to that parent.
     */
    private static void clickRow(Activity a, int valueId) {
        ((View) a.findViewById(valueId).getParent()).performClick();
    }

    /**
     * Picks an item in the latest dialog's list. The dialog may be either the support or the
     * platform AlertDialog, which share no getListView type, so each needs its own cast.
     */
    static void choose(int item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(null, item, item);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A picture in the gallery, as the picker hands it back: a content URI. */
    static Uri picture(Activity a, int width, int height) {
        // PNG is lossless, so the decoded picture keeps its exact width and height for the size
        // checks in the tests.
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The width is part of the URI path, so pictures of different widths get distinct URIs.
        // The shadow content resolver hands back the PNG bytes when the screen opens this URI.
        Uri uri = Uri.parse("content://media/external/images/media/" + width);
        Shadows.shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    public void editedFieldsAreSavedToTheAccountRowAndPrefs() throws Exception {
        MyUser user = Accounts.signedIn("xiaoming", "123456");
        ActivityController<ActivityUserInfo> controller = Robolectric.buildActivity(ActivityUserInfo.class).setup();
        ActivityUserInfo info = controller.get();
        // Because the condition is always false, waitFor runs its full 100 ms, giving the profile
        // time to fill in its fields.
        TestHost.waitFor(() -> false, 100);
        assertEquals("xiaoming的昵称", text(info, R.id.nameValueTextView));
        // The user was saved with sex 1. Below, list item 1 shows the other label and stores 0, so
        // the list index and the stored value are different numbers.
        assertEquals("男", text(info, R.id.sexValueTextView));

        clickRow(info, R.id.nameValueTextView);
        Intent edit = Shadows.shadowOf(info).getNextStartedActivity();
        // One editor activity serves every single-field edit, and the "tag" extra selects which
        // field it edits.
        assertEquals("name", edit.getStringExtra("tag"));
        UserModifter modifier = Robolectric.buildActivity(UserModifter.class, edit).setup().get();
        assertEquals("xiaoming的昵称", ((EditText) modifier.findViewById(R.id.modified_content)).getText().toString());
        ((EditText) modifier.findViewById(R.id.modified_content)).setText("");
        // An empty nickname is refused with a toast and the editor stays open. The padded " 小明 "
        // is then accepted and appears trimmed on the profile.
        modifier.btnRight.performClick();
        assertEquals("昵称不能为空哦!", ShadowToast.getTextOfLatestToast());
        ((EditText) modifier.findViewById(R.id.modified_content)).setText(" 小明 ");
        modifier.btnRight.performClick();
        assertTrue(modifier.isFinishing());
        // Pausing and resuming the profile makes it show the value that the editor saved.
        controller.pause().resume();
        assertEquals("小明", text(info, R.id.nameValueTextView));

        clickRow(info, R.id.sexValueTextView);
        choose(1);
        clickRow(info, R.id.gradeValueTextView);
        choose(2);
        assertEquals("女", text(info, R.id.sexValueTextView));
        assertEquals("初二", text(info, R.id.gradeValueTextView));

        // The title button saves all pending edits together. The row is then read back to check
        // that nick, sex and grade changed while the untouched qm kept its value.
        info.btnRight.performClick();
        assertTrue(TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        MyUser row = Accounts.row(user.getObjectId());
        assertEquals("小明", row.getNick());
        assertEquals(0, row.getSex());
        assertEquals("初二", row.getGrade());
        assertEquals("好好学习", row.getQm());
        assertEquals("小明", ImageFileHelper.loadUserFromPrefs().getNick());
        assertEquals(0, ImageFileHelper.loadUserFromPrefs().getSex());

        // The phone row does not open the single-field editor; it starts LoginActivity with the
        // "CheckPhone" flag set.
        clickRow(info, R.id.phoneValueTextView);
        Intent phone = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), phone.getComponent().getClassName());
        assertTrue(phone.getBooleanExtra("CheckPhone", false));
    }

    @Test
    public void passwordChangeChecksTheOldPasswordAndTheRepeat() throws Exception {
        MyUser user = Accounts.signedIn("xiaohong", "123456");
        ModifierPass pass = Robolectric.buildActivity(ModifierPass.class).setup().get();
        EditText old = pass.findViewById(R.id.cpw_oldpass);
        EditText fresh = pass.findViewById(R.id.cpw_newpass);
        EditText repeat = pass.findViewById(R.id.cpw_repeatpass);
        // A wrong old password is rejected first, and then a mismatched repeat is rejected; after
        // both failures the stored password is still 123456.
        old.setText("654321");
        fresh.setText("abcdef");
        repeat.setText("abcdef");
        pass.findViewById(R.id.cpw_submit).performClick();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        old.setText("123456");
        repeat.setText("abcdeg");
        pass.findViewById(R.id.cpw_submit).performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", Accounts.row(user.getObjectId()).getMyword());
        repeat.setText("abcdef");
        pass.findViewById(R.id.cpw_submit).performClick();
        // Only the third submit, with all fields matching, saves the new password. The screen
        // closes when the save returns, and the new value is in both the row and prefs.
        assertTrue(TestHost.waitFor(pass::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", Accounts.row(user.getObjectId()).getMyword());
        assertEquals("abcdef", ImageFileHelper.loadUserFromPrefs().getMyword());
    }

    @Test
    public void pickedPictureIsCroppedUploadedAndSetAsAvatar() throws Exception {
        MyUser user = Accounts.signedIn("xiaogang", "123456");
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        // The head layout opens a choice dialog, and item 0 leads to a gallery pick via
        // ACTION_GET_CONTENT.
        info.findViewById(R.id.inf_head_layout).performClick();
        choose(0);
        ShadowActivity shadow = Shadows.shadowOf(info);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The picked 300×200 picture is sent on to CutPicActivity for cropping.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(info, 300, 200)));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CutPicActivity.class.getName(), crop.getComponent().getClassName());

        CutPicActivity cut = Robolectric.buildActivity(CutPicActivity.class, crop).setup().get();
        cut.btnRight.performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cut).getResultCode());
        // Cropping a 300×200 picture gives a bitmap 200 wide, the length of the shorter side.
        assertEquals(200, CutPicActivity.croppedBitmap.getWidth());
        // The crop result carries no data intent. The upload and avatar save follow it, and the
        // URL stored on the row must match the one saved in prefs.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String avatar = Accounts.row(user.getObjectId()).getAvatar();
        assertTrue(avatar, avatar.startsWith("http://file.bmob.cn/"));
        assertEquals(avatar, ImageFileHelper.loadUserFromPrefs().getAvatar());
    }

    @Test
    public void logoutForgetsTheSignedInUser() throws Exception {
        Accounts.signedIn("xiaoli", "123456");
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        // Logout asks for confirmation first; confirming closes the screen and clears the saved
        // user, so loading from prefs returns null.
        info.findViewById(R.id.logoutBtn).performClick();
        Accounts.confirm(ShadowDialog.getLatestDialog(), "确定要退出当前账号吗?");
        assertTrue(TestHost.waitFor(info::isFinishing, 2000));
        assertNull(ImageFileHelper.loadUserFromPrefs());
    }
}
