/*
 * Data-access object whose database is a CmsDatabaseHelper for "androidinject_db" at schema
 * version 6.
 */
package com.drabetro.cloud.database;

import android.content.Context;

import com.cmstopcloud.librarys.database.BaseDao;
import com.cmstopcloud.librarys.database.BaseDatabaseHelper;

public class CmsDao<T> extends BaseDao<T> {
	private CmsDatabaseHelper dbHelper = null;

	public CmsDao(Context context) {
		super(context);
	}

	@Override
	public BaseDatabaseHelper getDatabaseHelper() {
		// Created on first call, then reused by this DAO instance.
		if (dbHelper == null) {
			dbHelper = new CmsDatabaseHelper(this.context, "androidinject_db",6);
		}
		return dbHelper;
	}

}
