/*
 * Thin DAO base whose reader, writer and close methods each forward to the shared static
 * connections in DBConnectManager.
 */
package com.dalvezo.client4594.common.db;

import android.database.sqlite.SQLiteDatabase;

public class BaseDao {

	public SQLiteDatabase getDBWriter() {
		return DBConnectManager.getDBWriter();
	}

	public SQLiteDatabase getDBReader() {
		return DBConnectManager.getDBReader();
	}

	public void closeDB() {
		DBConnectManager.closeDB();
	}

}
