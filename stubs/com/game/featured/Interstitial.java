// Stand-in for the interstitial ads.
package com.game.featured;

public class Interstitial {
	public static void init(android.app.Activity activity, String unitId) {}
}
