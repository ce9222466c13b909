/*
 * Opens reciteWord.db at version 1 and, when the file is first made, creates two vocabulary-plan
 * tables: one row per plan and one row per plan day. Upgrades only log the versions.
 */
package com.ixtenia.ncenglish.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReciteDbHelper extends SQLiteOpenHelper {
	public ReciteDbHelper(Context context) {
		super(context, "reciteWord.db", null,
				1);
	}

	/**
	 * Uses plain CREATE TABLE without IF NOT EXISTS, so this must run only on an empty database; a
	 * second call throws on word_plan.
	 */
	public void createTables(SQLiteDatabase db) {
		//词汇计划表
		db.execSQL("CREATE TABLE word_plan"
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "userId varchar," + "bookCount INTEGER,"
				+ "bookName text,"
				+ "bookRem text,"
				+ "learn INTEGER,"
				+ "onLearn INTEGER," //进行中的计划 
				+ "sync INTEGER,"//是否需要同步
				+ "lastTime long)");
		// 词汇每日计划表
		db.execSQL("CREATE TABLE word_plan_day"
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "dayIndex varchar,"
				+ "userId varchar,"
				+ "bookId INTEGER,"
				+ "learn INTEGER," //学习计划领取状态
				+ "learn_end INTEGER," //学习计划学完状态
				+ "pk INTEGER," //pk状态
				+ "today INTEGER," //是否为今天的计划
				+ "recite INTEGER,"  //复习任务领取状态
				+ "right INTEGER," //复习任务正确个数
				+ "wrong INTEGER," //复习任务错误个数
				+ "exceed INTEGER,"  //复习任务超时个数
				+ "sync INTEGER,"//是否需要同步
				+ "lastTime long" // 记录更新时间
				+ ")");

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);

	}

	/**
	 * Nothing is migrated here, so raising the version in the constructor leaves both tables
	 * untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		System.out.println("Upgrading database from version " + oldVersion
				+ " to " + newVersion);
	}

}
