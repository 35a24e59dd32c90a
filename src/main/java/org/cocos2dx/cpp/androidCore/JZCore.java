/*
 * Gives callers app facts (package name, version name and code) and device facts (an identifier
 * and the model), and shows short toasts, all through one shared instance created on the first
 * getInstance call. initJZCore must run before any getter, because each getter reads the stored
 * activity without a null check; only Toast checks it.
 */
package org.cocos2dx.cpp.androidCore;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JZCore {

	private static JZCore mCore = null;
	public static JZCore getInstance() {
		if ( null == mCore ) {
			mCore = new JZCore();
		}
		return mCore;
	}

	/**
	 * Overwrites the activity on the shared instance, so a later call switches it for every
	 * caller.
	 */
	public static void initJZCore(Cocos2dxActivity activity) {
		getInstance().mMainActivity = activity;
	}

	private Cocos2dxActivity mMainActivity;
	public String getPackageName() {
		return mMainActivity.getPackageName();
	}
	public String getVersion() {
		PackageManager pm = mMainActivity.getPackageManager();
		// Stays empty if the package lookup throws.
		String result = "";
		try {
			PackageInfo i = pm.getPackageInfo(mMainActivity.getPackageName(), 0);
			result = i.versionName;
		}
		catch (PackageManager.NameNotFoundException nx) {
			nx.printStackTrace();
		}
		return result;
	}
	public String getVersionCode() {
		PackageManager pm = mMainActivity.getPackageManager();
		// Stays "0" if the package lookup throws.
		String result = "0";
		try {
			PackageInfo i = pm.getPackageInfo(mMainActivity.getPackageName(), 0);
			result = String.valueOf(i.versionCode);
		}
		catch (PackageManager.NameNotFoundException nx) {
			nx.printStackTrace();
		}
		return result;
	}

	public String getDeviceID() {
		TelephonyManager tm = (TelephonyManager) mMainActivity.getSystemService(Context.TELEPHONY_SERVICE);
		String dID = tm.getDeviceId();
		// A null or empty telephony id falls back to the Wi-Fi MAC address.
		if ( null == dID || 0 == dID.length() ) {
			WifiManager wifiManager = (WifiManager)mMainActivity.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			dID = wifiInfo.getMacAddress();
		}
		return dID;
	}

	public String getDeviceName() {
		return Build.MODEL;
	}

	/**
	 * Holds the text of the latest Toast call, set even when no activity is stored.
	 */
	private String sMessage = "";
	public void Toast(String text)
	{
		// The runnable shows this call's own text on the UI thread, not that of the
		// latest call. Without an activity the call does nothing.
		sMessage = text;
		if ( null != mMainActivity )
			mMainActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mMainActivity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
				}
			});
	}
}
