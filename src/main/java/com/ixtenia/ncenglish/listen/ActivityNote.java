/*
 * Lists saved note sentences under pinned group headers and lets a long press offer to delete one.
 * initData creates the data helper, starts loading on a background thread and initialises the
 * pronunciation player singleton. groupSentences turns the loaded sentence list into groups in
 * sorted key order, with the start offset of each group. onCreate only binds the views and hides
 * the favourite-delete and shortcut controls.
 */
package com.ixtenia.ncenglish.listen;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.NoteAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityNote extends BaseActivity
{
    PronunciationPlayer mediaManager;
    PinnedHeaderListView listView = null;
    EmptyLayout emptyLayout;
    NoteAdapter noteAdapter;
    List<SentenceBean> sentences;
    DataHelper dataHelper;
    Handler handler = new PayResultHandler(this);
    // 排序键：标注所属组
    List<String> sortKeys;

    // 分组排列排序
    private Map<String, List<SentenceBean>> groupedSentences;
    // 每组起始位置
    List<Integer> groupOffsets;
    private Map<String, Integer> groupPositions;

    public void showDeleteDialog(final int position)
    {
        try
        {
            // Offers a single delete item whose listener gets the row position with the activity;
            // a BadTokenException, raised when the window is no longer valid, or any other failure
            // is ignored and no dialog appears.
            new AlertDialog.Builder(this).setItems(new String[] {"删除该记录" }, new MusicPlayer(this, position))
                    .create().show();
        } catch (WindowManager.BadTokenException e)
        {
        } catch (Exception e)
        {
        }

    }

    /** 加载数据 */
    public void loadData()
    {
        // Loading runs off the main thread through the PayCallback instance given this activity.
        new Thread(new PayCallback(this)).start();
    }

    @Override
    protected void initData()
    {
        dataHelper = new DataHelper();
        loadData();
        mediaManager = PronunciationPlayer.getInstance();
        mediaManager.init(this, "");
    }

    /** 将记录进行分组 */
    public void groupSentences()
    {

        // Requires sentences to be non-null; they are sorted with the activity's comparator, then
        // bucketed by sort key, keeping that order inside each bucket.
        Collections.sort(sentences, new MusicPlayerStub(this));
        sortKeys = new ArrayList<String>();

        groupedSentences = new HashMap<String, List<SentenceBean>>();
        groupOffsets = new ArrayList<Integer>();
        groupPositions = new HashMap<String, Integer>();

        for (int i = 0; i < sentences.size(); i++)
        {
            SentenceBean sentence = sentences.get(i);
            String sortKey = sentence.getSortKey();
            if (sortKeys.contains(sortKey))
            {
                groupedSentences.get(sortKey).add(sentence);
            } else
            {
                sortKeys.add(sortKey);
                List<SentenceBean> sentenceBeans = new ArrayList<SentenceBean>();
                sentenceBeans.add(sentence);
                groupedSentences.put(sortKey, sentenceBeans);
            }
        }
        // Group order is natural String order of the keys, whatever the comparator did; a null key
        // would make this sort throw.
        Collections.sort(sortKeys);
        // 计算每组起始位置
        int offset = 0;
        // Example: groups A with 3, B with 2 and C with 1 sentence get offsets 0, 3 and 5, stored
        // by key in groupPositions and by group index in groupOffsets.
        for (int i = 0; i < sortKeys.size(); i++)
        {
            groupPositions.put(sortKeys.get(i), offset);
            groupOffsets.add(offset);
            offset += groupedSentences.get(sortKeys.get(i)).size();
        }
    }

    /** 初次装载 */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e)
        {
        }
        setContentView(R.layout.activity_note);
        setTitleText(R.string.label_manage_notes);

        listView = (PinnedHeaderListView) findViewById(R.id.list);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setInfoView(listView);
        listView.setOnItemLongClickListener(new PayChannelRouter(this));

        // 删除收藏夹按钮
        findViewById(R.id.favorite_del).setVisibility(View.GONE);
        findViewById(R.id.shortcut_buttons).setVisibility(View.GONE);
    }

}
