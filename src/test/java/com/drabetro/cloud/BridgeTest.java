package com.drabetro.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drabetro.cloud.activities.LoginActivity;
import com.drabetro.cloud.activities.WebPageActivity;
import com.drabetro.cloud.base.AppData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest extends BridgeHarness {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Taps userLogin and fills the sign-in screen; gives the screen. */
	private LoginActivity signIn(String name, String password) {
		// userLogin is taken by the bridge and starts LoginActivity, which is then built from that
		// very intent.
		assertTrue(tap("cloudjs://userLogin"));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
		// The form's first two children are the name and password fields; the third is the submit
		// control.
		ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) form.getChildAt(0)).setText(name);
		((EditText) form.getChildAt(1)).setText(password);
		form.getChildAt(2).performClick();
		return login;
	}

	@Test
	public void signInAnswersThePageOnlyWithBothFields() throws Exception {
		open(null);
		// An empty password is refused with the login_empty toast, and the screen stays open.
		LoginActivity login = signIn("li", "");
		assertEquals(context.getString(org.cjyun.yunshangxidu.R.string.login_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		login = signIn("li", "secret");
		// A full sign-in answers the page under userLogin with the name as username, and the
		// screen then finishes.
		JSONObject answer = callback();
		assertEquals("userLogin", answer.getString("method"));
		assertEquals("li", answer.getJSONObject("data").getString("username"));
		waitUntil(login::isFinishing);
	}

	@Test
	public void userInfoBeforeAndAfterSignIn() throws Exception {
		open(null);
		assertTrue(tap("cloudjs://userGetInfo"));
		// Before sign-in the answer carries state false.
		assertFalse(callback().getJSONObject("data").getBoolean("state"));
		signIn("wang", "pw");
		// Reads the userLogin answer so that the next callback waits for userGetInfo's answer.
		callback();
		tap("cloudjs://userGetInfo");
		JSONObject user = callback().getJSONObject("data");
		assertTrue(user.getBoolean("state"));
		// The signed-in user's userid is the name entered.
		assertEquals("wang", user.getString("userid"));
	}

	@Test
	public void linkOpensWebPage() {
		open(null);
		// The url inside params, query string included, reaches the new screen unchanged.
		assertTrue(tap("cloudjs://linkOpen?params={\"url\":\"http://localhost/a.html?x=1\"}"));
		Intent page = nextStarted();
		assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://localhost/a.html?x=1", page.getStringExtra("url"));
	}

	@Test
	public void sharePanelOpensChooser() {
		open(null);
		assertTrue(tap("cloudjs://sharePanel?params={\"type\":1,\"title\":\"Title\",\"content\":\"Body\",\"url\":\"http://localhost/n\"}"));
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent; with no image, the text is content and url on two
		// lines.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Title", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body\nhttp://localhost/n", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void networkKind() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		open(null);
		assertTrue(tap("cloudjs://networkGetInfo"));
		// Answers are read as data.status; wifi gives wifi and a null active network gives none,
		// and the two differ so callback can tell them apart.
		assertEquals("wifi", callback().getJSONObject("data").getString("status"));
		shadowOf(manager).setActiveNetworkInfo(null);
		tap("cloudjs://networkGetInfo");
		assertEquals("none", callback().getJSONObject("data").getString("status"));
	}

	@Test
	public void shakeAnswersOnceOnAStrongMove() throws Exception {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		open(null);
		assertTrue(tap("cloudjs://shakeEnable"));
		// 1, 2 and 9.8 square to 101.04, under the threshold, so no javascript: URL is loaded.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1, 2, 9.8f }).build());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
		// 25, 3 and 9.8 square to 730.04, past the threshold, giving one shake answer and removing
		// the listener.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 25, 3, 9.8f }).build());
		assertEquals("shake", callback().getJSONObject("data").getString("status"));
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void liveOpensTheServersLivePage() {
		// The page is on another host, yet the live URL starts with the app's server URL.
		open("http://example.org/");
		assertTrue(tap("cloudjs://pushLiveViewController?params={\"contentid\":1,\"sharesiteid\":2,\"title\":\"Live\"}"));
		Intent live = nextStarted();
		assertEquals(AppData.getInstance().getServerUrl() + "live.html?contentid=1&sharesiteid=2", live.getStringExtra("url"));
		WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, live).setup().get();
		// The title from params becomes the new screen's title.
		assertEquals("Live", page.getTitle().toString());
		// Without params, or without the ids, the link is still taken but starts no screen.
		assertTrue(tap("cloudjs://pushLiveViewController"));
		assertTrue(tap("cloudjs://pushLiveViewController?params={\"title\":\"Live\"}"));
		assertNull(nextStarted());
	}

	@Test
	public void pushedPagesOpen() {
		String server = AppData.getInstance().getServerUrl();
		open("http://example.org/");
		assertTrue(tap("cloudjs://pushBrokeViewController"));
		assertEquals(server + "broke.html", nextStarted().getStringExtra("url"));
		assertTrue(tap("cloudjs://pushPoliticsViewController"));
		assertEquals(server + "politics.html", nextStarted().getStringExtra("url"));
		assertTrue(tap("cloudjs://pushLinkViewController?params={\"title\":\"Notice\",\"url\":\"http://example.org/n\"}"));
		Intent link = nextStarted();
		// pushLinkViewController passes title and url as separate extras.
		assertEquals("Notice", link.getStringExtra("title"));
		assertEquals("http://example.org/n", link.getStringExtra("url"));
	}
}
