/*
 * Stores and reads word-study data in SQLite. A writable database from ReciteDbHelper holds
 * word_plan for books, word_plan_day for daily records, and one recite_word_<bookId> table per
 * book. Two read-only dictionary files are opened straight from their paths. Every method opens
 * its own helper and database, does one query or write, and releases them through closeQuietly, so
 * no connection lives between calls. Book setup runs through initReciteTable, which uses
 * fetchWordIds for the id list, createTableIfMissing and countRows to decide on a reload, then
 * clearTable and WordPageLoader. Several readers and writers catch an error naming a missing
 * column and call addColumn so a later call can succeed, while the current call still returns its
 * empty or false result.
 */
package com.ixtenia.ncenglish.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordMainBean;
import com.ixtenia.ncenglish.bean.WordRecordBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.KeyedTextDecoder;
import com.ixtenia.ncenglish.util.WordPageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so each call stands on its own. insertWords is the only synchronized method.
 */
public class WordDao {

	/**
	 * 检测表是否存在并建立表和初始化数据
	 * @param table 表名
	 * @param ids 内容总数
	 * @param sql 创建表语句
	 * @return
	 * 1 - 创建成功并初始化
	 * 2 - 已经存在并无需初始化
	 * 3 - 已存在需要重新初始化
	 * 0 - 异常
	 */
	public int createTableIfMissing(String table,int ids,String sql){
		// Stays 0 when execSQL throws, because the empty catch swallows the error and the method
		// falls through to return it.
		int returned = 0;
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		try{
			// countRows gives -1 when the count query fails, and that is read here as the table
			// not existing. For ids = 300, a count of 300 returns 2 and a count of 120 returns 3.
			// A count of 0 also returns 3 unless ids is 0 too.
			int result = countRows(table);
			if(result < 0){
				rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
				db  = rdb.getWritableDatabase();
				db.execSQL(sql);
				returned = 1;
				// These explicit closes run before the finally block, where closeQuietly closes
				// again and swallows any error from that.
				db.close();
				rdb.close();
			}else if(result == ids){
				return 2;
			}else{
				return 3;
			}
		}catch(Exception e){
			
		}finally{
			closeQuietly(db, rdb, null);
		}
		return returned;
	}
	
	/**
	 * 获取正在学习的计划书
	 */
	public List<WordBookBean> getLearningBooks(){
		List<WordBookBean> dats = new ArrayList<WordBookBean>();
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		Cursor cursor = null;
		try{
			rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getWritableDatabase();
			// Only rows with onLearn = 1 come back, at most five of them, newest lastTime first.
			// saveBook and updateBookLearn both stamp lastTime, which moves a book up this list.
			cursor = db.rawQuery("SELECT * FROM word_plan where onLearn = 1 order by lastTime DESC limit 5", null);
			while(cursor.moveToNext()){
				WordBookBean dat = new WordBookBean();
				dat.setBookId(cursor.getInt(cursor.getColumnIndex("id")));
				dat.setBookName(cursor.getString(cursor.getColumnIndex("bookName")));
				dat.setBookCount(cursor.getString(cursor.getColumnIndex("bookCount")));
				dat.setBookRem(cursor.getString(cursor.getColumnIndex("bookRem")));
				dat.setLearn(cursor.getInt(cursor.getColumnIndex("learn")));
				dat.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
				dat.setLastTime(cursor.getLong(cursor.getColumnIndex("lastTime")));
 				dats.add(dat);
			}
			cursor.close();
		}catch(Exception e){
			// A missing column shows up in SQLite's error message, so the column is added for
			// later calls. This call still returns an empty list.
			if(e.getMessage().contains("onLearn")){
				addColumn("word_plan", "onLearn","INTEGER");
			}
			e.printStackTrace();
		}finally{
			closeQuietly(db, rdb, cursor);
		}
		return dats; 
	}
	
