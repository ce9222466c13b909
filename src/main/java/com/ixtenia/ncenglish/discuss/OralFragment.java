/*
 * newInstance packs the lesson and tab type into the arguments; onActivityCreated unpacks them,
 * adds the start button for type 0, binds the records list and runs the first query. onResume
 * reloads every tab once after DiscussState.needRefresh is raised, using a static counter shared
 * by all instances. A tap on the button or a row leads to startPk, which opens SpeakPK when the
 * lesson folder already holds index.dat; otherwise it downloads the zip, unpacks it on a
 * background thread and calls itself again on the main thread.
 */
package com.ixtenia.ncenglish.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtenia.ncenglish.bean.OralCourseIndex;
import com.ixtenia.ncenglish.bean.OralUserDone;
import com.ixtenia.ncenglish.speak.SpeakPK;
import com.ixtenia.ncenglish.speak.SpeakPKTop;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A tab of one lesson (SpeakPKTop). Type 0: a button to practise the lesson over the best
 * recordings of it; type 1: the newest recordings. A recording (OralUserDone of the lesson) opens
 * SpeakPK in PK mode against it. The lesson's files (index.dat and sounds) are downloaded and
 * unpacked into downloadDir/pid/id/ first when missing.
 */
public class OralFragment extends ListFragment {
	OralCourseIndex courseIndex;
	int type;
	/**
	 * Backing list of the adapter and target of the query callback; it is cleared and refilled in
	 * place, so the adapter keeps the same list object.
	 */
	final List<OralUserDone> records = new ArrayList<OralUserDone>();
	/**
	 * Shared by all OralFragment instances: the first one to see DiscussState.needRefresh bumps
	 * it, and each fragment compares it with its own seenRefresh, so every tab reloads although
	 * the flag is reset by the first.
	 */
	static int refreshCount;
	/**
	 * Starts equal to the current count, so a new fragment does not reload in onResume for a
	 * change its first load in onActivityCreated already covers.
	 */
	int seenRefresh = refreshCount;

