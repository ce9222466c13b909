/*
 * Shows a word book's learning entries as a sectioned list with a side index, and lets the user
 * sort, toggle meanings, switch mode, play words and act on entries through dialogs. onCreate
 * resets the shared static learnList and resolves the title and optional database name from the
 * book name. It then wires the listeners and starts a background load, unless a marked book's
 * database file is missing or too small. groupLearnData turns the sorted learnList into groups by
 * key and the start position of each section. initViewsAndEvents sets up pronunciation playback,
 * and onDestroy releases it along with learnList.
 */
package com.ixtenia.ncenglish.tools.word;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.WordListAdapter;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.BladeView;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.PinnedHeaderListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class WordRecite extends GrammarDatabaseActivity
{
    PinnedHeaderListView listView = null;
    TextView leftTab, rightTab;
    private TextView thirdTab;
    BladeView sideBar;
    EmptyLayout emptyLayout;

    PronunciationPlayer audioManager;

    /**
     * Passed to getSortKey to choose which key the entries are grouped under.
     */
    int sortType = 0;
    boolean firstLoad = true;

    WordBookBean bookBean;

    /**
     * learnGroups maps each sort key to its entries, sortKeys lists the keys in sorted order, and
     * sectionIndexMap and sectionPositions give each section's first row; groupLearnData rebuilds
     * all four together.
     */
    private Map<String, List<WordUserLearn>> learnGroups;
    List<String> sortKeys;
    Map<String, Integer> sectionIndexMap;
    List<Integer> sectionPositions;

    MessageDialog dialog = null;

    WordListAdapter listAdapter = null;

    LocalDbDao learnDao = null;

    /**
     * Stays empty unless the book name carries the "#_%" marker and splits into at least three
     * parts.
     */
    String dbName = "";

    /**
     * Static and reset both in onCreate and in onDestroy, so entries from an earlier screen are
     * not shown here.
     */
    public static List<WordUserLearn> learnList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_recite);
        try
        {
            // Clears and drops any list left by a previous instance before this one loads; errors
            // here are ignored.
            if (learnList != null)
            {
                learnList.clear();
                learnList = null;
            }
        }
        catch (Exception e)
        {
        }
        Intent bookBeanIntent = getIntent();
        bookBean = (WordBookBean) bookBeanIntent.getSerializableExtra("bean");
        try
        {
            // A marked name holds several parts: the first becomes the title and the third names
            // the database. With fewer than three parts no title is set and dbName stays empty.
            if (bookBean.getBookName().contains("#_%"))
            {
                String[] nameAry = bookBean.getBookName().split("");
                if (nameAry != null && nameAry.length >= 3)
                {
                    initTitleBar(nameAry[0]);
                    dbName = nameAry[2];
                }
            }
            else
            {
                initTitleBar(bookBean.getBookName());
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a null book or a null name, falls back to an empty title.
            initTitleBar("");
        }

        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new WordReciteOnlineClickListener(this));

        listView = (PinnedHeaderListView) findViewById(R.id.pinned_header_list);
        sideBar = (BladeView) findViewById(R.id.sideBar);
        leftTab = (TextView) findViewById(R.id.sort);
        thirdTab = (TextView) findViewById(R.id.model);
        rightTab = (TextView) findViewById(R.id.meaning);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setInfoView(listView);
        copyFontToStorage();
        bindListeners();

        // A marked book loads only if its database file exists and reaches the size threshold;
        // otherwise the unavailable state is shown.
        if (bookBean.getBookName().contains("#_%"))
        {
            String subFilePath = AppConfig.dbFilePath + "";
            File file = new File(subFilePath);
            if (file.exists() && file.length() >= 6488064L)
            {
                loadLearnData();
            }
            else
            {
                onDataUnavailable();
            }
        }
        else
        {
            loadLearnData();
        }
    }

    public void bindListeners()
    {
        leftTab.setOnClickListener(new WordReciteSortToggleListener(this));
        rightTab.setOnClickListener(new WordReciteMeaningToggleListener(this));
        thirdTab.setOnClickListener(new WordReciteModeClickListener(this));
        listView.setOnItemClickListener(new WordReciteItemClickListener(this));
        listView.setOnItemLongClickListener(new WordReciteItemLongClickListener(this));
        sideBar.setOnBladeClickListener(new WordReciteBladeClickListener(this));
    }

    public void startPlay(int position)
    {
        // Playback needs the loaded list; before the load has set it, only a toast appears.
        if (learnList != null)
        {
            Intent playIntent = new Intent(this, WordRecitePlay.class);
            Bundle playBundle = new Bundle();
            playBundle.putInt("bookId", bookBean.getBookId());
            playBundle.putString("dbName", CommonUtils.isNotEmpty(dbName) ? dbName : "");
            playBundle.putInt("nowPosition", position);
            playIntent.putExtras(playBundle);
            startActivity(playIntent);
            onStartAnim();
        }
        else
        {
            showToast("without any data,please check!");
        }
    }

    /**
     * sortType chooses which message and confirm label the dialog shows; the action listener gets
     * the same sortType and position.
     */
    public void showChoiceDialog(int sortType, int position)
    {
        try
        {
            if (sortType == 1)
            {
                dialog = new MessageDialog(WordRecite.this, ResourceHelper.getString(R.string.reciteDialogSortByWordTitle),
                        ResourceHelper.getString(R.string.reciteDialogSortByWordLine1), ResourceHelper.getString(R.string.reciteDialogSortByWordLine2),
                        ResourceHelper.getString(R.string.rcLineFeedOK));
            }
            else if (sortType == 2)
            {
                dialog = new MessageDialog(WordRecite.this, ResourceHelper.getString(R.string.reciteDialogSortByWordTitle),
                        ResourceHelper.getString(R.string.reciteDialogSortByWordLine1), ResourceHelper.getString(R.string.reciteDialogSortByWordLine2),
                        ResourceHelper.getString(R.string.rcLineFeedCancel));
            }
            else if (sortType == 3)
            {
                dialog = new MessageDialog(WordRecite.this, ResourceHelper.getString(R.string.reciteDialogDeleteWord),
                        ResourceHelper.getString(R.string.reciteDialogIsSure), ResourceHelper.getString(R.string.reciteDialogSortByWordLine2),
                        ResourceHelper.getString(R.string.rcLineFeedDelete));
            }

            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.getCancelButton().setOnClickListener(new WordReciteDialogCancelListener(this));
            dialog.getConfirmButton().setOnClickListener(new WordReciteDialogActionListener(this, sortType, position));
        }
        catch (WindowManager.BadTokenException e)
        {

        }
        catch (Exception e)
        {
        }
    }

    /**
     * Only sets the icons and texts of the sort and meaning tabs.
     */
    public void copyFontToStorage()
    {
        rightTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_white_original, 0, 0, 0);
        rightTab.setText(tran2(""));
        leftTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_white_first, 0, 0, 0);
        leftTab.setText(tran2(""));
    }

    public void loadLearnData()
    {
        // The DAO is created once and reused on later reloads.
        if (learnDao == null)
            learnDao = new LocalDbDao();

        // Loading runs off the main thread in WordReciteLoadTask, which is given this activity.
        new Thread(new WordReciteLoadTask(this)).start();
    }

    public void groupLearnData()
    {
        // The list itself is sorted first, so entries inside each group keep the comparator's
        // order.
        Collections.sort(learnList, new WordUserLearnSortKeyComparator(this));

        sortKeys = new ArrayList<String>();
        learnGroups = new HashMap<String, List<WordUserLearn>>();
        sectionPositions = new ArrayList<Integer>();
        sectionIndexMap = new HashMap<String, Integer>();
        for (int i = 0; i < learnList.size(); i++)
        {
            WordUserLearn learn = learnList.get(i);
            String sortKey = learn.getSortKey(sortType);
            // contains on a List is a linear scan, so grouping time grows with the number of keys
            // times the number of entries.
            if (sortKeys.contains(sortKey))
            {
                learnGroups.get(sortKey).add(learn);
            }
            else
            {
                sortKeys.add(sortKey);
                List<WordUserLearn> learnGroupList = new ArrayList<WordUserLearn>();
                learnGroupList.add(learn);
                learnGroups.put(sortKey, learnGroupList);
            }
        }
        // Keys are sorted in natural String order, separately from the comparator used on the
        // entries.
        Collections.sort(sortKeys);

        int count = 0;
        for (int i = 0; i < sortKeys.size(); i++)
        {
            // Section starts are running totals of group sizes in key order: groups A with 3
            // entries and B with 2 put A at 0 and B at 3.
            sectionIndexMap.put(sortKeys.get(i), count);
            sectionPositions.add(count);
            count += learnGroups.get(sortKeys.get(i)).size();
        }
    }

    /**
     * Created while the activity is constructed, so it binds to the main thread's looper.
     */
    Handler handler10 = new WordReciteHandler(this);

    @Override
    protected void initViewsAndEvents()
    {
        super.initViewsAndEvents();
        audioManager = PronunciationPlayer.getInstance();
        // The player is a shared instance, set up here with this activity for text-to-speech.
        audioManager.initTts(this, "");
    }

    @Override
    public void onDestroy()
    {
        // Releases the player and drops the static list, so later screens do not see this book's
        // entries.
        if (audioManager != null)
        {
            audioManager.release();
            audioManager = null;
        }
        if (learnList != null)
            learnList = null;
        super.onDestroy();
    }
}
