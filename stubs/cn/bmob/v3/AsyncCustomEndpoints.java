// Stand-in for the Bmob cloud-code call. The one cloud function the app calls, fechMusic, is
// answered from the local store: the rows of table Music whose pid equals the given pid.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.CloudCodeListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class AsyncCustomEndpoints {
    public void callEndpoint(Context context, String name, JSONObject params, final CloudCodeListener listener) {
        BmobStore.init(context);
        String result = null;
        if ("fechMusic".equals(name)) {
            String pid = params == null ? null : params.optString("pid", null);
            JSONArray found = new JSONArray();
            synchronized (BmobStore.class) {
                JSONArray t = BmobStore.table("Music");
                for (int i = 0; i < t.length(); i++) {
                    JSONObject row = t.optJSONObject(i);
                    if (pid == null || pid.equals(row.optString("pid", null))) found.put(row);
                }
            }
            try {
                result = new JSONObject().put("results", found).toString();
            } catch (Exception e) {
            }
        }
        final String answer = result;
        final String fn = name;
        BmobStore.post(new Runnable() {
            public void run() {
                if (answer != null) listener.onSuccess(answer);
                else listener.onFailure(9015, "no cloud function " + fn);
            }
        });
    }
}
