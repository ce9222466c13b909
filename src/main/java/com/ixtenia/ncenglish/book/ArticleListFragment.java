/*
 * Shows a list of sentence items held in the shared articles list, filled first from the local
 * store and then from the network. Worker threads run task objects that put each result in
 * pendingArticles and send a message code to ArticleListHandler. On the handler's thread,
 * updateList merges that batch into articles and refreshes the adapter. Pull-to-refresh, load-more
 * and the empty view's retry each start one of these tasks, and page tracks which network page the
 * next fetch asks for. setupList must run before any loading, because it creates the data store,
 * player, views and adapter that the tasks and handler use.
 */
package com.ixtenia.ncenglish.book;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.header.RefreshHeaderView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.data.WordRecordBean2;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ArticleListFragment extends BaseImageFragment {

    private ArticleAdapter adapter;

    RefreshLayout refreshLayout;
    ListView listView;
    EmptyLayout emptyLayout;

    PronunciationPlayer mediaPlayer;
    LocalDbDao dataManager;

    /**
     * Starts at 1, and updateList adds one after each merged batch; after page 1 is merged, the
     * next load-more asks for page 2.
     */
    int page = 1;
    /**
     * The list the adapter shows and the click listeners index by position; updateList replaces,
     * clears and appends to it on the handler's thread.
     */
    List<WordRecordBean2> articles = new ArrayList<WordRecordBean2>();
    /**
     * Holds the latest batch written by a worker thread; updateList consumes it and sets it back
     * to null, so a message that arrives with no batch goes down the error path.
     */
    List<WordRecordBean2> pendingArticles = null;
    /**
     * A Handler built with no looper argument is bound to the looper of the thread that constructs
     * the fragment, and the tasks' messages are handled there.
     */
    Handler handler = new ArticleListHandler(this);

    public static ArticleListFragment newInstance() {
        ArticleListFragment f = new ArticleListFragment();
        return f;
    }

    /**
     * When offline, an error message is queued first, but the fetch thread is still started, and
     * it then sends its own success or error code.
     */
    final void fetchFirstPage() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessage(3);
        }
        new Thread(new FetchArticlesTask(this)).start();
    }

    /**
     * Each listener captures the adapter position and reads articles.get(position) when clicked,
     * so the list must still hold that index at that time.
     */
    public void bindItemButtons(ExamPageViews viewHolder, final int position) {
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(
                ArticleListFragment.this, position));
        viewHolder.playButton.setOnClickListener(new PlayClickListener(
                ArticleListFragment.this, position));
        viewHolder.favoriteButton.setOnClickListener(new CollectClickListener(
                ArticleListFragment.this, position));
    }

    @Override
    protected void onFirstUserVisible() {
        emptyLayout.showLoading();
        loadWords();
        scheduleDelayedRetry();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onInit() {
        setupList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_store;
    }

    public void initViews() {
        // Requires getView() to be non-null, so it can only run after the fragment's layout has
        // been inflated.
        this.refreshLayout = ((RefreshLayout) getView().findViewById(
                R.id.voa_swipe));
        this.listView = ((ListView) getView().findViewById(R.id.voa_list));
        this.refreshLayout.setWithoutCount(false);
        this.emptyLayout = ((EmptyLayout) getView().findViewById(
                R.id.voa_empty));
        this.emptyLayout.setInfoView(this.refreshLayout);
        RefreshHeaderView localRefreshHeaderView2 = new RefreshHeaderView(
                getActivity());
        // The header is pushed down by 35 dp of top padding and given a transparent background.
        localRefreshHeaderView2.setPadding(0,
                CommonUtils.dpToPx(getActivity(), 35.0F), 0, 0);
        localRefreshHeaderView2.setHeaderColor(ThemedActivity.getColor(getActivity(),
                1));
        localRefreshHeaderView2.setBackgroundColor(0);
        localRefreshHeaderView2.setHeaderText("NCE China...");
        this.refreshLayout.setDurationToCloseHeader(1000);
        this.refreshLayout.setHeaderView(localRefreshHeaderView2);
        this.refreshLayout.addPtrUIHandler(localRefreshHeaderView2);
        this.refreshLayout.setListView(listView);
        // Pull-down runs ArticleRefreshListener, reaching the end runs ArticleLoadMoreListener,
        // and the empty view's retry runs ArticleEmptyListener; each of these starts a worker
        // thread.
        this.refreshLayout.setPtrHandler(new ArticleRefreshListener(this));
        this.refreshLayout.setLoading(false);
        this.refreshLayout.setOnLoadListener(new ArticleLoadMoreListener(this));
        this.emptyLayout.setonEmptyListener(new ArticleEmptyListener(this));
    }

    public void loadWords() {
        new Thread(new FetchWordsTask(this)).start();
    }

    public void reloadFirstPage() {
        new Thread(new ReloadArticlesTask(this)).start();
    }

    public void loadMoreArticles() {
        new Thread(new LoadMoreArticlesTask(this)).start();
    }

    public void scheduleDelayedRetry() {
        refreshLayout.postDelayed(new DelayedRetryTask(this), 888);
    }

    public void saveWords() {
        new Thread(new SaveWordsTask(this)).start();
    }

    /**
     * 更新列表数据
     * 
     * @param overwrite
     */
    public void updateList(boolean overwrite) {
        // Runs on the handler's thread. Duplicates are skipped with indexOf, which relies on
        // WordRecordBean2.equals. For example, with articles [A, B] and pending [B, C], an append
        // leaves [A, B, C]. Any exception is caught and ignored, leaving the list as it stood when
        // the exception occurred.
        try {
            // overwrite empties the list first when a batch is pending, so a reload replaces items
            // instead of adding to them.
            if (overwrite && pendingArticles != null) {
                if (articles == null) {
                    articles = new ArrayList<WordRecordBean2>();
                } else {
                    articles.clear();
                }
            }
            // With no pending batch or no list, an error message is sent and page stays unchanged.
            if (articles == null || pendingArticles == null) {
                handler.sendEmptyMessage(3);
                return;
            }
            for (WordRecordBean2 w : pendingArticles) {
                if (articles.indexOf(w) == -1) {
                    articles.add(w);
                }
            }
            pendingArticles = null;
            // page advances once for every merged batch, including a batch loaded from the local
            // store with code 0.
            page++;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void setupList() {
        // The data store and player are created before the views, and initImageLoader runs before
        // the adapter, because the adapter's rows use imageLoader and imageOptions.
        dataManager = new LocalDbDao();
        mediaPlayer = new PronunciationPlayer();
        initImageLoader();
        initViews();
        // The header is added before setAdapter, as older ListView versions require. It takes list
        // position 0, which the item click listener subtracts.
        listView.addHeaderView(CommonUtils.createMenuView(getActivity()));
        adapter = new ArticleAdapter(this);
        // The animation wrappers make rows swing in from the right and from the bottom, each
        // animation lasting 900 ms after a 200 ms initial delay.
        AnimationAdapter mScaleAdapter = new SwingBottomInAnimationAdapter(
                new SwingRightInAnimationAdapter(adapter));
        mScaleAdapter.setAnimationDurationMillis(900L);
        mScaleAdapter.setInitialDelayMillis(200L);
        mScaleAdapter.setAbsListView(listView);
        listView.setAdapter(mScaleAdapter);
        listView.setOnItemClickListener(new ViewpagerItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