	/**
	 * Arguments travel in a Bundle so they survive fragment recreation; onActivityCreated reads
	 * them back under the same "bean" and "type" keys.
	 */
	public static OralFragment newInstance(OralCourseIndex courseIndex, int type) {
		OralFragment fragment = new OralFragment();
		Bundle args = new Bundle();
		args.putSerializable("bean", courseIndex);
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		courseIndex = (OralCourseIndex) getArguments().getSerializable("bean");
		type = getArguments().getInt("type");
		// The header is added before setListAdapter, which older ListView versions require; it
		// shifts record positions by one, which onListItemClick undoes.
		if (type == 0) {
			Button start = new Button(getActivity());
			start.setText("开始练习");
			start.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null record selects practice mode (model 0) in startPk.
					startPk(null);
				}
			});
			getListView().addHeaderView(start);
		}
		setListAdapter(new ArrayAdapter<OralUserDone>(getActivity(), android.R.layout.simple_list_item_1, records) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				// A record with score1 87.6 and pk1 3 shows as "<nick>  87分  PK 3": the int cast
				// truncates the score, and a missing userInfo leaves the nick blank.
				OralUserDone record = getItem(position);
				((android.widget.TextView) view).setText((record.getUserInfo() == null ? "" : record.getUserInfo().getNick())
						+ "  " + (int) record.getScore1() + "分  PK " + record.getPk1());
				return view;
			}
		});
		// First load; later loads come only from onResume.
		loadRecords();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the first fragment to resume after a change sees the flag; it turns it into a
		// counter increment so the other tabs, in the check below, reload too.
		if (DiscussState.needRefresh && courseIndex != null) {
			DiscussState.needRefresh = false;
			refreshCount++;
		}
		if (seenRefresh != refreshCount && courseIndex != null) {
			seenRefresh = refreshCount;
			loadRecords();
		}
	}

	void loadRecords() {
		BmobQuery<OralUserDone> query = new BmobQuery<OralUserDone>();
		query.addWhereEqualTo("courseIndex", courseIndex);
		query.include("userInfo");
		// Type 0 ranks by score descending (best recordings), type 1 by creation time descending
		// (newest); the leading minus selects descending order.
		query.order(type == 0 ? "-score" : "-createdAt");
		// At most 50 records per tab; there is no paging.
		query.setLimit(50);
		query.findObjects(getActivity(), new FindListener<OralUserDone>() {
			@Override
			public void onSuccess(List<OralUserDone> list) {
				// Cleared and refilled rather than replaced, because the adapter holds this same
				// list.
				records.clear();
				records.addAll(list);
				// The callback is asynchronous, so the adapter is checked before it is told to
				// redraw.
				if (getListAdapter() != null) {
					((ArrayAdapter<?>) getListAdapter()).notifyDataSetChanged();
				}
			}

			@Override
			public void onError(int code, String msg) {
				// On failure the old rows stay; the message only shows when the list is empty.
				setEmptyText(msg);
			}
		});
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Header rows count in the click position: with the type 0 button, the first record is at
		// position 1 and maps to index 0, while the button itself becomes -1 and is skipped.
		position -= l.getHeaderViewsCount();
		if (position >= 0 && position < records.size()) {
			startPk(records.get(position));
		}
	}

	/** Practice (record null) or PK against the record, once the lesson's files are there. */
	void startPk(final OralUserDone record) {
		// Lesson folder, e.g. downloadDir + "3/17/" for pid 3 and id 17; index.dat inside it marks
		// the lesson as already unpacked.
		final String dir = AppConfig.downloadDir + courseIndex.getPid() + "/" + courseIndex.getId() + "/";
		if (new File(dir + "index.dat").exists()) {
			// The cast expects the host activity to be SpeakPKTop, which supplies the parent
			// course and position that SpeakPK also receives.
			SpeakPKTop top = (SpeakPKTop) getActivity();
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", courseIndex);
			bundle.putSerializable("beanParent", top.getCourse());
			bundle.putInt("position", top.getPosition());
			// model 0 is practice with no opponent and a null pkdata; model 1 is PK against the
			// chosen record.
			bundle.putInt("model", record == null ? 0 : 1);
			bundle.putSerializable("pkdata", record);
			startActivity(new Intent(top, SpeakPK.class).putExtras(bundle));
			return;
		}
		// The plain zipUrl2 string wins over the BmobFile zipUrl; with neither present no download
		// is tried.
		String url = courseIndex.getZipUrl2() != null ? courseIndex.getZipUrl2()
				: courseIndex.getZipUrl() == null ? null : courseIndex.getZipUrl().getFileUrl(getActivity());
		if (url == null) {
			Toast.makeText(getActivity(), "课程文件不存在", Toast.LENGTH_SHORT).show();
			return;
		}
		// The folder is created first because the zip is saved inside it and unpacked there.
		new File(dir).mkdirs();
		Toast.makeText(getActivity(), "正在下载课程…", Toast.LENGTH_SHORT).show();
		// Resumes a partial download (autoResume true) and keeps the exact file name (autoRename
		// false), so the unzip finds it at dir + "lesson.zip".
		new HttpUtils().download(url, dir + "lesson.zip", true, false, new RequestCallBack<File>() {
			@Override
			public void onSuccess(final ResponseInfo<File> info) {
				// The unzip runs off the UI thread; its result is handled back on it.
				new Thread(new Runnable() {
					@Override
					public void run() {
						boolean unzipped = true;
						try {
							// The zip is deleted only after a successful unzip; if unzip throws,
							// the zip stays and the failure toast follows.
							FileUtils.unzip(info.result, dir);
							info.result.delete();
						} catch (Exception e) {
							unzipped = false;
						}
						final boolean done = unzipped;
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								// Failure reuses onFailure's toast; success calls startPk again,
								// which now finds index.dat and opens SpeakPK, unless the fragment
								// was detached during the download.
								if (!done) {
									onFailure(null, null);
								} else if (getActivity() != null) {
									startPk(record);
								}
							}
						});
					}
				}).start();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// The activity is null once the fragment is detached, so no toast is shown then.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "课程下载失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
