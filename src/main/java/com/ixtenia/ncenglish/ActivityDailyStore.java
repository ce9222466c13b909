/*
 * Screen that pages through word records in a ViewPager with a depth page transition. onCreate
 * binds the pager and the empty layout and registers a page-change helper. initViewsAndEvents
 * starts loading on a background thread while the empty layout shows its loading state, and it
 * sets up a pronunciation player that onDestroy releases. Helper classes that take this activity
 * handle the loading, the pager adapter and the delete dialog's buttons, and they reach its
 * package-visible fields.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.data.WordRecordBean2;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.anim.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ActivityDailyStore extends ThemedActivity {

	List<WordRecordBean2> items = new ArrayList<WordRecordBean2>(10);
	LocalDbDao wordStore;
	ViewPager viewPager = null;

	EmptyLayout emptyLayout;
	PronunciationPlayer mediaManager;
	
	Handler handler=new DailyStoreHandler(this);
	PagerAdapter pageListener=new StorePagerAdapter(this);
	
	SparseArray<View> viewCache;

	public void loadData() {
		emptyLayout.showLoading();
		// The DAO is created on the first load and reused by later reloads.
		if (wordStore == null)
			wordStore = new LocalDbDao();
		// The load runs on a new thread, so the UI thread is not blocked while records are read.
		new Thread(new DailyLoadTask(this)).start();
	}

	/**
	 * The index is handed unchanged to the confirm listener. Any failure while building the dialog
	 * is only printed, and no dialog actions are wired.
	 */
	public void showDeleteDialog(final int index) {
		try {
			final MessageDialog dialog = new MessageDialog(this,
					ResourceHelper.getString(R.string.hint),
					ResourceHelper.getString(R.string.sure_delete_words));
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			dialog.getCancelButton().setText(R.string.cancel);
			dialog.getCancelButton().setOnClickListener(new DailyCancelClickListener(this,dialog));
			dialog.getConfirmButton().setText(R.string.delete);
			dialog.getConfirmButton().setOnClickListener(new DailyDeleteClickListener(this,index,dialog));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initViewsAndEvents() {
		loadData();
		mediaManager=PronunciationPlayer.getInstance();
		// Speech is initialised with an empty second argument, after loadData has already started
		// the background load.
		mediaManager.initTts(this, "");
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_store);
        initTitleBar(R.string.daily_story);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        
        emptyLayout = (EmptyLayout) findViewById(R.id.adaptableEmptyRL);
        emptyLayout.setInfoView(viewPager);
        
        // Hides the compare control on this screen.
        findViewById(R.id.compare).setVisibility(View.GONE);
		
		initImageLoad();
		// The listener gets this activity so that page changes can act on its fields.
		viewPager.addOnPageChangeListener(new DailyPageChangeListener(this));
    }
	
	@Override
    public void onDestroy() {
		// Nulling the field after release means a second call to onDestroy skips the release.
		if(mediaManager!=null){
			mediaManager.release();
			mediaManager=null;
		}
		super.onDestroy();
	}
}
