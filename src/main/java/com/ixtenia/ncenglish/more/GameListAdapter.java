/*
 * Binds GameCenter.games to rows of the game_item layout. Each row reuses a GameViewHolder kept in
 * the view tag, loads its icon through the activity's image loader with the shared options and
 * first-display listener, fills in name and description, and toggles an installed tag and a badge.
 */
package com.ixtenia.ncenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.GameData;

import java.util.Random;

class GameListAdapter extends BaseAdapter {
	final GameCenter gameCenter;

	GameListAdapter(GameCenter center) {
		this.gameCenter = center;
	}

	@Override
	public int getCount() {
		// Reads games on every call, so games must be non-null before the list is attached; a
		// replaced list shows once the adapter is notified.
		return this.gameCenter.games.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the boxed position rather than the GameData, so callers that want the bean must
		// index games themselves.
		return Integer.valueOf(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		GameViewHolder viewHolder = null;
		// Holders are created only for freshly inflated rows; recycled rows carry theirs in the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.gameCenter).inflate(
					R.layout.game_item, arg2, false);
			viewHolder = new GameViewHolder(this);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.game_icon);
			viewHolder.badgeView = (ImageView) convertView
					.findViewById(R.id.game_badget);
			viewHolder.installedView = (ImageView) convertView
					.findViewById(R.id.game_installed_tag);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.game_name);
			viewHolder.descView = (TextView) convertView
					.findViewById(R.id.game_desc);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GameViewHolder) convertView.getTag();
		}
		GameData bean = this.gameCenter.games.get(arg0);
		this.gameCenter.mImageloader.displayImage(bean.getIcon(), viewHolder.iconView,
				this.gameCenter.options, this.gameCenter.animateFirstListener);
		viewHolder.nameView.setText(bean.getName());
		viewHolder.descView.setText(bean.getDesc());
		// The installed tag is shown when the package is installed and hidden otherwise.
		if (GameCenter.isPackageInstalled(this.gameCenter, bean.getApkPack())) {
			viewHolder.installedView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.installedView.setVisibility(View.GONE);
		}
		// Badge visibility is drawn at random on each bind, so a row's badge can appear or vanish
		// whenever it is rebound while scrolling; INVISIBLE keeps its space in the layout, unlike
		// the GONE used for the installed tag.
		if ((new Random()).nextBoolean()) {
			viewHolder.badgeView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.badgeView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

}
