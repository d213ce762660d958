/*
 * Static wrappers that pass a user ID and an offer-wall request to the shared Tapjoy connection
 * instance.
 */
package com.game.dot;

import com.tapjoy.TapjoyConnect;

public class TapjoyHelper {

	public static void setUserID(String strUserId) {
		TapjoyConnect.getTapjoyConnectInstance().setUserID(strUserId);
	}

	public static void showOffers() {
		System.out.println("showOffers ");
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}

}
