/*
 * Splash screen that shows an ad image and title, prepares app-wide settings, and then opens
 * NCEMainActivity. Ad content comes from a remote query when the online config value starts with
 * "yes" and the network is up; otherwise that config string is parsed directly and a delayed
 * handler message follows. initApp also starts background services, stores language, first-use and
 * status-bar preferences, and chooses a main storage directory. The back key is swallowed, and
 * onCreate and onResume each queue delayed handler messages.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;

import com.simple.widget.smartext.ClipbardService;
import me.grantland.widget.AutofitTextView;
import com.ixtenia.ncenglish.base.FadeInImageListener;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.bean.WealthAdBean;
import com.ixtenia.ncenglish.reminder.LockService;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FlagTextPair;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.StorageUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

@SuppressLint("HandlerLeak")
public class ActivityMain extends Activity {

	public com.nostra13.universalimageloader.core.ImageLoader imageLoader=null;
	public com.nostra13.universalimageloader.core.DisplayImageOptions options=null;
	public com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener=null;
	
	
	/**
	 * Raw online config value that initApp reads and parseAdData splits.
	 */
	String deviceState="";
	WealthAdBean adBean;
	/** 广告图片 */
	ImageView adImage;
		private AutofitTextView titleText;
	boolean isReady=false;
	Button skipButton;
	
	Handler handler=new MainHandler(this);
	
	/**
	 * Static, so it outlives this activity; onCreate clears it at the start of each launch.
	 */
	public static WealthAdBean sharedAd;

	/**
	 * No placeholder images are set. Results are cached in memory and on disk, and EXIF rotation
	 * is honoured. initApp calls this before any ad parsing or query, so these fields are set
	 * first.
	 */
	public void initImageLoader(){
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(0) // 设置图片在下载期间显示的图片
						.showImageForEmptyUri(0)// 设置图片Uri为空或是错误的时候显示的图片
						.showImageOnFail(0) // 设置图片加载/解码过程中错误时候显示的图片
						.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
						.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
						.considerExifParams(true)// 设置是否考虑JPEG图像EXIF参数（旋转，翻转）
						.build();
		listener=new FadeInImageListener();
	}
	
	
	
	public void parseAdData(final String deviceState) {
		try {
			skipButton.setVisibility(View.INVISIBLE);
			String devString = deviceState;
			if (CommonUtils.isNotEmpty(devString)) {
				// The regex matches the literal separator "#&#". For example, "x#&#a.png#&#Hi#&#u"
				// gives the image a.png, the title Hi and the url u, and field 0 is never read.
				final String[] dvs = devString.split("\\#&#");
				// Four or more fields select this form. With fewer fields, field 1 holds
				// "@"-separated image codes and field 2 the title.
				boolean simple = dvs.length >= 4;
					if (simple) {
						adBean = new WealthAdBean();
						adBean.setImagePath(dvs[1]);
						adBean.setTitle(dvs[2]);
						adBean.setUrl(dvs[3]);
						adBean.setNeedFull(0);
						adBean.setEnterNum(10);
						adBean.setEnterTotal(0);
					}else{
						adBean = new WealthAdBean();
						String imagePath=null;
						String[] texts=dvs[1].split("\\@");
						// If the title field contains "@", the first image code is always used.
						// Otherwise one is picked at random; for example, "a@b@c" yields index 0,
						// 1 or 2.
						boolean allShow=dvs[2].contains("@");
						if(allShow){
							imagePath=texts[0];
						}else{
							new Random().nextInt(texts.length);
							int index=new Random().nextInt(texts.length);
							imagePath=texts[index];
						}
						// Paths without an "http:" or "https:" prefix are treated as codes under a fixed
						// short-link host.
						if(!imagePath.startsWith("http:")&&!imagePath.startsWith("https:"))imagePath="http://dwz.cn/"+imagePath;
						adBean.setImagePath(imagePath);
						adBean.setTitle(dvs[2]);
						adBean.setNeedFull(0);
						adBean.setEnterNum(10);
						adBean.setEnterTotal(0);
					}
				// Sent only when the input is non-empty and parsing gets this far. Any exception
				// goes to the empty catch, so no message is sent.
				handler.sendEmptyMessageDelayed(3, 88);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 初始化主目录
	 */
	public void saveMainDirectory(final ArrayList<FlagTextPair> dirs){
		String enableDir="";
		// Prefers the last volume not flagged enabled, then the last enabled one, then the
		// external storage root. For example, [A enabled, B disabled] stores B.
		for (int i = 0; i < dirs.size(); i++) {
			if(!dirs.get(i).enabled)enableDir=dirs.get(i).text;
		}
		if(!CommonUtils.isNotEmpty(enableDir)){
			for (int i = 0; i < dirs.size(); i++) {
				if(dirs.get(i).enabled)enableDir=dirs.get(i).text;
			}
		}
		if(!CommonUtils.isNotEmpty(enableDir)){
			enableDir=Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		PrefsHelper.putStringPref("main_dirs", enableDir);
	}
	
	public void checkStorageDirectory(){
		try {
			final ArrayList<FlagTextPair> dirs=StorageUtils.getStorageVolumes();
			// A new directory is chosen only when none is stored or the stored path matches no
			// current volume's text.
			if(CommonUtils.isNotEmpty(PrefsHelper.getStringPref("main_dirs", ""))){//已经初始化
				boolean hasmainDir=false;
				String mainDirsName=PrefsHelper.getStringPref("main_dirs", "");
				for (int i = 0; i < dirs.size(); i++) {
					if(dirs.get(i).text.equals(mainDirsName)){
						hasmainDir=true;
						break;
					}
				}
				if(!hasmainDir)saveMainDirectory(dirs);
			}else{//未初始化
				saveMainDirectory(dirs);
			}
		} catch (Exception e) {
			// Any failure, including in the volume lookup, stores the external storage root.
			PrefsHelper.putStringPref("main_dirs",Environment.getExternalStorageDirectory().getAbsolutePath());
		}
	}
	
	/** 跳转到主界面 */
	public void openMainScreen() {
		Intent intent = new Intent();
		intent.setClass(this,NCEMainActivity.class);
		startActivity(intent);
		finish();
		// The fade animations apply to the switch just started by startActivity and finish.
		overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
	}

	public void initApp() {
		try {
			com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
			deviceState = com.umeng.analytics.MobclickAgent.getConfigParams(this,"sp_de");
			initImageLoader();
			// The remote query is used only with a "yes" prefix and a network connection. Every
			// other case, including an empty value, goes to the local parser.
			if (CommonUtils.isNotEmpty(deviceState)&&deviceState.trim().startsWith("yes")) {
				boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(this);
				if (isNetworkAvailable) {
					Bmob.initialize(this, "YOUR_BMOB_APP_ID");
					queryAd();
				}else parseAdData(deviceState);
			}else parseAdData(deviceState);
		} catch (Exception e) {
		}
		
		try {
			Intent service = new Intent();
			service.setClass(this, ClipbardService.class);
			// Setting the package keeps the intent explicit to this app.
			service.setPackage(getPackageName());
			service.setAction("CONTROL_TOGGLE_SLEEP_SAND");
			startService(service);
		} catch (Exception e) {
		}
		
		// The lock-screen service starts only when its preference is on; it is off by default.
		if (PrefsHelper.getBooleanPref("lock_server", false)) {
			try {//锁屏
				Intent service = new Intent();
				service.setClass(this, LockService.class);
				service.setPackage(getPackageName());
				startService(service);
			} catch (Exception e) {
			}
		}
		
		boolean isAutoLang=PrefsHelper.getBooleanPref("language_auto",true);
		if(isAutoLang){
			// The country is mapped as CN→cn, HK or TW→tw, and anything else, including an empty
			// code, →cn. A null country is treated as CN. The test is contains, so a code such as
			// "XCN" also maps to cn.
			String cl=Locale.getDefault().getCountry();
			if(cl==null)cl="CN";
			cl=cl.toUpperCase(Locale.getDefault());
			if(cl.contains("CN"))PrefsHelper.putStringPref("language","cn");
			else if(cl.contains("HK"))PrefsHelper.putStringPref("language","tw");
			else if(cl.contains("TW"))PrefsHelper.putStringPref("language","tw");
			else PrefsHelper.putStringPref("language","cn");
		}
		// The first-use time is recorded once, because the flag is cleared right after.
		if(PrefsHelper.getBooleanPref("first", true)){
			PrefsHelper.putLongPref("soft_use", System.currentTimeMillis());
			PrefsHelper.putBooleanPref("first", false);
		}
		
		try {//设置状态栏
			PrefsHelper.putBooleanPref("tran_bar", android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT);
			PrefsHelper.putBooleanPref("tran_bar", false);
		} catch (Exception e) {
			PrefsHelper.putBooleanPref("tran_bar", false);
		}
		
		checkStorageDirectory();
	}
	/**
	 * 查询广告
	 */
	public void queryAd() {
		try {
			// Requests at most one record where onshow and adType both equal 0, ordered by
			// showOrder. Results go to WealthAdFindListener, which receives this activity.
			BmobQuery<WealthAdBean> query = new BmobQuery<WealthAdBean>();
			query.setLimit(1);
			query.addWhereEqualTo("onshow", 0);// 是否显示广告
			query.addWhereEqualTo("adType", 0);
			query.order("showOrder");// 排序
			query.findObjects(this, new WealthAdFindListener(this));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无title栏设置
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 全屏设置，隐藏窗口所有装饰
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		try {
			if (sharedAd != null)
				sharedAd = null;
		} catch (Exception e) {
		}
		// These static flags and shared values are reset on every splash launch.
		AppConfig.splashStarted=true;
		AppConfig.mainStarted=false;
		GrammarDatabaseActivity.dbVersion=0;
		AppConfig.sharedData = null;
		adImage=((ImageView) findViewById(R.id.imageview));
		titleText=((AutofitTextView) findViewById(R.id.title));
		skipButton=((Button) findViewById(R.id.button_skip));
		
		adImage.setOnClickListener(new OpenAdClickListener(this));
		skipButton.setOnClickListener(new RefreshClickListener(this));
		
		titleText.setText(CommonUtils.localizeText("省心新概念\n英语学习最给力!"));
		// Queued regardless of the ad outcome, so message 1 still arrives after 5188 ms even when
		// no ad loads.
		handler.sendEmptyMessageDelayed(1,5188);
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the splash cannot be left that way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 不返回
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen queues another message.
		handler.sendEmptyMessageDelayed(9188, 88);
	}
	
}
