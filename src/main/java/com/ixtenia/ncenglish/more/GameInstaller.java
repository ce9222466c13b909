/*
 * Downloads a file over HTTP into a save directory while a modal dialog shows progress. It then
 * either launches the system package installer for an APK or unzips an archive on a background
 * thread. One shared instance keeps all per-run state (context, URL, target path, dialog views,
 * progress text) in fields that each start method overwrites after cancelling the previous
 * transfer. startDownload takes a GameData entry and startDownloadWithOptions takes a raw URL;
 * both reach downloadFile. The unzip thread reports back through DownloadHandler codes, and the
 * dialog buttons report to an OnCheckResultListener.
 */
package com.ixtenia.ncenglish.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.bean.GameData;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;

/**
 * 游戏安装
 * 
 */
@SuppressLint("HandlerLeak")
public class GameInstaller {
	private static GameInstaller instance;
	/**
	 * Runs an external command and returns its stderr, then one separator byte, then its stdout,
	 * decoded with the platform charset. It returns an empty string if starting or reading fails.
	 */
	public static String runCommand(String[] commands) {
		Process command = null;
		InputStream errorStream = null;
		InputStream inputStream = null;
		ProcessBuilder builder = new ProcessBuilder(commands);
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			command = builder.start();
			errorStream = command.getErrorStream();
			int b;
			while ((b = errorStream.read()) != -1) {
				baos.write(b);
			}

			baos.write('n');
			inputStream = command.getInputStream();

			while ((b = inputStream.read()) != -1) {
				baos.write(b);
			}

			byte[] data = baos.toByteArray();
			return new String(data);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (errorStream != null)
					errorStream.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// destroy runs in finally, so the process is released even after a read error.
			if (command != null) {
				command.destroy();
			}
		}
		return "";

	}

	
	
	/**
	 * Creates the shared instance on the first call. Its handler binds to the looper of the thread
	 * making that call, and the handler's view updates need that thread to be the main thread.
	 */
	public static GameInstaller getInstance() {
		if (instance == null) {
			instance = new GameInstaller();
		}
		return instance;
	}

	Context context;

	public LoadingDialog loadingDialog = null;
	MessageDialog dialog;

	/**
	 * Receives result codes: 0 from the cancel button, 1 from retry and 2 after a successful
	 * unzip.
	 */
	OnCheckResultListener listener;

	/**
	 * Set by enableSystemAlert and never reset, so every later dialog also uses the system alert
	 * window type.
	 */
	private boolean systemAlert = false;

	/** 是否已结束下载 */
	boolean finished = false;
	/**
	 * Shown by DownloadHandler as currentSize/totalSize on code 1.
	 */
	String currentSize;

	/** 下载备用地址标识，是否使用备用下载地址 */
	private int secondaryFlag = 0;
	private String baseName = "";
	
	private String fileName;
	private HttpHandler<File> downloader;
	private GameData gameData;
	/**
	 * Full download target, saveDir + fileName, computed by prepareTarget; installApk and
	 * UnzipRunnable also read it.
	 */
	String filePath = "";
	int progress;
	ProgressBar progressBar;
	TextView progressText;
	LinearLayout progressLayout;
	String offlineUrl;
	String tag;

	private String url = "";

	String saveDir = "";

	/**
	 * Bytes an existing file must reach to count as already downloaded; downloadFile raises
	 * anything at or below 100 to 100.
	 */
	int minSize = 10;

	String totalSize;

	TextView sizeText;

	/** 使用此Handler解决子线程不能更新UI界面问题 */
	Handler handler = new DownloadHandler(GameInstaller.this);

	/**
	 * 
	 * @Description: 安装Apk
	 */
	final void installApk() {

		// Files under prepareTarget's private fallback directory get mode 604 (owner read/write,
		// others read) before install, so the package installer can read them.
		try {
			if (filePath.contains("shanxue_app")) {
				runCommand(new String[] {"chmod", "604",  filePath});
			}
			
			File apkFile = new File(filePath);
			if (!apkFile.exists()) {
				// A missing file ends the call silently, with no dialog or toast.
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (filePath.contains("shanxue_app")) {
				intent.setDataAndType(Uri.fromFile(apkFile),
						"application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
						"application/vnd.android.package-archive");
			}
			// Any failure here is swallowed, including the case where no activity handles the
			// intent.
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * url中包含多个下载地址，根据flag判断使用哪个地址
	 */
	public String resolveUrl(String flag, String url) {
		String u = "";
		try {
			if (!CommonUtils.isNotEmpty(url)) {
				return "";
			}
			String[] vs = url.split("\\@");
			// 离线发声
			if (flag.contains("offlineVoice")) {
				if (vs[0].contains("http:")) {
					return vs[0];
				} else {
					u += vs[0].trim();
				}

			}
			// 口语发声
			else if (flag.contains("oralvoice")) {
				if (vs[1].contains("http:")) {
					return vs[1];
				} else {
					u += vs[1].trim();
				}
			}
			else if (flag.contains("")) {
				if (vs[2].contains("http:")) {
					return vs[2];
				} else {
					u += vs[2].trim();
				}
			}
			// 四级考试
			else if (flag.contains("cetexam")) {
				if (vs[3].contains("http:")) {
					return vs[3];
				} else {
					u += vs[3].trim();
				}
			}
			// 例句
			else if (flag.contains("sentence")) {
				if (vs[4].contains("http:")) {
					return vs[4];
				} else {
					u += vs[4].trim();
				}
			}
			// 单词信息
			else if (flag.contains("wordinfo")) {
				if (vs[5].contains("http:")) {
					return vs[5];
				} else {
					u += vs[5].trim();
				}
			}
			else if (flag.contains("")) {
				if (vs[6].contains("http:")) {
					return vs[6];
				} else {
					u += vs[6].trim();
				}
			}
			// 生辛词
			else if (flag.contains("shengxinword")) {
				if (vs[7].contains("http:")) {
					return vs[7];
				} else {
					u += vs[7].trim();
				}
			}

		} catch (Exception e) {
		}
		return u;
	}

	/**
	 * Android throws IllegalArgumentException when a dialog's window is already detached. Both
	 * exception kinds are ignored so that handler callbacks never crash here.
	 */
	public void dismissDialog() {
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (IllegalArgumentException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * 
	 * 更新游戏
	 * 
	 */
	public void startDownload(Context context, GameData gameData) {
		// Prepares a game download with a fixed save directory under AppConfig.appDataDir, name
		// and URL taken from gameData, and minSize 500. It then shows the game dialog, which
		// starts the transfer.
		this.context = context;
		this.gameData = gameData;
		minSize = 500;
		tag = "";
		saveDir = AppConfig.appDataDir + "appdown/";
		// prepareTarget later replaces fileName with baseName plus .apk or .zip.
		fileName = this.gameData.getName();
		url = this.gameData.getUrl();
		baseName = this.gameData.getName();
		// Stops any earlier transfer before a new one replaces downloader.
		cancelDownload();
		// 先将备用地址清空
		offlineUrl = "";
		AppConfig.init();
		 
		showGameDownloadDialog();
	}

	public void startDownloadWithOptions(Context context, String url,
			String savePath, String offlineUrl, String name, String fileName,
			String tag, int minSize) {
		this.context = context;
		this.minSize = minSize;
		this.url = url;
		saveDir = savePath;
		baseName = name.replace("", "");
		this.tag = tag;
		this.fileName = fileName;
		cancelDownload();
		AppConfig.init();
		String resource = PrefsHelper.getStringPref("offlineurl", "");
		// The fallback address is looked up in the 'offlineurl' preference by baseName; the
		// caller's offlineUrl is used only when that lookup yields nothing.
		this.offlineUrl = resolveUrl(baseName.trim(), resource);
		// 如果没有取到离线地址，则使用传入的地址
		if (CommonUtils.isNotEmpty(offlineUrl)
				&& !CommonUtils.isNotEmpty(this.offlineUrl)) {
			this.offlineUrl = offlineUrl;
		}
		if (url.contains("")) {
			// With secondaryFlag set and a relative url, the address becomes AppConfig.serverBase
			// + "data/" + url, for example serverBase + "data/pack.zip" for 'pack.zip'. Otherwise
			// an absolute url is used as given, and a relative one falls back to the offline
			// address.
			if (secondaryFlag != 0 && !url.trim().startsWith("http")) {
				this.url = AppConfig.serverBase + "data/"
						+ "hello.eng".replace("hello.eng", url.trim());
			} else {
				if (url.trim().startsWith("http")) {
					this.url = url;
				} else {
					this.url = this.offlineUrl;
				}

			}

		}
		showDownloadDialog(this.fileName);
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setListener(OnCheckResultListener listener) {
		this.listener = listener;
	}

	public void showDownloadDialog(String name) {
		// Builds a dialog that cannot be cancelled and replaces its body with the progress layout.
		// Its buttons become retry (RetryClickListener) and cancel (ConfirmClickListener).
		try {
			String msg = String.format(
					ResourceHelper.getString(R.string.game_download_msg),
					CommonUtils.localizeText(name));
			msg = CommonUtils.localizeText(msg);
			dialog = new MessageDialog(context, ResourceHelper
					.getString(R.string.game_download_title),
					msg, ResourceHelper.getString(R.string.game_download_btn));
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			if (systemAlert) {
				dialog.getWindow().setType(
						WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			}
			dialog.show();
			LayoutInflater inflater = LayoutInflater.from(context);
			View progressView = inflater.inflate(
					R.layout.dialog_download_progress, null);
			progressBar = (ProgressBar) progressView
					.findViewById(R.id.download_progress_bar);
			progressText = (TextView) progressView
					.findViewById(R.id.download_progress);
			sizeText = (TextView) progressView
					.findViewById(R.id.download_size_msg);
			progressLayout = (LinearLayout) progressView
					.findViewById(R.id.download_progress_layout);
			dialog.getRootLayout().setPadding(0, 0, 0, 0);
			dialog.getRootLayout().removeAllViews();
			dialog.getRootLayout().setPadding(1, 15, 1, 15);
			dialog.getRootLayout().addView(progressView);
			dialog.getConfirmButton().setText(R.string.retry);
			dialog.getCancelButton().setText(R.string.cancel3);
			// The progress row is visible and the size text hidden; code 3 later swaps them for
			// unzipping.
			sizeText.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
			dialog.getConfirmButton().setOnClickListener(new RetryClickListener(
					this));
			dialog.getCancelButton().setOnClickListener(new ConfirmClickListener(
					this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs even if building the dialog failed, so the download still starts; the
		// handler's try blocks then absorb the missing views.
		finished = false;
		// The caller's name, not the URL, decides the mode. An .apk name records a GameData and
		// forces a fresh download; any other name lets downloadFile reuse an existing file that is
		// large enough.
		if (name.endsWith(".apk")) {
			// 应用，需要安装
			gameData = new GameData();
			gameData.setUrl(url);
			gameData.setName(fileName);
			downloadFile(url, 1, true);// 1，为apk下载
		} else {
			// 解压包
			downloadFile(url, 2, false);// 2，为非apk下载
		}
	}

	/**
	 * @Description: 下载
	 * @param url
	 */
	public void downloadFile(final String url, final int stype,
			final boolean isForce) {
		// Without storage, code 53 is posted and nothing else happens.
		if (!FileUtils.isStorageAvailable()) {
			handler.sendEmptyMessage(53);
			return;
		}
		DecimalFormat df = new DecimalFormat("0.00");
		if (!FileUtils.isStorageAvailable()) {
			handler.sendEmptyMessage(0);
			return;
		} else {
			// prepareTarget sets fileName, saveDir and filePath, so it must run before filePath is
			// read below.
			prepareTarget();
		}
		// Example: minSize 10 becomes 100, while startDownload's 500 is kept.
		if (minSize <= 100) {
			minSize = 100;
		}
		File file = new File(filePath);
		// An existing file of at least minSize bytes skips the network. If the call is not forced,
		// code 2 installs the file when the URL ends in .apk or stype is 1, and code 3 unzips it
		// otherwise. If it is forced, the file is deleted and downloaded again.
		if (file.exists() && file.length() >= minSize) {
			if (!isForce) {
				if (url.endsWith(".apk") || stype == 1) {
					handler.sendEmptyMessage(2);
				}else{
					handler.sendEmptyMessage(3);
				}
				return;
			} else {
				try {
					file.delete();
				} catch (Exception e) {
				}
			}
		}
		// xUtils HttpUtils with a 6000 ms connection timeout. The flags enable resume and disable
		// renaming, and the returned handler is kept so that cancelDownload can stop it.
		downloader = new com.lidroid.xutils.HttpUtils(6000).download(url, filePath, true,
				false, new FileDownloadCallback(this, df, stype, url));
	}

	/**
	 * @Title: logError
	 * @Description: 记录错误日志
	 * @param e
	 */
	public void logError(Throwable e) {
		// Formats the stack trace and reports it through MobclickAgent.reportError with the
		// current context; a failure in either step is swallowed.
		StringBuffer errMessage = new StringBuffer("");
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			errMessage = errMessage.append(sw.toString()).append("\r\n");
		} catch (Exception e1) {
		}
		try {
			com.umeng.analytics.MobclickAgent.reportError(context, errMessage.toString());
		} catch (Exception e2) {
		}

	}

	/**
	 * 切换副标识
	 */
	public void toggleSecondaryFlag() {
		// Flips between 0 and 1; only startDownloadWithOptions reads it, on the next start.
		if (secondaryFlag == 0) {
			secondaryFlag = 1;
		} else {
			secondaryFlag = 0;
		}
	}

	/**
	 * 
	 * @Description: 后台任务
	 */
	public void unpackInBackground() {
		// Each call starts a new thread; UnzipRunnable posts code 5 or 6 when it finishes.
		new Thread((new UnzipRunnable(this))).start();
	}

	/**
	 * 对话框以系统弹窗类型显示，需要权限
	 * <uses-permission android:name="android.permission.SYSTEM_ALERT_WINDOW"/>
	 */
	public void enableSystemAlert() {
		systemAlert = true;
	}

	/**
	 * 
	 * @Description: 显示游戏下载对话框并开始下载
	 */
	public void showGameDownloadDialog() {
		// Builds the same progress dialog as showDownloadDialog, but the cancel button is hidden
		// and the confirm button only closes the dialog, so the download continues after it
		// closes.
		try {
			String msg = String
					.format(
							ResourceHelper
									.getString(R.string.game_download_msg),
							gameData.getName());
			dialog = new MessageDialog(context, ResourceHelper
					.getString(R.string.game_download_title), msg, ResourceHelper
					.getString(R.string.game_download_btn));
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			if (systemAlert) {
				dialog.getWindow().setType(
						WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			}
			dialog.show();
			LayoutInflater inflater = LayoutInflater.from(context);
			View progressView = inflater.inflate(
					R.layout.dialog_download_progress, null);
			progressBar = (ProgressBar) progressView
					.findViewById(R.id.download_progress_bar);
			progressText = (TextView) progressView
					.findViewById(R.id.download_progress);
			sizeText = (TextView) progressView
					.findViewById(R.id.download_size_msg);
			progressLayout = (LinearLayout) progressView
					.findViewById(R.id.download_progress_layout);
			dialog.getRootLayout().setPadding(0, 0, 0, 0);
			dialog.getRootLayout().removeAllViews();
			dialog.getRootLayout().setPadding(1, 15, 1, 15);
			dialog.getRootLayout().addView(progressView);
			sizeText.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
			dialog.getCancelButton().setVisibility(View.GONE);
			dialog.getConfirmButton().setOnClickListener(
					new CloseDialogClickListener(this));
			dialog.getCancelButton().setOnClickListener(new CancelDownloadClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		finished = false;
		// Always forced, and stype 1 routes an existing file to installation.
		downloadFile(url, 1, true);// 1，为apk下载
	}

	/**
	 * @Description: 取消下载
	 */
	public void cancelDownload() {
		// Calls both cancel overloads on the xUtils handler. downloader is not cleared, so
		// repeated calls just cancel again.
		try {
			if (downloader != null) {
				downloader.cancel(true);
				downloader.cancel();
			}
		} catch (Exception e) {
		}
	}

	public void prepareTarget() {
		// Builds the file name from baseName plus .apk when the URL ends in .apk, otherwise .zip.
		// For example, baseName 'pack' with a .zip URL gives 'pack.zip'.
		try {
			if (url.endsWith(".apk")) {
				fileName = baseName + ".apk";
			} else {
				fileName = baseName + ".zip";
			}
			if (FileUtils.isStorageAvailable()) {
				File dir = new File(saveDir);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				filePath = saveDir + fileName;
			} else {
				// Without external storage, saveDir itself is overwritten with a folder in the
				// app's private data directory. UnzipRunnable therefore extracts there too, and
				// installApk makes APKs there readable.
				saveDir = "/data/data/" + context.getPackageName() + "/shanxue_app/";
				File dir = new File(saveDir);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				filePath = saveDir + fileName;
			}
			AppConfig.init();
		} catch (Exception e) {
		}

	}
}
