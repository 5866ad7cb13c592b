package com.drabetro.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drabetro.cloud.activities.SplashActivity;
import com.drabetro.cloud.activities.WebPageActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part, run by the README's start command: launch the app, then tap each cloudjs:// link of the home page. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Runs the main looper until the splash screen finishes, with no time limit.
		while (!splash.isFinishing()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		WebPageActivity home = Robolectric.buildActivity(WebPageActivity.class, show(BridgeHarness.nextStarted())).setup().get();
		WebView webView = (WebView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		String page;
		// The HTML is fetched straight from the loaded URL, which must be reachable from the test
		// JVM.
		try (InputStream in = new URL(shadowOf(webView).getLastLoadedUrl()).openStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// A link ends at a quote, angle bracket or whitespace, as it would inside an HTML
		// attribute.
		Matcher links = Pattern.compile("cloudjs://[^\"'<>\\s]+").matcher(page);
		while (links.find()) {
			// Undoes the two HTML escapes a link may carry, so &quot; in params becomes the quote
			// JSON needs.
			String link = links.group().replace("&amp;", "&").replace("&quot;", "\"");
			String before = shadowOf(webView).getLastLoadedUrl();
			System.out.println("tap " + link + " -> " + shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
			// Waits up to 100 rounds of 20 ms for the loaded URL to change.
			for (int i = 0; i < 100 && before.equals(shadowOf(webView).getLastLoadedUrl()); i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			if (!before.equals(shadowOf(webView).getLastLoadedUrl())) {
				System.out.println("page gets " + shadowOf(webView).getLastLoadedUrl());
			}
			// Drains every started intent so the next tap reports only its own screens.
			for (Intent screen = BridgeHarness.nextStarted(); screen != null; screen = BridgeHarness.nextStarted()) {
				show(screen);
			}
		}
	}

	private static Intent show(Intent screen) {
		// A chooser intent has no component, so its action is printed instead.
		System.out.println("screen opens: " + (screen.getComponent() != null ? screen.getComponent().getShortClassName() : screen.getAction())
				+ (screen.getStringExtra("url") != null ? " " + screen.getStringExtra("url") : ""));
		return screen;
	}
}
