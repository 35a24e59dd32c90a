/*
 * Checks, under Robolectric, what JZCore reports after an AppActivity is created: manifest values
 * and device model, a device id that falls back to the Wi-Fi MAC, and toasts raised off the main
 * thread.
 */
package org.cocos2dx.cpp.androidCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JZCoreTest {

	private AppActivity activity;
	private JZCore core;

	@Before
	public void start() {
		// Creating the activity runs its onCreate, which calls JZCore.initJZCore before the
		// instance is fetched.
		activity = Robolectric.setupActivity(AppActivity.class);
		core = JZCore.getInstance();
	}

	@Test
	public void givesTheAppsManifestValuesAndDeviceName() {
		assertEquals("org.cocos2dx.cpp", core.getPackageName());
		assertEquals("1.0", core.getVersion());
		assertEquals("1", core.getVersionCode());
		assertEquals(Build.MODEL, core.getDeviceName());
	}

	@Test
	public void deviceIdIsTheTelephonyIdElseTheWifiMac() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		WifiManager wm = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm.getConnectionInfo()).setMacAddress("02:00:00:aa:bb:cc");
		shadowOf(tm).setDeviceId("35840");
		assertEquals("35840", core.getDeviceID());
		// With no telephony id, the expected value becomes the Wi-Fi MAC set above.
		shadowOf(tm).setDeviceId(null);
		assertEquals("02:00:00:aa:bb:cc", core.getDeviceID());
	}

	@Test
	public void toastShowsTheText() throws Exception {
		Thread game = new Thread(() -> { core.Toast("hello"); core.Toast("bye"); });
		game.start();
		game.join();
		// Idling the main looper runs work queued from the worker thread, so the toast exists
		// before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("hello"));
	}
}
