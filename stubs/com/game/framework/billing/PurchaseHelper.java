// Stand-in for the billing helper.
package com.game.framework.billing;

public class PurchaseHelper {
	public static void init(android.app.Activity activity) {}
}
