/*
 * Looks up English words and example sentences, first in local SQLite files under AppConfig.dbPath
 * and then through online dictionary services. lookupWord tries queryLocalWord, then the Shanbay
 * search endpoint, and falls back to lookupHujiang, which repeats the local query before calling
 * the Hujiang endpoint. fetchUrl downloads each response body, and parseShanbayJson or
 * parseWordJson turns it into a LookupResult. Every method is static and keeps no state between
 * calls.
 */
package com.simple.widget.smartext;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 词典接口查询类
 *
 */
public class DictionaryLookup {

    /**
     * 解析沪江词典提供的Json数据
     */
    public static LookupResult parseWordJson(String jsonString) {
        // Returns null when the text is not valid JSON or lacks the Word or Comment key; otherwise
        // both values are trimmed, so {"Word":" apple ","Comment":"n. fruit"} gives the word
        // apple.
        LookupResult result = new LookupResult();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (!jsonObject.has("Comment") || !jsonObject.has("Word")) {
                return null;
            }
            result.setWord(jsonObject.getString("Word").trim());
            result.setTranslation(jsonObject.getString("Comment").trim());
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    /**
     * 查询例句
     *
     * @param word  查询的索引词汇
     * @param limit 查询的数量
     */
    public static List<SentenceBean> querySentences(String word, int limit) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<SentenceBean> list = null;
        try {

            // Without the complete sentence database, the method returns null rather than an empty
            // list, so callers must handle both.
            if (!ImageFileHelper.isSentenceDataComplete()) {
                return null;
            }

            list = new ArrayList<>(limit);

            String dftDbPath = AppConfig.dbPath + "sentence.eng";
            db = SQLiteDatabase.openDatabase(dftDbPath, null, SQLiteDatabase.OPEN_READONLY);
            String query = new StringBuffer("SELECT sentence_id,english,chinese FROM sentence where english LIKE ? LIMIT " + limit).toString();

            cursor = db.rawQuery(query, new String[]{"% " + word + " %"});
            while (cursor.moveToNext()) {
                SentenceBean so = new SentenceBean();

                so.setId(cursor.getInt(cursor.getColumnIndex("sentence_id")));
                so.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                so.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));

                list.add(so);
            }
            // If the query or a column read throws, the finally block still closes both handles
            // and the rows read so far are returned.
            cursor.close();
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * 解析扇贝Json数据
     */
    public static LookupResult parseShanbayJson(String jsonString) {
        LookupResult result;
        try {
            result = new LookupResult();
            JSONObject jsonObject = new JSONObject(jsonString);
            // Missing fields inside data are swallowed here, so any reply that parses as JSON
            // yields a non-null result, possibly with no word or translation; only unparsable text
            // returns null.
            try {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject pronObject = dataObject.getJSONObject("pronunciations");
                // The example and exampleZh fields carry the phonetic strings read here.
                // LookupHandler uses the media_type preference to choose between exampleZh with
                // audioUk and example with audioUs.
                result.setExample(pronObject.getString("uk"));
                result.setAudioUs(dataObject.getString("uk_audio"));

                result.setExampleZh(pronObject.getString("us"));
                result.setAudioUk(dataObject.getString("us_audio"));

                result.setTranslation(dataObject.getString("definition"));
                result.setWord(dataObject.getString("content"));
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * 独立调用沪江查词
     */
    public static LookupResult lookupHujiang(String word){
        // A local row with a non-empty word is returned as it is; only otherwise is the Hujiang
        // service queried.
        LookupResult result = queryLocalWord(word.trim());
        if (result == null || !CommonUtils.isNotEmpty(result.getWord())) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("http://dict.hujiang.com/services/iTingliku/GetWordComment.ashx?");
            try {
                buffer.append("word=").append(URLEncoder.encode(word, "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            buffer.append("&lang=").append("en");
            String jsonString = fetchUrl(buffer.toString().trim());
            // fetchUrl returns an empty string on any network failure, so this check turns an
            // offline lookup into null instead of a parse attempt.
            if (jsonString != null && jsonString.trim().length() >= 1) {
                result = parseWordJson(jsonString);
            } else {
                return null;
            }
        }
        return result;
    }

    /**
     * 查找词汇信息
     */
    public static LookupResult lookupWord(String word) {
        // The local query uses the trimmed word, while the online requests below encode the word
        // as it was passed.
        LookupResult result = queryLocalWord(word.trim());
        if (result == null || !CommonUtils.isNotEmpty(result.getWord())) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("https://api.shanbay.com/bdc/search/?");
            try {
                buffer.append("word=").append(URLEncoder.encode(word, "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String jsonString = fetchUrl(buffer.toString().trim());
            // A trimmed body under 100 characters counts as a failed Shanbay reply and goes to
            // lookupHujiang. Offline, both fetches return an empty string, the Hujiang length
            // check fails too, and the result is null.
            if (jsonString != null && jsonString.trim().length() >= 100) {
                result = parseShanbayJson(jsonString);
            } else {
                //如果扇贝有问题，借用沪江的接口
                result = lookupHujiang(word);
                return result;
            }
        }
        return result;
    }

    /**
     * 本地查询单词
     *
     * @param word 索引词汇
     */
    public static LookupResult queryLocalWord(String word) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        LookupResult lookupResult = null;
        try {

            // Returns null when the word database is incomplete, the same value as for a word with
            // no row.
            if (!ImageFileHelper.isWordInfoComplete()) {
                return null;
            }

            String dftDbPath = AppConfig.dbPath + "wordinfo.eng";
            db = SQLiteDatabase.openDatabase(dftDbPath, null, SQLiteDatabase.OPEN_READONLY);
            String query = new StringBuffer("SELECT word_id,word,spell,meaning FROM wordinfo where word = ?").toString();

            cursor = db.rawQuery(query, new String[]{word});
            // If several rows share the word, each one overwrites the previous result, so the last
            // row wins.
            while (cursor.moveToNext()) {
                lookupResult = new LookupResult();
                lookupResult.setWord(cursor.getString(cursor.getColumnIndex("word")));
                // Both phonetic fields get the same spell text with its square brackets removed,
                // so "[ˈæpl]" becomes "ˈæpl".
                lookupResult.setExample(cursor.getString(cursor.getColumnIndex("spell")).replace("[","").replace("]",""));
                lookupResult.setExampleZh(cursor.getString(cursor.getColumnIndex("spell")).replace("[","").replace("]",""));
                // Full-width semicolons become a semicolon plus a newline so that each sense shows
                // on its own line: "n. fruit；apple" turns into "n. fruit;\napple".
                lookupResult.setTranslation(cursor.getString(cursor.getColumnIndex("meaning")).replace("；", ";\n"));
            }
            cursor.close();
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            } catch (Exception e) {
            }
        }
        return lookupResult;
    }

    /**
     * Fetches data from url passed
     */
    public static String fetchUrl(String url) {
        String string = "";
        URL urlObj;
        try {
            // A malformed URL leaves urlObj null, so openConnection below throws; the exception is
            // caught and an empty string is returned.
            urlObj = new URL(url);
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
            urlObj = null;
        }
        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferedReader = null;
        try {
            httpURLConnection = (HttpURLConnection) urlObj.openConnection();
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            // Only a read timeout of five seconds per blocking read is set here; no connect
            // timeout is set.
            httpURLConnection.setReadTimeout(5000);
            InputStreamReader reader = new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8");
            bufferedReader = new BufferedReader(reader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Each line is appended with a newline, and the final trim drops the last one.
                // Lines read before a failure are still returned, and the result is never null.
                string = new StringBuilder(String.valueOf(string)).append(readLine).append("\n").toString();
            }
            bufferedReader.close();
            reader.close();
            httpURLConnection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return string.trim();
    }
}
