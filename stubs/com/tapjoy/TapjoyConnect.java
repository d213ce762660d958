// Stand-in for the Tapjoy offer wall; the balance is 0 unless a test sets it.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class TapjoyConnect {
	private static TapjoyConnect sInstance;
	private static int sBalance;
	private String mUserId;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey, Hashtable<String, String> flags) {
		// Ignores the context, app id, secret key and flags and only creates the instance, whereas
		// Tapjoy connects to its servers here.
		sInstance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() { return sInstance; }
	public static void setBalance(int balance) { sBalance = balance; }
	public void appResume() {}
	public void appPause() {}
	/**
	 * Calls back at once, on the calling thread, with the balance a test set, and never reports
	 * failure, whereas Tapjoy fetches the points from its servers and answers later.
	 */
	public void getTapPoints(TapjoyNotifier notifier) { notifier.getUpdatePoints("points", sBalance); }
	public void setUserID(String userId) { mUserId = userId; }
	public String getUserID() { return mUserId; }
	/**
	 * Opens nothing, whereas Tapjoy shows its offer wall.
	 */
	public void showOffers() {}
}
