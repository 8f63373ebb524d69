/*
 * SQLiteOpenHelper for the app database with a fixed file name and schema version; first creation
 * builds the tables through TableFactory.
 */
package com.dalvezo.client4594.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "belretra2.db";

	private static final int DB_VERSION = 9;

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		TableFactory.createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version increase drops every table with its rows and starts deleting the files under
		// AppData.path before recreating the schema, so no stored data survives an upgrade.
		if (newVersion > oldVersion) {
			TableFactory.dropTables(db);
			TableFactory.createTables(db);
		}
	}

}
