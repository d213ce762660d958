// Stand-in for Umeng analytics.
package com.umeng.mobclickcpp;

public class MobClickCppHelper {
	public static void init(android.content.Context context) {}
}
