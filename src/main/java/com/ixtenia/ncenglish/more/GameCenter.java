/*
 * Lists GameData records from Bmob for one category, lets the user open apps, and watches for new
 * installs. onCreate reads the category from the "extra" intent extra and shows a loading view.
 * initViewsAndEvents runs queryData and registers a package-added receiver, which onDestroy
 * removes. Results reach GameDataQueryListener along with whether the network was up, and onResume
 * posts message 3 to GameCenterHandler. isPackageInstalled and launchApp check for or start an app
 * by package name.
 */
package com.ixtenia.ncenglish.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.GameData;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 游戏中心
 */
@SuppressLint("HandlerLeak")
public class GameCenter extends ThemedActivity
{
	EmptyLayout emptyLayout;
	List<GameData> games = new ArrayList<GameData>();
	GameListAdapter adapter = null;
	GameInstaller installer = null;
	ListView listView = null;
	int page = 0;
	private PackageReceiver packageReceiver;
	private int category = 0;

	Handler handler = new GameCenterHandler(this);

	public static boolean isPackageInstalled(Context ctx, String packageName)
	{
		boolean installed;
		try
		{
			// Flags 0 asks for basic info only; a missing package throws NameNotFoundException,
			// which yields false.
			PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
					packageName, 0);
			installed = (packageInfo != null);
		} catch (PackageManager.NameNotFoundException e)
		{
			installed = false;
		}

		return installed;
	}

	public void registerPackageReceiver(Context context)
	{
		try
		{
			IntentFilter filter = new IntentFilter(
					Intent.ACTION_PACKAGE_ADDED);
			// Package broadcasts carry a "package:" URI, so without this data scheme the filter
			// would match none of them.
			filter.addDataScheme("package");
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			packageReceiver = new PackageReceiver(this);
			context.registerReceiver(packageReceiver, filter);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void launchApp(Context ctx, String packageName)
	{
		try
		{
			PackageManager packageManager = ctx.getPackageManager();
			Intent intent = new Intent();
			intent = packageManager.getLaunchIntentForPackage(packageName);
			// NEW_TASK lets the intent start from any context. If the package has no launch
			// intent, the resulting exception is caught and logged.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void unregisterPackageReceiver(Context context)
	{
		try
		{
			if (packageReceiver != null)
			{
				context.unregisterReceiver(packageReceiver);
				// Clearing the field makes a second call do nothing instead of unregistering
				// twice.
				packageReceiver = null;
			}
		} catch (Exception e)
		{

		}
	}

	@Override
	protected void initViewsAndEvents()
	{
		initImageLoad();
		try
		{
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			queryData();
			registerPackageReceiver(this);
		} catch (Exception e)
		{

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game);
		category = getIntent().getIntExtra("extra", 0);
		listView = (ListView) findViewById(R.id.list);
		initTitleBar(R.string.english_store);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		emptyLayout.setInfoView(listView);
		listView.setOnItemClickListener(new GameCenterItemClickListener(this));
		emptyLayout.setonEmptyListener(new GameCenterEmptyListener(this));
		// 初始化
		emptyLayout.showLoading();
	}

	@Override
	public void onDestroy()
	{
		// 反注册包安装监听
		this.unregisterPackageReceiver(this);
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		handler.sendEmptyMessage(3);
		super.onResume();
	}

	@Override
	public void queryData()
	{

		try
		{
			BmobQuery<GameData> query = new BmobQuery<>();
			query.order("rank");
			query.setLimit(100);
			// Only rows whose "studry" column equals the intent's category are returned, at most
			// 100, in ascending rank.
			query.addWhereEqualTo("studry", category);
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(365)); // 此表示缓存1年有效
			boolean isCache = query.hasCachedResult(this, GameData.class);
			String cacheTime = PrefsHelper.getStringPref(
					"reflesh_game", "1-0");
			if (cacheTime.endsWith("#0-0"))
			{

			}
			boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(this);
			// Reads the cache first only when a cached result exists and the device is offline.
			// Every other case asks the network first and falls back to the cache.
			if (isCache && !isNetworkAvailable)
			{
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
			} else
			{
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}
			query.findObjects(this, new GameDataQueryListener(this,
					isNetworkAvailable));
		} catch (Exception e)
		{
			
		}
	}
}
