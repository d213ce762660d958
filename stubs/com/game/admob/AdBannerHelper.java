// Stand-in for the AdMob banner.
package com.game.admob;

public class AdBannerHelper {
	public static void init(android.app.Activity activity, String unitId) {}
	public static void onResume() {}
	public static void onPause() {}
	public static void onDestroy() {}
}
