package com.ixtenia.ncenglish.user;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.TestHost;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Test data for the account screens: MyUser rows in the Bmob stand-in, and the signed-in user. */
final class Accounts {
    private Accounts() {
    }

    /** A fresh start: nobody signed in, Chinese texts as ActivityMain sets them on a Chinese phone. */
    static void reset() throws Exception {
        TestHost.start();
        ImageFileHelper.clearUserPrefs();
        PrefsHelper.putStringPref("language", "cn");
    }

    static <T extends BmobObject> T save(T row) throws Exception {
        boolean[] saved = new boolean[1];
        row.save(RuntimeEnvironment.getApplication(), new SaveListener() {
            public void onSuccess() {
                saved[0] = true;
            }

            public void onFailure(int code, String msg) {
            }
        });
        assertTrue(TestHost.waitFor(() -> saved[0], 5000));
        return row;
    }

    static MyUser addUser(String name, String password) throws Exception {
        MyUser user = new MyUser();
        user.setUsername(name);
        user.setMyword(password);
        user.setNick(name + "的昵称");
        user.setQm("好好学习");
        user.setSex(1);
        return save(user);
    }

    /** A user signed in as LoginActivity leaves it: the row saved in prefs. */
    static MyUser signedIn(String name, String password) throws Exception {
        MyUser user = addUser(name, password);
        ImageFileHelper.saveUserToPrefs(user);
        return user;
    }

    static MyUser row(String objectId) throws Exception {
        Object[] found = new Object[1];
        BmobQuery<MyUser> query = new BmobQuery<MyUser>();
        query.addWhereEqualTo("objectId", objectId);
        query.findObjects(RuntimeEnvironment.getApplication(), new FindListener<MyUser>() {
            public void onSuccess(List<MyUser> list) {
                found[0] = list.get(0);
            }

            public void onError(int code, String msg) {
            }
        });
        assertTrue(TestHost.waitFor(() -> found[0] != null, 5000));
        return (MyUser) found[0];
    }


    /** Presses the confirm button of the latest IOSDialog, after checking its message. */
    static void confirm(Dialog dialog, String message) {
        View view = dialog.getWindow().getDecorView();
        assertTrue(TestHost.texts(view).toString(), TestHost.texts(view).contains(message));
        ((TextView) view.findViewById(R.id.dialogConfirm)).performClick();
    }
}
