/*
 * Persists a referrer string in a private shared-preferences file. The file is opened lazily on
 * first use, and reads and writes are serialised on the class lock.
 */
package com.game.dot;

import android.content.Context;
import android.content.SharedPreferences;

public class EventTrackerPrefs {

	private static SharedPreferences _eventTrackerPrefs;
	protected static final String DATA_FILE_NAME = "et_data";
	protected static final String DATA_REFERRER_STRING_KEY = "ref";

	/**
	 * Not synchronized itself; it is only called from the synchronized methods below.
	 */
	private static void ensureInit(Context context) {
		if (_eventTrackerPrefs == null) {
			_eventTrackerPrefs = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
		}
	}
	
	public static synchronized String getReferrerString(Context context) {
		ensureInit(context);
		// Returns an empty string when nothing has been saved.
		return _eventTrackerPrefs.getString(DATA_REFERRER_STRING_KEY, "");
	}
	
	protected static synchronized void saveReferrerString(Context context, String referrerString) {
		ensureInit(context);
		SharedPreferences.Editor editor = _eventTrackerPrefs.edit();
		editor.putString(DATA_REFERRER_STRING_KEY, referrerString);
		// commit writes to disk synchronously before returning.
		editor.commit();
	}
}
