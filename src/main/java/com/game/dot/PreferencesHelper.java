/*
 * Stores ints in the private "game_data" shared preferences through a static handle, so init must
 * run before any get or set uses that handle.
 */
package com.game.dot;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

	private static SharedPreferences _preferences;

	public static void init(Context context) {
		_preferences = context.getSharedPreferences("game_data", Context.MODE_PRIVATE);
	}

	public static int getIntForKey(String key, int defaultValue) {
		return _preferences.getInt(key, defaultValue);
	}

	public static void setIntForKey(String key, int value) {
		_preferences.edit().putInt(key, value).commit();
	}
}