	/**
	 * 根据日期获取记录
	 */
	public List<WordRecordBean> getDayRecords(int bookId,String dayIndex){
		List<WordRecordBean> dats = new ArrayList<WordRecordBean>();
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		Cursor cursor = null;
		try{
			rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getWritableDatabase();
			String sql = null;
			String[] args = null;
			// An empty dayIndex returns every record of the book. A non-empty one is bound as a
			// query argument, while the int bookId is joined into the SQL text.
			if(CommonUtils.isNotEmpty(dayIndex)){
				sql = "SELECT * FROM word_plan_day where bookId = "+bookId+" AND dayIndex = ?"; 
				args = new String[]{dayIndex};
			}else{
				sql = "SELECT * FROM word_plan_day where bookId = "+bookId;
			}
			cursor = db.rawQuery(sql, args);
			while(cursor.moveToNext()){
				WordRecordBean dat = new WordRecordBean();
				dat.setId(cursor.getInt(cursor.getColumnIndex("id")));
				dat.setDayIndex(cursor.getString(cursor.getColumnIndex("dayIndex")));
				dat.setBookId(cursor.getInt(cursor.getColumnIndex("bookId")));
				dat.setRecite(cursor.getInt(cursor.getColumnIndex("recite")));
				dat.setToday(cursor.getInt(cursor.getColumnIndex("today")));
				dat.setPk(cursor.getInt(cursor.getColumnIndex("pk")));
				dat.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
				dat.setExceed(cursor.getInt(cursor.getColumnIndex("exceed")));
				dat.setWrong(cursor.getInt(cursor.getColumnIndex("wrong")));
				dat.setRight(cursor.getInt(cursor.getColumnIndex("right")));
				// The stored column "learn" fills learnStart, matching the value saveRecord writes
				// under that name.
				dat.setLearnStart(cursor.getInt(cursor.getColumnIndex("learn")));
				dat.setLearnEnd(cursor.getInt(cursor.getColumnIndex("learn_end")));
				dat.setLastTime(cursor.getLong(cursor.getColumnIndex("lastTime")));
				dats.add(dat);
			}
			cursor.close();
		}catch(Exception e){
			// Adds learn_end when an older word_plan_day lacks it. The records of this call are
			// lost, and an empty list is returned.
			if(e.getMessage().contains("learn_end")){
				addColumn("word_plan_day", "learn_end","INTEGER");
			}
			e.printStackTrace();
		}finally{
			closeQuietly(db, rdb, cursor);
		}
		return dats; 
	} 
	
