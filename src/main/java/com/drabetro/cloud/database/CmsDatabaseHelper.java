/*
 * Defines the SQLite schema for collects, news, slides, menu children and read markers. onCreate
 * builds all five tables in their current form, while onUpgrade brings an older database forward
 * by creating tables and adding columns in numbered steps.
 */
package com.drabetro.cloud.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cmstopcloud.librarys.database.BaseDatabaseHelper;
import com.cmstopcloud.librarys.database.TableUtils;
import com.cmstopcloud.librarys.utils.Logger;

public class CmsDatabaseHelper extends BaseDatabaseHelper {
	private String createCollectsSql = "create table collects(collectid INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "contentid int,appid int,title varchar,summary varchar,thumb varchar,images varchar,url varchar,"
			+ "palytime varchar,comments int,menuID int)";

	/**
	 * New databases get pv, created and siteid here; existing ones gain them through upgrade steps
	 * 4 and 5.
	 */
	private String createNewsSql = "create table news(newsid INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "title varchar,summary varchar,thumb varchar,appid int,comments int,contentid int,menuid int,"
			+ "images varchar,url varchar,palytime varchar,pv int,created varchar,siteid varchar)";

	private String createSlidesSql = "create table slides(slideid INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "title varchar,url varchar,thumb varchar,menuid int,contentid int,appid int,siteid varchar)";

	private String createMenuChildsSql = "create table menuchilds(menuchildsid INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "sort int,listid int,type varchar,menuid int,parentid int,categoryid int)";

	private String createReadedSql = "create table newsReadedTable(readid INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "contentid varchar,readed int)";

	public CmsDatabaseHelper(Context context, String name, int version) {
		super(context, name, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onCreate(db);
		TableUtils.createTable(db, createCollectsSql, "collects");
		TableUtils.createTable(db, createNewsSql, "news");
		TableUtils.createTable(db, createSlidesSql, "slides");
		TableUtils.createTable(db, createMenuChildsSql, "menuchilds");
		TableUtils.createTable(db, createReadedSql, "newsReadedTable");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.e("=======>oldVersion" + oldVersion + "xxx+newVersion" + newVersion);
		// Both ends are included, so the step numbered oldVersion runs too; going from 4 to 6 runs
		// step 4 (news pv and created), step 5 (siteid on slides and news), and the default for 6,
		// which does nothing.
		for (int i = oldVersion; i <= newVersion; i++) {
			switch (i) {
			case 1:
				// Uses the same SQL as onCreate for the read-marker table.
				TableUtils.createTable(db, createReadedSql, "newsReadedTable");
				break;
			case 2:
				db.execSQL("ALTER TABLE slides ADD COLUMN url varchar");
				break;
			case 3:
				db.execSQL("ALTER TABLE slides ADD COLUMN appid varchar");
				break;
			case 4:
				Logger.e("========>数据库add4");
				db.execSQL("ALTER TABLE news ADD COLUMN pv int");
				db.execSQL("ALTER TABLE news ADD COLUMN created varchar");
				break;
			case 5:
				Logger.e("========>数据库add5");
				db.execSQL("ALTER TABLE slides ADD COLUMN siteid varchar");
				db.execSQL("ALTER TABLE news ADD COLUMN siteid varchar");
				break;
			default:
				break;
			}
		}
	}

}
