// Stand-in for the old AdMob SDK (an ad service, not rebuilt): serves no ads.
package com.google.ads;

/** A request for an ad. */
public class AdRequest {
	/** Why no ad came. */
	public enum ErrorCode { NO_FILL }
}
