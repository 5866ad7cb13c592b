/*
 * Hosts one WebView with JavaScript enabled and lets WebJsBridge.handleUrl decide on every
 * navigation before the WebView loads it. open starts the screen with optional url and title
 * extras. With no url, the page is the server address from AppData and the bridge is built without
 * a url; otherwise the bridge also receives the page url.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabetro.cloud.base.AppData;
import com.drabetro.cloud.jsbridge.WebJsBridge;
import com.cmstopcloud.librarys.utils.AnimationUtil;

/** A web page whose cloudjs:// links go to the bridge; with no url it is the app's home page. */
public class WebPageActivity extends Activity {
	/**
	 * Created before the client is set and before the first load, so handleUrl is ready for the
	 * first navigation.
	 */
	private WebJsBridge bridge;

	public static void open(Activity activity, String url, String title) {
		activity.startActivity(new Intent(activity, WebPageActivity.class).putExtra("url", url).putExtra("title", title));
		// Runs right after startActivity so that the transition applies to this start.
		AnimationUtil.setAcitiityAnimation(activity, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// JavaScript is off by default in a WebView, so it is turned on for the page's scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		String url = getIntent().getStringExtra("url");
		if (url == null) {
			url = AppData.getInstance().getServerUrl();
			bridge = new WebJsBridge(this, webView);
		} else {
			bridge = new WebJsBridge(this, webView, url);
		}
		String title = getIntent().getStringExtra("title");
		// Without a title extra, the activity keeps its default label.
		if (title != null) {
			setTitle(title);
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading the URL itself, while false lets
				// it load normally, so handleUrl decides for each link.
				return bridge.handleUrl(url);
			}
		});
		webView.loadUrl(url);
	}
}
