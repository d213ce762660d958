// Stand-in for the secure-string library; it decodes nothing.
package com.utils.secure;

public class SecureString {
	public static void init(android.content.Context context) {}
}
