/*
 * Fetches text over HTTP (GET or form POST) and turns JSON or XML responses into the app's bean
 * objects, keeping some responses as UTF-8 files under AppConfig.CACHE_PATH, each named by
 * CommonUtils.digestToHex of its request URL. The load* methods choose between that cache file and
 * the network from their readCache, canAccessNetwork and page arguments, then pass the text to a
 * matching parse* method. httpGet, postForm, readFile and saveToFile are the shared I/O steps
 * under every loader. Exceptions are caught and printed, so callers see an empty string, null, or
 * a partly filled bean or list rather than an exception. The class holds no fields; the cache
 * directory is the only state shared between calls.
 */
package com.ixtenia.ncenglish.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import cn.bmob.v3.datatype.BmobFile;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.bean.BaiduBean;
import com.ixtenia.ncenglish.bean.ContentBean;
import com.ixtenia.ncenglish.bean.EngNameBean;
import com.ixtenia.ncenglish.bean.ExamInfoBean;
import com.ixtenia.ncenglish.bean.MeiwenBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.bean.UpdateBean;
import com.ixtenia.ncenglish.bean.WriteBean;
import com.ixtenia.ncenglish.bean.WriteCorCommentBean;
import com.ixtenia.ncenglish.bean.WriteCorScoreBean;
import com.ixtenia.ncenglish.bean.WriteCorSentBean;
import com.ixtenia.ncenglish.bean.WriteCorTokenBean;
import com.ixtenia.ncenglish.bean.WriteCorrectBean;
import com.ixtenia.ncenglish.bean.WriteMainBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * 基础网络通信类
 * 
 */
public class NetApi {

