/*
 * Lists saved essay corrections from the local database and lets the user open or delete them.
 * bindViews attaches an adapter over items and shows loading; initData calls loadData, which runs
 * WriteCorrectLoadTask on a new thread and passes the result to WriteCorrectListHandler. Message 1
 * replaces items with the loaded list, message 2 with an empty one. A tap opens
 * EnglishWriteCorrectInfo with the item's bean; a long press asks to confirm, and
 * WriteCorrectDeleteConfirm deletes the row from write_correct and from items.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.bean.WriteCorrectListBean;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.tools.EnglishWriteCorrectInfo;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.CoverReplacement;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.IOSDialog;
import com.ixtenia.ncenglish.widget.IOSDialog.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作文批改记录
 * 
 * 
 */
public class WriteCorrectListFragment extends BaseImageFragment {

	ListView listView;
	EmptyLayout emptyLayout;

	/**
	 * The adapter, an inner class, reads this field on every call, so the handler can replace the
	 * list and just notify.
	 */
	List<WriteCorrectListBean> items = new ArrayList<WriteCorrectListBean>();

	/**
	 * Built with the default Handler constructor, so messages run on the looper of the thread that
	 * creates the fragment.
	 */
	Handler handler = new WriteCorrectListHandler(this);

	LocalDbDao writeCorrectDao;

	WriteCorrectAdapter adapter;

	public static WriteCorrectListFragment newInstance() {
		return new WriteCorrectListFragment();
	}

	/**
	 * position is already an index into items; the long-press listener subtracts header views
	 * first.
	 */
	public void confirmDelete(final int position) {
		try {
			IOSDialog.showSelectDialog(getActivity(), "确定要删除该记录吗?",
					new WriteCorrectDeleteConfirm(this, position));
		} catch (WindowManager.BadTokenException e) {

		} catch (Exception e) {
		}
	}

	@Override
	protected void initData() {
		loadData();
	}

	@Override
	protected void onFragmentPause() {
	}

	@Override
	protected void onFragmentStop() {
	}

	@Override
	protected void onInit() {
		bindViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_write_correct_list;
	}

	public void bindViews() {
		listView = (ListView) getView().findViewById(R.id.listView);

		emptyLayout = (EmptyLayout) getView().findViewById(R.id.loadLayout);
		emptyLayout.setInfoView(listView);
		listView.setDividerHeight(15);

		// The adapter is created over the still-empty items, so the list has no rows until the
		// load message arrives.
		adapter = new WriteCorrectAdapter(this);
		listView.setAdapter(adapter);

		emptyLayout.showLoading();

		listView.setOnItemClickListener(new WriteCorrectItemClickListener(this));

		listView.setOnItemLongClickListener(new WriteCorrectItemLongClickListener(
				this));
	}

	public void reload() {
		loadData();
	}

