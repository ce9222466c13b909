/*
 * Builds GET requests for several public translation web services, downloads the reply text and
 * parses it into TranslateBean results. Each translateX method calls its fetchX to assemble a URL,
 * fetches it through httpGet, and passes a non-empty reply to the matching parse method; an empty
 * reply yields null. The int type argument is one index shared by the parallel tables langNames,
 * langDetectCodes, youdaoTypes, baiduParams, googleLangs and microsoftParams, each with 13
 * entries. A type outside 0..12 therefore throws ArrayIndexOutOfBoundsException on lookup.
 */
package com.ixtenia.ncenglish.data;

import android.text.TextUtils;

import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateService {
	/**
	 * Format template in which %s takes the text; the fixed parameters ask for Chinese to US
	 * English.
	 */
	public static String icibaUrl = "http://fyapi.iciba.com/apiv2.php?txt=%s&to=en-US&from=zh-CN&tts=2&trans=0";
	
    /**
     * Index i here names the direction that index i selects in every other table. For example, 1
     * is Chinese to English, which becomes ZH_CN2EN, from=zh&to=en and zh-CN to en below.
     */
    public static String[] langNames = {
        "自动检测",
        "中文到英文",
        "中文到日文",
        "中文到韩文",
        "中文到法文",
        "中文到俄文",
        "中文到西班牙文",
        "英文到中文",
        "日文到中文",
        "韩文到中文",
        "法文到中文",
        "俄文到中文",
        "西班牙文到中文"
    };
    
    /**
     * Source-language code per direction: zh for the six Chinese-source entries, en for English to
     * Chinese, and no for auto-detect and the other foreign sources.
     */
    public static String[] langDetectCodes = {
        "no",
        "zh",
        "zh",
        "zh",
        "zh",
        "zh",
        "zh",
        "en",
        "no",
        "no",
        "no",
        "no",
        "no",
     };

    public static String[] youdaoTypes = {
        "AUTO",
        "ZH_CN2EN",
        "ZH_CN2JA",
        "ZH_CN2KR",
        "ZH_CN2FR",
        "ZH_CN2RU",
        "ZH_CN2SP",
        "EN2ZH_CN",
        "JA2ZH_CN",
        "KR2ZH_CN",
        "FR2ZH_CN",
        "RU2ZH_CN",
        "SP2ZH_CN",
    };

    public static String[] baiduParams =  {
        "from=auto&to=auto",
        "from=zh&to=en",
        "from=zh&to=jp",
        "from=zh&to=kor",
        "from=zh&to=fra",
        "from=zh&to=ru",
        "from=zh&to=spa",
        "from=en&to=zh",
        "from=jp&to=zh",
        "from=kor&to=zh",
        "from=fra&to=zh",
        "from=ru&to=zh",
        "from=spa&to=zh",
    };

    /**
     * Each row is {hl, sl, tl} in the order fetchGoogle appends them: interface language, source
     * and target.
     */
    public static String[][] googleLangs = {
        {"auto","auto","auto",},
        {"en", "zh-CN", "en"},
        {"ja", "zh-CN", "ja"},
        {"ko", "zh-CN", "ko"},
        {"fr", "zh-CN", "fr"},
        {"ru", "zh-CN", "ru"},
        {"es", "zh-CN", "es"},
        {"zh-CN", "en", "zh-CN"},
        {"zh-CN", "ja", "zh-CN"},
        {"zh-CN", "ko", "zh-CN"},
        {"zh-CN", "fr", "zh-CN"},
        {"zh-CN", "ru", "zh-CN"},
        {"zh-CN", "es", "zh-CN"},
    };

    /**
     * This table has no automatic entry, so entry 0 repeats Chinese to English and type 0 on this
     * service sends from=zh-chs&to=en.
     */
    public static String[] microsoftParams = {
    	"from=zh-chs&to=en",
    	"from=zh-chs&to=en",
        "from=zh-chs&to=ja",
        "from=zh-chs&to=ko",
        "from=zh-chs&to=fr",
        "from=zh-chs&to=ru",
        "from=zh-chs&to=es",
        "from=en&to=zh-chs",
        "from=ja&to=zh-chs",
        "from=ko&to=zh-chs",
        "from=fr&to=zh-chs",
        "from=ru&to=zh-chs",
        "from=es&to=zh-chs"
    };
	
	/**
	 * Each element of trans_result replaces bean, so only the last src/dst pair is returned. An
	 * empty array or any parse error gives null.
	 */
	public static TranslateBean parseBaiduResult(String result){
		TranslateBean bean=null;
		try {
			JSONObject jsonObject2=new JSONObject(result);
			JSONArray jsonArray=jsonObject2.getJSONArray("trans_result");
			for(int j=0;j<jsonArray.length();j++){
			  JSONObject jsonObject=jsonArray.getJSONObject(j);
			  bean=new TranslateBean();
			  bean.setSrc(jsonObject.getString("src"));
			  bean.setDesc(jsonObject.getString("dst"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}
	
	/**
	 * Removes JSON escaping and maps full-width punctuation to ASCII. For example, backslash-quote
	 * Hello backslash-quote followed by a full-width comma becomes Hello, because escaped quotes
	 * are unescaped first, then every quote is dropped, then the comma is mapped.
	 */
	public static String cleanTranslation(String last,int flag){
		String news = last.replace("\\n", "").replace(",\"", "").
  			   	  replace("\\\"", "\"").replace("\"", "").
  			  replace("（", "(").replace("）", ")").replace("，", ",").
  			  replace("。", ".");
		int len = news.length();
		if(flag==0){
			while((news.startsWith("。") || news.startsWith("\"")) && len >= 2 ){
				news = news.substring(2,news.length());
				len = news.length();
			}
		} else {
			// For any flag other than 0, leading dots are removed one at a time while the text has
			// at least two characters. So ..ok becomes ok, .. becomes ., and a lone . stays.
			while(news.startsWith(".") && len >= 2){
				news = news.substring(1,news.length());
				len = news.length();
			}
		}
		return news;
	}
	
	public static TranslateBean parseYoudaoResult(String result){
		TranslateBean bean = null;
		try {
			JSONObject jsonObject = new JSONObject(result);
			String str = jsonObject.getJSONArray("translateResult").toString();
			// Expects translateResult to be one nested object, [[{...}]]. Cutting two characters
			// from each end leaves {...}, for example the object holding src 你好 and tgt hello. Any
			// exception along the way yields null.
			JSONObject jsObj = new JSONObject(str.substring(2, str.length()-2));
			bean = new TranslateBean();
			bean.setSrc(jsObj.getString("src"));
			bean.setDesc(jsObj.getString("tgt"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}
	
	/**
	 * 有道翻译API
	 * @param source
	 * @param type
	 * @return
	 */
	public static TranslateBean translateYoudao(String source, int type){
		String result = fetchYoudao(source,type);
		if(TextUtils.isEmpty(result)){
			return null;
		} else {
			TranslateBean bean = parseYoudaoResult(result);
			return bean;
		}
	}
	
	/**
	 * 百度翻译API
	 * @param source
	 * @param type
	 * @return
	 */
	public static TranslateBean translateBaidu(String source, int type){
		String result = fetchBaidu(source,type);
		if(TextUtils.isEmpty(result)){
			return null;
		} else {
			TranslateBean bean = parseBaiduResult(result);
			return bean;
		}
	}
	
	/**
	 * Never returns null. A reply without ]] makes substring throw, the exception is caught, and
	 * the empty list is returned.
	 */
	public static List<TranslateBean> parseGoogleResult(String result){
		List<TranslateBean> list = new ArrayList<TranslateBean>();
		try {
			// Example: for [[["Hello","你好"]] the cut from index 4 to the first ]] is Hello","你好",
			// which is rewrapped as [["Hello","你好"]]. Splitting on quote-bracket gives that pair
			// and a lone ]. After the brackets are removed, the pair is split on quote-comma:
			// element 0 becomes desc Hello and element 1 becomes src 你好. The leftover piece splits
			// into one part and is skipped.
			String str = result.substring(4, result.indexOf("]]"));
			str = "[[\"" + str + "]]";
			String[] stAr = str.split("\\\"]");
			for(int i=0;i<stAr.length;i++){
				if(CommonUtils.isNotEmpty(stAr[i])){
					String[] stAr2 = stAr[i].replace("[", "").replace("]", "").split("\\\",");
					if(stAr2!=null && stAr2.length >= 2){
		  			  TranslateBean bean = new TranslateBean();
		  			  bean.setSrc(cleanTranslation(stAr2[1],0));
					  bean.setDesc(cleanTranslation(stAr2[0],1));
					  list.add(bean);
					}
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static TranslateBean parseSentenceResult(String result) {
		TranslateBean bean = null;
		try {
			JSONObject jsonResponse = new JSONObject(result);
			// fails the parse when the response has no "from" field
			jsonResponse.getString("from");
			String originalTextSentenceLengths = jsonResponse.getString("OriginalTextSentenceLengths");
			String translatedText = jsonResponse.getString("TranslatedText");
			String translatedTextSentenceLengths = jsonResponse.getString("TranslatedTextSentenceLengths");
			
			bean = new TranslateBean();
			// src holds the two sentence-length fields joined by --, not the source text.
			bean.setSrc(originalTextSentenceLengths+"--"+translatedTextSentenceLengths);
			bean.setDesc(translatedText);
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}
	
	/**
	 * google翻译API
	 * @param source
	 * @param type
	 * @return
	 */
	public static List<TranslateBean> translateGoogle(String source, int type){
		String result = fetchGoogle(source,type);
		if(TextUtils.isEmpty(result)){
			return null;
		} else {
			List<TranslateBean> list = parseGoogleResult(result);
			return list;
		}
	}
	
	/**
	 * 微软翻译API
	 * @param source
	 * @param type
	 * @return
	 */
	public static TranslateBean translateMicrosoft(String source, int type){
		String result = fetchMicrosoft(source,type);
		if(TextUtils.isEmpty(result)){
			return null;
		} else {
			TranslateBean bean = parseSentenceResult(result);
			return bean;
		}
	}
	
	/**
	 * 发送get请求
	 * @param url
	 * @return
	 */
	public static String httpGet(String url) {
		// Returns an empty string when nothing could be read. A malformed URL leaves Url null, so
		// openConnection throws inside the second try and is caught there. Text read before a
		// later error is still returned.
		String line = "";
		String result = "";
		URL Url = null;
		HttpURLConnection connection = null;
		InputStreamReader in = null;
		try {
			Url = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {
			connection = (HttpURLConnection) Url.openConnection();
			connection.setRequestProperty("Charset", "UTF-8");
			// A read that waits longer than 3000 ms throws, which ends the download with whatever
			// was already read.
			connection.setReadTimeout(3000);
			in = new InputStreamReader(connection.getInputStream(), "UTF-8");
			BufferedReader bufferedReader = new BufferedReader(in);
			while ((line = bufferedReader.readLine()) != null) {
				// Lines are rejoined with a newline, and the final trim removes the trailing one.
				result += line + "\n";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return result.trim();
	}
	
	/**
	 * 获得有道翻译结果
	 * @param query
	 * @param type
	 * @return
	 */
	public static String fetchYoudao(String query,int type) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("http://fanyi.youdao.com/translate?i=");
		try {
			buffer.append(URLEncoder.encode(query, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
        // youdaoTypes[type] picks the direction name; the query has already been URL-encoded as
        // UTF-8.
        buffer.append("&keyfrom=baidu%2Edict&type=")
              .append(youdaoTypes[type])
              .append("&doctype=json");
        return httpGet(buffer.toString());
	}
	
	/**
	 * 获得百度翻译API结果
	 * @param query
	 * @param type
	 * @return
	 */
	public static String fetchBaidu(String query,int type){
		StringBuffer buffer = new StringBuffer();
		buffer.append("http://openapi.baidu.com/public/2.0/bmt/translate?client_id=YOUR_BAIDU_CLIENT_ID&q=");
		try {
			buffer.append(URLEncoder.encode(query, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// baiduParams[type] supplies both from and to, for example from=en&to=zh for type 7.
		buffer.append("&" + baiduParams[type]);
		return httpGet(buffer.toString());
	}
    
	/**
	 * 获得微软翻译API结果
	 * @param query
	 * @param type
	 * @return
	 */
	public static String fetchMicrosoft(String query,int type){
		StringBuffer buffer = new StringBuffer();
		buffer.append("http://api.microsofttranslator.com/V2/Ajax.svc/TranslateArray?oncomplete=?&");
		buffer.append("appid=YOUR_MICROSOFT_APP_ID");
		try {
			buffer.append("&texts=" + URLEncoder.encode(query, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		buffer.append("&" + microsoftParams[type]);
		return httpGet(buffer.toString());
	}
	
	/**
	 * 获取谷歌翻译结果
	 * @param query
	 * @param type
	 * @return
	 */
	public static String fetchGoogle(String query,int type){
		// Example: type 7 gives hl=zh-CN, sl=en and tl=zh-CN, that is, English to Chinese with a
		// Chinese interface. The encoded query is appended last, after q=.
		String[] pairs = googleLangs[type];
        StringBuffer buffer = new StringBuffer();
        buffer.append("http://translate.google.cn/translate_a/t?");
        buffer.append("&client=t&hl=").append(pairs[0]);
        buffer.append("&sl=").append(pairs[1]);
        buffer.append("&tl=").append(pairs[2]);
        buffer.append("&ie=UTF-8&oe=UTF-8&multires=1&otf=1&ssel=3&tsel=6&sc=2&oc=2");
        buffer.append("&q=");
        try {
			buffer.append(URLEncoder.encode(query, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        return httpGet(buffer.toString());
	}
}
