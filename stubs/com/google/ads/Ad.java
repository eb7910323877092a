// Stand-in for the old AdMob SDK (an ad service, not rebuilt): serves no ads.
package com.google.ads;

/** Something that shows an ad: a banner or an interstitial. */
public interface Ad {
}
