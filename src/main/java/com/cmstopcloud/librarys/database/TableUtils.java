/*
 * Creates a table only when sqlite_master lists no table of that name, so the same CREATE
 * statement can run on every open without failing on an existing table.
 */
package com.cmstopcloud.librarys.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TableUtils {

	public static void createTable(SQLiteDatabase db, String sql, String table) {
		Cursor cursor = db.rawQuery("select name from sqlite_master where type = 'table' and name = ?", new String[] { table });
		// moveToFirst is true exactly when the lookup returned a row; the cursor is closed before
		// the CREATE runs.
		boolean exists = cursor.moveToFirst();
		cursor.close();
		if (!exists) {
			db.execSQL(sql);
		}
	}
}
