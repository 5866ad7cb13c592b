/*
 * A shared reflection helper that opens the DAO's helper for each call and always closes it in
 * finally. queryList builds one new object per row and copies each column into the declared field
 * of the same name. exists builds on queryList. save writes every non-static field as text into
 * the table that the class's public static TABLE_NAME gives.
 */
package com.drabetro.cloud.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmstopcloud.librarys.database.BaseDao;
import com.cmstopcloud.librarys.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Maps rows to objects by column and field name; a saved class names its table in TABLE_NAME. */
public class DatabaseManager {
	private static final DatabaseManager instance = new DatabaseManager();

	/**
	 * The context is not used; every call returns the same instance.
	 */
	public static DatabaseManager getInstance(Context context) {
		return instance;
	}

	public <T> boolean exists(BaseDao<T> dao, Class<T> clazz, String table, String where, String[] args) {
		// Builds the whole list just to check whether it is non-empty.
		return !queryList(dao, clazz, table, where, args).isEmpty();
	}

	public <T> List<T> queryList(BaseDao<T> dao, Class<T> clazz, String table, String where, String[] args) {
		List<T> list = new ArrayList<>();
		SQLiteOpenHelper helper = dao.getDatabaseHelper();
		// where is appended directly after the table name, so it must be empty or start with a
		// space, as in " where contentid = ?", and args fill its placeholders. The cursor is
		// closed before the finally block closes the helper.
		try (Cursor cursor = helper.getReadableDatabase().rawQuery("select * from " + table + where, args)) {
			while (cursor.moveToNext()) {
				// Each mapped class needs an accessible no-argument constructor, such as
				// NewReadedItem().
				T item = clazz.newInstance();
				for (Field field : clazz.getDeclaredFields()) {
					int index = cursor.getColumnIndex(field.getName());
					// Fields without a matching column keep their defaults, and static fields such
					// as TABLE_NAME are never set.
					if (index < 0 || Modifier.isStatic(field.getModifiers())) {
						continue;
					}
					field.setAccessible(true);
					// int and long fields get numeric reads; every other field is given the column
					// as a String, so it must be a String field.
					if (field.getType() == int.class) {
						field.setInt(item, cursor.getInt(index));
					} else if (field.getType() == long.class) {
						field.setLong(item, cursor.getLong(index));
					} else {
						field.set(item, cursor.getString(index));
					}
				}
				list.add(item);
			}
		} catch (ReflectiveOperationException e) {
			// A reflection failure stops reading, but rows mapped before it are still returned.
			Logger.e("query " + table + ": " + e);
		} finally {
			// Closing after each call means every query or save reopens the database.
			helper.close();
		}
		return list;
	}

	public <T> void save(BaseDao<T> dao, T item) {
		SQLiteOpenHelper helper = dao.getDatabaseHelper();
		try {
			ContentValues values = new ContentValues();
			for (Field field : item.getClass().getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					Object value = field.get(item);
					// Values are stored as text or SQL NULL: NewReadedItem("42", 1) yields
					// contentid "42" and readed "1", inserted into newsReadedTable.
					values.put(field.getName(), value == null ? null : value.toString());
				}
			}
			// getField finds only public fields, and get(null) needs a static one, so TABLE_NAME
			// must be public static. Without it, NoSuchFieldException is logged and nothing is
			// inserted.
			helper.getWritableDatabase().insert((String) item.getClass().getField("TABLE_NAME").get(null), null, values);
		} catch (ReflectiveOperationException e) {
			Logger.e("save " + item + ": " + e);
		} finally {
			helper.close();
		}
	}
}
