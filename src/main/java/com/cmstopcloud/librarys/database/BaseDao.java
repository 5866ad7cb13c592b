/*
 * Base for data-access classes: each subclass supplies the SQLite helper that DatabaseManager
 * opens for one query or insert and then closes.
 */
package com.cmstopcloud.librarys.database;

import android.content.Context;

public abstract class BaseDao<T> {
	protected Context context;

	public BaseDao(Context context) {
		this.context = context;
	}

	public abstract BaseDatabaseHelper getDatabaseHelper();
}