	public void loadData() {
		if (writeCorrectDao == null) {
			writeCorrectDao = new LocalDbDao();
		}
		// The task uses writeCorrectDao without a null check, so it is created first; every call,
		// reload included, starts a new thread.
		new Thread(new WriteCorrectLoadTask(this)).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	class WriteCorrectDeleteConfirm implements DialogClickListener {

		final WriteCorrectListFragment owner;
		private final int position;

		WriteCorrectDeleteConfirm(WriteCorrectListFragment owner, int position) {
			this.owner = owner;
			this.position = position;
		}

		@Override
		public void cancel() {
		}

		@Override
		public void confirm(String value) {

			if (writeCorrectDao == null) {
				writeCorrectDao = new LocalDbDao();
			}

			// The database row is deleted by the item's id before the entry leaves items, while
			// position still points at it; removing the last entry shows the empty view.
			writeCorrectDao.deleteById("write_correct",
					items.get(position).getId());
			items.remove(position);

			if (items.size() >= 1) {
				adapter.notifyDataSetChanged();
			} else {
				emptyLayout.showEmpty();
			}
		}
	}

	class WriteCorrectAdapter extends BaseAdapter {

		final WriteCorrectListFragment owner;
		private LayoutInflater inflater;

		public WriteCorrectAdapter(WriteCorrectListFragment context) {
			this.owner = context;
			inflater = LayoutInflater.from(context.getActivity());
		}

		@Override
		public int getCount() {
			return items != null ? items.size() : 0;
		}

		/**
		 * Returns the position itself, not the bean; callers read items directly.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated once and their views cached in a ViewHolder tag; recycled rows
			// only rebind.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.write_correct_list_item, null);
				holder = new ViewHolder();
				holder.countText = (TextView) convertView
						.findViewById(R.id.countText);
				holder.dateText = (TextView) convertView
						.findViewById(R.id.dateText);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.titleText);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.contentText);
				holder.scoreImage = (ImageView) convertView
						.findViewById(R.id.scoreImage);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The score badge is drawn as a bitmap from the score text, in a color picked by
			// scoreToGrade, at the item image width and height.
			holder.scoreImage.setImageBitmap(CommonUtils.drawableToBitmap(
					new CoverReplacement(items.get(position).getScore() + "",
							getActivity(), Color.parseColor(CommonUtils
									.scoreToGrade(items.get(position)
											.getScore()))), ResourceHelper
							.getDimensionValue(R.dimen.item_image_width),
					ResourceHelper.getDimensionValue(R.dimen.item_image_height)));

			// Shows the modification count followed by the localized label.
			holder.countText.setText(owner.localize(items.get(position)
					.getMod_count() + " 次批改"));

			holder.dateText.setText(CommonUtils.formatDate(items.get(position)
					.getCreate_time(), "yyyy-MM-dd"));

			holder.titleText.setText(items.get(position).getTitle());

			holder.contentText.setText(items.get(position).getContent());
			return convertView;
		}

	}

	public class ViewHolder {
		TextView titleText;
		TextView contentText;
		TextView countText;
		TextView dateText;
		ImageView scoreImage;
	}

	static class WriteCorrectItemLongClickListener implements
			OnItemLongClickListener {

		final WriteCorrectListFragment owner;

		WriteCorrectItemLongClickListener(WriteCorrectListFragment owner) {
			this.owner = owner;
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
				int position, long id) {

			// Example: with one header view, list position 3 becomes items index 2.
			position = position - owner.listView.getHeaderViewsCount();

			owner.confirmDelete(position);

			// Returning true consumes the press, so no click follows.
			return true;
		}
	}

	static class WriteCorrectItemClickListener implements OnItemClickListener {

		final WriteCorrectListFragment owner;

		WriteCorrectItemClickListener(WriteCorrectListFragment owner) {
			this.owner = owner;
		}

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position,
				long id) {

			Intent infoIntent = new Intent();
			infoIntent.setClass(owner.getActivity(),
					EnglishWriteCorrectInfo.class);
			infoIntent.putExtra("bean", owner.items.get(position));
			owner.startActivity(infoIntent);
			owner.disableTransition();
		}

	}

	static class WriteCorrectLoadTask implements Runnable {

		final WriteCorrectListFragment owner;

		WriteCorrectLoadTask(WriteCorrectListFragment owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			try {
				// Runs off the main thread; the loaded list travels in the message object and is
				// assigned to items only on the handler's thread.
				List<WriteCorrectListBean> loaded = owner.writeCorrectDao.loadWriteCorrects();
				// A null or empty result is reported the same way as an exception, as message 2.
				if (loaded != null
						&& loaded.size() >= 1) {
					owner.handler.obtainMessage(1, loaded).sendToTarget();
				} else {
					owner.handler.sendEmptyMessage(2);
				}
			} catch (Exception e) {
				owner.handler.sendEmptyMessage(2);
			}
		}

	}

	static class WriteCorrectListHandler extends Handler {

		final WriteCorrectListFragment owner;

		WriteCorrectListHandler(WriteCorrectListFragment owner) {
			this.owner = owner;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The loaded list replaces the items here, then the adapter is notified before
				// showing it.
				owner.items = (List<WriteCorrectListBean>) msg.obj;
				owner.adapter.notifyDataSetChanged();

				owner.emptyLayout.showList();
				break;

			case 2:

				// A fresh empty list, not null, keeps getCount and later deletions working on a
				// real list.
				owner.items = new ArrayList<WriteCorrectListBean>();
				owner.adapter.notifyDataSetChanged();
				owner.emptyLayout.showEmpty();
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}

	}

}
