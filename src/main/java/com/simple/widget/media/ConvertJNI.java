/*
 * Groups audio and speech helpers: native bindings loaded from the "Convert" library, a static
 * merge of several audio files into one, lazy creation of a shared SpeechEvaluator after a
 * one-time SpeechUtility setup guarded by AppConfig.speechInited, and uploads that build a folder
 * and file name from a catalog number, date and flag. A failed library load is ignored, so the
 * native methods would then throw UnsatisfiedLinkError when called.
 */
package com.simple.widget.media;

import android.os.SystemClock;

import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.List;

public class ConvertJNI {

	static {
		try {
			Runtime.getRuntime().loadLibrary("Convert");
		} catch (Throwable e) {
		}
	}

	public native String getLameVersion();

	public native void stop();

	public native void convertmp3(String wavPath, String mp3Path);

	public static SpeechEvaluator evaluator;

	/**
	 * 合并音频文件
	 * 
	 * @param ms
	 *            要合并的文件
	 * @param newPath
	 *            合并后的文件路径
	 */
	public static void mergeFiles(List<File> ms, String newPath) {
		// Declared outside the try so that finally can close whichever stream is open when an
		// exception occurs.
		RandomAccessFile ra = null;
		FileOutputStream out = null;
		try {
			File fIn = null;
			// 目标文件已存在时会被覆盖
			File fe = new File(newPath);
			out = new FileOutputStream(fe);
			int size = ms.size();
			for (int i = 0; i < size; i++) {
				fIn = ms.get(i);
				ra = new RandomAccessFile(fIn, "r");
				// A fixed number of leading bytes is skipped: 60 for the first file, 188 for each
				// later one. Three 1000-byte files give 940 + 812 + 812 = 2564 bytes.
				if (i >= 1) {
					ra.seek(188);
				} else {
					ra.seek(60);
				}
				if (ra.length() <= 5000) {
					// 长度检查的结果未被使用
				}
				// Copies in 8192-byte chunks until read returns -1, writing only the ch bytes
				// actually read, so a short last chunk is not padded.
				byte[] b = new byte[8192];
				int ch = -1;
				while ((ch = ra.read(b)) != -1) {
					out.write(b, 0, ch);
				}
				ra.close();
			}
			out.close();
		} catch (Throwable e) {
			// A failure stops the merge and leaves whatever was already written in the target
			// file.
			e.printStackTrace();
		} finally {
			closeQuietly(ra);
			closeQuietly(out);
		}
	}

	/**
	 * Ignores null and any close exception; after a normal run the streams are already closed, and
	 * closing them again has no effect.
	 */
	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * 初始化语音评测，可能会因为so文件不存在而抛异常
	 */
	public static void initSpeechUtility() {
		try {
			// The flag is set only after both calls return, so a failed attempt is retried on the
			// next call; every exception is swallowed.
			if(!AppConfig.speechInited) {
				SpeechUtility.createUtility(NCEnglishApp.getInstance(), "appid=YOUR_APP_ID");
				Setting.setShowLog(false);
				AppConfig.speechInited=true;//锁住，不允许下次初始化
			}
			
		} catch (NullPointerException e) {
		} catch (RuntimeException | UnsatisfiedLinkError e) {
		} catch (Throwable e) {
		}
	}
	public static SpeechEvaluator getEvaluator() {
		// Creates the evaluator once and caches it in the static field; if createEvaluator returns
		// null, the next call tries again.
		if (evaluator == null) {
			initSpeechUtility();
			evaluator = SpeechEvaluator.createEvaluator(NCEnglishApp.getInstance(), null);
		}
		return evaluator;
	}

	/**
	 * 上传文件
	 * 
	 * @param filePath
	 *            文件的绝对路径
	 * @param fileCatalog
	 *            文件的分类
	 * @param imgFlag
	 *            文件名标识
	 * @param upCallback
	 *            上传执行的过程回调
	 */
	public void uploadFile(String filePath, int fileCatalog, final String imgFlag,
			com.b.a.a.a.c.q upCallback) {
		// Passes a null date, so the upload is filed under today's date.
		uploadFileWithOptions(filePath, imgFlag, null, fileCatalog,
				upCallback);
	}

