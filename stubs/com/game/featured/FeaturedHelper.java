// Stand-in for the featured-games ads.
package com.game.featured;

/**
 * A singleton whose retrieveFeaturedInfo ignores its arguments and does nothing.
 */
public class FeaturedHelper {
	private static final FeaturedHelper sInstance = new FeaturedHelper();

	public static FeaturedHelper getInstance() { return sInstance; }
	public void retrieveFeaturedInfo(android.app.Activity activity, int iconId) {}
}
