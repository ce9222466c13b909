// Stand-in for the Bmob cloud SDK user class. No mail is sent: a request succeeds when a row of
// the app's own MyUser table (the user store) holds that email, and fails otherwise.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.EmailVerifyListener;
import cn.bmob.v3.listener.ResetPasswordByEmailListener;

import org.json.JSONArray;

public class BmobUser extends BmobObject {
    private static boolean known(Context context, String email) {
        BmobStore.init(context);
        synchronized (BmobStore.class) {
            JSONArray t = BmobStore.table("MyUser");
            for (int i = 0; i < t.length(); i++) {
                if (email != null && email.equals(t.optJSONObject(i).optString("email"))) return true;
            }
        }
        return false;
    }

    public static void requestEmailVerify(Context context, String email, final EmailVerifyListener listener) {
        final boolean ok = known(context, email);
        BmobStore.post(new Runnable() {
            public void run() {
                if (ok) listener.onSuccess();
                else listener.onFailure(205, "no user found with this email");
            }
        });
    }

    public static void resetPasswordByEmail(Context context, String email, final ResetPasswordByEmailListener listener) {
        final boolean ok = known(context, email);
        BmobStore.post(new Runnable() {
            public void run() {
                if (ok) listener.onSuccess();
                else listener.onFailure(205, "no user found with this email");
            }
        });
    }
}
