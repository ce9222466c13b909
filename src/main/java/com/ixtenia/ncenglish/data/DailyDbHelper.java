/*
 * Opens the local SQLite file daily.db at schema version 13 and builds the tables the app's daily
 * features use, then seeds one default word book. The framework calls onCreate only when the file
 * does not yet exist, and onCreate runs createTables. When a stored version is below 13, onUpgrade
 * runs instead and only logs, so no table is added or changed for existing installs.
 */
package com.ixtenia.ncenglish.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;

 public class DailyDbHelper extends SQLiteOpenHelper {
		
	/**
	 * The version 13 passed here is what the framework compares with the stored version to choose
	 * between onCreate and onUpgrade.
	 */
	public DailyDbHelper(Context context){
			super(context,"daily.db",null,13);

		}

	

	/**
	 * Builds the whole schema in one pass and inserts the seed word book. Most statements use IF
	 * NOT EXISTS, but personal_all and record_all do not, so running this on a database that
	 * already holds them stops with an SQL exception. It is meant for an empty file, as reached
	 * through onCreate.
	 */
	public void createTables(SQLiteDatabase db){
		db.execSQL("CREATE TABLE IF NOT exists write (id INTEGER PRIMARY KEY AUTOINCREMENT,level text,content_en text,content_zh text,title_en text,title_zh text,desc text,source text,create_time long)");
		db.execSQL("CREATE TABLE IF NOT exists meiwen (id INTEGER PRIMARY KEY AUTOINCREMENT,date_ INTEGER,content_ text,title_ text,author_ text,create_time long)");
		db.execSQL("CREATE TABLE IF NOT exists chatroom (id INTEGER PRIMARY KEY AUTOINCREMENT,type_ INTEGER,content_ text,image_ text,name_ text,create_time long)");
		db.execSQL("CREATE TABLE IF NOT exists diary_record (id INTEGER PRIMARY KEY AUTOINCREMENT,color_ INTEGER,content_ text,title_ text,create_time long)");
		db.execSQL("CREATE TABLE IF NOT exists tranbook (id INTEGER PRIMARY KEY AUTOINCREMENT,tran_text text,src text,desc text,create_time long)");
		// color_position defaults to -1 when an insert gives no colour.
		db.execSQL("CREATE TABLE IF NOT exists wordBook (bookid INTEGER PRIMARY KEY AUTOINCREMENT,book_name varchar,create_time long,color_position INTEGER default -1)");
		db.execSQL("CREATE TABLE IF NOT exists newWord (id INTEGER PRIMARY KEY AUTOINCREMENT,pid INTEGER,word varchar,symbol varchar,explain text,score INTEGER DEFAULT 0,count INTEGER DEFAULT 0,delete_  INTEGER DEFAULT 0,add_ INTEGER DEFAULT 0,last_see long,storeDate long)");
		db.execSQL("CREATE TABLE IF NOT exists word (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,sid integer,title varchar,content text,note text,translation text,picture text,tts text)");
		db.execSQL("CREATE TABLE IF NOT exists word_store (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,sid integer,title varchar,content text,note text,translation text,picture text,tts text)");
		db.execSQL("CREATE TABLE IF NOT exists news (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title varchar,description text,views text,thumb text,published varchar)"); 
		db.execSQL("CREATE TABLE IF NOT exists voa (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,catid varchar,pubdate varchar,title text,cntitle text,smallpic text,dig varchar,views varchar,articleurl text,feedback varchar)");
		// personal_all and record_all have identical column lists, so a row can be copied between
		// them column for column.
		db.execSQL("CREATE TABLE personal_all (id integer PRIMARY KEY AUTOINCREMENT,bookId varchar,recordType integer,titleEn varchar,titleZh varchar,coverPic varchar,readCount varchar,netMp3Url varchar,netLrcurl varchar,duration integer,desc text,netLrcTextEn text,netLrcTextZh text,bookIndex integer,path text,pathEn text,updateTime integer)");
		db.execSQL("CREATE TABLE record_all (id integer PRIMARY KEY AUTOINCREMENT,bookId varchar,recordType integer,titleEn varchar,titleZh varchar,coverPic varchar,readCount varchar,netMp3Url varchar,netLrcurl varchar,duration integer,desc text,netLrcTextEn text,netLrcTextZh text,bookIndex integer,path text,pathEn text,updateTime integer)");
		db.execSQL("CREATE TABLE IF NOT exists wrong_collect (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
				"catid varchar," +
				"pubdate varchar," +
				"title text," +
				"cntitle text," +
				"explain text," +
				"option text,"
				+ "optionNum integer,"
				+ "collect integer"
				+ ")");
		db.execSQL("CREATE TABLE IF NOT exists write_correct (id INTEGER PRIMARY KEY AUTOINCREMENT,score INTEGER,title text,content text,explain text,type INTEGER,mod_count INTEGER,create_time long)");
		
		// Only book_name and create_time are set, so color_position takes its default of -1. On a
		// fresh table, AUTOINCREMENT gives this row bookid 1, and each call to createTables adds
		// another such row.
		ContentValues cv = new ContentValues();
		cv.put("book_name", ResourceHelper.getString(R.string.default_wordbook));
		cv.put("create_time", System.currentTimeMillis());
		db.insert("wordBook",null,cv);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	/**
	 * Only prints the version pair. Existing tables and rows stay as they are, so a table added to
	 * createTables reaches only freshly created databases.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		System.out.println("Upgrading database from version " + oldVersion + " to " + newVersion);
	}
	
}
