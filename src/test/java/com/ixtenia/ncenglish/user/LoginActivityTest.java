/*
 * Drives LoginActivity under Robolectric through its two ways in, name and password or phone and
 * SMS code. Each test builds the activity from an Intent whose extras pick the case. It then types
 * into the fields, clicks the buttons and checks the latest toast, the user stored in preferences
 * and the next activity started. Results arrive asynchronously, so the tests poll with
 * TestHost.waitFor before asserting. Accounts.reset runs before every test, and the tests add the
 * users they need.
 */
package com.ixtenia.ncenglish.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cn.smssdk.SMSSDK;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.HostedTest;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in with name and password against MyUser rows, and with a phone and an SMS code. */
public class LoginActivityTest extends HostedTest {

    @Before
    public void setUp() throws Exception {
        // The refusal and CheckPhone tests expect no user in preferences, so each test has to
        // start without the accounts and login of earlier tests.
        Accounts.reset();
    }

    private static LoginActivity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be clicked as soon as it is returned.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void signIn(LoginActivity login, String name, String password) throws Exception {
        ((EditText) login.findViewById(R.id.login_username)).setText(name);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        // Both fields are filled before the click, so the attempt sees the name and password given
        // here.
        login.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void rightPasswordSignsInAndOpensTheUserCenterForComeType1() throws Exception {
        Accounts.addUser("lilei", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("comeType", 1);
        LoginActivity login = open(intent);
        signIn(login, "lilei", "secret1");
        // waitFor reports whether the condition held within 5000 ms, and the activity finishes
        // only after a successful sign-in.
        assertTrue(TestHost.waitFor(login::isFinishing, 5000));
        assertEquals(login.getString(R.string.success_login), ShadowToast.getTextOfLatestToast());
        assertEquals("lilei", ImageFileHelper.loadUserFromPrefs().getUsername());
        assertEquals("lilei的昵称", ImageFileHelper.loadUserFromPrefs().getNick());
        // comeType 1 is the case whose successful sign-in goes on to UserCenterNew.
        // getNextStartedActivity takes that intent off Robolectric's queue of started activities.
        assertEquals(UserCenterNew.class.getName(),
                Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordAndUnknownUserAreRefused() throws Exception {
        Accounts.addUser("hanmeimei", "right");
        LoginActivity login = open(new Intent());
        signIn(login, "hanmeimei", "wrong");
        // A wrong password and an unknown name both end in the same error_password toast, so the
        // message does not reveal which names exist.
        assertTrue(TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals(login.getString(R.string.error_password), ShadowToast.getTextOfLatestToast());
        // Clearing the latest toast makes the next waitFor wait for the second attempt's toast
        // instead of passing at once on the first.
        ShadowToast.reset();
        signIn(login, "nobody", "right");
        assertTrue(TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals(login.getString(R.string.error_password), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(ImageFileHelper.loadUserFromPrefs());
        login.findViewById(R.id.login_register).performClick();
        // Each getNextStartedActivity call removes the intent it returns, so this check and the
        // next each see only the activity started by the click just before it.
        assertEquals(RegisterActivity.class.getName(),
                Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.login_forget).performClick();
        assertEquals(FindPassword.class.getName(),
                Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verifiedPhoneRegistersANewAccount() throws Exception {
        LoginActivity login = open(new Intent());
        String phone = "13800138000";
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        login.findViewById(R.id.login_send_code).performClick();
        // The condition never holds, so this only waits 100 ms to let the send-code work run and
        // show its toast.
        TestHost.waitFor(() -> false, 100);
        assertEquals("验证码已经发送", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_code)).setText("0000");
        login.findViewById(R.id.login_phone_button).performClick();
        TestHost.waitFor(() -> false, 100);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_code)).setText(SMSSDK.sentCode(phone));
        login.findViewById(R.id.login_phone_button).performClick();
        assertTrue(TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The activity finishes only after the success dialog is confirmed, which is why
        // isFinishing is awaited after this call.
        Accounts.confirm(dialog, "注册成功,欢迎使用!");
        assertTrue(TestHost.waitFor(login::isFinishing, 2000));
        MyUser user = ImageFileHelper.loadUserFromPrefs();
        assertEquals(phone, user.getUsername());
        assertEquals(phone, user.getMobilePhone());
    }

    @Test
    public void checkPhoneHandsTheVerifiedPhoneBackToTheProfile() throws Exception {
        // pendingResult is static, so it is cleared first; otherwise a value left by another test
        // could satisfy the final check.
        ActivityUserInfo.pendingResult = null;
        // With CheckPhone the verified number is handed to ActivityUserInfo and the activity
        // finishes without signing anyone in, so no user is stored.
        LoginActivity login = open(new Intent().putExtra("CheckPhone", true));
        String phone = "13900139000";
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        login.findViewById(R.id.login_send_code).performClick();
        ((EditText) login.findViewById(R.id.login_code)).setText(SMSSDK.sentCode(phone));
        login.findViewById(R.id.login_phone_button).performClick();
        assertTrue(TestHost.waitFor(login::isFinishing, 5000));
        assertEquals(phone, ActivityUserInfo.pendingResult);
        assertNull(ImageFileHelper.loadUserFromPrefs());
    }
}
