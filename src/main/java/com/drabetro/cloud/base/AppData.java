/*
 * An Application subclass that stores itself in a static field on creation, so other code can
 * reach it through getInstance. It reads the saved start config from local storage and the server
 * address from string resources.
 */
package com.drabetro.cloud.base;

import android.app.Application;
import android.content.Context;

import com.drabetro.cloud.entities.SplashStartEntity;
import com.cmstopcloud.librarys.utils.AppUtil;

import org.cjyun.yunshangxidu.R;

/** The application; it gives the start config and the server's address. */
public class AppData extends Application {
	/**
	 * Null until Application.onCreate runs, so getInstance must not be called before then.
	 */
	private static AppData instance;

	public static AppData getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public SplashStartEntity getSplashStartEntity(Context context) {
		// Null when SplashActivity has saved no config or the saved one cannot be read.
		return (SplashStartEntity) AppUtil.loadDataFromLocate(context, "splashdata");
	}

	public String getServerUrl() {
		return getString(R.string.server_url);
	}
}
