/*
 * Creates the three app tables and tears the whole schema down; dropTables removes every user
 * table in one transaction, then starts a background thread that deletes the files under
 * AppData.path, so it returns before that deletion finishes.
 */
package com.dalvezo.client4594.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.uitl.UtilFileManage;

import java.io.File;

public class TableFactory
{

	public final static void createTables(SQLiteDatabase db)
	{
		// Each statement uses if not exists, so calling createTables again on an existing schema
		// changes nothing.
		String createTable = "create table if not exists downloads_info(_id integer PRIMARY KEY AUTOINCREMENT, bookName string,bookId Integer,bookImageUrl string,status Integer,r_rank integer,completenum integer,uncompletenum integer,performer string,ctime long)";
		db.execSQL(createTable);

		createTable = "create table if not exists download_info_sections(_id integer PRIMARY KEY AUTOINCREMENT, fileSize integer, downloadUrl string, completeSize integer,bookId Integer,sectionId integer,sectionName string,sectionIndex string,status Integer,playLength string, mp3name string,performer string,ctime string)";
		db.execSQL(createTable);

		createTable = "create table if not exists tongji_info(_id integer PRIMARY KEY AUTOINCREMENT,url string)";
		db.execSQL(createTable);
	}

	public final static void dropTables(SQLiteDatabase db)
	{
		try {
			db.beginTransaction();
			// Table names come from sqlite_master rather than a fixed list, so any table present
			// in the file is dropped.
			Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' order by name", null);
			for (; cursor.moveToNext();) {
				String name = cursor.getString(0);
				// Names with the sqlite_ prefix are SQLite's internal tables, such as
				// sqlite_sequence created for AUTOINCREMENT, and cannot be dropped.
				if (!name.startsWith("sqlite_")) {
					db.execSQL("DROP TABLE IF EXISTS " + name);
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}
		new Thread(){
            public void run() {
                UtilFileManage.delete(new File(AppData.path));
                super.run();
            }
        }.start();
		
	}
}
