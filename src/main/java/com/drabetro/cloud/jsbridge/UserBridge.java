/*
 * Gives the page the signed-in user kept in preferences, and starts the sign-in screen when the
 * page asks.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.drabetro.cloud.activities.LoginActivity;
import com.drabetro.cloud.entities.JsSdkUserEntity;
import com.cmstopcloud.librarys.utils.AnimationUtil;
import com.cmstopcloud.librarys.utils.AppUtil;

public class UserBridge {

	private Activity activity;

	public UserBridge(Activity activity) {
		this.activity = activity;
	}

	/** Answers with the user kept on the device, or a state of false when nobody signed in. */
	public void getUserInfo() {
		// The user is stored as JSON under the key user; BridgeTest shows an empty entity reads as
		// state false and a stored one carries the userid.
		String user = AppUtil.getPreferences(activity).getString("user", null);
		WebJsBridge.sendResult("userGetInfo", user == null ? new JsSdkUserEntity() : JSON.parseObject(user, JsSdkUserEntity.class));
	}

	public void login() {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		AnimationUtil.setAcitiityAnimation(activity, 0);
	}
}
