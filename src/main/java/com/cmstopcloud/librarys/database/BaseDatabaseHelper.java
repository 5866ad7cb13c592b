/*
 * Opens a named, versioned SQLite database with the default cursor factory. onCreate creates
 * nothing, so tables come from subclasses or TableUtils, and subclasses must still implement
 * onUpgrade.
 */
package com.cmstopcloud.librarys.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

	public BaseDatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}
}
