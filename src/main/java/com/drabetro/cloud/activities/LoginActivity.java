/*
 * Collects a name and password, and an empty field is rejected with a toast before any request is
 * made. Otherwise the form is sent on a background thread. On success, the raw response is stored
 * under "user" in the shared preferences and parsed into a user entity for the page, and then the
 * screen closes. Any failure is logged and its message shown as a toast.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.drabetro.cloud.entities.JsSdkUserEntity;
import com.drabetro.cloud.jsbridge.WebJsBridge;
import com.drabetro.cloud.upload.FileUploader;
import com.cmstopcloud.librarys.utils.AppUtil;
import com.cmstopcloud.librarys.utils.Logger;
import com.cmstopcloud.librarys.utils.StringUtils;
import com.cmstopcloud.librarys.utils.ToastUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.cjyun.yunshangxidu.R;

/** Signs in through the app's server, keeps the user on the device and answers the page's userLogin. */
public class LoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText name = new EditText(this);
		EditText password = new EditText(this);
		// The password field hides its characters as they are typed.
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button button = new Button(this);
		button.setText(R.string.login);
		button.setOnClickListener(v -> login(name.getText().toString(), password.getText().toString()));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(name);
		layout.addView(password);
		layout.addView(button);
		setContentView(layout);
	}

	private void login(String name, String password) {
		if (StringUtils.isEmpty(name) || StringUtils.isEmpty(password)) {
			ToastUtils.show(this, getString(R.string.login_empty));
			return;
		}
		// The request blocks, so it runs off the UI thread; finish and the error toast are posted
		// back to the UI thread.
		new Thread(() -> {
			try {
				// Each value is URL-encoded so that characters such as & or = cannot break the
				// form: "a&b" becomes "a%26b".
				String form = "name=" + URLEncoder.encode(name, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
				// The progress callback does nothing; only the response text is used.
				String user = FileUploader.request("login", form.getBytes(StandardCharsets.UTF_8), (total, sent) -> {});
				// The response is stored before it is parsed, so it stays in preferences even if
				// parsing it as a user then fails.
				AppUtil.getPreferences(this).edit().putString("user", user).apply();
				WebJsBridge.sendResult("userLogin", JSON.parseObject(user, JsSdkUserEntity.class));
				runOnUiThread(this::finish);
			} catch (Exception e) {
				Logger.e("login: " + e);
				runOnUiThread(() -> ToastUtils.show(this, e.getMessage()));
			}
		}).start();
	}
}
