// Stand-in for the old AdMob SDK (an ad service, not rebuilt): an empty banner that serves no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A banner's place on the screen; it stays empty. */
public class AdView extends View implements Ad {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Empty here; the SDK's loadAd fetches an ad to show.
	 */
	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// No ad is served, so the banner takes no room.
		setMeasuredDimension(0, 0);
	}
}
