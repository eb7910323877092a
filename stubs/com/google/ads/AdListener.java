// Stand-in for the old AdMob SDK (an ad service, not rebuilt): serves no ads.
package com.google.ads;

/** The events of an ad's life. */
public interface AdListener {
	void onReceiveAd(Ad ad);
	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);
	void onPresentScreen(Ad ad);
	void onDismissScreen(Ad ad);
	void onLeaveApplication(Ad ad);
}