	/** 与聊天机器人对话,返回回复内容和会话标识 */
	public static BaiduBean chatWithBot(String word, String chatKey) {
		// The whole response body is gathered here, one line at a time with a newline after each,
		// before any pattern matching.
		StringBuffer content = new StringBuffer();
		String url = "http://www.pandorabots.com/pandora/talk?botid=YOUR_BOT_ID";
		URL requestUrl = null;
		try {
			requestUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		InputStream str = null;
		OutputStream os = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		HttpURLConnection urlCoonnection = null;
		String line = null;

		String reply = "";
		String token = "";
		BaiduBean bean = new BaiduBean();
		try {
			urlCoonnection = (HttpURLConnection) requestUrl.openConnection();
			urlCoonnection.setDoOutput(true);
			urlCoonnection.setRequestMethod("POST");
			// The session identifier is sent as the cookie botcust2; the value parsed from the
			// response further down is returned in the bean's download field.
			urlCoonnection.addRequestProperty("Cookie", "botcust2=" + chatKey);
			urlCoonnection.setRequestProperty("Charset", "UTF-8");
			// Only a read timeout of 5000 ms is set; connecting uses the connection's default
			// timeout.
			urlCoonnection.setReadTimeout(5000);

			// The body is one URL-encoded UTF-8 field, so "how are you" is sent as
			// input=how+are+you.
			String params = "input=" + URLEncoder.encode(word, "UTF-8");
			os = urlCoonnection.getOutputStream();
			os.write(params.toString().getBytes("UTF-8"));
			// Closing the output stream ends the request body before the response is read; the
			// finally block closes it again through closeQuietly, which ignores any error from the
			// second close.
			os.close();

			str = urlCoonnection.getInputStream();
			isr = new InputStreamReader(str, "UTF-8");
			br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				content.append(line + "\n");
			}
			String tt = content.toString();

			// The reply is the text after a tag ending in green"> up to the next </font>; (?s)
			// lets it span lines and [^<]* stops at the first tag, so "<font color="green">Hello
			// there.</font>" yields "Hello there.".
			Pattern pt = Pattern.compile("(?s)green\">([^<]*)</font>");
			Matcher matcher = pt.matcher(tt);
			if (matcher.find()) {
				reply = matcher.group(1).trim();
			} else {
				// This runs when the pattern finds nothing: it cuts from the first color="green">
				// to the first </font> and removes the marker; if either marker is missing,
				// substring throws and the catch leaves reply empty.
				int s = tt.indexOf("color=\"green\">");
				int e = tt.indexOf("</font>");
				reply = tt.substring(s, e).replace("color=\"green\">", "");
			}

			// The token is the first value="..." attribute followed directly by >; it stays empty
			// when there is none.
			Pattern pt1 = Pattern.compile("(?s)value=\"([^<]*)\">");
			Matcher matcher1 = pt1.matcher(tt);
			if (matcher1.find()) {
				token = matcher1.group(1).trim();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(os);
			closeQuietly(br);
			closeQuietly(str);
			if (urlCoonnection != null) {
				urlCoonnection.disconnect();
			}
		}
		// The reply goes into the name field and the session token into download; on failure both
		// stay empty strings, and a non-null bean is returned in every case.
		bean.setName(reply);
		bean.setDownload(token);
		return bean;
	}

	/** 获取段子列表 readCache:是否读取缓存数据 canAccessNetwork:能否访问网络 */
	public static List<WordPlanBean> loadJokeList(boolean readCache,
			boolean canAccessNetwork) {
		List<WordPlanBean> beans = null;
		String username = "http://c.m.163.com/recommend/getChanListNews?size=20&channel=duanzi";
		// The cache file name is the digest of the request URL, so the read below and the later
		// writes use the same file.
		String WriteCache = CommonUtils.digestToHex(username);
		String json = "";
		// 配置了读取缓存或者不能访问网络
		if (readCache || !canAccessNetwork) {
			json = NetApi.readFile(AppConfig.CACHE_PATH + WriteCache);
			// On a cache miss with network allowed, the result is fetched and written back even if
			// it is empty; an empty fetch then writes an empty file and the method returns null.
			if (TextUtils.isEmpty(json) && canAccessNetwork) {
				json = NetApi
						.httpGet("http://c.m.163.com/recommend/getChanListNews?size=20&channel=duanzi");
				NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
			}
		} else {// 没有配置读取缓存,从网络获取
			json = NetApi
					.httpGet("http://c.m.163.com/recommend/getChanListNews?size=20&channel=duanzi");
			// 网络查询失败,直接返回
			if (TextUtils.isEmpty(json)) {
				// The network-only path leaves the cache file untouched on failure, so an older
				// cached copy survives.
				return null;
			}
			NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
		}
		// beans stays null when no text came from either source; text that fails to parse gives an
		// empty or partly filled list instead.
		if (!TextUtils.isEmpty(json)) {
			beans = parseJokeList(json);
		}
		return beans;
	}

	/** 从本地缓存读取录音列表,缓存过小时视为无效 */
	public static List<RecordBean> loadCachedRecords(String url) {
		List<RecordBean> beans = null;
		// Reads only the cache and never contacts the network; the file is keyed by the digest of
		// the given URL.
		String WriteCache = CommonUtils.digestToHex(url);
		File file = new File(AppConfig.CACHE_PATH + WriteCache);
		// The file must exist and hold at least 200 bytes, and the decoded text must have at least
		// 100 characters; otherwise null is returned.
		if (file.exists() && file.length() >= 200L) {
			String json = NetApi.readFile(AppConfig.CACHE_PATH + WriteCache);
			if (json != null && json.length() >= 100 && !TextUtils.isEmpty(json)) {
				beans = parseBmobRecords(json);
			}
		}
		return beans;
	}

	/** 从网络获取免费听力列表 readCache:是否读取缓存数据 canAccessNetwork:能否访问网络 */
	public static List<RecordBean> loadRecordList(String typeid, int page,
			int listtype, boolean readCache, boolean canAccessNetwork) {
		List<RecordBean> beans = null;
		String username = null;
		// listtype picks the endpoint: 2 is a fixed category menu that ignores typeid and page, 5
		// is a paged list from a second server, and 1 or any other value is the per-type paged
		// list, e.g. typeid "12", page 3 gives list_12_3.json.
		if (listtype == 1) {
			username = "http://mob2014.kekenet.com/keke/list/list_" + typeid
					+ "_" + page + ".json";
		} else if (listtype == 2) {
			username = "http://mob2014.kekenet.com/keke/menu/menu_1815.json";
		} else if (listtype == 5) {
			username = "http://apps.iyuba.com/voa/titleTed2.jsp?maxid=0&pageNum=20&pages="
					+ page + "&type=json";
		} else {
			username = "http://mob2014.kekenet.com/keke/list/list_" + typeid
					+ "_" + page + ".json";
		}
		String WriteCache = CommonUtils.digestToHex(username);
		String json = "";
		// 如果请求的是第一页数据,直接读取缓存(如果有配置),不行的话再从网络获取
		if (page == 1 && (readCache || !canAccessNetwork)) {
			json = NetApi.readFile(AppConfig.CACHE_PATH + WriteCache);
			// 配置了可以访问网络
			if (TextUtils.isEmpty(json) && canAccessNetwork) {
				json = NetApi.httpGet(username);
				NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
			}
		} else {
			json = NetApi.httpGet(username);
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			// Only page 1 is written to the cache, so no cache file is written for later pages.
			if (page == 1) {
				// 保存第一页数据到本地文件
				NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
			}
		}
		// "list" is the key of the array in per-type list responses; it is used for listtype 1 and
		// the default case.
		String key = "list";
		if (!TextUtils.isEmpty(json)) {
			// The parser follows the same listtype mapping as the URL choice above, so each
			// response shape reaches the parser written for it.
			if (listtype == 1) {
				beans = parseRecordList(key, json);
			} else if (listtype == 2) {
				beans = parseCategoryList(json);
			} else if (listtype == 5) {
				beans = parseIybaList(json);
			} else {
				beans = parseRecordList(key, json);
			}
		}
		return beans;
	}

	/** 获取热门范文 */
	public static List<WriteMainBean> loadHotWritings(boolean readCache,
			boolean canAccessNetwork) {
		List<WriteMainBean> beans = null;
		String username = "http://apimn.com/writing/get_hot_list";
		// Follows the same cache and network rules as loadJokeList, with its own cache file keyed
		// by this URL.
		String WriteCache = CommonUtils.digestToHex(username);
		String json = "";
		// 配置了读取缓存或者不能访问网络
		if (readCache || !canAccessNetwork) {
			json = NetApi.readFile(AppConfig.CACHE_PATH + WriteCache);
			if (TextUtils.isEmpty(json) && canAccessNetwork) {
				json = NetApi.httpGet(username);
				NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
			}
		} else {// 没有配置读取缓存,从网络获取
			json = NetApi.httpGet(username);
			// 网络查询失败,直接返回
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
		}
		if (!TextUtils.isEmpty(json)) {
			beans = parseHotWritings(json);
		}
		return beans;
	}

	/** 获取范文列表 */
	public static List<WriteBean> loadWritingList(String level, int page,
			boolean readCache, boolean canAccessNetwork) {
		List<WriteBean> beans = null;
		// level and page go into the query unencoded; the digest of this full URL, page included,
		// names the cache file.
		String url = "http://apimn.com/writing/writing_list?level=" + level
				+ "&p=" + page;
		String WriteCache = CommonUtils.digestToHex(url);
		String json = "";
		// 如果请求第一页数据,还读取缓存,那么取缓存数据
		if (page == 1 && (readCache || !canAccessNetwork)) {
			json = NetApi.readFile(AppConfig.CACHE_PATH + WriteCache);
			if (TextUtils.isEmpty(json) && canAccessNetwork) {
				json = NetApi.httpGet(url);
				NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
			}
		} else {
			json = NetApi.httpGet(url);
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			if (page == 1) {
				NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
			}
		}
		if (!TextUtils.isEmpty(json)) {
			beans = parseWritingList(json);
		}
		return beans;
	}

	/** 获取VOA详细信息,缓存为空时从网络获取 */
	public static RecordBean loadVoaDetail(String url) {
		// The cache is read first and the network is used only when the cached text is empty; a
		// non-empty cached detail is never refreshed here.
		String WriteCache = CommonUtils.digestToHex(url);
		String json = NetApi.readFile(AppConfig.CACHE_PATH + WriteCache);
		if (!CommonUtils.isNotEmpty(json)) {
			json = NetApi.httpGet(url);
			// A failed fetch writes an empty file, so the next call tries the network again.
			NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
		}
		return TextUtils.isEmpty(json) ? null : parseVoaDetail(json);

	}

	/** 根据中文名获取英文名 */
	public static EngNameBean fetchEnglishName(int gender, String nameEN) {
		String url;
		try {
			// The nameEN value is sent as name_cn, URL-encoded as UTF-8, with gender as a plain
			// integer; if encoding throws, the raw value is used.
			url = "http://ename.x0y1.com/api/v1/naming/?gender=" + gender
					+ "&name_cn=" + URLEncoder.encode(nameEN, "utf-8");
		} catch (Exception e) {
			url = "http://ename.x0y1.com/api/v1/naming/?gender=" + gender
					+ "&name_cn=" + nameEN;
		}
		String json = NetApi.httpGet(url);
		return TextUtils.isEmpty(json) ? null : parseEnglishName(json);
	}

	/** 获取pigai的访问token */
	public static WriteCorTokenBean requestPigaiToken() {
		WriteCorTokenBean tokenbean = null;
		String url = "http://api.pigai.org/oauth2/access_token";
		String params = "grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET";
		// A client-credentials grant is posted as a form body; parseToken converts the returned
		// lifetime into an absolute expiry time.
		String json = NetApi.postForm(url, params);
		tokenbean = TextUtils.isEmpty(json) ? null : parseToken(json);
		return tokenbean;
	}

	/** 提交英语短文到批改网快速批改 */
	public static String requestEssayFeedback(String access_token, String title,
			String content) {
		String url = "http://api.pigai.org/essays/rapid_experience";
		// Title and content are URL-encoded, while access_token is appended as given.
		String params = "title=" + encodeParam(title) + "&comcontext=" + encodeParam(content)
				+ "&scope=all_json&access_token=" + access_token;
		String json = NetApi.postForm(url, params);
		// The raw response text is returned rather than a parsed bean; an empty response becomes
		// null.
		return TextUtils.isEmpty(json) ? null : json;
	}

	/** 获取资讯列表 */
	public static List<WordPlanBean> listDailyNews(int page) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("http://dict-mobile.iciba.com/new/index.php?mod=infor&act=lst&k=YOUR_ICIBA_NEWS_KEY");
		// pi is the page index and pc the page size, fixed at 20; this list is never cached.
		buffer.append("&pi=" + page);
		buffer.append("&pc=" + 20);
		String json = NetApi.httpGet(buffer.toString());
		List<WordPlanBean> beans = null;
		if (!TextUtils.isEmpty(json)) {
			beans = parseNewsArticles(json);
		}
		return beans;
	}

