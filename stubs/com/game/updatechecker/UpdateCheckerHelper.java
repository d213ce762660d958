// Stand-in for the update checker.
package com.game.updatechecker;

public class UpdateCheckerHelper {
	public static void init(android.app.Activity activity) {}
}
