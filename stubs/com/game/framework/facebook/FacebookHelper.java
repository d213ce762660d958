// Stand-in for Facebook sign-in.
package com.game.framework.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A singleton whose init, lifecycle and result methods all do nothing, so no sign-in takes place.
 */
public class FacebookHelper {
	private static final FacebookHelper sInstance = new FacebookHelper();

	public static FacebookHelper getInstance() { return sInstance; }
	public void init(Activity activity) {}
	public void onCreate(Bundle savedInstanceState) {}
	public void onResume() {}
	public void onPause() {}
	public void onStop() {}
	public void onDestroy() {}
	public void onSaveInstanceState(Bundle outState) {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
