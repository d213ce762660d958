/*
 * Starts ad, analytics, Facebook, rating, update, purchase and Tapjoy services in onCreate, then
 * passes lifecycle events on to those helpers. Tapjoy point totals arrive in getUpdatePoints and
 * are compared with a saved total, so only newly earned points go to native code, and that call
 * runs on the GL thread. Purchase results arrive through onActivityResult and buyItemFinished. The
 * system bars are kept hidden.
 */
package com.game.dot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.game.admob.AdBannerHelper;
import com.game.featured.FeaturedHelper;
import com.game.featured.Interstitial;
import com.game.framework.billing.PurchaseHelper;
import com.game.framework.billing.PurchaseOfflineActivity;
import com.game.framework.facebook.FacebookHelper;
import com.game.rate.RateHelper;
import com.game.updatechecker.UpdateCheckerHelper;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.umeng.mobclickcpp.MobClickCppHelper;
import com.utils.secure.SecureString;

import java.util.Hashtable;

public class AppActivity extends PurchaseOfflineActivity implements
		TapjoyNotifier {

	/**
	 * Request code given to the superclass for purchase flows. onActivityResult uses it to tell
	 * purchase results apart from Facebook ones.
	 */
	private final static int RC_REQUEST = 10000;
	static String _base64EncodeKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	public AppActivity() {
		super(_base64EncodeKey, RC_REQUEST);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		PreferencesHelper.init(this);

		// Any Throwable from the Tapjoy connect is caught and printed, so the rest of onCreate
		// still runs.
		try {
			Hashtable<String, String> connectFlags = new Hashtable<String, String>();
			connectFlags.put("enable_logging", "false");

			TapjoyConnect.requestTapjoyConnect(
					this,
					"YOUR_TAPJOY_APP_ID",
					"YOUR_TAPJOY_SECRET_KEY",
					connectFlags);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		

		MobClickCppHelper.init(this);
		SecureString.init(this);
		AdBannerHelper.init(
				this,
				"YOUR_ADMOB_BANNER_UNIT_ID"
				);
		Interstitial.init(
				this,
				"YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
				);
		
		
		// Facebook needs both init and the create event carrying the saved state.
		FacebookHelper.getInstance().init(this);
		FacebookHelper.getInstance().onCreate(savedInstanceState);

		UpdateCheckerHelper.init(this);
		PurchaseHelper.init(this);
		ReferrerHelper.init(this);

		// Volume keys then adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		
		RateHelper.init(this);

		hideSystemUI();

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		FacebookHelper.getInstance().onResume();
		AdBannerHelper.onResume();
		TapjoyConnect.getTapjoyConnectInstance().appResume();
		// Asks Tapjoy for the current total. The answer comes back to getUpdatePoints or
		// getUpdatePointsFailed on this object.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		FacebookHelper.getInstance().onPause();
		AdBannerHelper.onPause();
		TapjoyConnect.getTapjoyConnectInstance().appPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only purchase results reach the superclass. Every other request code goes only to
		// Facebook.
		if (requestCode == RC_REQUEST) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			FacebookHelper.getInstance().onActivityResult(requestCode,
					resultCode, data);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		FacebookHelper.getInstance().onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FacebookHelper.getInstance().onDestroy();
		AdBannerHelper.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so crash dumps and featured info are checked each time the activity
		// becomes visible.
		CrashDumpUploader.getInstance().checkAndUpload(getApplicationContext());
		FeaturedHelper.getInstance().retrieveFeaturedInfo(this, R.drawable.self);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FacebookHelper.getInstance().onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Bars are hidden again whenever the window regains focus, for example after a dialog
		// closes.
		if (hasFocus) {
			hideSystemUI();
		}
	}

	@Override
	protected void queryInventoryStarted() {
	}

	@Override
	protected void queryInventoryFinished(boolean success) {
	}

	@Override
	protected void logPurchase(String sku, String orderId) {
	}

	public native static void nativeGetFreeCrystal(String reward);

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// -1 means no total has been saved yet. Each call pays out only the increase: a saved 3
		// and a total of 8 give a reward of 5 and save 8. A total not above the saved one pays
		// nothing.
		int stored = PreferencesHelper.getIntForKey("local_tap_points", -1);
		if (stored < pointTotal) {
			if (stored >= 0) {
				int reward = pointTotal - stored;
				PreferencesHelper.setIntForKey("local_tap_points", pointTotal);
				
				final String s_reward = String.valueOf(reward);
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						nativeGetFreeCrystal(s_reward);
					}
				};
				this.runOnGLThread(runnable);				
			} else if (pointTotal > 0) {
				PreferencesHelper.setIntForKey("local_tap_points", pointTotal);
				
				final String s_reward = String.valueOf(pointTotal);
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						nativeGetFreeCrystal(s_reward);
					}
				};
				this.runOnGLThread(runnable);				
			}
		}

	}

	@Override
	public void getUpdatePointsFailed(String error) {

	}

	public native static void nativeBuyItemFinished(String productId);

	@Override
	protected void buyItemFinished(String sku, String orderId,
			String developerPayload) {
		// The native purchase callback fires only for order IDs that start with one of these two
		// prefixes. Other orders are dropped here.
		if (orderId.startsWith("12999763169054705758")
				|| orderId.startsWith("1000000")) {
			nativeBuyItemFinished(sku);
		}
	}

	// Dim the system bars; on Android 4.4+ switch to sticky immersive mode.
	@SuppressLint("NewApi")
	private void hideSystemUI() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			mGLSurfaceView
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
		// On 4.4 and later this call replaces the low-profile value, because setSystemUiVisibility
		// sets the whole flag set instead of adding to it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mGLSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

}
