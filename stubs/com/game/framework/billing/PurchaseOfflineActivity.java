// Stand-in for the billing activity; unpaid unless a test sets it paid.
package com.game.framework.billing;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Calls buyItemFinished, then logPurchase, only after setPaid(true) and only for a RESULT_OK
 * result carrying the constructor's request code; the public key is ignored.
 */
public abstract class PurchaseOfflineActivity extends Cocos2dxActivity {
	private static boolean sPaid;
	private final int mRequestCode;

	public PurchaseOfflineActivity(String base64PublicKey, int requestCode) {
		mRequestCode = requestCode;
	}

	public static void setPaid(boolean paid) { sPaid = paid; }
	protected abstract void queryInventoryStarted();
	protected abstract void queryInventoryFinished(boolean success);
	protected abstract void logPurchase(String sku, String orderId);
	protected abstract void buyItemFinished(String sku, String orderId, String developerPayload);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (sPaid && requestCode == mRequestCode && resultCode == RESULT_OK) {
			String sku = data.getStringExtra("sku"), orderId = data.getStringExtra("orderId");
			buyItemFinished(sku, orderId, data.getStringExtra("developerPayload"));
			logPurchase(sku, orderId);
		}
	}
}
