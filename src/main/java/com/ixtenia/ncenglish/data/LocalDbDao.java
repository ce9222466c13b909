/*
 * Stores and reads the app's local learning data in SQLite: chat messages, saved and new words,
 * word books, diaries, articles, writings, wrong exercises, translations and reading records, plus
 * read-only lookups in the cetexam.eng and nceWord.eng files under AppConfig.dbDir. Most methods
 * open a fresh DailyDbHelper and database and close them before returning through closeQuietly, so
 * no connection is shared between calls. Save methods look up an existing row by a natural key,
 * then update it or insert, and after a failed insert they create the table and retry. Failures
 * are caught and show up as -1, false, an empty list or null.
 */
package com.ixtenia.ncenglish.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.bean.ChatMessage;
import com.ixtenia.ncenglish.bean.DiaryBean;
import com.ixtenia.ncenglish.bean.ExamAnswer;
import com.ixtenia.ncenglish.bean.ExamExplain;
import com.ixtenia.ncenglish.bean.Exercise;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.MeiwenBean;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.bean.TransBean;
import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.bean.WriteBean;
import com.ixtenia.ncenglish.bean.WriteCorrectListBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalDbDao {
	
	/**
	 * Returns the new chatroom row id cut to int, or -1 when the insert and any retry fail or an
	 * exception is thrown. The helper and database are opened here and closed in the finally
	 * block, so the id is the only thing the caller keeps.
	 */
	public int saveChatMessage(ChatMessage chatMessage){
   	 int count = -1;
   	 DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		 SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
   	  
   	 ContentValues values = new ContentValues();
		 // INPUT is stored as 0 and every other type as 1. loadChatMessages maps 0 back to INPUT
		 // and anything else to OUTPUT, so the two must change together.
		 values.put("type_", chatMessage.getType() == ChatMessage.Type.INPUT ? 0 : 1);
		 values.put("content_", chatMessage.getMsg());
		 // No image is saved, so the column gets an empty string and loadChatMessages reads back a
		 // non-null value.
		 values.put("image_", "");
		 // The Chinese text goes into name_, the same column that updateChatMessageName rewrites
		 // and that loadChatMessages reads into setMsgZh.
		 values.put("name_", chatMessage.getMsgZh());
		 values.put("create_time", System.currentTimeMillis());
		 
 		 try {
 			 
 		          // SQLiteDatabase.insert signals a failure, such as a missing table, by returning
 		          // -1 instead of throwing, and the retry below keys on that value.
 		          count = (int) db.insert("chatroom", null, values);
			
 		         if (count == -1)	{  
 		        	 //检查不存在创建
 		        	 boolean columnExists = columnExists("chatroom", "name_");
 		        	 // columnExists also returns false when chatroom itself is missing, because
 		        	 // its probe query then throws, and in both cases the table is created. If
 		        	 // chatroom exists and already has name_, no retry is made and -1 is returned.
 		        	 if(!columnExists){
 		        		// CREATE TABLE IF NOT EXISTS leaves an existing chatroom table untouched,
 		        		// so a table that lacks name_ is not changed and the retry below fails
 		        		// again.
 		        		String sql = "CREATE TABLE IF NOT exists chatroom (id INTEGER PRIMARY KEY AUTOINCREMENT," +
 		        				"type_ INTEGER," +
 		        				"content_ text," +
 		        				"image_ text," +
 		        				"name_ text," +
 		        				"create_time long)";
 		        		executeSql(sql);
	
 		        		// The retry uses the connection opened at the top. executeSql created the
 		        		// table through its own helper and has already closed it.
 		        		count = (int) db.insert("chatroom", null, values);
 		        	 }
 		         }
 	  
		 } catch (Exception e) {
			 e.printStackTrace();
		 } finally {
			try {
				if (db != null) {
					db.close();
				}
				if (dailyDbHelper != null) {
					dailyDbHelper.close();
				}
			} catch (Exception e) {
			}
		}
		return count;
	}
	
	/**
	 * Returns 2 when the word was stored and its rows are now removed, 1 when it was inserted, and
	 * 0 when the delete or insert failed. The word's recordType serves as its sid key in
	 * word_store.
	 */
	public int saveWordStoreItem(WordRecordBean2 recordBean2){
		boolean returnValue = true;
		
		// toggle: an already stored word is removed (2), otherwise it is stored (1); 0 on failure
		int mRecordType = recordBean2.getRecordType();
		// getWordStoreId takes the key as text and puts it into the SQL. It returns the last
		// matching row id, or -1 when no row matches or the query fails.
		int isStoreWord = getWordStoreId(mRecordType+"");
		if (isStoreWord != -1) {
			// Removes every word_store row with this sid, so duplicates all go at once. delete
			// returns a row count rather than -1, so this reports success unless it throws.
			boolean deleteWordStore = deleteWordStoreBySid(mRecordType);
			if(deleteWordStore){
				return 2;
			}
			return 0;
		}else{
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			 
			 // Bean fields go into generically named columns: word to title, recordType to sid,
			 // meaning to content, phonetic to note, example to translation, source to picture and
			 // note to tts. loadWordStore and loadWordStoreItems read them back with the same
			 // mapping.
			 ContentValues values2 = new ContentValues();
			 values2.put("title", recordBean2.getWord());
			 values2.put("sid", recordBean2.getRecordType());
			 values2.put("content", recordBean2.getMeaning());
			 values2.put("note", recordBean2.getPhonetic());
			 values2.put("translation", recordBean2.getExample());
			 values2.put("picture", recordBean2.getSource());
			 values2.put("tts", recordBean2.getNote());
			 
			 try {
		         if (isStoreWord != -1) {
					long updateResult = db.update("word_store", values2, "id = ?", new String[] { isStoreWord + "" });
					returnValue = (updateResult == -1) ? false : true;
		         }else{
		        	 long insert = db.insert("word_store", null, values2);
		        	 returnValue = insert == -1 ? false : true;
		         }
			 } catch (Exception e) {
				 e.printStackTrace();
				 returnValue = false;
			 } finally {
				closeQuietly(db, dailyDbHelper, null);
			}
		}
		
		return returnValue == true ? 1 : 0;
	}
	
	/**
	 * The sid value is concatenated into the SQL, so it must be numeric text; for example "42"
	 * gives "where sid = 42". The loop overwrites count on each row, so with several matches the
	 * last row the cursor returns wins. It stays -1 when no row matches or the query throws, for
	 * example because word_store does not exist. This is the only synchronized method in the
	 * class, and it locks this instance.
	 */
	public synchronized int getWordStoreId(String sId){
   	 int count = -1;
   	 DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		 SQLiteDatabase db = dailyDbHelper.getReadableDatabase();
		 Cursor cursor = null;
		 try {
			 String sql = "select id from word_store where sid = " + sId;
			 cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
       	 
       	 	count = cursor.getInt(cursor
                         .getColumnIndex("id"));
 
        
        }
        cursor.close();
		 } catch (Exception e) {
			 e.printStackTrace();
		 } finally {
			 closeQuietly(db, dailyDbHelper, cursor);
		}
		return count;
	}
    
	   /**
	    * Closes the cursor, then the database, then the helper, skipping any that are null, and
	    * swallows exceptions; an exception stops the remaining closes. Callers pass null for parts
	    * they did not open, such as the helper when a database file was opened directly.
	    */
	   public void closeQuietly(SQLiteDatabase db, DailyDbHelper dailyDbHelper,
			Cursor cursor) {
		   try {
			if (cursor != null) {
				cursor.close();
			}
			
			 if (db != null) {
		         db.close();
			 }
			 
			 if (dailyDbHelper != null) {
				 dailyDbHelper.close();
			}
		} catch (Exception e) {
		}
	}
	    
	   /**
	    * The table name picks the key column: meiwen matches date_, diary_record matches id, write
	    * matches title_en, and any other table matches bookIndex when recordType is 1, otherwise
	    * bookId. For example, saveRecord with saveType 1 and bookIndexPlace 5 runs "where
	    * bookIndex = ?" bound to "5". The diary_record and bookId queries put the value straight
	    * into the SQL, so it must be numeric text. Returns the last matching id, or -1 when none
	    * match or the query fails.
	    */
	   public int findRecordId(String table_name, int recordType, String value) {
		   int mRecordId = -1;
		   
		   DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		   SQLiteDatabase db = mDbHelper.getReadableDatabase();
		   
		   Cursor cursor = null;
		   try {
			   if(table_name.equals("meiwen")){
				   cursor = db.rawQuery("select id from "+table_name+" where date_ = ?",new String[] { value });
			   }else if(table_name.equals("diary_record")){
				   cursor = db.rawQuery("select id from "+table_name+" where id = "+value,null);
			   }else if(table_name.equals("write")){
				   cursor = db.rawQuery("select id from "+table_name+" where title_en = ?",new String[] { value });
			   }else{
				   if(recordType == 1){
					   cursor = db.rawQuery("select id from "+table_name+" where bookIndex = ?",new String[] { value });
				   }else{
					   cursor = db.rawQuery("select id from "+table_name+" where bookId = "+value,null);
				   }
			   }
			   
			while (cursor.moveToNext()) {

				mRecordId = cursor.getInt(cursor
						.getColumnIndex("id"));

				 
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			closeQuietly(db, mDbHelper, cursor);
		}
		return mRecordId;
	}
	   
	   
	   /**
	    * Returns the bookid of the wordBook row whose book_name equals the given name exactly, the
	    * last one if names repeat, or -1. saveWordBook uses it so that saving the same name a
	    * second time updates the book.
	    */
	   public int findBookId(String tabelName,String book_name){
		   int book_id = -1;
		   DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		   SQLiteDatabase db = mDbHelper.getReadableDatabase();
		   Cursor cursor = null;
		   try {
			   cursor = db.rawQuery("select bookid from "+tabelName+" where book_name = ?",new String[] { book_name });
			while (cursor.moveToNext()) {

				book_id = cursor.getInt(cursor
						.getColumnIndex("bookid"));

				 
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			closeQuietly(db, mDbHelper, cursor);
		}
		return book_id;
	   }
	   
	   /**
	    * The id is written as a quoted literal. SQLite applies the integer affinity of the id
	    * column to it, so '7' still matches row 7. Returns that id when the row exists and -1
	    * otherwise, which makes this an existence check for saveWrongExercise.
	    */
	   public int findIdInTable(String tabelName,int id){
		   DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		   SQLiteDatabase db = mDbHelper.getReadableDatabase();
		   int mRecordId = -1;
		   try {
			   Cursor cursor = db.rawQuery("select id from "+tabelName+" where id = '"+id+"'",null);
			while (cursor.moveToNext()) {

				mRecordId = cursor.getInt(cursor
						.getColumnIndex("id"));

			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			closeQuietly(db, mDbHelper, null);
		}
		return mRecordId;
	   }
	   
	   /**
	    * Matches the word text exactly and, under SQLite's default binary collation,
	    * case-sensitively. Returns the last matching id or -1, and saveNewWord relies on it to
	    * update an existing word instead of adding a row.
	    */
	   public int findNewWordId(String tabelName,String word){
		   int mRecordId = -1;
		   DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		   SQLiteDatabase db = mDbHelper.getReadableDatabase();
		   Cursor cursor = null;
		   try {
			   cursor = db.rawQuery("select id from "+tabelName+" where word = ?",new String[] { word });
			while (cursor.moveToNext()) {

				mRecordId = cursor.getInt(cursor
						.getColumnIndex("id"));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			closeQuietly(db, mDbHelper, cursor);
		}
		return mRecordId;
	   }

	/**
	 * Adds one tranbook row holding the full translation text plus the src and desc lists.
	 * loadTranslations splits both lists on '#' and pairs them by position, so they are expected
	 * to have the same number of parts.
	 */
	public long saveTranslation(String trans,String src,String desc) {
	   	 DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			 SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
	   	  
	   	 ContentValues values = new ContentValues();
			 values.put("tran_text", trans);
			 values.put("src", src);
			 values.put("desc", desc);
			 values.put("create_time", System.currentTimeMillis());
			
			 try {
		          long count = db.insert("tranbook", null, values);
		          if (count == -1)	{  
		        	  //创建表
		        	  boolean exists = columnExists("tranbook", "id");
		        	  // The id column stands in for the whole table: columnExists returns false
		        	  // only when tranbook is missing or lacks id. In that case the table is
		        	  // created and the insert is tried once more, and its result is ignored.
		        	  if(!exists){
		        		  String sql = "CREATE TABLE IF NOT exists tranbook (id INTEGER PRIMARY KEY AUTOINCREMENT," +
			        				"tran_text text," +
			        				"src text," +
			        				"desc text," +
			        				"create_time long)";
			        		executeSql(sql);
		        		  
		        		  db.insert("tranbook", null, values);
		        	  }
		          }
		       
			 } catch (Exception e) {
				 e.printStackTrace();
			 }finally {
				try {
					if (db != null) {
						db.close();
					}
					if (dailyDbHelper != null) {
						dailyDbHelper.close();
					}
				} catch (Exception e) {
				}
			  }
			// the row id is not reported; callers always get -1
			return -1;
	}
		
	/**
	 * loadType 1 returns only the most recently updated row of recordType. Otherwise, recordType
	 * -1 returns every row of the table and any other value returns the rows of that type, all
	 * sorted by updateTime, newest first. recordType is put straight into the SQL, so it is
	 * numeric, and the table must have every column read below.
	 */
	public List<RecordBean> loadRecords(String tabelName,int recordType,int loadType){
   	 DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		 SQLiteDatabase db = dailyDbHelper.getReadableDatabase();
		 Cursor cursor = null;
		 List<RecordBean> mList = new ArrayList<RecordBean>();
		 try {
		     if(loadType == 1){
		    	 cursor = db.rawQuery("SELECT * FROM "+tabelName+" where recordType = "+recordType+" order by updateTime desc limit 1",null);
		     }else{
		    	 if(recordType == -1){
		    		 cursor = db.rawQuery("SELECT * FROM "+tabelName+" order by updateTime desc",null);
		    	 }else{
		    		 cursor = db.rawQuery("SELECT * FROM "+tabelName+" where recordType = "+recordType+" order by updateTime desc",null);
		    	 }
		     }
		// Columns are looked up by name, so their order in the table does not matter. If any read
		// throws, the catch ends the loop and the rows mapped so far are returned.
		while (cursor.moveToNext()) {
			RecordBean mBean = new RecordBean();
			mBean.setId(cursor.getInt(cursor
                         .getColumnIndex("id")));
			mBean.setTitleZh(cursor.getString(cursor
					.getColumnIndex("titleZh")));
			mBean.setTitleEn(cursor.getString(cursor
					.getColumnIndex("titleEn")));
			mBean.setBookId(cursor.getString(cursor
					.getColumnIndex("bookId")));
			mBean.setBookIndexPlace(cursor.getInt(cursor
					.getColumnIndex("bookIndex")));
			mBean.setUpdateTime(cursor.getLong(cursor
					.getColumnIndex("updateTime")));
			mBean.setCoverPic(cursor.getString(cursor
					.getColumnIndex("coverPic")));
			mBean.setReadCount(cursor.getString(cursor
					.getColumnIndex("readCount")));
			mBean.setNetLrcurl(cursor.getString(cursor
					.getColumnIndex("netLrcurl")));
			mBean.setNetMp3Url(cursor.getString(cursor
					.getColumnIndex("netMp3Url")));
			mBean.setDuration(cursor.getInt(cursor
					.getColumnIndex("duration")));
			mBean.setDesc(cursor.getString(cursor
					.getColumnIndex("desc")));
			mBean.setPath(cursor.getString(cursor
                    .getColumnIndex("path")));
			
			mBean.setPathEn(cursor.getString(cursor
                    .getColumnIndex("pathEn")));
			// recordType holds the saveType that saveRecord stored, not a value taken from the
			// bean.
			mBean.setRecrdType(cursor.getInt(cursor
                    .getColumnIndex("recordType")));
			
			mList.add(mBean);
 
        
        }
        cursor.close();
		 } catch (Exception e) {
			 e.printStackTrace();
		 } finally{
			 closeQuietly(db, dailyDbHelper, cursor);
		}
		return mList;
	}
	
	/**
	 * Reads questions from the cetexam.eng file, opened read-only outside DailyDbHelper. BETWEEN
	 * is inclusive, so number1 "1" and number2 "5" return questions 1 to 5 of the paper whose
	 * TestTime equals date. date is placed inside quotes and both numbers go into the SQL as they
	 * are, so the numbers must be numeric text.
	 */
	public List<ExamAnswer> loadExamAnswers(String tabelName,String date,String number1,String number2){
		List<ExamAnswer> mAnswers = new ArrayList<ExamAnswer>();
		SQLiteDatabase db = null;
	    Cursor cursor = null;
	    try {
			db = SQLiteDatabase.openDatabase(AppConfig.dbDir+"cetexam.eng", null,SQLiteDatabase.OPEN_READONLY);
			cursor  = db.rawQuery("SELECT TestTime,Number,Question,AnswerA,AnswerB,AnswerC,AnswerD,Sound,Answer FROM "+tabelName+" WHERE TestTime = '"+date+"' AND Number BETWEEN "+number1+" AND "+number2+"", null);
	         while (cursor.moveToNext()) {
	        	ExamAnswer mAnswer = new ExamAnswer();
	        	mAnswer.setTestTime(cursor.getString(cursor
						.getColumnIndex("TestTime")));
	        	mAnswer.setAnswer(cursor.getString(cursor
						.getColumnIndex("Answer")));
	        	mAnswer.setAnswerA(cursor.getString(cursor
						.getColumnIndex("AnswerA")));
	        	mAnswer.setAnswerB(cursor.getString(cursor
						.getColumnIndex("AnswerB")));
	        	mAnswer.setAnswerC(cursor.getString(cursor
						.getColumnIndex("AnswerC")));
	        	mAnswer.setAnswerD(cursor.getString(cursor
						.getColumnIndex("AnswerD")));
	        	mAnswer.setQuestion(cursor.getString(cursor
						.getColumnIndex("Question")));
	        	mAnswer.setSound(cursor.getString(cursor
						.getColumnIndex("Sound")));
	        	mAnswer.setNumber(cursor.getInt(cursor
						.getColumnIndex("Number")));
	        	
	        	mAnswers.add(mAnswer);

	        }
	        
	        // On success the cursor and database are closed here. Both are handed to closeQuietly
	        // again in finally, which also covers the failure path.
	        cursor.close();
	        db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} 	finally {
			closeQuietly(db, null, cursor);
		}
        
        return mAnswers;
	}
	
	/**
	 * VACUUM rebuilds the database file to give back the space freed by deletes. It cannot run
	 * inside a transaction, and any failure is ignored.
	 */
	public void compactDatabase(){
		try {
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			db.execSQL("VACUUM");
			db.close();
			dailyDbHelper.close();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Rewrites the name_ text of one chat message, the field that saveChatMessage filled from
	 * getMsgZh. An unknown id changes no rows.
	 */
	public void updateChatMessageName(int messageId, String name) {
		DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("name_", name);
		try {
			db.update("chatroom", values, "id = ?", new String[] { messageId + "" });
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			closeQuietly(db, dailyDbHelper, null);
		}

	}
	
	/**
	 * delete returns the number of rows removed and throws on error rather than returning -1. So
	 * this reports true even when no row had the id, and only an exception leaves false.
	 */
	public boolean deleteNewWord(int id) {
		boolean returnValue = false;
		DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
		try {
			long updateResult = db.delete("newWord", "id = ?", new String[] { id + "" });
			returnValue = updateResult == -1 ? false : true;
		} catch (Exception e) {
		}finally {
			closeQuietly(db, dailyDbHelper, null);
		}
		return returnValue;
	}
	
	/**
	 * deletePlace 2 drops the book row and every newWord row whose pid is the book. Any other
	 * value keeps the book and moves its words to book 1 by setting their pid to 1. Only the
	 * newWord statement decides the returned value.
	 */
	public boolean removeWordsFromBook(int bookId, int deletePlace) {
		boolean returnValue = false;
		DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
		try {
			long updateResult = -1;
			if(deletePlace == 2){
				db.delete("wordBook", "bookid = ?", new String[] { String.valueOf(bookId) });
				updateResult = db.delete("newWord", "pid = ?", new String[] { String.valueOf(bookId) });
			}else{
				ContentValues values = new ContentValues();
				values.put("pid", 1);
				updateResult = db.update("newWord", values, "pid = ?", new String[] { String.valueOf(bookId) });
			}
			
			returnValue = updateResult == -1 ? false : true;
		} catch (Exception e) {
		}finally {
			closeQuietly(db, dailyDbHelper, null);
		}
		return returnValue;
	}
	   
	   /**
	    * Removes one tranbook row. loadTranslations gives both entries it builds from a row that
	    * row's id, so both disappear together.
	    */
	   public boolean deleteTranslation(long tran_id) {
			boolean returnValue = false;
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			try {
				long updateResult = db.delete("tranbook", "id = ?", new String[] { tran_id + "" });
				returnValue = updateResult == -1 ? false : true;
			} catch (Exception e) {
			}finally {
				closeQuietly(db, dailyDbHelper, null);
			}
			return returnValue;
	   }
	   
	   /**
	    * Retry step for a failed first insert, where the probe column stands for the whole table.
	    * When the column is missing, rawSql runs through executeSql on a separate connection, then
	    * the insert (updateId -1) or the update by id is repeated on db. When the column already
	    * exists, nothing is retried and false is returned.
	    */
	   public boolean upsertRow(SQLiteDatabase db,String tabelName,String whereName,String rawSql,int updateId,ContentValues values){
		   boolean isSaveSuccess = false;
		   boolean isExists = columnExists(tabelName, whereName);
       	 if(!isExists){
       		 executeSql(rawSql);
       		 
       		long updateResult;
       		 if (updateId == -1) {
 				updateResult = db.insert(tabelName, null, values);
 			} else {
 				updateResult = db.update(tabelName, values, "id = ?", new String[] { updateId + "" });
 			}
       		 
   	         isSaveSuccess = updateResult == -1 ? false : true;
       	 }
       	 
       	 return isSaveSuccess;
	   }
	   
	   
	   /**
	    * The diary's own id decides between insert and update, because findRecordId looks it up in
	    * diary_record. An id already present, for example 12, updates row 12. Any other id inserts
	    * a new row whose id comes from AUTOINCREMENT, not from the bean.
	    */
	   public boolean saveDiary(DiaryBean recordBean) {
			boolean returnValue = true;
			int updateId = findRecordId("diary_record", -1, recordBean.getId()+"");
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put("content_", recordBean.getContent());
			values.put("color_", recordBean.getIndexColor());
			values.put("title_", recordBean.getTitle());
			// create_time is reset on every save, updates included, so the time queryDiaries
			// returns is the time of the last edit.
			values.put("create_time", System.currentTimeMillis());
			
			try {
				  long updateResult = -1;
		         if (updateId == -1) {
					 updateResult = db.insert("diary_record", null, values);
				}else{
					 updateResult = db.update("diary_record", values, "id = ?", new String[] { updateId + "" });
				}
		         // Only a failed insert is retried. update returns a row count and never -1, so an
		         // update that hits no row still leaves the result true.
		         if(updateResult == -1 && updateId == -1){
		        	 // insert failed: create the table if it is missing, then retry
				    	 String rawSql = "CREATE TABLE IF NOT exists diary_record (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				 				"color_ INTEGER," +
				 				"content_ text," +
				 				"title_ text," +
				 				"create_time long)";

						// title_ is the probe column here: diary_record counts as missing when
						// that column is absent.
						returnValue = upsertRow(db, "diary_record", "title_", rawSql, updateId, values);
		         }
			} catch (Exception e) {
				e.printStackTrace();
				returnValue = false;
			} finally {
				closeQuietly(db, dailyDbHelper, null);
			}
			return returnValue;
		}
	   
	   /**
	    * Keyed by the exercise's own id through findIdInTable: an existing id updates that row and
	    * any other id inserts a new one. The bean's update time is set to now and stored in
	    * pubdate, which loadWrongExercises reads back as the update time.
	    */
	   public boolean saveWrongExercise(Exercise bean) {
			boolean returnValue = true;
			int updateId = findIdInTable("wrong_collect", bean.getId());
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			bean.setUpdateTime(System.currentTimeMillis());
			ContentValues values = new ContentValues();
			values.put("catid", bean.getBookId());
			values.put("optionNum", bean.getOptionNum());  
			values.put("title", bean.getTitle()); 
			// cntitle is stored empty and collect is left NULL, and loadWrongExercises reads
			// neither.
			values.put("cntitle", ""); 
			values.put("pubdate", bean.getUpdateTime());  
			values.put("explain", bean.getExplain());
			
			List<String> options = bean.getOption();
			// Options are joined with the separator #%, which loadWrongExercises splits on again,
			// so ["A", "B", "C"] becomes "A#%B#%C". An option that contains #% comes back as
			// several options. An empty list is stored as an empty string, which reads back as one
			// empty option.
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < bean.getOption().size(); i++) {
				if (i == bean.getOption().size() - 1) {
					buffer.append(options.get(i));
				} else {
					buffer.append(options.get(i)).append("#%");
				}
			}
			values.put("option", buffer.toString());
			try {
				long updateResult = -1;
				if (updateId == -1) {
					updateResult = db.insert("wrong_collect", null, values);
				} else {
					updateResult = db.update("wrong_collect", values, "id = ?",
							new String[] { updateId + "" });
				}
		         if(updateResult == -1 && updateId == -1){
		        	 // insert failed: create the table if it is missing, then retry
		        	 String rawSql = "CREATE TABLE IF NOT exists wrong_collect (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,catid varchar,pubdate varchar,title text," +
								"cntitle text,explain text,option text,optionNum integer,collect integer)";
						// id is the probe column here, so the table is created only when
						// wrong_collect is missing.
						returnValue = upsertRow(db, "wrong_collect", "id", rawSql, updateId, values);
		         }

			} catch (Exception e) {
				e.printStackTrace();
				returnValue = false;
			} finally {
				closeQuietly(db, dailyDbHelper, null);
			}
			return returnValue;
		}
	   
	   /**
	    * Articles are keyed by pubdate through findRecordId's date_ match. Saving another article
	    * with the same date replaces the stored one instead of adding a row.
	    */
	   public boolean saveMeiwen(MeiwenBean recordBean) {
			boolean returnValue = true;
			int updateId = findRecordId("meiwen", -1, recordBean.getPubdate());
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put("content_", recordBean.getContent());
			values.put("author_", recordBean.getAuthor());
			values.put("title_", recordBean.getTitle());
			values.put("date_", recordBean.getPubdate());
			values.put("create_time", System.currentTimeMillis());
			
			try {
				  long updateResult = -1;
		         if (updateId == -1) {
					 updateResult = db.insert("meiwen", null, values);
				}else{
					 updateResult = db.update("meiwen", values, "id = ?", new String[] { updateId + "" });
				}
		         if(updateResult == -1 && updateId == -1){
		        	 // insert failed: create the table if it is missing, then retry
				    	 String rawSql = "CREATE TABLE IF NOT exists meiwen (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				 				"date_ INTEGER," +
				 				"content_ text," +
				 				"title_ text," +
				 				"author_ text," +
				 				"create_time long)";

						// title_ is the probe column for creating meiwen.
						returnValue = upsertRow(db, "meiwen", "title_", rawSql, updateId, values);
		         }
			} catch (Exception e) {
				e.printStackTrace();
				returnValue = false;
			} finally {
				closeQuietly(db, dailyDbHelper, null);
			}
			return returnValue;
		}
	   
	   /**
	    * Keeps one row per word text: when findNewWordId finds a row it is updated, otherwise a
	    * row is inserted. The book comes from the default_word_book preference, 1 when unset. So
	    * saving a known word also moves it to the current default book and refreshes storeDate,
	    * which loadNewWords sorts by.
	    */
	   public boolean saveNewWord(WordUserLearn word) {
			boolean returnValue = false;
	
			int updateId = findNewWordId("newWord", word.getWord());
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put("word", word.getWord());
			values.put("storeDate", System.currentTimeMillis());
			values.put("explain", word.getWordZh());
			values.put("symbol", word.getYb());
			int pid = PrefsHelper.getIntPref("default_word_book", 1);
			values.put("pid", pid);

			try {
				long updateResult = -1;
				if (updateId == -1) {
					updateResult = db.insert("newWord", null, values);
				} else {
					updateResult = db.update("newWord", values, "id = ?",
							new String[] { updateId + "" });
				}
				// A failed insert creates newWord only when its word column is missing. If the
				// table is there, the result stays false. Any update, or an insert that returned a
				// row id, counts as success.
				if (updateResult == -1 && updateId == -1) {
					boolean wordExists = columnExists("newWord", "word");
					if(!wordExists){
						
						// saveWordBook creates the same newWord schema, so whichever of the two
						// runs first defines the table.
						String rawSql = "CREATE TABLE IF NOT exists newWord (id INTEGER PRIMARY KEY AUTOINCREMENT," +
								"pid INTEGER," +
								"word varchar," +
								"symbol varchar," +
								"explain text," +
								"score INTEGER DEFAULT 0," +
								"count INTEGER DEFAULT 0," +
								"delete_  INTEGER DEFAULT 0," +
								"add_ INTEGER DEFAULT 0," +
								"last_see long," +
								"storeDate long)";
						executeSql(rawSql);
						
						if (updateId == -1) {
							updateResult = db.insert("newWord", null, values);
						} else {
							updateResult = db.update("newWord", values, "id = ?",
									new String[] { updateId + "" });
						}
						
						returnValue = updateResult == -1 ? false : true;
					}
				}else{
					returnValue = true;
				}

			} catch (Exception e) {
				e.printStackTrace();
				returnValue = false;
			} finally {
				closeQuietly(db, dailyDbHelper, null);
			}
			return returnValue;
		}
	   
	   /**
	    * Writings are keyed by their English title, so a second save with the same title_en
	    * overwrites the first. level is stored as the caller gives it.
	    */
	   public boolean saveWrite(WriteBean recordBean, String level) {
			boolean returnValue = true;
			int updateId = findRecordId("write", -1, recordBean.getTitleEn());
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put("content_en", recordBean.getContentEn());
			values.put("content_zh", recordBean.getContentZh());
			values.put("title_en", recordBean.getTitleEn());
			values.put("title_zh", recordBean.getTitleZh());
			values.put("level", level);
			values.put("desc", recordBean.getDesc());
			values.put("source", recordBean.getSource());
			values.put("create_time", System.currentTimeMillis());
			
			try {
				long updateResult = -1;
				if (updateId == -1) {
					updateResult = db.insert("write", null, values);
				} else {
					updateResult = db.update("write", values, "id = ?",
							new String[] { updateId + "" });
				}

		         if(updateResult == -1 && updateId == -1){
		        	    String rawSql = "CREATE TABLE IF NOT exists write (id INTEGER PRIMARY KEY AUTOINCREMENT," +
		        				"level text," +
		        				"content_en text," +
		        				"content_zh text," +
		        				"title_en text," +
		        				"title_zh text," +
		        				"desc text," +
		        				"source text," +
		        				"create_time long)";
		        		// title_zh is the probe column for creating write.
		        		returnValue = upsertRow(db, "write", "title_zh", rawSql, updateId, values);
			    	 
		         }
			} catch (Exception e) {

				e.printStackTrace();
				returnValue = false;

			} finally {
				closeQuietly(db, dailyDbHelper, null);
			}
			 
			return returnValue;
		}
	   
	   /**
	    * The bean id is used directly: -1 inserts a new row and any other value updates that row.
	    * An update that finds no row changes nothing and still returns true, because update
	    * reports a count, not -1.
	    */
	   public boolean saveWriteCorrect(WriteCorrectListBean bean) {
			boolean returnValue = true;
			int updateId = bean.getId();
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put("score", bean.getScore());
			values.put("title", bean.getTitle());
			values.put("content", bean.getContent());
			values.put("explain", bean.getExplain());
			values.put("type", bean.getType());
			values.put("mod_count", bean.getMod_count());
			values.put("create_time", System.currentTimeMillis()); 
			
			try {
				  long updateResult = -1;
		         if (updateId == -1) {
					 updateResult = db.insert("write_correct", null, values);
				}else{
					 updateResult = db.update("write_correct", values, "id = ?", new String[] { updateId + "" });
				}
		         if(updateResult == -1 && updateId == -1){
		        	 // insert failed: create the table if it is missing, then retry
				    	 String rawSql = "CREATE TABLE IF NOT exists write_correct (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				 				"score INTEGER," +
				 				"title text," +
				 				"content text," +
				 				"explain text," +
				 				"type INTEGER," +
				 				"mod_count INTEGER," +
				 				"create_time long)";

						// score is the probe column for creating write_correct.
						returnValue = upsertRow(db, "write_correct", "score", rawSql, updateId, values);
		         }
			} catch (Exception e) {
				e.printStackTrace();
				returnValue = false;
			} finally {
				closeQuietly(db, dailyDbHelper, null);
			}
			return returnValue;
		}
	   
	   /**
	    * An id of -1 means the book is looked up by name, so saving an existing name updates that
	    * book instead of adding a second one. A known id updates by bookid. Every save refreshes
	    * create_time, which loadWordBooks sorts by, so the saved book moves to the top. The outer
	    * try turns any exception, including one from opening the database, into false.
	    */
	   public boolean saveWordBook(String bookName,int id) {
		   try {
			   boolean returnValue = true;
				int updateId = id;
				if(updateId == -1){
					updateId = findBookId("wordBook", bookName);
				}
				
				DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
				SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
				
				ContentValues values = new ContentValues();
				values.put("book_name", bookName); 
				values.put("create_time", System.currentTimeMillis()); 
				
				try {
					  long updateResult = -1;
			         if (updateId == -1) {
						 updateResult = db.insert("wordBook", null, values);
					}else{
						 updateResult = db.update("wordBook", values, "bookid = ?", new String[] { updateId + "" });
					}
			         if(updateResult == -1 && updateId == -1){
			        	 // insert failed: create the tables if they are missing, then retry
			        	 boolean exists = columnExists("wordBook", "bookid");
			        	 // bookid is the probe column. If wordBook exists and the insert still
			        	 // failed, false is returned without a retry.
			        	 if(!exists){
			        		 String rawSql = "CREATE TABLE IF NOT exists wordBook (bookid INTEGER PRIMARY KEY AUTOINCREMENT," +
						 				"book_name varchar," +
						 				"create_time long," +
						 				"color_position INTEGER default -1)";
			        		 executeSql(rawSql);
			        		 
			        		 // newWord is created alongside when missing, because loadWordBooks
			        		 // counts each book's words from it with a subquery.
			        		 if(!columnExists("newWord", "word")){
									String rawSql_word = "CREATE TABLE IF NOT exists newWord (id INTEGER PRIMARY KEY AUTOINCREMENT," +
											"pid INTEGER," +
											"word varchar," +
											"symbol varchar," +
											"explain text," +
											"score INTEGER DEFAULT 0," +
											"count INTEGER DEFAULT 0," +
											"delete_  INTEGER DEFAULT 0," +
											"add_ INTEGER DEFAULT 0," +
											"last_see long," +
											"storeDate long)";
									executeSql(rawSql_word);
			        		 }
			        		 
			        		 if (updateId == -1) {
								 updateResult = db.insert("wordBook", null, values);
							}else{
								 updateResult = db.update("wordBook", values, "bookid = ?", new String[] { updateId + "" });
							}
			        		 returnValue = updateResult == -1 ? false : true;
			        	 }else{
			        		 returnValue = false;
			        	 }
			         }
				} catch (Exception e) {
					e.printStackTrace();
					returnValue = false;
				} finally {
					closeQuietly(db, dailyDbHelper, null);
				}
				return returnValue;
		   } catch (Exception e) {
			   return false;
		   }
			
	}
	   
	   /**
	    * Stores the chosen color index in color_position; an unknown bookId changes no rows. Books
	    * created by saveWordBook start at -1, the column default.
	    */
	   public void updateWordBookColor(int bookId,int colorPosition) {
		try {
			DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("color_position", colorPosition);
			long updated = db.update("wordBook", values, "bookid = ?", new String[] { bookId + "" });
			if (updated == -1) {
			}
			db.close();
			mDbHelper.close();
		} catch (Exception e) {
		}

	}
	   
	   /**
	    * Removes one wrong_collect row. Like the other deletes here, it returns true unless delete
	    * throws.
	    */
	   public boolean deleteWrongCollect(int mId){
	   	 boolean is_success = false;
	   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			 SQLiteDatabase db = mDbHelper.getWritableDatabase();
		 try {
	         long result = db.delete("wrong_collect", "id = ?", new String[] { mId +"" });
	         is_success = (result == -1) ? false : true;
		 } catch (Exception e) {
		 }finally{
			 closeQuietly(db, mDbHelper, null);
		}
		 
		 return is_success;
	   }
	   
	   /**
	    * The id arrives as text and is bound as a where argument.
	    */
	   public boolean deleteChatMessage(String mId){
	   	 boolean is_success = false;
	   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			 SQLiteDatabase db = mDbHelper.getWritableDatabase();
		 try {
	         long result = db.delete("chatroom", "id = ?", new String[] { mId +"" });
	         is_success = (result == -1) ? false : true;
		 } catch (Exception e) {
		 }finally{
			 closeQuietly(db, mDbHelper, null);
		}
		 
		 return is_success;
	   }
	   
	   /**
	    * Generic delete: the column name is concatenated into the where clause and the value is
	    * bound, so columnName must be a real column of tabelName.
	    */
	   public boolean deleteByColumn(String tabelName,String columnName,String value){
		   	 boolean is_success = false;
		   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
				 SQLiteDatabase db = mDbHelper.getWritableDatabase();
			 try {
		         long result = db.delete(tabelName, columnName+" = ?", new String[] { value });
		         is_success = (result == -1) ? false : true;
			 } catch (Exception e) {
			 }finally{
				 closeQuietly(db, mDbHelper, null);
			}
			 
			 return is_success;
		   }
	   
	   /**
	    * saveType both picks the lookup key and is stored as recordType. With 1 the row is matched
	    * by bookIndex against bookIndexPlace, otherwise by bookId. The lookup does not filter by
	    * recordType, so a row of another type with the same key is overwritten and takes on
	    * saveType. The caller's bean gets updateTime set to now, which makes this row the newest
	    * one in loadRecords.
	    */
	   public boolean saveRecord(String tabelName,RecordBean recordBean,int saveType){
		   	 boolean returnValue = true;
		   	 int updateId = findRecordId(tabelName, saveType, saveType == 1 ? recordBean.getBookIndexPlace()+"" : recordBean.getBookId()+"");
		   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
				 SQLiteDatabase db = mDbHelper.getWritableDatabase();
				 recordBean.setUpdateTime(System.currentTimeMillis());
				 ContentValues values = new ContentValues();
				 values.put("bookId",recordBean.getBookId());
				 values.put("bookIndex",recordBean.getBookIndexPlace());
				 values.put("titleEn",recordBean.getTitleEn());
				 values.put("titleZh",recordBean.getTitleZh());
				 values.put("coverPic",recordBean.getCoverPic());
				 values.put("readCount",recordBean.getReadCount());
				 values.put("netMp3Url",recordBean.getNetMp3Url());
				 values.put("netLrcurl",recordBean.getNetLrcurl());
				 values.put("duration",recordBean.getDuration());
				 values.put("updateTime",recordBean.getUpdateTime());
				 values.put("desc",recordBean.getDesc());
				 values.put("recordType",saveType);
				 values.put("path", recordBean.getPath());
				 values.put("pathEn", recordBean.getPathEn());
			 try {
				 long updateResult = -1;
		         if (updateId == -1) {
					 updateResult = db.insert(tabelName, null, values);
				}else{
					 updateResult = db.update(tabelName, values, "id = ?", new String[] { updateId + "" });
				}
		         if(updateResult == -1 && updateId == -1){
		        	 // insert failed: create the table if it is missing, then retry
		        		 String rawSql;
		        		 // Table creation always names personal_all or record_all, depending on
		        		 // whether tabelName contains personal, while the retry writes to
		        		 // tabelName. So the retry succeeds only when tabelName is one of those
		        		 // two names.
		        		 if(tabelName.contains("personal")){
		        			 rawSql = "CREATE TABLE personal_all (id integer PRIMARY KEY AUTOINCREMENT," +
			        					"bookId varchar,"+
			        					"recordType integer,"+
			        					"titleEn varchar,"+
			        					"titleZh varchar,"+
			        					"coverPic varchar,"+
			        					"readCount varchar,"+
			        					"netMp3Url varchar,"+
			        					"netLrcurl varchar,"+
			        					"duration integer,"+
			        					"desc text,"+
			        					"netLrcTextEn text,"+
			        					"netLrcTextZh text,"+
			        					"bookIndex integer," +
			        					"path text," +
			        					"pathEn text," +
			            				"updateTime integer)";
		        		 }else{
		        			 rawSql = "CREATE TABLE record_all (id integer PRIMARY KEY AUTOINCREMENT," +
			        					"bookId varchar,"+
			        					"recordType integer,"+
			        					"titleEn varchar,"+
			        					"titleZh varchar,"+
			        					"coverPic varchar,"+
			        					"readCount varchar,"+
			        					"netMp3Url varchar,"+
			        					"netLrcurl varchar,"+
			        					"duration integer,"+
			        					"desc text,"+
			        					"netLrcTextEn text,"+
			        					"netLrcTextZh text,"+
			        					"bookIndex integer," +
			        					"path text," +
			        					"pathEn text," +
			            				"updateTime integer)";
			        		
		        		 }
		        		 
		        			// pathEn is the probe column for creating the record table.
		        			returnValue = upsertRow(db, tabelName, "pathEn", rawSql, updateId, values);
		         }
			} catch (Exception e) {
				e.printStackTrace();
				returnValue = false;
				
			}finally {
				closeQuietly(db, mDbHelper, null);
			}
			
			return returnValue;
	   }
	   
	   /**
	    * Bulk-loads words into the word table, which loadWordStoreItems reads, not into
	    * word_store. All inserts run in one transaction that is marked successful after the loop,
	    * so the rows that did insert commit together even if some failed. insert reports failure
	    * with -1, so the catch covers only exceptions such as a null list element.
	    */
	   public boolean saveWordStoreList(List<WordRecordBean2> listData) {
		   	 
		   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
		 	 SQLiteDatabase db = mDbHelper.getWritableDatabase();
		 	 db.beginTransaction();
		 	 for (int i = 0; i < listData.size(); i++) {
		 		WordRecordBean2 recordBean2 = listData.get(i);
		 		 try {
		 			ContentValues values_ = new ContentValues();
		 			values_.put("title", recordBean2.getWord());
		 			values_.put("sid", recordBean2.getRecordType());
		 			values_.put("content", recordBean2.getMeaning());
		 			values_.put("note", recordBean2.getPhonetic());
		 			values_.put("translation", recordBean2.getExample());
		 			values_.put("picture", recordBean2.getSource()); 
		 			values_.put("tts", recordBean2.getNote());
		 			
		 			db.insert("word", null, values_);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		 	db.setTransactionSuccessful();
		 	db.endTransaction();
			
			db.close();
			mDbHelper.close();
			return false;
	   }
	   
	   /**
	    * Caches a VOA list in the voa table inside one transaction. The bean's id goes to catid,
	    * updateTime to pubdate, titleZh to cntitle, coverPic to smallpic and desc to articleurl.
	    * The result reflects only the last element's insert, and an empty list returns false.
	    */
	   public boolean saveVoaList(List<RecordBean> listData) {
		   	 boolean returnValue = false;
		   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
				 SQLiteDatabase db = mDbHelper.getWritableDatabase();
				 db.beginTransaction();
				 for (int i = 0; i < listData.size(); i++) {
					 RecordBean recordBean = listData.get(i);
					 try {
		 				ContentValues values_ = new ContentValues();
		 				values_.put("catid", recordBean.getId());
		 				values_.put("title", recordBean.getTitleEn());
		 				values_.put("pubdate", recordBean.getUpdateTime());
		 				values_.put("cntitle", recordBean.getTitleZh());
		 				values_.put("smallpic", recordBean.getCoverPic());
		 				values_.put("articleurl", recordBean.getDesc());
		 				long insert2 = db.insert("voa", null, values_);
		 				returnValue = insert2 == -1 ? false : true;
					} catch (Exception e) {
						e.printStackTrace();
						returnValue = false;
					}

				}

				db.setTransactionSuccessful();
				db.endTransaction();
				
				db.close();
				mDbHelper.close();
				
				return returnValue;
	   }
	   
	   /**
	    * Stores WordPlanBean fields in the news table: planId as title, endDate as description,
	    * planType as views, startDate as thumb and planRemark as published. loadNews applies the
	    * reverse mapping. All inserts share one transaction, committed after the loop.
	    */
	   public boolean saveNewsList(List<WordPlanBean> listData) {
		   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
				 SQLiteDatabase db = mDbHelper.getWritableDatabase();
				 db.beginTransaction();
				 for (int i = 0; i < listData.size(); i++) {
					 WordPlanBean recordBean = listData.get(i);
					 try {
						 ContentValues values_ = new ContentValues();
		 				 values_.put("title", recordBean.getPlanId());
		 				 values_.put("description", recordBean.getEndDate());
		 				 values_.put("views", recordBean.getPlanType());
		 				 values_.put("thumb", recordBean.getStartDate());
		 				 values_.put("published", recordBean.getPlanRemark());
		 				
		 				 db.insert("news", null, values_);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				db.setTransactionSuccessful();
				db.endTransaction();
				
				db.close();
				mDbHelper.close();
				
				return false;
	   }
	   
	   
	   /**
	    * Returns the first 30 rows of the word table by id. When this yields at most one row,
	    * including when the query fails, the list is replaced by the sentences parsed from the
	    * def_word.json asset, so a single stored row is never returned on its own.
	    */
	   public List<WordRecordBean2> loadWordStoreItems(){
		   
	   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			 SQLiteDatabase db = mDbHelper.getReadableDatabase();
			 Cursor cursor = null;
			 List<WordRecordBean2> listData = new ArrayList<WordRecordBean2>();
			 try {
					String sql = "SELECT * FROM word order by id asc limit 30";
					cursor = db.rawQuery(sql, null);
					while (cursor.moveToNext()) {
						WordRecordBean2 recordBean2 = new WordRecordBean2();
						recordBean2.setRecordType(cursor.getInt(cursor
		                        .getColumnIndex("sid")));
						recordBean2.setWord(cursor.getString(cursor
								.getColumnIndex("title")));
						recordBean2.setMeaning(cursor.getString(cursor
								.getColumnIndex("content")));
						recordBean2.setPhonetic(cursor.getString(cursor
								.getColumnIndex("note")));
						recordBean2.setExample(cursor.getString(cursor
								.getColumnIndex("translation")));
						recordBean2.setSource(cursor.getString(cursor
								.getColumnIndex("picture")));
						recordBean2.setNote(cursor.getString(cursor
								.getColumnIndex("tts")));
						listData.add(recordBean2);
					}
					cursor.close();

				} catch (Exception e) {
					
					e.printStackTrace();
				}finally{
					closeQuietly(db, mDbHelper, cursor);
				}
				if (listData == null || listData.size() <= 1) {
					//默认数据
					String readAssetText = CommonUtils.readAssetText(NCEnglishApp.getInstance(), "def_word.json");
					listData = NetApi.parseSentences(readAssetText);
				}

				return listData;
	   }
	   
	   /**
	    * playType 1 returns a random sample drawn from every book and ignores bookId; the
	    * lock_play_num preference sets its size, 3 when unset. Any other playType returns the
	    * words of book bookId, newest storeDate first. storeDate is returned as the word's last
	    * time.
	    */
	   public List<WordUserLearn> loadNewWords(int bookId,int playType){
		   
		   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
				 SQLiteDatabase db = mDbHelper.getReadableDatabase();
				 Cursor cursor = null;
				 List<WordUserLearn> listData = new ArrayList<WordUserLearn>();
				 try {
					 if(playType == 1){
						int playNum = PrefsHelper.getIntPref("lock_play_num", 3);
						String rawQuery = "SELECT distinct(id),word,symbol,explain,storeDate FROM newWord ORDER BY RANDOM() LIMIT " + playNum;
						cursor = db.rawQuery(rawQuery, null);
					 }else{
						 String sql = "SELECT id,word,symbol,explain,storeDate FROM newWord where pid = "+bookId + " order by storeDate desc";
						 cursor = db.rawQuery(sql, null);
					 }
					while (cursor.moveToNext()) {
						WordUserLearn recordBean2 = new WordUserLearn();
						recordBean2.setId(cursor.getInt(cursor
		                        .getColumnIndex("id")));
						recordBean2.setWord(cursor.getString(cursor
								.getColumnIndex("word")));
						recordBean2.setYb(cursor.getString(cursor
								.getColumnIndex("symbol")));
						recordBean2.setWordZh(cursor.getString(cursor
								.getColumnIndex("explain")));
						recordBean2.setLastTime(cursor.getLong(cursor
                                .getColumnIndex("storeDate")));
						listData.add(recordBean2);
					}
					cursor.close();

				} catch (Exception e) {
					
					e.printStackTrace();
				}finally {
					closeQuietly(db, mDbHelper, cursor);
				}

				return listData;
	   }
	   
	   /**
	    * Any table name that contains cet6 is replaced by set6, so cet6_core becomes set6. The
	    * query then runs against the nceWord.eng file, opened read-only.
	    */
	   public List<WordUserLearn> loadBookWords(String tabelName,int playType){
		   	 if(tabelName.contains("cet6")){
		   		 tabelName = "set6";
		   	 }
		   	 List<WordUserLearn> listData = new ArrayList<WordUserLearn>();
		   	 SQLiteDatabase db = null;
		   	 Cursor cursor = null;
		   	 try {
		   		 db = SQLiteDatabase.openDatabase(AppConfig.dbDir+"nceWord.eng", null,SQLiteDatabase.OPEN_READONLY);
		   		 if(playType == 1){
		   			 cursor = db.rawQuery("SELECT id,word,phonetic,explain,sentence FROM "+tabelName+" ORDER BY RANDOM() LIMIT "+PrefsHelper.getIntPref("lock_play_num", 3), null);
		   		 }else{
		   			 // group by word returns one row per distinct word. For duplicates, SQLite
		   			 // takes id, phonetic, explain and sentence from one of the grouped rows, and
		   			 // no ORDER BY fixes the order of the words.
		   			 cursor = db.rawQuery("SELECT id,word,phonetic,explain,sentence FROM "+tabelName+" group by word", null);
		   		 }
		   		 while (cursor.moveToNext()) {
		   			 WordUserLearn recordBean2 = new WordUserLearn();
		   			 recordBean2.setId(cursor.getInt(cursor
		   					 .getColumnIndex("id")));
		   			 recordBean2.setWord(cursor.getString(cursor
		   					 .getColumnIndex("word")));
		   			 recordBean2.setYb(cursor.getString(cursor
		   					 .getColumnIndex("phonetic")));
		   			 recordBean2.setWordZh(cursor.getString(cursor
		   					 .getColumnIndex("explain")));
		   			 recordBean2.setSentence(cursor.getString(cursor
		   					 .getColumnIndex("sentence")));
		   			 listData.add(recordBean2);
		   		 }
		   		 cursor.close();
		   		 db.close();
		   	 } catch (Exception e) {
		   		 e.printStackTrace();
		   	 } finally {
		   		 closeQuietly(db, null, cursor);
		   	 }
		   	 return listData;
	   }
	   
	   
	   /**
	    * Timing is stored in seconds and converted to milliseconds, so 12 becomes 12000. Rows come
	    * from the same inclusive Number range as in loadExamAnswers.
	    */
	   public List<LrcBean> loadLrcFromExam(String tabelName,String date,String number1,String number2){
			List<LrcBean> mLrcBeans = new ArrayList<LrcBean>();
			SQLiteDatabase db = null;
		    Cursor cursor = null;
		    try {
				db = SQLiteDatabase.openDatabase(AppConfig.dbDir+"cetexam.eng", null,SQLiteDatabase.OPEN_READONLY);
				cursor  = db.rawQuery("SELECT TestTime,Number,Timing,Sentence,Sound FROM "+tabelName+" WHERE TestTime = '"+date+"' AND Number BETWEEN "+number1+" AND "+number2+"", null);
		         while (cursor.moveToNext()) {
		        	LrcBean mLrcBean = new LrcBean();
		        	mLrcBean.setEn(cursor.getString(cursor
							.getColumnIndex("Sentence")));
		        	mLrcBean.setTime(cursor.getInt(cursor
							.getColumnIndex("Timing"))*1000);
		        	mLrcBean.setSound(cursor.getString(cursor
							.getColumnIndex("Sound")));
		        	mLrcBeans.add(mLrcBean);

		        }
		        
		        cursor.close();
		        db.close();
			} catch (Exception e) {
				e.printStackTrace();
			} 	finally {
				closeQuietly(db, null, cursor);
			}
	        
	        return mLrcBeans;
		}
	   
	   /**
	    * Runs one statement on its own helper and connection, which are closed before it returns.
	    * Errors are printed and swallowed, so a caller learns whether a CREATE worked only from
	    * the insert it retries afterwards.
	    */
	   public void executeSql(String sql){
		   	 
		   	 DailyDbHelper mDbHelper = null;
		   	 SQLiteDatabase db = null;
			 try {
				  mDbHelper= new DailyDbHelper(NCEnglishApp.getInstance());
				  db = mDbHelper.getWritableDatabase();
				  
				  db.execSQL(sql);
				 
			 } catch (Exception e) {
				 e.printStackTrace();
			 }finally {
				closeQuietly(db, mDbHelper, null);
			}
	   }
	   
	   /**
	    * Deletes every word_store row with this sid; saveWordStoreItem uses it to un-store a word.
	    */
	   public boolean deleteWordStoreBySid(int sid) {
			boolean returnValue = false;
			DailyDbHelper dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = dailyDbHelper.getWritableDatabase();
			try {
				long updateResult = db.delete("word_store", "sid = ?", new String[] { sid + "" });
				returnValue = updateResult == -1 ? false : true;
			} catch (Exception e) {
			}finally {
				closeQuietly(db, dailyDbHelper, null);
			}
			return returnValue;
	   }
	   
	   /**
	    * Generic delete by id for any table that has an id column; it returns true unless delete
	    * throws.
	    */
	   public boolean deleteById(String tabelName,int mId){
		   	 boolean is_success = false;
		   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
				 SQLiteDatabase db = mDbHelper.getWritableDatabase();
			 try {
		         long result = db.delete(tabelName, "id = ?", new String[] { mId +"" });
		         is_success = (result == -1) ? false : true;
			 } catch (Exception e) {
			 }finally{
				 closeQuietly(db, mDbHelper, null);
			}
			 
			 return is_success;
		   }
	   
	   
	    /**
	     * SELECT with LIMIT 0 fetches the column names without reading any rows, and
	     * getColumnIndex gives -1 for a name that is absent. When the table does not exist the
	     * query throws and false is returned, so false means either no table or no such column.
	     * The save methods treat false as a missing table.
	     */
	    public boolean columnExists(String tableName, String columnName) {
	          boolean isExist = false;
	          SQLiteDatabase db = null;
	          DailyDbHelper dailyDbHelper = null;
			  Cursor cursor = null;
	          try {
	        	  dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
	              db = dailyDbHelper.getReadableDatabase();
	              cursor = db.rawQuery("SELECT * FROM " + tableName
	                          + " LIMIT 0", null);
	              if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
	            	  isExist = true;
	              }
	          } catch (Exception e) {
	        	  System.out.println("checkColumnExists1..." + e.getMessage());
	          } finally {
	              closeQuietly(db, dailyDbHelper, cursor);
	          }
	          return isExist;
	    }
	    
	    /**
	     * Returns up to 30 cached VOA items, newest pubdate first. bookId is filled from the voa
	     * row id rather than from catid, where saveVoaList put the bean's id. At most one row, or
	     * a failed query, brings in the items parsed from the def_voa.json asset instead.
	     */
	    public List<RecordBean> loadVoaList() {
	   	 	DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = mDbHelper.getReadableDatabase();
			Cursor cursor = null;
			List<RecordBean> listData = new ArrayList<RecordBean>();
			 try {
				String sql = "SELECT id,title,catid,pubdate,views,title,cntitle,smallpic,dig,views,articleurl,feedback FROM voa ORDER BY pubdate DESC limit 30";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					RecordBean mBean = new RecordBean();
					mBean.setBookId(cursor.getInt(cursor
	                        .getColumnIndex("id")) +"");
			   	 mBean.setTitleEn(cursor.getString(cursor
						.getColumnIndex("title")));
			   	 mBean.setTitleZh(cursor.getString(cursor
						.getColumnIndex("cntitle")));
			   	 mBean.setCoverPic(cursor.getString(cursor
						.getColumnIndex("smallpic")));
			   	 mBean.setDesc(cursor.getString(cursor
						.getColumnIndex("articleurl")));
					listData.add(mBean);
				}
				cursor.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			} finally{
				closeQuietly(db, mDbHelper, cursor);
			}
			 
			if (listData == null || listData.size() <= 1) {
				String readAssetText = CommonUtils.readAssetText(NCEnglishApp.getInstance(), "def_voa.json");
				listData = NetApi.parseVoaList(readAssetText);
			}
			
			return listData;
	    }
	    
	    /**
	     * Returns up to 30 news rows, sorted by published descending, with each row mapped back
	     * onto a WordPlanBean and the row id used as planName. At most one row brings in the
	     * def_news.json asset instead.
	     */
	    public List<WordPlanBean> loadNews() {
	    	DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = mDbHelper.getReadableDatabase();
			Cursor cursor = null;
			List<WordPlanBean> listData = new ArrayList<WordPlanBean>();
			 try {
				String sql = "SELECT id,title,description,views,thumb,published FROM news ORDER BY published DESC limit 30";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					WordPlanBean mBean = new WordPlanBean();
					mBean.setPlanName(cursor.getInt(cursor.getColumnIndex("id")) +"");
					mBean.setPlanId(cursor.getString(cursor.getColumnIndex("title")));
					mBean.setEndDate(cursor.getString(cursor.getColumnIndex("description")));
					mBean.setPlanType(cursor.getString(cursor.getColumnIndex("views")));
					mBean.setStartDate(cursor.getString(cursor.getColumnIndex("thumb")));
					mBean.setPlanRemark(cursor.getString(cursor.getColumnIndex("published")));
					listData.add(mBean);
				}

			} catch (Exception e) {
				
				e.printStackTrace();
			} finally{
				closeQuietly(db, mDbHelper, cursor);
			}
			 
			if (listData == null || listData.size() <= 1) {
				String readAssetText = CommonUtils.readAssetText(NCEnglishApp.getInstance(), "def_news.json");
				listData = NetApi.parseNewsArticles(readAssetText);
			}
			
			return listData;
	    }
	   
	   
	   /**
	    * Returns every stored writing, newest create_time first. There is no asset fallback, so an
	    * empty or missing table gives an empty list.
	    */
	   public List<WriteBean> loadWrites(){
		   	DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = mDbHelper.getReadableDatabase();
			Cursor cursor = null;
			List<WriteBean> listData = new ArrayList<WriteBean>();
			 try {
				String sql = "SELECT content_en,content_zh,title_en,title_zh,desc,source,create_time,level,id FROM write ORDER BY create_time desc";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					WriteBean mBean = new WriteBean();
					mBean.setContentEn(cursor.getString(cursor.getColumnIndex("content_en")));
					mBean.setContentZh(cursor.getString(cursor.getColumnIndex("content_zh")));
					mBean.setTitleEn(cursor.getString(cursor.getColumnIndex("title_en")));
					mBean.setTitleZh(cursor.getString(cursor.getColumnIndex("title_zh")));
					mBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
					mBean.setSource(cursor.getString(cursor.getColumnIndex("source")));
					mBean.setLevel(cursor.getString(cursor.getColumnIndex("level")));
					mBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
					mBean.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
					listData.add(mBean);
				}
				cursor.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			} finally{
				closeQuietly(db, mDbHelper, cursor);
			}
			 
			return listData;
	   }
	   
	   /**
	    * Same range query as loadExamAnswers, but it reads three keyword columns instead of
	    * options A to D, so the table must have KeyWord1 to KeyWord3.
	    */
	   public List<ExamAnswer> loadKeyWordExamAnswers(String tabelName,String date,String number1,String number2){
			List<ExamAnswer> mAnswers = new ArrayList<ExamAnswer>();
			SQLiteDatabase db = null;
		    Cursor cursor = null;
		    try {
				db = SQLiteDatabase.openDatabase(AppConfig.dbDir+"cetexam.eng", null,SQLiteDatabase.OPEN_READONLY);
				cursor  = db.rawQuery("SELECT TestTime,Number,KeyWord1,KeyWord2,KeyWord3,Question,Sound,Answer FROM "+tabelName+" WHERE TestTime = '"+date+"' AND Number BETWEEN "+number1+" AND "+number2+"", null);
		         while (cursor.moveToNext()) {
		        	ExamAnswer mAnswer = new ExamAnswer();
		        	mAnswer.setTestTime(cursor.getString(cursor
							.getColumnIndex("TestTime")));
		        	mAnswer.setAnswer(cursor.getString(cursor
							.getColumnIndex("Answer")));
		        	mAnswer.setKeyWord1(cursor.getString(cursor
							.getColumnIndex("KeyWord1")));
		        	mAnswer.setKeyWord2(cursor.getString(cursor
							.getColumnIndex("KeyWord2")));
		        	mAnswer.setKeyWord3(cursor.getString(cursor
							.getColumnIndex("KeyWord3")));
		        	mAnswer.setQuestion(cursor.getString(cursor
							.getColumnIndex("Question")));
		        	mAnswer.setSound(cursor.getString(cursor
							.getColumnIndex("Sound")));
		        	mAnswer.setNumber(cursor.getInt(cursor
							.getColumnIndex("Number")));
		        	
		        	mAnswers.add(mAnswer);

		        }
		        
		        cursor.close();
		        db.close();
			} catch (Exception e) {
				e.printStackTrace();
			} 	finally {
				closeQuietly(db, null, cursor);
			}
			
	        return mAnswers;
		}
	   
	   /**
	    * Returns the whole chat history in insertion order, by ascending id. type_ 0 is decoded as
	    * INPUT and any other value as OUTPUT.
	    */
	   public List<ChatMessage> loadChatMessages(){
		  
	  	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			 SQLiteDatabase db = mDbHelper.getReadableDatabase();
			 Cursor cursor = null;
			 List<ChatMessage> listData = new ArrayList<ChatMessage>();
			 try {
				 String sqlQuery = "SELECT id,type_,content_,image_,name_,create_time FROM chatroom order by id asc";
				 
				  cursor = db.rawQuery(sqlQuery,null);
				 while (cursor.moveToNext()) {
				   ChatMessage mChatMes = new ChatMessage();
				   mChatMes.setId(cursor.getInt(cursor
		                         .getColumnIndex("id")));
				   mChatMes.setType(cursor.getInt(cursor
					 .getColumnIndex("type_")) == 0 ? ChatMessage.Type.INPUT : ChatMessage.Type.OUTPUT);
				   mChatMes.setMsg(cursor.getString(cursor
					 .getColumnIndex("content_")));
				   mChatMes.setMsgZh(cursor.getString(cursor
					 .getColumnIndex("name_")));
				   mChatMes.setImage(cursor.getString(cursor
					 .getColumnIndex("image_")));
				   mChatMes.setDate(cursor.getLong(cursor
					 .getColumnIndex("create_time")));
				   listData.add(mChatMes);
				 }
				 cursor.close();

				} catch (Exception e) {
					
				e.printStackTrace();
				}finally{
				 closeQuietly(db, mDbHelper, cursor);
				}

				return listData;
	   }
	   
	   /**
	    * Returns the words stored in word_store, most recently stored first, using
	    * saveWordStoreItem's column mapping. Unlike loadWordStoreItems, it has no limit and no
	    * asset fallback.
	    */
	   public List<WordRecordBean2> loadWordStore(){
		   
	   	 DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			 SQLiteDatabase db = mDbHelper.getReadableDatabase();
			 Cursor cursor = null;
			 List<WordRecordBean2> listData = new ArrayList<WordRecordBean2>();
			 try {
				 String sqlQuery = "SELECT sid,title,content,note,translation,picture,tts FROM word_store order by id DESC";
				 
				  cursor = db.rawQuery(sqlQuery,null);
				 while (cursor.moveToNext()) {
					WordRecordBean2 recordBean2 = new WordRecordBean2();
					recordBean2.setRecordType(cursor.getInt(cursor
		                        .getColumnIndex("sid")));
					recordBean2.setWord(cursor.getString(cursor
							.getColumnIndex("title")));
					recordBean2.setMeaning(cursor.getString(cursor
							.getColumnIndex("content")));
					recordBean2.setPhonetic(cursor.getString(cursor
							.getColumnIndex("note")));
					recordBean2.setExample(cursor.getString(cursor
							.getColumnIndex("translation")));
					recordBean2.setSource(cursor.getString(cursor
							.getColumnIndex("picture")));
					recordBean2.setNote(cursor.getString(cursor
							.getColumnIndex("tts")));
					listData.add(recordBean2);
				}
				cursor.close();

				} catch (Exception e) {
					
					e.printStackTrace();
				}finally{
					closeQuietly(db, mDbHelper, cursor);
				}
	
			return listData;
	   }
	   
	   /**
	    * Looks up the explanation of one question; if several rows match, the last one read wins.
	    * Returns null when nothing matches or the query fails, so callers must handle null.
	    */
	   public ExamExplain loadExamExplain(String tabelName,String date,String number){
		    SQLiteDatabase db = null;
		    Cursor cursor = null;
		    ExamExplain mExplain = null;
		    try {
				db = SQLiteDatabase.openDatabase(AppConfig.dbDir+"cetexam.eng", null,SQLiteDatabase.OPEN_READONLY);
				cursor  = db.rawQuery("SELECT TestTime,Number,Keyss,Explains,Knowledge FROM "+tabelName+" WHERE TestTime = '"+date+"' AND Number =  "+number+"", null);
		         while (cursor.moveToNext()) {
		        	 mExplain = new ExamExplain();
		        	 mExplain.setTestTime(cursor.getString(cursor
									.getColumnIndex("TestTime")));
		        	 mExplain.setKeys(cursor.getString(cursor
									.getColumnIndex("Keyss")));
		        	 mExplain.setNumber(cursor.getInt(cursor
									.getColumnIndex("Number")));
		        	 mExplain.setExplain(cursor.getString(cursor
									.getColumnIndex("Explains")));
		        	 mExplain.setKnowledge(cursor.getString(cursor
									.getColumnIndex("Knowledge")));

		        }
		        
		        cursor.close();
		        db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}	finally {
				closeQuietly(db, null, cursor);
			}
	        
	        return mExplain;
		}
	   
	   /**
	    * The correlated subquery counts, for each book, the newWord rows whose pid equals its
	    * bookid, so book 3 with 7 words gets "7". Books are sorted by create_time, newest first.
	    */
	   public List<WordBookBean> loadWordBooks(){
		   DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = mDbHelper.getReadableDatabase();
			Cursor cursor = null;
			List<WordBookBean> listData = new ArrayList<WordBookBean>();
			 try {
				String sql = "SELECT bookid,book_name,color_position,(select count(1) from newWord t2 where t2.pid= t1.bookid) as count FROM wordBook as t1 ORDER BY t1.create_time desc";
				
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					WordBookBean wordUserLearn = new WordBookBean();
					wordUserLearn.setBookId(cursor.getInt(cursor
	                       .getColumnIndex("bookid")));
					wordUserLearn.setBookName(cursor.getString(cursor
							.getColumnIndex("book_name")));
					wordUserLearn.setBookCount(cursor.getInt(cursor
							.getColumnIndex("count"))+"");
					listData.add(wordUserLearn);
				}
				cursor.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			} finally{
				closeQuietly(db, mDbHelper, cursor);
			}
    
			return listData;
	   }
	   
	   /**
	    * Each tranbook row becomes one entry with statePlace 1 that holds the full text. When src
	    * and desc are both non-empty, it is followed by an entry with statePlace 2 and the same id
	    * that holds the src/desc pairs. There is no ORDER BY, so rows come in whatever order
	    * SQLite returns them.
	    */
	   public List<TransBean> loadTranslations(){
		   DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = mDbHelper.getReadableDatabase();
			Cursor cursor = null;
			List<TransBean> listData = new ArrayList<>();
			 try {
				String sql = "SELECT id,tran_text,src,desc,create_time FROM tranbook";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					TransBean wordUserLearn = new TransBean();
					wordUserLearn.setId(cursor.getInt(cursor
	                        .getColumnIndex("id")));
					wordUserLearn.setCreateTime(cursor.getLong(cursor
							.getColumnIndex("create_time")));
					
					String trans_text = cursor.getString(cursor
							.getColumnIndex("tran_text"));
					TranslateBean translateBean = new TranslateBean(trans_text);
					List<TranslateBean> translateBeans = new ArrayList<TranslateBean>();
					translateBeans.add(translateBean);
					wordUserLearn.setMList(translateBeans);
					wordUserLearn.setStatePlace(1);
					//加入
					
					listData.add(wordUserLearn);
					
					String src = cursor.getString(cursor
							.getColumnIndex("src"));
					
					String desc = cursor.getString(cursor
							.getColumnIndex("desc"));
					if(CommonUtils.isNotEmpty(src) && CommonUtils.isNotEmpty(desc)){
						TransBean pair = new TransBean();
						
						// Both lists are split on # and paired by position, so src "a#b" with desc
						// "x#y" gives (a,x) and (b,y). desc needs at least as many parts as src;
						// otherwise the index read throws and the catch returns the entries built
						// so far.
						String[] sp_srcs = src.split("\\#");
						String[] sp_desc = desc.split("\\#");
						List<TranslateBean> translateBeans_ = new ArrayList<TranslateBean>();
						for (int i = 0; i < sp_srcs.length; i++) {
							TranslateBean pair_bean = new TranslateBean();
							pair_bean.setSrc(sp_srcs[i]);
							pair_bean.setDesc(sp_desc[i]);
							translateBeans_.add(pair_bean);
						}
						
						pair.setId(wordUserLearn.getId());
						pair.setStatePlace(2);
						pair.setMList(translateBeans_);
						listData.add(pair);
					}
					
				}
				cursor.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			} finally{
				closeQuietly(db, mDbHelper, cursor);
			}
			
			return listData;
	   }
	   
	   /**
	    * Returns every write_correct row, newest create_time first.
	    */
	   public List<WriteCorrectListBean> loadWriteCorrects(){
		   DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = mDbHelper.getReadableDatabase();
			Cursor cursor = null;
			List<WriteCorrectListBean> listData = new ArrayList<WriteCorrectListBean>();
			 try {
				String sql = "select * FROM write_correct ORDER BY create_time desc";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					WriteCorrectListBean bean = new WriteCorrectListBean();
					bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
					bean.setScore(cursor.getInt(cursor.getColumnIndex("score")));
					bean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
					bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
					bean.setExplain(cursor.getString(cursor.getColumnIndex("explain")));
					bean.setType(cursor.getInt(cursor.getColumnIndex("type")));
					bean.setMod_count(cursor.getInt(cursor.getColumnIndex("mod_count")));
					bean.setCreate_time(cursor.getLong(cursor.getColumnIndex("create_time")));
					listData.add(bean);
				}
				cursor.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			} finally{
				closeQuietly(db, mDbHelper, cursor);
			}
			
			return listData;
	   }
	   
	   /**
	    * Returns every wrong exercise, highest id first, splitting option on #% back into the list
	    * that saveWrongExercise joined. The helper and database are closed inside the try and
	    * again by closeQuietly.
	    */
	   public List<Exercise> loadWrongExercises(){
		   	DailyDbHelper dailyDbHelper = null;
		   	SQLiteDatabase db = null;
		 	Cursor cursor = null;
			List<Exercise> listData = new ArrayList<Exercise>();
			 try {
				 	dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
					db = dailyDbHelper.getReadableDatabase();
					String sql = "SELECT * FROM wrong_collect order by id desc";
					cursor = db.rawQuery(sql, null);
					while (cursor.moveToNext()) {
						Exercise wordUserLearn = new Exercise();
						wordUserLearn.setId(cursor.getInt(cursor
		                        .getColumnIndex("id")));
						wordUserLearn.setTitle(cursor.getString(cursor
								.getColumnIndex("title")));
						wordUserLearn.setBookId(cursor.getInt(cursor
								.getColumnIndex("catid")));
						String string = cursor.getString(cursor
								.getColumnIndex("option"));
						// A NULL option column makes split throw, which ends the loop with the
						// rows read so far.
						wordUserLearn.setOption(Arrays.asList(string.split("\\#%")));
						wordUserLearn.setOptionNum(cursor.getInt(cursor
								.getColumnIndex("optionNum")));
						wordUserLearn.setUpdateTime(cursor.getLong(cursor
								.getColumnIndex("pubdate")));
						wordUserLearn.setExplain(cursor.getString(cursor
								.getColumnIndex("explain")));
						listData.add(wordUserLearn);
					}
					cursor.close();
					dailyDbHelper.close();
					db.close();
				} catch (Exception e) {
					
					e.printStackTrace();
				} finally{
					closeQuietly(db, dailyDbHelper, cursor);
				}
    
				return listData;
	   }
	   
	   /**
	    * Returns every saved article, highest id first. date_ is read back as the pubdate text
	    * that serves as the article's key.
	    */
	   public List<MeiwenBean> loadMeiwens(){
		   	DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = mDbHelper.getReadableDatabase();
			Cursor cursor = null;
			List<MeiwenBean> listData = new ArrayList<MeiwenBean>();
			 try {
				String sql = "SELECT id,date_,content_,title_,author_,create_time FROM meiwen order by id desc";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					MeiwenBean mBean = new MeiwenBean();
					
					mBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
					mBean.setContent(cursor.getString(cursor.getColumnIndex("content_")));
					mBean.setTitle(cursor.getString(cursor.getColumnIndex("title_")));
					mBean.setAuthor(cursor.getString(cursor.getColumnIndex("author_")));
					mBean.setPubdate(cursor.getString(cursor.getColumnIndex("date_")));
					mBean.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
					
					listData.add(mBean);
				}
				cursor.close();

			} catch (Exception e) {
				
				e.printStackTrace();
			} finally{
				closeQuietly(db, mDbHelper, cursor);
			}
    
			return listData;
	   }
	   
	   /**
	    * Works like loadLrcFromExam but takes Timing1 as the line start, again converted from
	    * seconds to milliseconds.
	    */
	   public List<LrcBean> loadLrcTimingFromExam(String tabelName,String date,String number1,String number2){
			List<LrcBean> mLrcBeans = new ArrayList<LrcBean>();
			SQLiteDatabase db = null;
		    Cursor cursor = null;
		    try {
				db = SQLiteDatabase.openDatabase(AppConfig.dbDir+"cetexam.eng", null,SQLiteDatabase.OPEN_READONLY);
				cursor  = db.rawQuery("SELECT TestTime,Number,Timing1,Timing2,Timing3,Sentence,QWords FROM "+tabelName+" WHERE TestTime = '"+date+"' AND Number BETWEEN "+number1+" AND "+number2+"", null);
		         while (cursor.moveToNext()) {
		        	LrcBean mLrcBean = new LrcBean();
		        	mLrcBean.setEn(cursor.getString(cursor
							.getColumnIndex("Sentence")));
		        	
		        	mLrcBean.setTime(cursor.getInt(cursor
							.getColumnIndex("Timing1"))*1000);
		        	
		        	mLrcBeans.add(mLrcBean);

		        }
		        
		        cursor.close();
		        db.close();
			} catch (Exception e) {
				e.printStackTrace();
			} 	finally {
				closeQuietly(db, null, cursor);
			}
	        
	        return mLrcBeans;
		}
	   
	   /**
	    * Removes every row with a non-negative id, then sets the table's sqlite_sequence counter
	    * to 0 so the next AUTOINCREMENT id is 1 again. A table without AUTOINCREMENT has no
	    * sqlite_sequence entry, so for it that update changes nothing. All errors are swallowed.
	    */
	   public void clearTable(String tabelName){
		DailyDbHelper dailyDbHelper = null;
		SQLiteDatabase oneWordDB = null;
		try {
			dailyDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			oneWordDB = dailyDbHelper.getWritableDatabase();
			
			oneWordDB.execSQL("delete from "+tabelName + " where id >= 0");
			oneWordDB.execSQL("update sqlite_sequence set seq ='0' where name ='"+tabelName+"'");
			oneWordDB.close();
			dailyDbHelper.close();
			
		} catch (Exception e) {
		
		} finally {
			closeQuietly(oneWordDB, dailyDbHelper, null);
		}

}
	   
	   /**
	    * Counts the rows of one recordType; the ORDER BY has no effect on a single aggregate row.
	    * Returns 0 when the table is missing or the query fails.
	    */
	   public int countRecords(String tabelName,int recordType){
		   int count = 0;
		   DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			 SQLiteDatabase db = mDbHelper.getReadableDatabase();
			 Cursor cursor = null;
			 try {
			     
			 	cursor = db.rawQuery("SELECT count(*) as num FROM "+tabelName+" where recordType = "+recordType+" order by updateTime desc",null);
			 	
			while (cursor.moveToNext()) {
				count = cursor.getInt(cursor.getColumnIndex("num"));
			}
			cursor.close();
			 } catch (Exception e) {
				 e.printStackTrace();
			 } finally{
				 closeQuietly(db, mDbHelper, cursor);
			}
			
			return count;
	   }

	   /**
	    * The diaries written by saveDiary, newest first.
	    */
	   public List<DiaryBean> queryDiaries(){
		   	DailyDbHelper mDbHelper = new DailyDbHelper(NCEnglishApp.getInstance());
			SQLiteDatabase db = mDbHelper.getReadableDatabase();
			Cursor cursor = null;
			List<DiaryBean> listData = new ArrayList<DiaryBean>();
			 try {
				// Columns are read by position, so the SELECT list must stay in this order to
				// match the getters: id, color_, content_, title_, create_time.
				cursor = db.rawQuery("SELECT id,color_,content_,title_,create_time FROM diary_record order by id desc", null);
				while (cursor.moveToNext()) {
					DiaryBean bean = new DiaryBean();
					bean.setId(cursor.getInt(0));
					bean.setIndexColor(cursor.getInt(1));
					bean.setContent(cursor.getString(2));
					bean.setTitle(cursor.getString(3));
					bean.setTime(cursor.getLong(4));
					listData.add(bean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				closeQuietly(db, mDbHelper, cursor);
			}
			return listData;
	   }

	   /**
	    * Remembers the word last shown in a word book.
	    */
	   public void saveLearnPosition(int bookId, int position){
		   // Each book has its own preference key, so book 4 stores under learn_position_4 and the
		   // positions of different books do not overwrite each other.
		   PrefsHelper.putIntPref("learn_position_" + bookId, position);
	   }
}
