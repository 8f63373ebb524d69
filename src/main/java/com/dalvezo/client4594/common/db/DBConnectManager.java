/*
 * Process-wide holder of one DBHelper, one cached writable and one cached readable database, each
 * created lazily on first request and all released together by closeDB, after which the next
 * request reopens them.
 */
package com.dalvezo.client4594.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBConnectManager
{
	private static Context mContext = null;

	private static DBHelper mDBHelper = null;

	private static SQLiteDatabase mDBWriter = null;

	private static SQLiteDatabase mDBReader = null;

	/**
	 * Must run before the first database request, because getDBHelper builds the helper from the
	 * context stored here.
	 */
	public static void initDBConnector(Context context)
	{
		mContext = context;
	}

	public static synchronized SQLiteDatabase getDBWriter()
	{
		if (mDBWriter == null) {
			mDBWriter = getDBHelper().getWritableDatabase();
		}
		return mDBWriter;
	}

	public static SQLiteDatabase getDBReader()
	{
		if (mDBReader == null) {
			mDBReader = getDBHelper().getReadableDatabase();
		}
		return mDBReader;
	}

	public static DBHelper getDBHelper()
	{
		if (mDBHelper == null) {
			mDBHelper = new DBHelper(mContext);
		}
		return mDBHelper;
	}

	public static void closeDB()
	{
		// This lock is on BaseDao.class, while getDBWriter is synchronized on
		// DBConnectManager.class and getDBReader takes no lock.
		synchronized (BaseDao.class) {
			if (mDBWriter != null) {
				mDBWriter.close();
			}
			mDBWriter = null;
			if (mDBReader != null) {
				mDBReader.close();
			}
			mDBReader = null;
			if (mDBHelper != null) {
				mDBHelper.close();
			}
			mDBHelper = null;
		}
	}

}
