package com.ixtenia.ncenglish.util;

import android.graphics.Typeface;

import com.ixtenia.ncenglish.R;

import java.io.File;

/**
 * App-wide settings: folders under the main storage dir (StorageUtils.getMainDir), download and
 * share addresses, palettes and run-time flags. Names that stand for the same folder point at one
 * place; init() recomputes them (after the storage dir changes) and creates the folders.
 */
public class AppConfig {
	/** Main dir: NCE book folders, cet4/cet6 exam audio. */
	public static String rootDir, ROOT_PATH, basePath, BOOK_DIR, storagePath, storageDir;
	/** Data files: grmmar.db, nceword.db, nceWord.eng, wordinfo.eng, sentence.eng, cetexam.eng, oral/. */
	public static String dataDir, DATA_DIR, dataPath, appDataDir, dbDir, DB_DIR, dbPath, dbFilePath,
			wordDbDir, wordInfoDir, BASE_PATH, WORD_DATA_PATH, oralRootDir, baseUrl;
	/** Local copy of a book's word list; "hello" stands for the book id. */
	public static String queryUrlTemplate, roadMapUrlTemplate;
	public static String cacheDir, CACHE_PATH, cachePath, CACHE_DIR, webCachePath;
	public static String tempPath, imageCacheDir, extraCachePath, audioCacheDir;
	/** Offline word voices, one sub folder per first letter. */
	public static String vocDir, wordDir, alphabetDir, OFFLINE_VOICE_PATH;
	/** Downloads: the phonetic audio package (yb), TED/VOA audio and lyrics, recorded comments. */
	public static String downloadDir, downloadPath, DOWNLOAD_PATH, voaPath, audioDir, AUDIO_PATH, audioPath, PHONETIC_DIR;
	public static String recordDir, recordPath, IMAGE_SAVE_DIR;

	public static final String downloadUrl = "http://download.example/app", newConceptUrl = downloadUrl;
	public static String shareUrl = downloadUrl, shareVoaUrl = downloadUrl;
	public static final String serverBase = "http://files.example/";
	/** Book download servers: the default one, "ba" and "qn". */
	public static final String AUDIO_DIR = "http://files.example/book/", BOOK_CACHE_DIR = "http://cdn.example/book/",
			IMAGE_DIR = "http://download.example/book/";
	public static final String NCE_APP_URL = "http://download.example/english_nce.apk",
			MX_PLAYER_URL = "http://download.example/mx_player.apk",
			appPackage = "http://download.example/english_voa.apk",
			chinaDictUrl = "http://download.example/china_dict.apk", CHINA_DICT_URL = chinaDictUrl, chinaDict = chinaDictUrl,
			englishDictUrl = "http://download.example/english_dict.apk", ENGLISH_DICT_URL = englishDictUrl,
			englishDict = englishDictUrl;
	public static String marketAppPackage, marketAppName;

	public static final String[] monthNames = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep",
			"Oct", "Nov", "Dec" }, MONTH_NAMES = monthNames;
	public static final String[] LEVEL_NAMES = { "小学", "初中", "高中", "大学", "四六级", "考研", "出国留学", "职场" },
			LEARN_LEVELS = LEVEL_NAMES;
	/** Hex colours without '#'. */
	public static final String[] DONATE_COLORS = { "F44336", "E91E63", "9C27B0", "673AB7", "3F51B5", "2196F3",
			"03A9F4", "00BCD4", "009688", "4CAF50", "8BC34A", "FF9800", "FF5722", "795548", "607D8B" },
			B = DONATE_COLORS;
	public static final String[] cities = { "北京", "上海", "天津", "重庆", "广州", "深圳", "杭州", "南京", "苏州", "武汉",
			"成都", "西安", "长沙", "郑州", "济南", "青岛", "沈阳", "大连", "哈尔滨", "长春", "石家庄", "太原", "呼和浩特",
			"合肥", "福州", "厦门", "南昌", "南宁", "海口", "昆明", "贵阳", "拉萨", "兰州", "西宁", "银川", "乌鲁木齐",
			"宁波", "无锡", "温州", "佛山", "东莞", "珠海" };

	public static Typeface typeface;
	/** Cleared when a theme is picked by hand; the night window applies while set. */
	public static boolean autoThemeEnabled = true;
	/** Set when theme or language changed; the main screen recreates itself on resume. */
	public static boolean needRefresh;
	public static boolean splashStarted, mainStarted, blockedUser, speechInited, lockScreenShowing;
	public static int pushMode, serviceState, languageState;
	public static String pendingPushTarget;
	public static Object sharedData;

	static {
		init();
	}

	public static void init() {
		rootDir = ROOT_PATH = basePath = BOOK_DIR = storagePath = storageDir = StorageUtils.getMainDir();
		dataDir = DATA_DIR = dataPath = appDataDir = dbDir = DB_DIR = dbPath = dbFilePath = wordDbDir = wordInfoDir
				= BASE_PATH = WORD_DATA_PATH = oralRootDir = baseUrl = rootDir + "data/";
		queryUrlTemplate = roadMapUrlTemplate = dataDir + "road_map_hello.json";
		cacheDir = CACHE_PATH = cachePath = CACHE_DIR = webCachePath = rootDir + "cache/";
		tempPath = imageCacheDir = rootDir + "temp/";
		extraCachePath = audioCacheDir = rootDir + "voicecache/";
		downloadDir = downloadPath = DOWNLOAD_PATH = voaPath = audioDir = AUDIO_PATH = audioPath = PHONETIC_DIR
				= rootDir + "download/";
		vocDir = wordDir = alphabetDir = OFFLINE_VOICE_PATH = dataDir + "voice/";
		recordDir = recordPath = rootDir + "record/";
		IMAGE_SAVE_DIR = rootDir + "image/";
		for (String dir : new String[] { dataDir, cacheDir, tempPath, audioCacheDir, downloadDir, recordDir, IMAGE_SAVE_DIR }) {
			new File(dir).mkdirs();
		}
	}

	/** Study note for a listening sentence (items of R.array.sentence_notes are "sentence|note"). */
	public static String getSentenceNote(String sentence) {
		for (String item : ResourceHelper.getStringArray(R.array.sentence_notes)) {
			if (item.startsWith(sentence + "|")) {
				return item.substring(sentence.length() + 1);
			}
		}
		return "";
	}
}
