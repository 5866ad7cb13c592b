/*
 * Base for Robolectric tests that drive the app through its web page screen. Each test gets a
 * fresh temp folder served by AppServer. open builds the screen, tap feeds links to its
 * WebViewClient, and callback reads the JavaScript that the bridge loads back into the WebView.
 */
package com.drabetro.cloud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drabetro.cloud.activities.WebPageActivity;
import com.drabetro.cloud.base.AppData;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Runs the server stand-in on the app's setting, and opens and taps pages as a user would. */
public abstract class BridgeHarness {
	protected File folder;
	protected HttpServer server;
	protected WebView webView;
	/**
	 * The last callback URL already read, so the next callback waits for a new one.
	 */
	private String seen;

	@Before
	public void startServer() throws IOException {
		folder = Files.createTempDirectory("site").toFile();
		// AppServer listens on the port of the app's server URL and serves the folder that write
		// fills.
		server = AppServer.start(URI.create(AppData.getInstance().getServerUrl()).getPort(), folder);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	protected void write(String name, String text) throws IOException {
		Files.write(new File(folder, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Opens the web page screen on url; with null, the home page. */
	protected WebPageActivity open(String url) {
		WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, new Intent().putExtra("url", url)).setup().get();
		// Assumes the WebView is the first child of the content view.
		webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		return page;
	}

	/** Hands a link to the page's client; gives whether the bridge took it. */
	protected boolean tap(String url) {
		return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
	}

	/** Waits for the page's next callback and gives its JSON. */
	protected JSONObject callback() throws Exception {
		// A callback is a javascript: URL that differs from the last one read, so two identical
		// answers in a row can't be told apart.
		waitUntil(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:") && !shadowOf(webView).getLastLoadedUrl().equals(seen));
		seen = shadowOf(webView).getLastLoadedUrl();
		// Strips javascript:mediaCloudCallback( and the closing bracket, leaving the JSON argument
		// with its method and data.
		return new JSONObject(seen.substring("javascript:mediaCloudCallback(".length(), seen.length() - 1));
	}

	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about five seconds, each running posted main-thread tasks so
		// answers from worker threads arrive.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
