/*
 * Keeps the application context so the stored referrer can be read without a caller context. init
 * must run first.
 */
package com.game.dot;

import android.content.Context;

public class ReferrerHelper {
	
	private static Context sContext;
	
	public static void init(Context context) {
		sContext = context.getApplicationContext();
	}
	
	public static String getReferrerString() {
		return EventTrackerPrefs.getReferrerString(sContext);
	}
}
