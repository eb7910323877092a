// Stand-in for the old AdMob SDK (an ad service, not rebuilt): no interstitial is ever served.
package com.google.ads;

import android.app.Activity;

/** A full-screen ad; every load fails with NO_FILL, so it is never ready. */
public class InterstitialAd implements Ad {
	private AdListener mAdListener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd(AdRequest request) {
		if (mAdListener != null) {
			mAdListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	public boolean isReady() {
		return false;
	}

	/**
	 * Does nothing; the SDK's shows a loaded ad full screen.
	 */
	public void show() {
	}
}
