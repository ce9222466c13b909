/*
 * Lists the saved MeiweiIndexBean favourites. onCreate reads "resType" (default 1) and wires the
 * list, click and retry listeners. initData calls loadFavorites, which shows the loading state,
 * creates the DataHelper on first use, and runs LoadFavoritesTask on a new thread. database,
 * items, adapter and the LineSpaceListener handler are package-visible for those helper classes.
 */
package com.ixtenia.ncenglish.read;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.MeiweiIndexBean;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class MeiwenStore extends BaseActivity {

    DataHelper database;
    List<MeiweiIndexBean> items = new ArrayList<MeiweiIndexBean>();
    ItemAdapter adapter = null;
    ListView listView = null;
    EmptyLayout emptyLayout;
    /**
     * Read from the "resType" intent extra in onCreate; falls back to 1 when absent.
     */
    int resType = 1;

    Handler handler = new LineSpaceListener(this);

    public void loadFavorites() {
        emptyLayout.showLoading();

        // Created on the first load and reused on later calls, such as a retry from the empty
        // layout.
        if (database == null) {
            database = new DataHelper();
        }

        // The database query runs off the main thread, on a new thread started by each call.
        new Thread(new LoadFavoritesTask(this)).start();
    }

    @Override
    protected void initData() {
        try {

            loadFavorites();
        } catch (final Exception e) {

        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list_general);

        resType = getIntent().getIntExtra("resType", 1);
        setTitleText("美文收藏");

        listView = (ListView) findViewById(R.id.listview);

        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setInfoView(listView);
        listView.setOnItemClickListener(new PlaybackReceiver(this));
        emptyLayout.setonEmptyListener(new TextSizeListener(this));

        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.progress_acticity);
        layout.setOnClickListener(new PlayControl(this));
    }

}
