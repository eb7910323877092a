package com.welvabex.mobileposition;

import android.location.Location;

/** Callback provided to MobilePosition to notify the 
	 * current best position
	 * @location new best report for user position
	 */
public interface OnAvailableCarPosListener{
	/**
	 * The Location may be null at finish if no fix arrived.
	 */
	public void onAvailableCarPos(Location location);
	public void onCountDownFinish();
	public void onIntervalContDown(long progress);
}
