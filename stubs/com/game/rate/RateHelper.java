// Stand-in for the rate prompt.
package com.game.rate;

public class RateHelper {
	public static void init(android.app.Activity activity) {}
}
