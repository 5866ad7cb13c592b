/*
 * Robolectric tests of helpers outside the bridges: face tags in text, the read-news record and
 * its colours, the database schema and its upgrades, and the device info the page gets. The class
 * extends BridgeHarness only for the last test, which needs the page and its callback.
 */
package com.drabetro.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.drabetro.cloud.base.FaceImage;
import com.drabetro.cloud.database.CmsDao;
import com.drabetro.cloud.database.NewsReadedHelper;
import com.drabetro.cloud.views.CmsLinearLayout;
import com.drabetro.cloud.views.CmsRelativeLayout;
import com.cmstopcloud.librarys.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends BridgeHarness {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void faceTagsBecomeImagesAndUnknownNamesText() {
		TextView text = new TextView(context);
		// [/强] is a known tag and becomes the one-character text a with an ImageSpan at index 2;
		// [/nothing] is unknown and leaves nothing as plain text.
		FaceImage.setFaceImage(context, text, "hi[/强]ok[/nothing]");
		assertEquals("hiaoknothing", text.getText().toString());
		ImageSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class);
		assertEquals(1, spans.length);
		assertEquals(2, ((Spanned) text.getText()).getSpanStart(spans[0]));
		// Null text sets an empty string, while whitespace-only text is kept as it is.
		FaceImage.setFaceImage(context, text, null);
		assertEquals("", text.getText().toString());
		FaceImage.setFaceImage(context, text, "  ");
		assertEquals("  ", text.getText().toString());
	}

	@Test
	public void markingReadKeepsOneRowAndTheReadString() {
		// markNewsRead gives false on the first mark and true on the second, and keeps a single
		// row either way.
		assertFalse(NewsReadedHelper.markNewsRead(context, "42"));
		assertTrue(NewsReadedHelper.markNewsRead(context, "42"));
		assertTrue(NewsReadedHelper.isNewsReaded(context, "42"));
		// 4 is not read even though 42 contains it, and the preferences copy wraps each id in
		// commas.
		assertFalse(NewsReadedHelper.isNewsReaded(context, "4"));
		assertEquals(1, NewsReadedHelper.getReadedItems(context).size());
		assertEquals("42", NewsReadedHelper.getReadedItems(context).get(0).getContentid());
		assertTrue(AppUtil.getPreferences(context).getString("readed", "").contains(",42,"));
	}

	@Test
	public void readColours() {
		TextView text = new TextView(context);
		// Read state 1 gives the grey 0xff8c8c8c; state 0 gives the dark 0xff262626.
		NewsReadedHelper.applyReadedTextColor(context, 1, text);
		assertEquals(0xff8c8c8c, text.getCurrentTextColor());
		NewsReadedHelper.applyReadedTextColor(context, 0, text);
		assertEquals(0xff262626, text.getCurrentTextColor());
		CmsLinearLayout linear = new CmsLinearLayout(context, null);
		CmsRelativeLayout relative = new CmsRelativeLayout(context, null);
		for (android.view.ViewGroup item : new android.view.ViewGroup[] { linear, relative }) {
			// Child 0 is a plain View, so the colour must land on child 1, the first TextView, in
			// either layout.
			item.addView(new View(context));
			item.addView(new TextView(context));
			NewsReadedHelper.applyReadedViewColor(context, item);
			assertEquals(0xff8c8c8c, ((TextView) item.getChildAt(1)).getCurrentTextColor());
		}
		text.setTextColor(0xff000000);
		// A view that is neither Cms layout keeps its colour.
		NewsReadedHelper.applyReadedViewColor(context, text);
		assertEquals(0xff000000, text.getCurrentTextColor());
	}

	private List<String> columns(SQLiteDatabase db, String table) {
		List<String> columns = new ArrayList<>();
		try (Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null)) {
			while (cursor.moveToNext()) {
				columns.add(cursor.getString(1));
			}
		}
		return columns;
	}

	@Test
	public void databaseIsCreatedAtVersionSixAndOlderOnesUpgraded() {
		SQLiteDatabase db = new CmsDao<Object>(context).getDatabaseHelper().getWritableDatabase();
		// A fresh database is made at version 6 with every table and column listed here.
		assertEquals(6, db.getVersion());
		assertEquals(List.of("slideid", "title", "url", "thumb", "menuid", "contentid", "appid", "siteid"), columns(db, "slides"));
		assertTrue(columns(db, "news").containsAll(List.of("pv", "created", "siteid")));
		assertTrue(columns(db, "collects").contains("menuID"));
		assertTrue(columns(db, "menuchilds").contains("categoryid"));
		assertEquals(List.of("readid", "contentid", "readed"), columns(db, "newsReadedTable"));
		db.close();

		for (int version : new int[] { 1, 5 }) {
			// Each round builds an old database by hand under the name androidinject_db, with news
			// and slides cut down as versions 1 and 5 are set here.
			context.deleteDatabase("androidinject_db");
			db = context.openOrCreateDatabase("androidinject_db", 0, null);
			db.execSQL("create table news(newsid INTEGER PRIMARY KEY AUTOINCREMENT,title varchar" + (version == 5 ? ",pv int,created varchar)" : ")"));
			db.execSQL("create table slides(slideid INTEGER PRIMARY KEY AUTOINCREMENT,title varchar" + (version == 5 ? ",url varchar,appid varchar)" : ")"));
			db.execSQL("create table newsReadedTable(readid INTEGER PRIMARY KEY AUTOINCREMENT,contentid varchar,readed int)");
			db.setVersion(version);
			db.close();
			db = new CmsDao<Object>(context).getDatabaseHelper().getWritableDatabase();
			// Upgrading from 1 adds url, appid and siteid to slides and pv, created and siteid to
			// news; from 5 only siteid is added, and both rounds end alike.
			assertEquals(6, db.getVersion());
			assertEquals(List.of("slideid", "title", "url", "appid", "siteid"), columns(db, "slides"));
			assertEquals(List.of("newsid", "title", "pv", "created", "siteid"), columns(db, "news"));
			db.close();
		}
	}

	@Test
	public void deviceInfoReachesThePage() throws Exception {
		// A fixed ANDROID_ID is set so the answer's sign can be checked against it.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1c3");
		open(null);
		assertTrue(tap("cloudjs://deviceGetInfo"));
		JSONObject data = callback().getJSONObject("data");
		// name is Build.MODEL and version is Build.VERSION.RELEASE, with os and type fixed
		// strings.
		assertEquals(Build.MODEL, data.getString("name"));
		assertEquals("android", data.getString("os"));
		assertEquals("Android", data.getString("type"));
		assertEquals(Build.VERSION.RELEASE, data.getString("version"));
		assertEquals("d3v1c3", data.getString("sign"));
	}
}
