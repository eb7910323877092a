// Stand-in for the old AdMob SDK (an ad service, not rebuilt): serves no ads.
package com.google.ads;

/** A banner's size. */
public class AdSize {
	/**
	 * Sizes here carry no width or height.
	 */
	public static final AdSize BANNER = new AdSize();
	public static final AdSize IAB_BANNER = new AdSize();
}