	public List<String> fetchWordIds(String id){
		// The template's "hello" is replaced by the book id, and the text is read and run through
		// KeyedTextDecoder.decode. The result must be a JSON array of objects, each with a "wid".
		String content = CommonUtils.readFileText(AppConfig.queryUrlTemplate.replace("hello",id));
					 content = KeyedTextDecoder.decode(content);
		List<String> wordIds = new ArrayList<String>();
		try{
			// If parsing fails partway, ids read before the bad element are kept. For example,
			// [{"wid":"12"},{"wid":"40"}] gives ["12","40"].
			JSONArray array = new JSONArray(content);
			for(int i=0; i<array.length(); i++){
				JSONObject item = array.getJSONObject(i);
				wordIds.add(item.getString("wid"));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return wordIds;
	}
	
	public List<WordUserLearn> queryWordList(String word,int mode,int size,int page){
		ReciteDbHelper rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
		SQLiteDatabase db  = rdb.getReadableDatabase();
		Cursor cursor = null;
		List<WordUserLearn> dats = new ArrayList<WordUserLearn>();
		try{
			String sql = null;
			// In mode 1 the word argument is a table name and only rows ever stamped (lastTime !=
			// 0) come back. Rows from insertWords start at lastTime 0.
			if(mode == 1){
				sql = "SELECT * FROM "+word+" WHERE lastTime != 0 ORDER BY id ";
			}else if(mode == 2){
				// In mode 2 the word argument is a complete SQL statement, run as it is.
				sql = word;
			}else if(mode == 3){
				// Mode 3 pages review words through buildWordQuery mode 0, and mode 4 counts them
				// through mode 1. Modes 10 and 11 are the counting and paging forms that also
				// leave out words recited today. Pages are 8 rows, so page 2 gives OFFSET 16.
				sql = buildWordQuery(word,0,8,page);
			}else if(mode == 4){
				sql = buildWordQuery(word,1,8,page);
			}else if(mode == 10){
				sql = buildWordQuery(word,10,8,page);
			}else if(mode == 11){
				sql = buildWordQuery(word,11,8,page);
			}else{
				// Any other mode reads plain pages of 8 in id order. A positive size is used
				// directly as the row offset: page 2 with size 0 gives OFFSET 16, and size 5 gives
				// OFFSET 5.
				sql = size <= 0 ? 
						"SELECT * FROM "+word+" ORDER BY id LIMIT 8 OFFSET "+8*page :
						"SELECT * FROM "+word+" ORDER BY id LIMIT 8 OFFSET "+size;
			}
			cursor = db.rawQuery(sql,null);
			while(cursor.moveToNext()){
				WordUserLearn wul = new WordUserLearn();
				// Counting queries return a single num column, which is carried back in the hard
				// field of one bean.
				if(mode == 4 || mode == 10){//只是统计几个单词
					wul.setHard(cursor.getInt(cursor.getColumnIndex("num")));
				}else{
					wul.setWord(cursor.getString(cursor.getColumnIndex("word")));
					wul.setWordZh(cursor.getString(cursor.getColumnIndex("wordZh")));
					wul.setYb(cursor.getString(cursor.getColumnIndex("yb")));
					wul.setYbEn(cursor.getString(cursor.getColumnIndex("ybEn")));
					wul.setWordId(cursor.getInt(cursor.getColumnIndex("wordId")));
					wul.setId(cursor.getInt(cursor.getColumnIndex("id")));
					// Raw SQL in mode 2 only has to supply the six dictionary columns. Every other
					// mode also reads the progress columns written by insertWords and
					// updateWordProgress.
					if(mode != 2){
						wul.setEasy(cursor.getInt(cursor.getColumnIndex("easy")));
						wul.setRight(cursor.getInt(cursor.getColumnIndex("right")));
						wul.setWrong(cursor.getInt(cursor.getColumnIndex("wrong")));
						wul.setHard(cursor.getInt(cursor.getColumnIndex("hard")));
						wul.setCount(cursor.getInt(cursor.getColumnIndex("count")));
						wul.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
						wul.setLastTime(cursor.getLong(cursor.getColumnIndex("lastTime")));
					}
				}
				dats.add(wul);
			}
			cursor.close();
		}catch(Exception ex){
			// reciteTime is added with the type name "long", the same as in the table definition
			// in initReciteTable.
			if(ex.getMessage().contains("reciteTime")){
				addColumn(word, "reciteTime","long");
			}
			ex.printStackTrace();
		}finally{
			closeQuietly(db, rdb, cursor);
		}
		return dats;
	}
	
	/**
	 * One page of a recite table in id order, new words included: page counts from 1, size words
	 * a page. count, mode and filter (the book's word count, 0 and "" from its caller) narrow
	 * nothing here.
	 */
	public List<WordUserLearn> fetchWordsByPage(String table,int page,int size,int count,int mode,String filter){
		ReciteDbHelper rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
		SQLiteDatabase db  = rdb.getReadableDatabase();
		Cursor cursor = null;
		List<WordUserLearn> dats = new ArrayList<WordUserLearn>();
		try{
			// The offset is size*(page-1), so page 3 with size 20 skips 40 rows and returns rows
			// 41 to 60. Fields not read here, such as ybEn and the counters, keep the bean
			// defaults.
			cursor = db.rawQuery("SELECT * FROM "+table+" ORDER BY id LIMIT ? OFFSET ?",
					new String[]{String.valueOf(size), String.valueOf(size*(page-1))});
			while(cursor.moveToNext()){
				WordUserLearn wul = new WordUserLearn();
				wul.setId(cursor.getInt(cursor.getColumnIndex("id")));
				wul.setWordId(cursor.getInt(cursor.getColumnIndex("wordId")));
				wul.setWord(cursor.getString(cursor.getColumnIndex("word")));
				wul.setWordZh(cursor.getString(cursor.getColumnIndex("wordZh")));
				wul.setYb(cursor.getString(cursor.getColumnIndex("yb")));
				dats.add(wul);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			closeQuietly(db, rdb, cursor);
		}
		return dats;
	}
	
	/**
	 * The argument is matched against word_plan.id, so it is a book id despite its name.
	 */
	public void activatePlan(int dayIndex){
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		try{
			rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getWritableDatabase();
			/**
			 * 兼容之前版本的记录，默认就一个，直接取onLearn为1的。
			 */
			int versionCode = CommonUtils.getVersionCode(NCEnglishApp.getInstance());
			// Only when the app's version code is at most 93 is the given row first set to onLearn
			// 1 and learn 0.
			if(versionCode <= 93){
				ContentValues values = new ContentValues();
				values.put("onLearn",1);
				values.put("learn",0);
				db.update("word_plan",values,"id=?",new String[]{String.valueOf(dayIndex)});
			}
			// Every other plan is then set to onLearn = 0, so at most this one stays marked as
			// learning. Its own onLearn is left as it is.
			String sql = "update word_plan set onLearn = 0 where id != "+dayIndex;
			db.execSQL(sql);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			closeQuietly(db, rdb,null);
		}
	}
	
	/**
	 * Closes in order cursor, database, helper, and skips any null argument. One catch covers all
	 * three, so an exception from an earlier close skips the later ones and is dropped.
	 */
	public void closeQuietly(SQLiteDatabase db,ReciteDbHelper rdb,Cursor cursor){
		try{
			if(cursor != null){
				cursor.close();
			}
			if(db != null){
				db.close();
			}
			if(rdb != null){
				rdb.close();
			}
		}catch(Exception e){
		}
	}
	
	/**
	 * The row is chosen by word.getId(), the table's own id, not wordId. Mode 1 sets easy and mode
	 * 2 sets hard, both to type. Other modes copy the right, wrong and count values from the bean.
	 */
	public void updateWordProgress(String table,WordUserLearn word,int mode,int type){
		ReciteDbHelper rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
		SQLiteDatabase db  = rdb.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		
		if(mode == 1){
			values.put("easy"  ,type);
		}else if(mode == 2){
			values.put("hard",type);
		}else if(mode == 3){
			values.put("right",word.getRight());
			values.put("wrong",word.getWrong());
			values.put("count",word.getCount());
			// Stamping reciteTime is what lets buildWordQuery modes 10 and 11 leave out words
			// recited today.
			values.put("reciteTime", System.currentTimeMillis());
		}else{
			values.put("right",word.getRight());
			values.put("wrong",word.getWrong());
			values.put("count",word.getCount());
			// Stamping lastTime places the word in the review day windows of buildWordQuery and in
			// the lastTime != 0 rows of queryWordList mode 1.
			values.put("lastTime", System.currentTimeMillis());
		}
		try{
			db.update(table, values, "id = ?", new String[]{String.valueOf(word.getId())});
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			closeQuietly(db,  rdb, null);
		}
	}
	
	public void addColumn(String table,String column,String type){
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		try{
			rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getWritableDatabase(); 
			// Table, column and type are joined into the SQL text. If the column already exists,
			// SQLite rejects the statement and only the message is printed.
			String sql = "alter table " + table + " add " + column + " " + type;
			db.execSQL(sql);
		}catch(Exception e){
			System.out.println(e.getMessage());
		}finally{
			closeQuietly(db, rdb, null);
		}
	}
	
	/**
	 * 插入
	 * @param table 表名
	 * @param dats 数据集
	 */
	public synchronized void insertWords(String table,List<WordMainBean> dats){
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		try{
			rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getWritableDatabase();
			// All rows go in under one transaction. db.insert reports a failed row by returning -1
			// rather than throwing, so one bad row does not stop the loop.
			db.beginTransaction(); 
			for (WordMainBean item : dats) {
				ContentValues values = new ContentValues();
				values.put("wordId"  , item.getId());
				values.put("word"    , item.getWord());
				// The UK phonetic fills yb and the Chinese meaning fills wordZh. ybEn is not set
				// at insert time.
				values.put("yb"      , item.getPhon_uk());
				values.put("wordZh"  , item.getMean_zh());
				values.put("right"   , 0);
				values.put("wrong"   , 0);
				values.put("hard"    , 0);
				values.put("easy"    , 0);
				values.put("sync"    , 0);
				values.put("count" 	 , 0);
				values.put("reciteTime", 0L);
				// Zero times mark a word as never studied, so queryWordList mode 1 and the day
				// windows in buildWordQuery both skip it.
				values.put("lastTime", 0L);
				db.insert(table, null, values);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			closeQuietly(db, rdb, null);
		}
	}
	
 	/**
	 * 初始化单词词本
	 * @param bookId
	 * @param result
	 * @return 表中记录数是否超过10
	 */
	public boolean initReciteTable(int bookId,int result){
		List<String> ids = fetchWordIds(String.valueOf(bookId));
		//检测表中是否有数据，没有的话重新加载。
		String table = "recite_word_"+bookId;
		// The placeholder table name is replaced below by the real one, so book 7 gets a table
		// named recite_word_7.
		String   sql = "CREATE TABLE chinance ("
					+ "id INTEGER PRIMARY KEY AUTOINCREMENT,userId varchar,"
					+ "wordId INTEGER,word varchar,yb varchar,ybEn varchar,wordZh text,count INTEGER,"
					+ "right INTEGER,wrong INTEGER,hard INTEGER,easy INTEGER,sync INTEGER,reciteTime long,lastTime long)";
		sql = sql.replace("chinance", table);
		int response = createTableIfMissing(table, ids.size(), sql);
		// Responses 1, 3 and 0 all lead to a reload. An empty table and a mismatched row count are
		// both refilled from the fetched ids.
		if(response != 2){//表不存在或数据丢失
			clearTable(table);
			WordPageLoader loader = new WordPageLoader(ids, table);
			loader.loadNextPage();//重新请求数据
		}
		int exiCount =  countRows(table);
		// countRows gives -1 for a missing table, so the result is true only when more than 10
		// rows exist at this moment. For example, 11 rows gives true.
		return exiCount > 10 ;
	}

	/**
	 * 保存数据或者更新数据
	 * @param table
	 * @param id ,-1 进行插入，别的进行更新
	 */
	public boolean saveRow(SQLiteDatabase db,String table,String column,String sql,int id,ContentValues values){
		boolean flag = false;
		// hasColumn is false both when the column is missing and when the table is missing. Only
		// then is the create statement run on its own connection and the insert or update retried
		// on db. If the column exists, the method returns false without writing.
		if(!hasColumn(table, column)){
			this.execSql(sql);//如果表不存在的话进行创建
			long i = id == -1 ? 
						db.insert(table, null, values) : 
						db.update(table, values, "id = ?", new String[]{String.valueOf(id)});
			flag = (i != -1);
		}
		return flag;
	}
	
	/**
	 * 保存或者更新单词书
	 * @param book
	 */
	public boolean saveBook(WordBookBean book){
		// The book is looked up by id = bookId. -1 means insert, and any other value means update.
		int id = findRowId("word_plan",book.getBookId() + "","id");
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		boolean flag = true;
		rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
		db  = rdb.getWritableDatabase(); 
		ContentValues values = new ContentValues();
	    values.put("bookName"  ,book.getBookName());
	    // The book id is written as the row id, so the inserted row keeps the book's own id.
	    values.put("id"   	   ,book.getBookId());
	    values.put("bookRem"   ,book.getBookRem());
	    values.put("bookCount" ,book.getBookCount());
	    // onLearn 1 and a fresh lastTime put this book first in getLearningBooks.
	    values.put("onLearn"   ,1);
	    values.put("lastTime"  ,System.currentTimeMillis());
	    try{
			long ret = id == -1 ? 
						db.insert("word_plan", null, values) :
						db.update("word_plan", values, "id = ?", new String[]{String.valueOf(id)});
			// db.insert returns -1 on failure, for example when word_plan is missing. An update
			// keeps flag true whatever number of rows it changed.
			if(ret == -1 && id == -1){//插入失败时建表后再试一次
				flag = saveRow(db, "word_plan","bookName", 
						"CREATE TABLE word_plan (id INTEGER PRIMARY KEY AUTOINCREMENT,userId varchar,bookCount INTEGER,bookName text,bookRem text,learn INTEGER,onLearn INTEGER,sync INTEGER,lastTime long)", id, values);
			}
		}catch(Exception e){
			if(e.getMessage().contains("onLearn")){
				addColumn("word_plan", "onLearn","INTEGER");
			}
			e.printStackTrace();
			flag = false;
		}finally{
			closeQuietly(db, rdb, null);
		}
		return flag;
	}
	
	/**
	 * 保存或更细记录
	 * @param record
	 * @return
	 */
	public boolean saveRecord(WordRecordBean record){
		// Records are matched by bookId and dayIndex. When several rows share them, findRowId returns the
		// last one.
		int id = findRowId("word_plan_day", record.getDayIndex(), "bookId = "+record.getBookId()+" AND dayIndex");
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		boolean flag = true;
		rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
		db  = rdb.getWritableDatabase(); 
		ContentValues values = new ContentValues(); 
		
	    values.put("dayIndex"  ,record.getDayIndex());
	    values.put("bookId"    ,record.getBookId());
	    values.put("right"     ,record.getRight());
	    values.put("wrong"     ,record.getWrong());
	    values.put("recite"    ,record.getRecite());
	    values.put("pk"    	   ,record.getPk());
	    values.put("today"     ,record.getToday());
	    values.put("exceed"    ,record.getExceed());
	    values.put("sync"    ,  record.getSync());
	    values.put("learn"    ,  record.getLearnStart());
	    values.put("learn_end",  record.getLearnEnd());
	    // lastTime is always set to the save time, whatever the record holds.
	    values.put("lastTime"  ,System.currentTimeMillis());
	    
	    try{
			long ret = id == -1 ? 
						db.insert("word_plan_day", null, values) :
						db.update("word_plan_day", values, "id = ?",new String[]{String.valueOf(id)});
			if(ret == -1 && id == -1){//插入失败时建表后再试一次
				flag = saveRow(db, "word_plan_day","dayIndex", 
					   "CREATE TABLE word_plan_day (id INTEGER PRIMARY KEY AUTOINCREMENT,dayIndex varchar,userId varchar,bookId INTEGER,learn INTEGER,learn_end INTEGER,pk INTEGER,today INTEGER,recite INTEGER,right INTEGER,wrong INTEGER,exceed INTEGER,sync INTEGER,lastTime long)", id, values);
			}
		}catch(Exception e){
			if(e.getMessage().contains("learn_end")){
				addColumn("word_plan_day", "learn_end","INTEGER");
			}
			e.printStackTrace();
			flag = false;
		}finally{
			closeQuietly(db, rdb, null);
		}
		return flag;
	}
	
	public boolean hasColumn(String table, String column) {
	    Cursor cursor = null;
	    SQLiteDatabase db = null;
	    ReciteDbHelper rdb = null;
	    boolean ret = false;
	    try {
	    	rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getReadableDatabase();
	        // LIMIT 0 returns no rows, but the cursor still knows the column names. A missing
	        // table throws and leaves the result false.
	        String sql = "SELECT * FROM " + table + " LIMIT 0";
	        cursor = db.rawQuery(sql, null);
	        if (cursor != null && cursor.getColumnIndex(column) != -1) {
	            ret = true;
	        }
	    }catch (Exception ex) {
	        System.out.println("checkColumnExists1..." + ex.getMessage());
	    }finally { 
	    	closeQuietly(db, rdb, cursor);
	    }
	    return ret;
	}
	
	/**
	 * 根据列的值查询id
	 * @param table 表名
	 * @param value 数值
	 * @return
	 */
	public int findRowId(String table,String value,String column){
		ReciteDbHelper rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
		SQLiteDatabase db  = rdb.getReadableDatabase();
		Cursor cursor = null;
		int id = -1;
		try{
			// The column text is joined into the SQL while the value is bound, so a caller can
			// pass a compound condition as the column.
			String sql = "select id from "+table+" where "+column+"=?";
			cursor = db.rawQuery(sql,new String[]{value});
			// When several rows match, the last id read is returned. -1 means no match or a failed
			// query.
			while(cursor.moveToNext()){
				id = cursor.getInt(cursor.getColumnIndex("id"));
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			closeQuietly(db, rdb, cursor);
		}
		return id;
	}
	
	/**
	 * 根据id或者内容查询数据
	 * @param id
	 * @param word
	 * @return
	 */
	public WordMainBean findWord(int id,String word){
		SQLiteDatabase db = null;
		Cursor cursor = null;
		WordMainBean ret = null;
		try{
			// A non-empty word is searched for as a bound value. Otherwise the int id is joined
			// into the SQL.
			boolean byWord = CommonUtils.isNotEmpty(word);
			String sql = byWord ? 
						"SELECT * FROM word WHERE word = ?" : 
						"SELECT * FROM word WHERE id = "+id;
			// The dictionary file is opened read-only from its path rather than through
			// ReciteDbHelper, which is why closeQuietly gets a null helper.
			db = SQLiteDatabase.openDatabase(AppConfig.wordDbDir+"nceword.db", null, SQLiteDatabase.OPEN_READONLY);
			cursor = db.rawQuery(sql, byWord ? new String[]{word} : null);
			// Each matching row replaces the result, so the last match is returned, and null when
			// nothing matches or the query fails.
			while(cursor.moveToNext()){
				WordMainBean wmb = new WordMainBean();
				ret = wmb;
				wmb.setId(cursor.getInt(cursor.getColumnIndex("id")));
				wmb.setWord(cursor.getString(cursor.getColumnIndex("word")));
				// mean_en, mean_zh, enme, monic and htxt go through KeyedTextDecoder.decode. The
				// variant, sentence and phonetic columns are stored as they are.
				wmb.setMean_en(KeyedTextDecoder.decode(cursor.getString(cursor.getColumnIndex("mean_en"))));
				wmb.setMean_zh(KeyedTextDecoder.decode(cursor.getString(cursor.getColumnIndex("mean_zh"))));
				wmb.setEnme(KeyedTextDecoder.decode(cursor.getString(cursor.getColumnIndex("enme"))));
				wmb.setMonic(KeyedTextDecoder.decode(cursor.getString(cursor.getColumnIndex("monic"))));
				wmb.setVariant(cursor.getString(cursor.getColumnIndex("variant")));
				wmb.setSent_en(cursor.getString(cursor.getColumnIndex("sent_en")));
				wmb.setSent_zh(cursor.getString(cursor.getColumnIndex("sent_zh")));
				wmb.setPhon_uk(cursor.getString(cursor.getColumnIndex("phon_uk")));
				wmb.setPhon_us(cursor.getString(cursor.getColumnIndex("phon_us")));
				try{
					wmb.setHtxt(KeyedTextDecoder.decode(cursor.getString(cursor.getColumnIndex("htxt"))));
				}catch(Exception ex){
					//读取htxt失败时忽略，继续下一条
				}
			}
		}catch(Exception ex){
			
		}finally{ 
			closeQuietly(db, null, cursor);
		}
		return ret;
	}
	
	
	/**
	 * @param table 表名
	 * @param mode 1、10 只统计数量；10、11 排除今天已背诵的词
	 * @param limit
	 * @param page
	 * @return
	 */
	public String buildWordQuery(String table,int mode,int limit,int page){
		StringBuffer result = new StringBuffer();
		boolean isCount= false; 
		if(mode == 1){
			result.append("SELECT count(wordId) as num FROM "+table+" WHERE ");
		}else if(mode == 10){
			isCount  = true;
			result.append("SELECT count(wordId) as num FROM "+table+" WHERE ");
		}else if(mode == 11){
			isCount  = true;
			result.append("SELECT * FROM "+table+" WHERE ");
		}else{
			result.append("SELECT * FROM "+table+" WHERE ");
		}
		// Days back from today. Each one becomes a window from 00:00:00 to 23:59:59 local time of
		// that day, so k = 4 covers the whole day seven days ago.
		int[] decrease = new int[]{0,1,2,4,7,15};
		for(int k=0;k<decrease.length;k++){
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			Date curDate = new Date();
			calendar.setTimeInMillis(curDate.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, -decrease[k]);
			
			String speStringTime=null;
			String  endStrgingTime =null;
			int year =calendar.get(Calendar.YEAR);
			int month =calendar.get(Calendar.MONTH)+1;
			int day =calendar.get(Calendar.DATE);
			String dateTag =null;
			String monthTag = null;
			// Zero padding matches the yyyy-MM-dd pattern, so month 3 day 5 becomes "-03-05".
			if(day<=9){
				dateTag = "0"+day;
			}else {
				dateTag = day+"";
			}
			if(month<=9){
				monthTag = "0"+month;
			}else {
				monthTag = month+"";
			}
			speStringTime = year+"-"+monthTag+"-"+dateTag+" 00:00:00";
			endStrgingTime =year+"-"+monthTag+"-"+dateTag+" 23:59:59";
			
			// parseTime turns the window bounds into epoch milliseconds, the same unit
			// System.currentTimeMillis writes to lastTime and reciteTime.
			long specialTime =  CommonUtils.parseTime(speStringTime, "yyyy-MM-dd HH:mm:ss");
			long endTime =  CommonUtils.parseTime(endStrgingTime, "yyyy-MM-dd HH:mm:ss");
			if(isCount && k==0){//排除今天已背诵的词
				// The day windows are grouped in parentheses, so this reciteTime exclusion
				// applies to all six lastTime windows.
				result.append(" ( reciteTime < "+specialTime+" OR reciteTime > "+endTime+" ) AND ( ");
			}
 			result.append(" lastTime BETWEEN "+specialTime+" AND "+endTime);
			// The windows are joined by OR, with none after the last. In modes 0 and 1 this is the
			// whole WHERE clause, matching a word last studied on any of the six days.
			if(k!=decrease.length -1){
				result.append(" OR ");
			}
		}
		// Closes the group opened at k == 0, and only then, because only the counting and
		// excluding modes open it.
		if(isCount){
			result.append(" ) ");
		}
		// Count modes return one num row and need no ordering. The other modes page oldest-studied
		// first, so limit 8 and page 2 give OFFSET 16.
		if(mode != 1 && mode != 10){
			result.append(" order by lastTime ASC LIMIT "+limit+" OFFSET "+limit*page);
		}
		return result.toString();
	}
	
	public List<WordUserLearn> queryWordInfo(String sql){
		 SQLiteDatabase db = null;
		 Cursor cursor = null;
		 List<WordUserLearn> ret = new ArrayList<WordUserLearn>();
		 try{
			 // Returns null rather than an empty list when the word-info store is incomplete, so
			 // callers must check for null.
			 if(!ImageFileHelper.isWordInfoComplete()){//词库不完整
				 return null;
			 }
			 db = SQLiteDatabase.openDatabase(AppConfig.wordInfoDir+"wordinfo.eng", null, SQLiteDatabase.OPEN_READONLY);
			 cursor = db.rawQuery(sql, null);
			 while(cursor.moveToNext()){
				 WordUserLearn wul = new WordUserLearn();
				 // spell fills ybEn and spell_us fills yb, the reverse of what the column names
				 // might suggest from the bean's fields.
				 wul.setWordId(cursor.getInt(cursor.getColumnIndex("word_id")));
				 wul.setWord(cursor.getString(cursor.getColumnIndex("word")));
				 wul.setYbEn(cursor.getString(cursor.getColumnIndex("spell")));
				 wul.setYb(cursor.getString(cursor.getColumnIndex("spell_us")));
				 wul.setWordZh(cursor.getString(cursor.getColumnIndex("meaning")));
				 ret.add(wul);
			 } 
			 // Closed here, and closed again by closeQuietly in finally, which swallows any error
			 // from the second close.
			 cursor.close();
			 db.close();
		 }catch(Exception ex){
			 ex.printStackTrace();
		 }finally{
			 closeQuietly(db, null, cursor);
		 }
		 return ret;
	}
	
	public void updateBookLearn(WordBookBean book){
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		try{
			rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getWritableDatabase(); 
			ContentValues values = new ContentValues();
		    // Resetting sync to 0 and stamping lastTime both follow every change to a book's learn
		    // value, and the new lastTime lifts the book in getLearningBooks.
		    values.put("learn"     ,book.getLearn());
		    values.put("sync"      ,0);
		    values.put("lastTime"  ,System.currentTimeMillis());
		    db.update("word_plan", values, "id = ?", new String[]{String.valueOf(book.getBookId())});
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			closeQuietly(db, rdb, null);
		}
	 }
	
	/**
	 * 用单词查询信息
	 * @param ws 
	 * @return
	 */
	public List<WordMainBean> queryWords(String ws){
		 List<WordMainBean> ret = new ArrayList<WordMainBean>();
		 SQLiteDatabase db = null;
		 Cursor cursor = null;
		 try{
			 db = SQLiteDatabase.openDatabase(AppConfig.wordDbDir+"nceword.db", null, SQLiteDatabase.OPEN_READONLY);
			 // The argument is a full SQL statement against the dictionary. Its rows must include
			 // every column read below. phon_us and htxt are not read here, unlike in findWord.
			 cursor = db.rawQuery(ws, null);
			 while(cursor.moveToNext()){
				 WordMainBean mb = new WordMainBean();
				 mb.setId(cursor.getInt(cursor.getColumnIndex("id")));
				 mb.setWord(cursor.getString(cursor.getColumnIndex("word")));
				 mb.setMean_en(KeyedTextDecoder.decode(cursor.getString(cursor.getColumnIndex("mean_en"))));
				 mb.setMean_zh(KeyedTextDecoder.decode(cursor.getString(cursor.getColumnIndex("mean_zh"))));
				 mb.setEnme(KeyedTextDecoder.decode(cursor.getString(cursor.getColumnIndex("enme"))));
				 mb.setMonic(KeyedTextDecoder.decode(cursor.getString(cursor.getColumnIndex("monic"))));
				 mb.setVariant(cursor.getString(cursor.getColumnIndex("variant")));
				 mb.setSent_en(cursor.getString(cursor.getColumnIndex("sent_en")));
				 mb.setSent_zh(cursor.getString(cursor.getColumnIndex("sent_zh")));
				 mb.setPhon_uk(cursor.getString(cursor.getColumnIndex("phon_uk")));
				 ret.add(mb);
			 } 
			 cursor.close();
			 db.close();
		 }catch(Exception ex){
			 ex.printStackTrace();
		 }finally{
			 closeQuietly(db, null, cursor);
		 }
		 return ret;
	}
	
	public void clearTable(String table){
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		try{
			rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getWritableDatabase(); 
			// Empties the table. Any error is ignored, so a missing table leaves the method
			// silent.
			db.execSQL("delete from "+table+" where id >= 0");
			// Resetting the AUTOINCREMENT counter makes the next inserted row get id 1, which
			// keeps page offsets in fetchWordsByPage and queryWordList lined up with load order.
			db.execSQL("update sqlite_sequence set seq ='"+0+"' where name ='"+table+"'");
			db.close();
			rdb.close();
		}catch(Exception e){  
		}finally{
			closeQuietly(db, rdb, null);
		}
	}
	
	public int countRows(String table){
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		Cursor cursor = null;
		int ret = -1;
		try{
			rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getReadableDatabase(); 
			// -1 survives when this query throws, for example on a missing table.
			// createTableIfMissing relies on that to tell a missing table from an empty one.
			cursor = db.rawQuery("SELECT count(id) as num FROM "+table,null);
			while(cursor.moveToNext()){
				ret = cursor.getInt(cursor.getColumnIndex("num"));
			}
			cursor.close();
			db.close();
			rdb.close();
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			closeQuietly(db, rdb, cursor);
		}
		return ret;
	}
	
	public void execSql(String sql){
		SQLiteDatabase db = null;
		ReciteDbHelper rdb = null;
		try{
			rdb = new ReciteDbHelper(NCEnglishApp.getInstance());
			db  = rdb.getWritableDatabase();
			// Runs one statement on a fresh connection. Errors are printed and dropped, so callers
			// such as saveRow cannot tell whether it worked.
			db.execSQL(sql);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			closeQuietly(db, rdb, null);
		}
	}
}
