/*
 * Shows one textbook's six unit tiles and drives the download and caching of that book's page
 * files. The book number comes in through the newInstance arguments and is read back in onCreate.
 * It then selects the unit-name array, the title and the listeners in setupBookViews. openBook,
 * downloadBook, loadUnits and the storage check report their outcome by posting a numeric code to
 * the shared handler, which decides what happens next. Background work runs on plain threads
 * (DownloadStartTask, ReloadRunnable), and prepareCache must set cacheFile before downloadBook
 * writes to it.
 */
package com.ixtenia.ncenglish.book;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.lidroid.xutils.http.HttpHandler;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.bean.choiceServer;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CryptoUtils;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.util.StorageUtils;
import com.ixtenia.ncenglish.widget.ArrowDownloadButton;
import com.ixtenia.ncenglish.widget.BookView;
import com.ixtenia.ncenglish.widget.UnderlineImageSpan;
import com.gitonway.lee.niftymodaldialogeffects.lib.effects.BaseEffects;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class BookFragment extends BaseImageFragment {
	/**
	 * Six tiles, one per unit; setupBookViews gives tile n the name at index n-1 of
	 * currentUnitNames.
	 */
	private BookView bookView1, bookView2, bookView3, bookView4,
			bookView5, bookView6;
	private TextView titleText, hintText;
	/**
	 * Unit names for book 1; each of the four arrays has exactly six slots to match the six tiles.
	 */
	private String[] unitNames1 = new String[] { "", "", "",
			"", "", "" };
	private String[] unitNames2 = new String[] { "", "", "",
			"", "", "" };
	private String[] unitNames3 = new String[] { "", "", "",
			"", "", "" };
	private String[] unitNames4 = new String[] { "", "", "",
		"", "", "" };
	/**
	 * Points at one of the four name arrays after setupBookViews; it stays null when bookType is
	 * not 1 to 4, and the tile setup then throws on the first index.
	 */
	String[] currentUnitNames = null;
	/**
	 * Book number from the fragment arguments; it is part of every cache, image and audio path
	 * built here.
	 */
	int bookType;
	ArrowDownloadButton downloadButton;
	Dialog progressDialog;
	/**
	 * Page-range text last passed to openBook or showTokenError; loadUnits parses its start and
	 * end pages from it.
	 */
	String pageInfo = "";
	/**
	 * Set while openBook works and cleared on each of its exits and on pause and resume, so it
	 * cannot stay set after the fragment leaves the screen.
	 */
	boolean loading = false;
	long lastTime = 0;
	String versionText = "";
	/**
	 * 候选服务器列表
	 */
	List<choiceServer> serverList = new ArrayList<choiceServer>();
	public File cacheDir = null;
	public boolean networkFlag = false;
	/**
	 * Handle of the running download, kept so cancelDownload can stop it.
	 */
	private HttpHandler<File> downloadTask;
	private String cacheRoot = "";
	/**
	 * Target file for downloadBook; prepareCache sets it, so prepareCache must run first or the
	 * download gets the initial value.
	 */
	String cacheFile="";
	String savePath;
	int pageIndex; 
	/**
	 * One handler per fragment; every message code posted in this class goes to it.
	 */
	Handler handler = new DownloadHandler(this);
	

	/**
	 * Runs the chosen effect on the layout for 700 ms.
	 */
	void animateLayout(final LinearLayout linearLayout,Effectstype type) {
		BaseEffects animator = type.getAnimator();
		animator.setDuration(Math.abs(700));
		animator.start(linearLayout);
	}
	
	/**
	 * Stores the book number in the arguments so it survives fragment recreation; onCreate reads
	 * it back with the same key, so the two keys must match.
	 */
	public static BookFragment newInstance(int bookType) {
		BookFragment fragment = new BookFragment();
		Bundle args = new Bundle();
		args.putInt("", bookType);
		fragment.setArguments(args);
		return fragment;
	}
	public void loadBook(int pageFlag,final String versionText) {
		// DownloadStartTask runs on a new background thread with the given version.
		new Thread(new DownloadStartTask(this, versionText)).start();
	}
	public void showDialog(String title, String message) {
		try {
			final MessageDialog dialog = new MessageDialog(getActivity(),
					title, message);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			// The cancel button is hidden, so besides tapping outside the only way out is confirm,
			// which runs ClearCacheClickListener; failures while building the dialog are printed
			// and ignored.
			dialog.getCancelButton().setVisibility(View.GONE);
			dialog.getConfirmButton().setOnClickListener(
					new ClearCacheClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends the full stack trace of ex to MobclickAgent; any failure while formatting or sending
	 * is swallowed, so reporting never throws to the caller.
	 */
	public void reportError(Throwable ex) {
		try {
			String message = "";
			try {
				StringWriter stringWriter = new StringWriter();
				PrintWriter printWriter = new PrintWriter(stringWriter);
				ex.printStackTrace(printWriter);
				message = message + stringWriter.toString() + "\r\n";
			} catch (Exception e) {
			}
			com.umeng.analytics.MobclickAgent.reportError(getActivity(), message);
		} catch (Exception ex2) {
		}
	}
	/**
	 * 跳转开始
	 * @param copies  课本列表内容 
	 */
	public void openBook(String copies) {
		loading = true;
		pageInfo = copies;
		// The start page is the leading number of copies.
		int startPage = Integer
				.parseInt(copies.substring(0, copies.indexOf("")));
		// Book 1 halves the page and adds a random 0 to 11, e.g. 40 gives 20 plus 0..11, that is
		// 20..31, the same twelve-entry window loadUnits uses; other books add 2.
		if (bookType == 1) {
			startPage = startPage / 2 + new Random().nextInt(12);
		} else {
			startPage = startPage + 2;
		}
		String pageName = "";
		// pageName is the one-based page number, e.g. startPage 20 gives "21".
		if (startPage <= 8) {
			pageName = "" + (startPage + 1);
		} else if (startPage <=98) {
			pageName = "" + (startPage + 1);
		} else {
			pageName = "" + (startPage + 1);
		}
		
		String filePage = AppConfig.BOOK_DIR + "" + bookType + ""
				+ bookType + pageName + "";
		String fileInfo = AppConfig.BOOK_DIR + ""
				+ bookType + "" + bookType
				+ "";
	
		
		File pageText = new File(filePage);
		File infoText = new File(fileInfo);
		// A page counts as cached only when both the page file and the index file exist, and then
		// code 66 is posted; otherwise 50 is posted for network type 1 and 49 for any other type.
		if (pageText.exists() && infoText.exists()) {
			loading = false;
			handler.sendEmptyMessage(66);
		} else {
			int net = NetworkUtil.getNetworkType(getActivity());
			loading = false;
			if (net == 1) {
				handler.sendEmptyMessage(50);
			} else {
				handler.sendEmptyMessage(49);
			}
		}

	}
	public void showTokenError(String showParams) {
		try {
			// showParams is kept in pageInfo so a retry picked from the list can reuse it; nothing
			// is shown while the activity is finishing, and a BadTokenException from a window that
			// is already gone is ignored.
			pageInfo = showParams;
			if (!getActivity().isFinishing()) {
				new android.support.v7.app.AlertDialog.Builder(getActivity())
						.setTitle(ResourceHelper
								.getString(R.string.dialog_title_alert))
						.setItems(ResourceHelper
								.getStringArray(R.array.book_download_retry),
								new ConfirmDialogClickListener(this))
						.create().show();
			}
		} catch (WindowManager.BadTokenException e) {
		} catch (Exception e) {
		}
	}
	/**
	 * The cache path is BOOK_CACHE_DIR, then the book number, then the version.
	 */
	public String buildCachePath(String version) {// 生成文件保存地址
		StringBuffer sb = new StringBuffer();
		sb.append(AppConfig.BOOK_CACHE_DIR).append("");// 存放课本的文件夹
		sb.append(bookType).append(""); // 课本号
		sb.append(version).append(""); // 课本版本
		return sb.toString();
	}
	@Override
	protected void onFirstUserVisible() {
		
	}
	/**
	 * The image path is IMAGE_DIR followed by the book number and the image name; buildAudioPath
	 * builds the same shape under AUDIO_DIR.
	 */
	public String buildImagePath(String imageName) {// 生成图片保存地址
		StringBuffer sb = new StringBuffer();
		sb.append(AppConfig.IMAGE_DIR);
		sb.append(bookType).append("");
		sb.append(imageName).append("");
		return sb.toString();
	}
	@Override
	protected void onUserVisible() {
		
	}
	
	public String buildAudioPath(String audioName) {
		StringBuffer sb = new StringBuffer();
		sb.append(AppConfig.AUDIO_DIR);
		sb.append(bookType).append("");
		sb.append(audioName).append("");
		return sb.toString();
	}
	@Override
	protected void onUserInvisible() {
		
	}
	
	@Override
	protected void onInit() {
		// The views are bound here and not in onCreate because setupBookViews needs getView() to
		// be non-null.
		setupBookViews();
	}

	/**
	 * Creates BOOK_DIR when it is missing and points cacheFile at the main storage dir plus a name
	 * made from the book number and version; the result of mkdirs is not checked.
	 */
	public void prepareCache(final String version) {
		cacheRoot = AppConfig.BOOK_DIR;
		File file = new File(cacheRoot);
		if (!file.exists()) {
			file.mkdirs();
		}
		String fileName = "" + bookType + "" + version + "";
		savePath = AppConfig.BOOK_DIR;
		cacheFile = StorageUtils.getMainDir() + fileName;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.book_data;
	}
	public void downloadBook(final String url) { // 下载课本
		// Without usable storage, code 53 is posted and no download starts.
		if (!FileUtils.isStorageAvailable()) {
			handler.sendEmptyMessage(53);
			return;
		}
		// xUtils download with a 10 000 ms timeout, resuming a partial file and not renaming it;
		// the callback is given the URL it reports against.
		downloadTask =new com.lidroid.xutils.HttpUtils(10 * 1000).download(url,cacheFile, true, false, new FileDownloadCallback(this,url));
	}
 
	/**
	 * 读取课本对应单元目录
	 */
	public List<String> readLines(String rootPath) {
		// Each line is DES-hex decrypted and then trimmed.
		List<String> courseList = new ArrayList<String>(20);
		File file = new File(rootPath);
		BufferedReader reader = null;
		// A missing or unreadable file gives an empty or partial list instead of an exception, so
		// callers must cope with fewer entries.
		try {
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			while ((tempString = reader.readLine()) != null) {
				courseList.add(CryptoUtils.decryptDesHex(tempString,"").trim());
			}
			reader.close();
		} catch (IOException e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		}
		return courseList;
	}
	
	public void setupBookViews() {
		if (bookType == 1) {
			currentUnitNames = unitNames1;
		} else if (bookType == 2) {
			currentUnitNames = unitNames2;
		} else if (bookType == 3) {
			currentUnitNames = unitNames3;
		}else if(bookType==4){
			currentUnitNames = unitNames4;
		}
		titleText = (TextView) getView().findViewById(R.id.book_title);
		hintText = (TextView) getView().findViewById(R.id.book_title2);
		bookView1 = (BookView) getView().findViewById(R.id.bookView1);
		bookView2 = (BookView) getView().findViewById(R.id.bookView2);
		bookView3 = (BookView) getView().findViewById(R.id.bookView3);
		bookView4 = (BookView) getView().findViewById(R.id.bookView4);
		bookView5 = (BookView) getView().findViewById(R.id.bookView5);
		bookView6 = (BookView) getView().findViewById(R.id.bookView6);
		// 课本设置
		if (bookType == 1) {
			hintText.setVisibility(View.VISIBLE);
			SpannableStringBuilder builder = new SpannableStringBuilder(
					"");
			UnderlineImageSpan span = new UnderlineImageSpan(
					hintText.getLineHeight(), hintText.getPaint(),
					"", hintText.getTextColors()
							.getDefaultColor());
			builder.setSpan(span, 0, "".length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			hintText.setText(builder);
			titleText.setText(String.format(ResourceHelper
					.getString(R.string.book_course_title), ""));
		} else if (bookType == 2) {
			titleText.setText(String.format(
					ResourceHelper.getString(R.string.book_course_title),
					""));
		} else if (bookType == 3) {
			titleText.setText(String.format(
					ResourceHelper.getString(R.string.book_course_title),
					""));
		}else if(bookType ==4){
			titleText.setText(String.format(
					ResourceHelper.getString(R.string.book_course_title),
					""));
		}
		// Each tile gets the book number and the unit name of its own slot.
		bookView1.setBookNumData(bookType);
		bookView1.setBookClassData(currentUnitNames[0]);
		bookView2.setBookNumData(bookType);
		bookView2.setBookClassData(currentUnitNames[1]);
		bookView3.setBookNumData(bookType);
		bookView3.setBookClassData(currentUnitNames[2]);
		bookView4.setBookNumData(bookType);
		bookView4.setBookClassData(currentUnitNames[3]);
		bookView5.setBookNumData(bookType);
		bookView5.setBookClassData(currentUnitNames[4]);
		bookView6.setBookNumData(bookType);
		bookView6.setBookClassData(currentUnitNames[5]);
		// 监听事件
		hintText.setOnClickListener(new OpenCourseIndexListener(this));
		// Each tile gets its own click and long-press listener, and every listener holds this
		// fragment.
		bookView1.SetOnClickChangeListener(new BookClickListener1(this));
		bookView2.SetOnClickChangeListener(new BookClickListener2(this));
		bookView3.SetOnClickChangeListener(new BookClickListener3(this));
		bookView4.SetOnClickChangeListener(new BookClickListener4(this));
		bookView5.SetOnClickChangeListener(new BookClickListener5(this));
		bookView6.SetOnClickChangeListener(new BookClickListener6(this));
		bookView1.SetOnLongChangeListener(new BookLongClickFirst(this));
		bookView2.SetOnLongChangeListener(new BookLongChangeListener(this));
		bookView3.SetOnLongChangeListener(new LongPressReplayListener(this));
		bookView4.SetOnLongChangeListener(new BookLongChangeListener2(this));
		bookView5.SetOnLongChangeListener(new BookLongClickPhonetic(this));
		bookView6.SetOnLongChangeListener(new BookLongClickSecond(this));
	}

	public void loadUnits() {
		try {
			// Start and end pages are the numbers before and after the separator in pageInfo.
			int startIndex = pageInfo.indexOf("");
			int startPage = Integer.parseInt(pageInfo.substring(0, startIndex));
			int overPage = Integer.parseInt(pageInfo.substring(startIndex + 1,
					pageInfo.length()));
			String bookIndex = AppConfig.BOOK_DIR + ""
					+ bookType + "" + bookType +""+"";
			List<String> courseList = readLines(bookIndex);
			List<String> pictureList = new ArrayList<String>(16);
			List<String> clearList = new ArrayList<String>(15);
			// Book 1 keeps indices scale to scale+11, e.g. startPage 40 gives 20..31 and names
			// "21".."32"; other books keep startPage-1 to overPage-1, e.g. 5 and 10 give 4..9 and
			// names "5".."10".
			for (int i = 0; i < courseList.size(); i++) {
				if (bookType == 1) {
					int scale = startPage / 2;
					if (i > scale - 1 && i < scale + 12) {
						pictureList.add(courseList.get(i));
						if (i <= 8) {
							clearList.add(""+(i+1));
						} else if (i < 100) {
							clearList.add(""+(i+1));
						} else if (i >= 100) {
							clearList.add(""+(i+1));
						} 
					}
				} else {
					if (i > startPage - 2 && i < overPage) {
						pictureList.add(courseList.get(i));
						if (i <= 8) {
							clearList.add(""+(i+1));
						} else if (i < 100) {
							clearList.add(""+(i+1));
						} else if (i >= 100) {
							clearList.add(""+(i+1));
						}
					}
				}
			}
			// Deletes the stored image and audio files of each selected page, so those pages no
			// longer count as cached.
			for (int i = 0; i < clearList.size(); i++) {
				String clearName=clearList.get(i);
				String imageText = AppConfig.BOOK_DIR + ""
						+ bookType + "" + bookType
						+ clearName;
				String audioText = AppConfig.BOOK_DIR + ""
						+ bookType + "" + bookType
						+ clearName;
				String unitList = imageText + "";
				String textList = imageText + "";
				String soundList = audioText + "";
				String langList = audioText + "";
				/**
				 * 清除缓存
				 */
				FileUtils.deleteFile(unitList);
				FileUtils.deleteFile(soundList);
				FileUtils.deleteFile(textList);
				FileUtils.deleteFile(langList);
				FileUtils.deleteFile(langList);
			}
			// Code 55 is posted only when every step above succeeded; any exception returns
			// silently.
			handler.sendEmptyMessage(55);
		} catch (Exception e) {
			return;
		}
	}
	/**
	 * A null task is skipped, and any exception from cancelling is ignored.
	 */
	public void cancelDownload() {
		try {
            if (downloadTask != null) {
            	downloadTask.cancel(true);
            	downloadTask.cancel();
            }
        } catch (Exception e1) {
        }
	}
	public void showDownloadDialog() {
		try {
			// An open dialog is closed first, so only one progress dialog is on screen at a time.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.play_audio_loading, null);
			LinearLayout animView = (LinearLayout) view
					.findViewById(R.id.customView);
			progressDialog = new Dialog(getActivity(),R.style.BaseDialog);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setContentView(view);
			downloadButton =(ArrowDownloadButton) view.findViewById(R.id.arrow_download_button);
			// The button starts at full progress and animates.
			downloadButton.setProgress(1.0f);
			downloadButton.startAnimating();
			// The show listener runs the entry effect on animView, and the dismiss listener
			// receives the fragment.
			progressDialog.setOnShowListener(new ShowSlitEffectListener(
					this, animView));
			progressDialog.setOnDismissListener(new DismissResetListener(this));
			progressDialog.show();
		} catch (Exception e) {
		}
	}
	/**
	 * Closes the host page with the fade transition.
	 */
	public void finishPage() {
		getActivity().finish();
		disableTransition();
	}
	public void startLoading() {
		try {
			// ReloadRunnable runs on a new thread; a failure to start the thread is ignored.
			new Thread(new ReloadRunnable(this)).start(); 
		} catch (Exception e) {
		}
	}
	public void loadServerList() {
		try {
			BmobQuery<choiceServer> query = new BmobQuery<choiceServer>();
			// Cached results up to 365 days old count as valid.
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(365));
			boolean hasCache = query.hasCachedResult(getActivity(),
					choiceServer.class);
			boolean choiceSever =PrefsHelper.getStringPref("","").endsWith("");
			boolean isChoice =false;
			// isChoice is the opposite of the stored preference check.
			if(choiceSever){
				isChoice=false;
			}else{
				isChoice=true;
			}
			boolean isOnline = NetworkUtil.isNetworkAvailable(getActivity());
			// With a cache, the query goes to the network first only when isChoice holds and the
			// device is online, and to the cache first otherwise; without a cache it always goes
			// to the network first.
			if (hasCache) {
				if (isChoice && isOnline) {
					query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
				} else {
					query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
				}
			} else {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}
			// The listener is told whether the device was online when the query started.
			query.findObjects(getActivity(),
					new ChoiceServerFindListener(this, isOnline));
		} catch (Exception e1) {
		}
	}
	   @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        bookType = getArguments().getInt("");
	    }
	    @Override
	    public void onPause() {
	        super.onPause();
	        // Clears loading so a half-finished openBook state cannot block the fragment after it
	        // returns.
	        loading = false;
	    }
	    @Override
	    public void onResume() {
	        super.onResume();
	        loading = false; 
	    }
	    public void showConfirmDialog() {// 下载失败弹出重新下载对话框
	    	String str=ResourceHelper.getString(R.string.book_download_cancel);
	        final MessageDialog dialog = new MessageDialog(getActivity(),
	                ResourceHelper.getString(R.string.book_load_error_title),
	                ResourceHelper.getString(R.string.book_load_error),
	                ResourceHelper.getString(R.string.message_download_book),
	                String.format(str, ""));
	        dialog.show();
	        // Both buttons' listeners receive the dialog instance along with the fragment.
	        dialog.getCancelButton().setOnClickListener(
	                new CancelClickListener(this, dialog));
	        dialog.getConfirmButton().setOnClickListener(
	                new CancelRetryClickListener(this, dialog));
	    } 
}
