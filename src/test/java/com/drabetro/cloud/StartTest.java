/*
 * Runs SplashActivity until it finishes itself and inspects the screen it starts, with a
 * splash.json written through the harness. The first test checks that the config is stored under
 * splashdata, read back through AppData, and kept after the server stops. The second checks which
 * pages get cloudjs calls answered.
 */
package com.drabetro.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drabetro.cloud.activities.SplashActivity;
import com.drabetro.cloud.activities.WebPageActivity;
import com.drabetro.cloud.base.AppData;
import com.drabetro.cloud.entities.SplashStartEntity;
import com.cmstopcloud.librarys.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends BridgeHarness {

	/**
	 * Waits for the splash to finish itself before reading the started intent, so the home screen
	 * it opens on leaving is there to take.
	 */
	private Intent launch() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitUntil(splash::isFinishing);
		return nextStarted();
	}

	@Test
	public void startKeepsConfigAndOpensHomePage() throws Exception {
		write("splash.json", "{\"config\":{\"global\":{\"auth_domain\":[{\"url\":\"localhost\"}]},\"transcode\":{\"version\":2}}}");
		Intent home = launch();
		assertEquals(WebPageActivity.class.getName(), home.getComponent().getClassName());
		assertNull(home.getStringExtra("url"));
		SplashStartEntity kept = (SplashStartEntity) AppUtil.loadDataFromLocate(RuntimeEnvironment.getApplication(), "splashdata");
		assertEquals("localhost", kept.getConfig().getGlobal().getAuth_domain().get(0).getUrl());
		assertEquals(2, AppData.getInstance().getSplashStartEntity(RuntimeEnvironment.getApplication()).getConfig().getTranscode().getVersion());

		open(null);
		assertEquals(AppData.getInstance().getServerUrl(), shadowOf(webView).getLastLoadedUrl());
		assertTrue(tap("cloudjs://deviceGetInfo"));

		// With the server stopped, the splash cannot fetch a new config, yet the home page still
		// opens and the stored localhost domain stays.
		server.stop(0);
		assertEquals(WebPageActivity.class.getName(), launch().getComponent().getClassName());
		assertEquals("localhost", AppData.getInstance().getSplashStartEntity(RuntimeEnvironment.getApplication()).getConfig().getGlobal().getAuth_domain().get(0).getUrl());
	}

	@Test
	public void bridgeAnswersOnlyListedDomainsButAlwaysOpensPushedPages() throws Exception {
		write("splash.json", "{\"config\":{\"global\":{\"auth_domain\":[{\"url\":\"localhost\"}]}}}");
		launch();
		open("http://example.org/news.html");
		// A page on example.org is refused even when localhost appears in its query string, so a
		// listed name in the query does not make the page allowed.
		assertFalse(tap("cloudjs://deviceGetInfo"));
		open("http://example.org/news.html?from=localhost");
		assertFalse(tap("cloudjs://deviceGetInfo"));
		// Opening a pushed page is answered on the same unlisted page, and the new screen gets the
		// url from params.
		assertTrue(tap("cloudjs://pushLinkViewController?params={\"title\":\"T\",\"url\":\"http://example.org/a\"}"));
		assertEquals("http://example.org/a", nextStarted().getStringExtra("url"));

		open(AppData.getInstance().getServerUrl() + "news.html");
		assertTrue(tap("cloudjs://deviceGetInfo"));
		assertEquals("deviceGetInfo", callback().getString("method"));
	}
}
