/*
 * Passes the "referrer" extra of each broadcast it receives to EventTrackerPrefs, to be saved for
 * that context.
 */
package com.game.dot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		EventTrackerPrefs.saveReferrerString(context, intent.getStringExtra("referrer"));
	}
}