	/**
	 * 上传文件
	 * 
	 * @param filePath
	 *            文件的绝对路径
	 * @param imgFlag
	 *            文件名标识，可以不传，超过32位会被截断
	 * @param dateStr
	 *            日期：格式yyyy-MM-dd
	 * @param fileCatalog
	 *            文件的分类，用于确定保存路径
	 * @param upCallback
	 *            上传执行的过程回调
	 */
	public void uploadFileWithOptions(String filePath, String imgFlag,
			String dateStr, int fileCatalog, com.b.a.a.a.c.q upCallback) {
		// An empty path does nothing, and the callback is never called.
		if (CommonUtils.isNotEmpty((Object) filePath)) {
			if (NCEnglishApp.uploadManager == null) {
				NCEnglishApp.initUploadManager();
			}
			com.b.a.a.a.c.s tokenPostFix = null;
			// A given flag is cut to its first 32 characters. Otherwise one is derived by hashing
			// a prefix plus the file name and keeping characters 8 to 23, sixteen in all.
			if (CommonUtils.isNotEmpty((Object) imgFlag)) {
				//大于32重新定义
				if (imgFlag.length() > 32) {
					imgFlag = imgFlag.substring(0, 32);
				}
			} else {
				try {
					File _file = new File(filePath);
					String fName = CommonUtils.getPrefix()+ _file.getName();
					fName = CommonUtils.hash(fName);
					imgFlag = fName.substring(8, 24);
				} catch (Exception e) {
					imgFlag = com.b.a.a.a.e.ac.a();
				}
			}
			// An empty date, or one whose length is not exactly 10, is replaced with today's
			// yyyy-MM-dd; only the length is checked.
			if(!CommonUtils.isNotEmpty((Object) dateStr)){
				dateStr=CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
			}else{
				if(dateStr!=null&&dateStr.length()!=10){
					dateStr=CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
				}
			}
			// Milliseconds since boot, as a string.
			String timeStamp=String.valueOf(SystemClock.elapsedRealtime());
			// The catalog picks the folder and extension: 1 uicon and 3 upic with .jpg, 4 uoral, 5
			// foral and 2 record with .mp3, 6 ufeed with .jpg. The extension is appended unless
			// the flag already contains it, so flag "abc" with catalog 4 becomes "abc.mp3" under
			// "uoral/" plus the date.
			switch (fileCatalog) {
			case 1:
				tokenPostFix = new com.b.a.a.a.c.t().c(timeStamp).b("uicon/"+dateStr)
						.a(imgFlag.contains(".jpg") ? imgFlag : imgFlag + ".jpg").a();
				break;
			case 3:
				tokenPostFix = new com.b.a.a.a.c.t().c(timeStamp).b("upic/"+dateStr)
						.a(imgFlag.contains(".jpg") ? imgFlag : imgFlag + ".jpg").a();
				break;
			case 4:
				tokenPostFix = new com.b.a.a.a.c.t().c(timeStamp).b("uoral/"+dateStr)
						.a(imgFlag.contains(".mp3") ? imgFlag : imgFlag + ".mp3").a();
				break;
			case 5:
				tokenPostFix = new com.b.a.a.a.c.t().c(timeStamp).b("foral/"+dateStr)
						.a(imgFlag.contains(".mp3") ? imgFlag : imgFlag + ".mp3").a();
				break;
			case 2:
				tokenPostFix = new com.b.a.a.a.c.t().c(timeStamp).b("record/"+dateStr)
						.a(imgFlag.contains(".mp3") ? imgFlag : imgFlag + ".mp3").a();
				break;
			case 6:
				tokenPostFix = new com.b.a.a.a.c.t().c(timeStamp).b("ufeed/"+dateStr)
						.a(imgFlag.contains(".jpg") ? imgFlag : imgFlag + ".jpg").a();
				break;
			default:
				break;
			}
			// Catalogs outside 1 to 6 leave tokenPostFix null, so nothing is uploaded.
			if (tokenPostFix != null) {
				File file = new File(filePath);
				NCEnglishApp.uploadManager.a(file, tokenPostFix, upCallback);
			}
		}
	}
}