	/** 获取每日一句列表 */
	public static List<WordRecordBean2> listSentences(int page) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("http://dict-mobile.iciba.com/new/index.php?act=list&k=YOUR_ICIBA_SENTENCE_KEY");
		// Page size is fixed at 20, but parseSentences drops entries without an mp3 link, so a
		// page may hold fewer items.
		buffer.append("&pageindex=" + page);
		buffer.append("&pagecount=" + 20);
		String json = NetApi.httpGet(buffer.toString());
		List<WordRecordBean2> beans = null;
		if (!TextUtils.isEmpty(json)) {
			beans = parseSentences(json);
		}
		return beans;
	}

	/** 获取VOA列表 */
	public static List<RecordBean> listVoaPage(int page) {
		// Only free items are requested (isfree=1); the result is not cached.
		String url = "http://voa.iciba.com/index.php?app=voaapi&act=list&isfree=1&page="
				+ page;
		String json = NetApi.httpGet(url);
		List<RecordBean> beans = null;
		if (!TextUtils.isEmpty(json)) {
			beans = parseVoaList(json);
		}
		return beans;
	}

	/** 获取内容 */
	public static ContentBean loadContent(String cookiekey) {
		ContentBean pan = null;
		// cookiekey is the content id, sent unencoded.
		String url = "http://mob2014.kekenet.com/keke/1/content.php?id="
				+ cookiekey;
		String json = NetApi.httpGet(url);
		// The response is XML; null comes back only when no text arrived, while bad XML gives a
		// bean with whatever fields were read.
		if (!TextUtils.isEmpty(json)) {
			pan = NetApi.parseContentXml(json);
		}
		return pan;
	}

	/** 获取美文内容 */
	public static MeiwenBean loadArticle(String username, boolean readCache,
			boolean canAccessNetwork) {
		MeiwenBean one = null;
		// Here username is the full request URL, used both to fetch and to name the cache file.
		String WriteCache = CommonUtils.digestToHex(username);
		String json = "";
		// 不读取缓存并且可以访问网络时,从网络获取
		if (!readCache && canAccessNetwork) {
			json = NetApi.httpGet(username);
			// 网络查询失败,直接返回
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			// 保存数据到本地文件
			NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
		} else {
			json = NetApi.readFile(AppConfig.CACHE_PATH + WriteCache);
			if (TextUtils.isEmpty(json) && canAccessNetwork) {
				json = NetApi.httpGet(username);
				NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache, json);
			}
		}
		if (!TextUtils.isEmpty(json)) {
			one = parseArticle(json);
		}
		return one;
	}

	/** 获取用户城市名称 **/
	public static String fetchCityName() {
		String cityName = "";
		String url = "http://pv.sohu.com/cityjson?ie=utf-8";
		String json = NetApi.httpGet(url);
		if (CommonUtils.isNotEmpty(json)) {
			// The response is a script assignment holding a cname field; everything from the first
			// "cname" on is kept and its colons, quotes, key name, "};" and spaces are removed,
			// e.g. cname": "Beijing"}; becomes Beijing.
			int s = json.indexOf("cname");
			if (s >= 0) {
				json = json.substring(s).replace(":", "");
				cityName = json.replace("\"", "").replace("cname", "")
						.replace("};", "").trim().replace(" ", "");
			}
		}
		return cityName;
	}

	/** 搜索范文 */
	public static List<WriteBean> searchWritings(String word, int page) {
		List<WriteBean> beans = null;
		// The search word is URL-encoded; level=-1 is sent with every search, and results are not
		// cached.
		String url = "http://apimn.com/writing/search_writing?key=" + encodeParam(word)
				+ "&level=-1" + "&p=" + page;
		String json = NetApi.httpGet(url);
		if (!TextUtils.isEmpty(json)) {
			beans = parseWritingList(json);
		}
		return beans;
	}

	/** POST请求网络 */
	public static String postForm(String url, String params) {
		// Works like httpGet but writes params as the UTF-8 request body first; the result is the
		// body with a trailing newline per line, trimmed, or "" on failure.
		String json = "";
		URL requestUrl = null;
		try {
			requestUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		InputStream str = null;
		OutputStream os = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		HttpURLConnection urlCoonnection = null;
		String line = null;
		try {
			urlCoonnection = (HttpURLConnection) requestUrl.openConnection();
			urlCoonnection.setDoOutput(true);
			urlCoonnection.setRequestMethod("POST");
			urlCoonnection.setRequestProperty("Charset", "UTF-8");
			// As in httpGet, only the read timeout of 5000 ms is set.
			urlCoonnection.setReadTimeout(5000);
			os = urlCoonnection.getOutputStream();
			os.write(params.toString().getBytes("UTF-8"));
			os.close();
			str = urlCoonnection.getInputStream();
			isr = new InputStreamReader(str, "UTF-8");
			br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				json = json + line + "\n";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(os);
			closeQuietly(br);
			closeQuietly(str);
			if (urlCoonnection != null) {
				urlCoonnection.disconnect();
			}
		}
		return json.trim();
	}

	/** 获取考试列表,优先读取缓存 */
	public static List<ExamInfoBean> loadExamList(Context cxt, String urlLink,
			int page) {
		List<ExamInfoBean> beans = null;
		String WriteCache = CommonUtils.digestToHex(urlLink);
		String json = "";
		// Each page has its own cache file, the URL digest plus "_" and the page number; the cache
		// is checked first.
		json = NetApi.readFile(AppConfig.CACHE_PATH + WriteCache + "_" + page);
		// 缓存为空并且有网络时,从网络获取
		if (TextUtils.isEmpty(json) && NetworkUtil.isNetworkAvailable(cxt)) {
			json = NetApi.httpGet(urlLink);
			NetApi.saveToFile(AppConfig.CACHE_PATH + WriteCache + "_" + page, json);
			// 删除前几页的缓存文件
			int beginPage = page - 5;
			for (int i = beginPage; i < page; i++) {
				try {
					File file = new File(AppConfig.CACHE_PATH + WriteCache + "_" + i);
					if (file.exists()) {
						// 如果找到了,准备删除
						file.delete();
					}
				} catch (Exception e) {
				}
			}
		}
		if (!TextUtils.isEmpty(json)) {
			beans = parseExamList(json);
		}
		return beans;
	}

	/** get请求网络 */
	public static String httpGet(String username) {
		// The parameter holds the URL; the body is read as UTF-8, rejoined with "\n" and trimmed,
		// so CRLF line endings come back as LF.
		String json = "";
		URL requestUrl = null;
		try {
			requestUrl = new URL(username);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		InputStream str = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		HttpURLConnection urlCoonnection = null;
		String line = null;
		try {
			urlCoonnection = (HttpURLConnection) requestUrl.openConnection();
			urlCoonnection.setRequestProperty("Charset", "UTF-8");
			urlCoonnection.setReadTimeout(5000);
			// getInputStream throws for an error status, which the catch turns into an empty or
			// partial result rather than an exception.
			str = urlCoonnection.getInputStream();
			isr = new InputStreamReader(str, "UTF-8");
			br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				json = json + line + "\n";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(br);
			closeQuietly(str);
			if (urlCoonnection != null) {
				urlCoonnection.disconnect();
			}
		}
		return json.trim();
	}

	/** 读取本地文件 */
	public static String readFile(String file) {
		// Returns "" when the file cannot be opened; otherwise each line is followed by "\n", so a
		// non-empty result ends with a newline.
		String myContent = "";
		InputStream ins = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			ins = new FileInputStream(file);
			isr = new InputStreamReader(ins, "UTF-8");
			br = new BufferedReader(isr);
			String line = "";
			while ((line = br.readLine()) != null) {
				myContent = myContent + line + "\n";
			}

			br.close();
			isr.close();
			ins.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return myContent;
	}

	/** 保存到文件 */
	public static void saveToFile(String file, String content) {
		File makeFile = null;
		OutputStream os = null;
		OutputStreamWriter writer = null;
		try {
			makeFile = new File(file);
			// createNewFile does not create parent folders, so a missing cache directory ends in a
			// caught IOException and nothing is written.
			if (!makeFile.exists()) {
				makeFile.createNewFile();
			}
			// FileOutputStream replaces any existing content, so each save overwrites the whole
			// cache file.
			os = new FileOutputStream(makeFile);
			writer = new OutputStreamWriter(os, "UTF-8");
			writer.write(content);
			writer.flush();
			os.flush();

			writer.close();
			os.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 解析Xml返回数据 */
	public static ContentBean parseContentXml(String paper) {
		// The bean is created before parsing, so the method never returns null; fields for tags
		// not found keep their defaults.
		ContentBean item = new ContentBean();
		StringReader reader = null;
		reader = null;
		try {
			XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
			reader = new StringReader(paper);
			parser.setInput(reader); // 设置输入流
			int eventType = parser.getEventType(); // 获得事件类型
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				// Tags are matched by name at any depth; a later tag with the same name overwrites
				// the earlier value, and nextText reads the element's text.
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("title")) {
						item.setTitle(parser.nextText());
					} else if (name.equals("content")) {
						item.setContent(parser.nextText());
					} else if (name.equals("type")) {
						item.setType(parser.nextText());
					} else if (name.equals("page")) {
						item.setPage(parser.nextText());
					} else if (name.equals("mp3")) {
						item.setMp3(parser.nextText());
					} else if (name.equals("lrc")) {
						item.setLrc(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next(); // 获得下一个事件类型，循环获取直到读完整个文档
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("CustomFunction:getData---->" + e.getMessage());
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		return item;
	}

	/**
	 * 解析资讯列表
	 * 
	 * @param json
	 *            Json数据
	 * @return List<WordPlanBean>
	 */
	public static List<WordPlanBean> parseNewsArticles(String json) {
		// WordPlanBean fields carry news data: planId holds title, startDate thumb, endDate
		// description, planName contentid, planRemark published and planType views.
		List<WordPlanBean> beans = new ArrayList<WordPlanBean>();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray lists = object.getJSONArray("r");
			for (int i = 0; i < lists.length(); i++) {
				// Any missing key throws and ends the loop, keeping the items already added.
				JSONObject temp = (JSONObject) lists.opt(i);
				WordPlanBean bean = new WordPlanBean();
				bean.setPlanId(temp.getString("title"));
				bean.setStartDate(temp.getString("thumb"));
				bean.setEndDate(temp.getString("description"));
				bean.setPlanName(temp.getString("contentid"));
				bean.setPlanRemark(temp.getString("published"));
				bean.setPlanType(temp.getString("views"));
				beans.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	/**
	 * 解析每日一句,只保留带mp3的句子
	 * 
	 * @param json
	 *            句子Json
	 * @return List<WordRecordBean2>
	 */
	public static List<WordRecordBean2> parseSentences(String json) {
		List<WordRecordBean2> sentences = new ArrayList<WordRecordBean2>();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray lists = object.getJSONArray("Results");
			for (int i = 0; i < lists.length(); i++) {
				object = (JSONObject) lists.opt(i);
				WordRecordBean2 tmp = new WordRecordBean2();
				// sid must be an integer string; a non-numeric one ends the whole loop through
				// NumberFormatException.
				tmp.setRecordType(Integer.parseInt(object.getString("sid")));
				tmp.setWord(object.getString("title"));
				tmp.setMeaning(object.getString("content"));
				tmp.setPhonetic(object.getString("note"));
				tmp.setExample(object.getString("translation"));
				tmp.setSource(object.getString("picture"));
				tmp.setNote(object.getString("tts"));
				// Sentence fields map onto word-record fields: title to word, content to meaning,
				// note to phonetic, translation to example, picture to source, tts to note and
				// ttsSize to updateTime.
				tmp.setUpdateTime(object.getString("ttsSize"));
				// Only entries whose tts link ends in .mp3 are kept.
				if (tmp.getNote().endsWith(".mp3")) {
					sentences.add(tmp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sentences;
	}

	/**
	 * 解析更新信息
	 * 
	 * @param json
	 *            更新信息
	 * @return UpdateBean
	 */
	public static UpdateBean parseUpdateBean(String json) {
		// Returns null for text that is not a JSON object; a missing key after that leaves a
		// partly filled bean.
		UpdateBean bean = null;
		try {
			JSONObject object = new JSONObject(json);
			bean = new UpdateBean();
			bean.setName(object.getString("name"));
			bean.setVersion(object.getString("version"));
			bean.setVersionName(object.getString("versionShort"));
			bean.setChangelog(object.getString("changelog"));
			bean.setInstallUrl(object.getString("direct_install_url"));
			bean.setUpdated_at(object.getLong("updated_at"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * 解析段子列表
	 * 
	 * @param json
	 *            段子Json
	 * @return List<WordPlanBean>
	 */
	public static List<WordPlanBean> parseJokeList(String json) {
		List<WordPlanBean> beans = new ArrayList<WordPlanBean>();
		try {
			JSONObject object = new JSONObject(json);
			// The array sits under a Chinese channel-name key.
			JSONArray arrs = object.getJSONArray("段子");
			for (int i = 0; i < arrs.length(); i++) {
				object = (JSONObject) arrs.opt(i);
				WordPlanBean bean = new WordPlanBean();
				bean.setPlanId(object.getString("title"));
				bean.setEndDate(object.getString("digest"));
				bean.setPlanRemark(object.getString("source"));
				// A null img becomes an empty string, so callers can test with isEmpty.
				bean.setStartDate(object.isNull("img") ? "" : object
						.getString("img"));
				// pixel has the form "W*H" and the part after the literal * is kept, e.g.
				// "500*300" gives 300; a missing pixel gives 400, and a value without * throws and
				// ends the loop.
				bean.setDailyCount(object.isNull("pixel") ? 400 : Integer
						.parseInt(object.getString("pixel").split("\\*")[1]));
				beans.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	/**
	 * 解析美文
	 * 
	 * @param json
	 *            文章信息
	 * @return MeiwenBean
	 */
	public static MeiwenBean parseArticle(String json) {
		// Like parseUpdateBean, returns null only when the text is not a JSON object.
		MeiwenBean bean = null;
		try {
			JSONObject object = new JSONObject(json);
			bean = new MeiwenBean();
			bean.setTitle(object.getString("title"));
			bean.setContent(object.getString("content"));
			bean.setAuthor(object.getString("author"));
			bean.setExtra(object.getString("extra"));
			bean.setPubdate(object.getString("date"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/** 解析VOA内容 */
	public static RecordBean parseVoaDetail(String json) {
		RecordBean bean = null;
		try {
			JSONObject object = new JSONObject(json);
			bean = new RecordBean();
			bean.setBookId(object.getString("id"));
			bean.setNetMp3Url(object.getString("mp3"));
			bean.setTitleEn(object.getString("title"));
			bean.setTitleZh(object.getString("cntitle"));
			// smallpic is stored here as a path relative to the site root, so the root is
			// prefixed; parseVoaList keeps smallpic as given.
			bean.setCoverPic("http://voa.iciba.com/"
					+ object.getString("smallpic"));
			bean.setNetLrcurl(object.getString("lrcurl"));
			bean.setNetLrcTextEn(object.getString("content"));
			bean.setNetLrcTextZh(object.getString("cncontent"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * 解析VOA文章列表
	 * 
	 * @param json
	 *            文章列表Json
	 * @return List<RecordBean>
	 */
	public static List<RecordBean> parseVoaList(String json) {
		List<RecordBean> beans = new ArrayList<RecordBean>();
		try {
			JSONObject bject = new JSONObject(json);
			JSONArray arrs = bject.getJSONArray("list");
			for (int i = 0; i < arrs.length(); i++) {
				JSONObject object = (JSONObject) arrs.opt(i);
				RecordBean bean = new RecordBean();
				bean.setBookId(object.getString("id"));
				bean.setTitleEn(object.getString("title"));
				bean.setTitleZh(object.getString("cntitle"));
				bean.setCoverPic(object.getString("smallpic"));
				// The article URL is stored in the desc field, for use by a later detail request.
				bean.setDesc(object.getString("articleurl"));
				beans.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	/**
	 * 解析Json字符串
	 * 
	 * @param key
	 *            列表所在的键
	 * @param json
	 *            文章列表Json
	 * @return List<RecordBean>
	 */
	public static List<RecordBean> parseRecordList(String key, String json) {
		List<RecordBean> dlist = new ArrayList<RecordBean>();
		// This first bean is replaced on every pass; a new bean is made for each array element.
		RecordBean bean = new RecordBean();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray arrs = object.getJSONArray(key);
			for (int i = 0; i < arrs.length(); i++) {
				bean = new RecordBean();
				JSONObject object2 = arrs.getJSONObject(i);
				// lrc and download are relative paths joined to their host base addresses; a null
				// value becomes an empty string.
				bean.setNetLrcurl(object2.isNull("lrc") ? ""
						: "http://lrcmp.kekenet.com/" + object2.getString("lrc"));
				bean.setNetMp3Url(object2.isNull("download") ? ""
						: "http://mp.kekenet.com/" + object2.getString("download"));
				bean.setTitleZh(object2.getString("title"));
				bean.setBookId(object2.getString("id"));
				bean.setCoverPic(object2.getString("thumb"));
				bean.setReadCount(object2.getString("hits"));
				// The local file path is the download directory plus "ted", the id and ".eng".
				bean.setPath(AppConfig.DOWNLOAD_PATH + "ted" + bean.getBookId() + ".eng");
				bean.setUpdateTime(CommonUtils.parseTime(
						object2.getString("updatetime"), "yyyy-MM-dd"));
				try {
					// An error while trimming the title is ignored, so the item is still added
					// with its title as it was.
					if (CommonUtils.isNotEmpty(bean.getTitleZh())) {
						// 去掉标题中")"及其之前的部分
						int s = bean.getTitleZh().indexOf(")");
						// Text up to and including the first ")" is removed, e.g. "Lesson(3)Hello"
						// becomes "Hello"; with no ")" indexOf gives -1 and substring(0) keeps the
						// whole title.
						bean.setTitleZh(bean.getTitleZh().substring(s + 1));
					}
				} catch (Exception e) {
				}
				dlist.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dlist;
	}

	/**
	 * 解析Json字符串
	 * 
	 * @param json
	 *            分类列表Json
	 * @return List<RecordBean>
	 */
	public static List<RecordBean> parseCategoryList(String json) {
		List<RecordBean> dlist = new ArrayList<RecordBean>();
		RecordBean bean = new RecordBean();
		try {
			// The category response is a bare JSON array, not an object.
			JSONArray arrs = new JSONArray(json);
			for (int i = 0; i < arrs.length(); i++) {
				bean = new RecordBean();
				JSONObject object2 = arrs.getJSONObject(i);
				// catname goes to titleZh, lmpic to coverPic, guanzhu to readCount and catid to
				// bookId.
				bean.setTitleZh(object2.getString("catname"));
				bean.setCoverPic(object2.getString("lmpic"));
				bean.setReadCount(object2.getString("guanzhu"));
				bean.setBookId(object2.getString("catid"));
				bean.setUpdateTime(CommonUtils.parseTime(
						object2.getString("updatetime"), "yyyy-MM-dd"));
				dlist.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dlist;
	}

	/**
	 * 解析Json字符串
	 * 
	 * @param json
	 *            数据列表Json
	 * @return List<RecordBean>
	 */
	public static List<RecordBean> parseIybaList(String json) {
		List<RecordBean> dlist = new ArrayList<RecordBean>();
		try {
			JSONObject bject = new JSONObject(json);
			JSONArray arrs = bject.getJSONArray("data");
			for (int i = 0; i < arrs.length(); i++) {
				JSONObject object = (JSONObject) arrs.opt(i);
				RecordBean bean = new RecordBean();
				bean.setDesc(object.getString("DescCn"));
				bean.setBookId(object.getString("VoaId"));
				bean.setTitleZh(object.getString("Title_cn"));
				// Sound is a file name joined to a fixed audio base address.
				bean.setNetMp3Url("http://static.iyuba.com/sounds/voa/"
						+ object.getString("Sound"));
				bean.setCoverPic(object.getString("Pic"));
				bean.setTitleEn(object.getString("Title"));
				// CreatTime is parsed with the date-only pattern yyyy-MM-dd.
				bean.setUpdateTime(CommonUtils.parseTime(
						object.getString("CreatTime"), "yyyy-MM-dd"));
				dlist.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dlist;
	}

	/**
	 * 解析Json字符串
	 * 
	 * @param json
	 *            数据列表Json
	 * @return List<WriteMainBean>
	 */
	public static List<WriteMainBean> parseHotWritings(String json) {
		List<WriteMainBean> beans = new ArrayList<WriteMainBean>();
		try {
			// Each element is one level group carrying its own paging totals and writing list.
			JSONArray arrs = new JSONArray(json);
			for (int i = 0; i < arrs.length(); i++) {
				JSONObject object = (JSONObject) arrs.opt(i);
				WriteMainBean bean = new WriteMainBean();
				bean.setTotalPage(object.getString("totalPage"));
				bean.setTotal(object.getString("total"));
				bean.setLevel(object.getString("level"));
				// getString returns the nested list as JSON text, which parseWritingList parses
				// again; it accepts either form.
				bean.setmList(parseWritingList(object.getString("list")));
				beans.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	/**
	 * 解析Json字符串
	 * 
	 * @param json
	 *            数据列表Json
	 * @return List<WriteBean>
	 */
	public static List<WriteBean> parseWritingList(String json) {
		List<WriteBean> beans = new ArrayList<WriteBean>();
		JSONArray arrs = null;
		try {
			// Text starting with "[" is a bare array; anything else must be an object whose "list"
			// holds the array.
			if (!json.startsWith("[")) {
				JSONObject object = new JSONObject(json);
				arrs = object.getJSONArray("list");
			} else {
				arrs = new JSONArray(json);
			}
			for (int i = 0; i < arrs.length(); i++) {
				JSONObject object = (JSONObject) arrs.opt(i);
				WriteBean bean = new WriteBean();
				// contentAbstract goes to desc, econtentList to contentEn, contentList to
				// contentZh and type to level.
				bean.setDesc(object.getString("contentAbstract"));
				bean.setContentEn(object.getString("econtentList"));
				bean.setTitleEn(object.getString("etitle"));
				bean.setTitleZh(object.getString("title"));
				bean.setSource(object.getString("url"));
				bean.setContentZh(object.getString("contentList"));
				bean.setLevel(object.getString("type"));
				beans.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	/**
	 * 解析Json字符串
	 * 
	 * @param json
	 *            数据列表Json
	 * @return List<RecordBean>
	 */
	public static List<RecordBean> parseBmobRecords(String json) {
		List<RecordBean> beans = new ArrayList<RecordBean>();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray arrs = object.getJSONArray("results");
			for (int i = 0; i < arrs.length(); i++) {
				JSONObject object2 = (JSONObject) arrs.opt(i);
				RecordBean bean = new RecordBean();
				bean.setDesc(object2.getString("intrd"));
				bean.setTitleEn(object2.getString("titleEn"));
				bean.setTitleZh(object2.getString("title"));
				bean.setUpdateTime(CommonUtils.parseTime(
						object2.getString("updatedAt"), "yyyy-MM-dd HH:mm:ss"));
				// The read count is a random number from 0 to 99999, not a value from the
				// response.
				bean.setReadCount((new Random().nextInt(100000) + ""));
				JSONObject temp = object2.getJSONObject("audioUrl");
				// Each file field is an object with filename, group and url; it becomes a BmobFile
				// whose getFileUrl gives the main URL, while the second URL joins a fixed base
				// path with the file name.
				BmobFile tmp = new BmobFile(temp.getString("filename"),
						temp.getString("group"), temp.getString("url"));
				bean.setNetMp3Url(tmp.getFileUrl(NCEnglishApp.getInstance()));
				bean.setNetMp3Url1("http://cdn.iwordnet.com/content_edit/source/article/volumn/" + tmp.getFilename());
				// Cover picture and lyric file follow the same steps, with the alternate URLs
				// stored in the fields ending in 1.
				temp = object2.getJSONObject("pic");
				tmp = new BmobFile(temp.getString("filename"),
						temp.getString("group"), temp.getString("url"));
				bean.setCoverPic(tmp.getFileUrl(NCEnglishApp.getInstance()));
				bean.setCoverPic1("http://cdn.iwordnet.com/content_edit/source/article/files/" + tmp.getFilename());
				temp = object2.getJSONObject("lrcUrl");
				tmp = new BmobFile(temp.getString("filename"),
						temp.getString("group"), temp.getString("url"));
				bean.setNetLrcurl(tmp.getFileUrl(NCEnglishApp.getInstance()));
				bean.setNetLrcurl1("http://cdn.iwordnet.com/content_edit/source/article/volumn/" + tmp.getFilename());
				bean.setBookId(object2.getString("objectId"));
				bean.setLevel(object2.getInt("level"));
				beans.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	/**
	 * 解析英语姓名
	 * 
	 * @param json
	 *            英语姓名Json
	 * @return EngNameBean
	 */
	public static EngNameBean parseEnglishName(String json) {
		EngNameBean bean = null;
		try {
			JSONObject object = new JSONObject(json);
			// All fields are read from the nested "data" object.
			object = object.getJSONObject("data");
			bean = new EngNameBean();
			bean.setAudio(object.getString("audio"));
			bean.setFamily_name(object.getString("family_name"));
			bean.setName_cn(object.getString("name_cn"));
			bean.setName_en(object.getString("name_en"));
			bean.setMeaning(object.getString("meaning"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * 解析考试列表
	 * 
	 * @param json
	 *            考试列表Json
	 * @return List<ExamInfoBean>
	 */
	public static List<ExamInfoBean> parseExamList(String json) {
		List<ExamInfoBean> beans = new ArrayList<ExamInfoBean>();
		try {
			// The exam list is a bare JSON array of title, pic, url and time entries.
			JSONArray arr = new JSONArray(json);
			for (int i = 0; i < arr.length(); i++) {
				JSONObject object = (JSONObject) arr.opt(i);
				ExamInfoBean bean = new ExamInfoBean();
				bean.setTitle(object.getString("title"));
				bean.setPicUrl(object.getString("pic"));
				bean.setFileUrl(object.getString("url"));
				bean.setTime(object.getString("time"));
				beans.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	/**
	 * 解析作文批改结果
	 * 
	 * @param paper
	 *            批改结果Json
	 * @return WriteCorrectBean
	 */
	public static WriteCorrectBean parseCorrection(String paper) {
		// Created before parsing, so a non-null bean is returned even when the JSON is invalid.
		WriteCorrectBean bawp = new WriteCorrectBean();
		try {
			JSONObject object = new JSONObject(paper);
			object = object.getJSONObject("data");
			bawp.setScore(object.getInt("score"));
			bawp.setComment(object.getString("comment"));
			JSONObject score_cat = object.getJSONObject("score_cat");
			List<WriteCorScoreBean> scores = new ArrayList<WriteCorScoreBean>();
			// score_cat is read under the keys "1" to "4"; a missing key throws, leaving score and
			// comment set but no category or sentence lists.
			for (int i = 1; i <= 4; i++) {
				JSONObject socbean = score_cat.getJSONObject(i + "");
				WriteCorScoreBean beab = new WriteCorScoreBean();
				beab.setName(socbean.getString("name"));
				beab.setId(i + "");
				beab.setScore(socbean.getDouble("score"));
				scores.add(beab);
			}
			bawp.setScore_cat(scores);
			JSONArray sentences = object.getJSONArray("sentences");
			List<WriteCorSentBean> sbeans = new ArrayList<WriteCorSentBean>();
			List<WriteCorCommentBean> cbeans = new ArrayList<WriteCorCommentBean>();
			for (int i = 0; i < sentences.length(); i++) {
				JSONObject jb = (JSONObject) sentences.opt(i);
				WriteCorSentBean wb = new WriteCorSentBean();
				wb.setSid(jb.getInt("sid"));
				wb.setPid(jb.getInt("pid"));
				wb.setText(jb.getString("text"));
				// A sentence with comments gets its own new list; sentences with a null comment
				// are added without one.
				if (!jb.isNull("comment")) {
					cbeans = new ArrayList<WriteCorCommentBean>();
					JSONArray comments = jb.getJSONArray("comment");
					for (int j = 0; j < comments.length(); j++) {
						JSONObject comob = (JSONObject) comments.opt(j);
						WriteCorCommentBean wc = new WriteCorCommentBean();
						// The comment's "class" value is stored as error_type; a null msg or
						// long_msg becomes an empty string.
						wc.setError_type(comob.getString("class"));
						wc.setCat(comob.getString("cat"));
						if (comob.isNull("msg")) {
							wc.setMsg("");
						} else {
							wc.setMsg(comob.getString("msg"));
						}
						if (comob.isNull("long_msg")) {
							wc.setLong_msg("");
						} else {
							wc.setLong_msg(comob.getString("long_msg"));
						}
						cbeans.add(wc);
					}
					wb.setComment(cbeans);
					sbeans.add(wb);
				} else {
					sbeans.add(wb);
				}
			}
			bawp.setSentences(sbeans);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bawp;
	}

	/**
	 * 解析token,有效期换算为到期时间
	 * 
	 * @param paper
	 *            token Json
	 * @return WriteCorTokenBean
	 */
	public static WriteCorTokenBean parseToken(String paper) {
		WriteCorTokenBean bawp = new WriteCorTokenBean();
		try {
			JSONObject object = new JSONObject(paper);
			bawp.setAccess_token(object.getString("access_token"));
			// expires_in is read in seconds and then replaced by an absolute time in milliseconds.
			bawp.setExpires_in(object.getLong("expires_in"));
			Calendar cr = Calendar.getInstance(Locale.getDefault());
			cr.setTimeInMillis(new Date().getTime());
			// The lifetime is added to the current time, e.g. 7200 seconds gives now plus
			// 7,200,000 ms.
			cr.add(Calendar.SECOND, (int) (bawp.getExpires_in()));
			bawp.setExpires_in(cr.getTimeInMillis());
			bawp.setScope(object.getString("scope"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bawp;
	}

	/**
	 * Encodes as UTF-8 form data; if encoding throws, including for null, the input is returned
	 * unchanged.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			return value;
		}
	}

	/**
	 * Skips null and ignores close errors, so a finally block can go on to close the remaining
	 * resources.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
			}
		}
	}
}
