// Stand-in for Umeng feedback's conversation screen: a plain page with a text box and the
// app's refresh_btn, which the app makes open its help page; nothing is sent, as there is no
// feedback server.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button refresh = new Button(this);
        refresh.setId(getResources().getIdentifier("refresh_btn", "id", getPackageName()));
        refresh.setText("帮助");
        root.addView(refresh);
        root.addView(new EditText(this));
        setContentView(root);
    }
}
