package com.welvabex.mobileposition;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;

/**
 * Runs a 10 s countdown while taking fixes from both network and GPS and keeping the best one. A
 * listener may be attached before or after results arrive.
 */
public class EstimateCarPos extends CountDownTimer implements LocationListener  {
	// Time to estimate until the better is provided
	private static final long TIME_ESTIMATE_MS = 10 * 1000;
	private static final long TIME_INTERVAL_MS = 250;
	private static final long MAX_PROGRESS 	= 100;
	// Vars
	private LocationManager mLocManager;
	// Interface to provide MobilePosition estimate
	private OnAvailableCarPosListener mOnAvailableFinalPosListener;
	// Location estimated
	private Location 				mCurrentBestPos;
	// Control variable when both events onAvailableCarPos & onFinish are fired
	// and OnAvailableCarPosListener is set after both events are fired.
	private boolean 				mIsContDownFinish	 = false;
	
	public EstimateCarPos (LocationManager locManager){
		super(TIME_ESTIMATE_MS, TIME_INTERVAL_MS);
		mCurrentBestPos 	= null;
		mLocManager 		= locManager;
		mOnAvailableFinalPosListener = null;
	}
	
	/**
	 * I.e: CurrentPos -> Show on map for the first time
	 * then
	 * BetterPos -> Update previous Marker with better location.
	 * finally
	 * FinalPos -> Update previous marker and enable saveCarPos button
	 * @param listener It notifies the current better location estimated
	 */
	public void setOnAvailableCarPosListener (OnAvailableCarPosListener listener)
	{
		mOnAvailableFinalPosListener = listener;
		// A listener attached late gets the best fix so far and, if the countdown already ended,
		// the finish event, so neither is lost.
		if (mCurrentBestPos != null)
			mOnAvailableFinalPosListener.onAvailableCarPos(mCurrentBestPos);
		if (mIsContDownFinish)
			mOnAvailableFinalPosListener.onCountDownFinish();
	}
	
	/**
	 * Start polling network & gps providers
	 */
	public void lookUp() {
		// Listener to provider changes
		mLocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,
				0, this);
		mLocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
				this);        
	}
	
	public void startCountDownLookUp (){
		super.start();
		// Restarting clears a finish that was still waiting for a listener to be attached.
		mIsContDownFinish = false;
	}
	
	private void stop (){
		super.cancel();
		mLocManager.removeUpdates(this);
		if (mOnAvailableFinalPosListener != null){
			// mCurrentBestPos is still null here if no fix arrived during the countdown.
			mOnAvailableFinalPosListener.onAvailableCarPos(mCurrentBestPos);
			mOnAvailableFinalPosListener.onCountDownFinish();
		}else
			mIsContDownFinish = true;
    }	
	
	
	/**
	 * Which location is better, 1 or 2?
	 * @param location1 new location fix
	 * @param location2 current best location, may be null
	 * @return true if location1 is better than location2
	 */
	private boolean isBetterLocation(Location location1, Location location2) {
		final int MAX_ACCURACY_LOSS = 200;
	    boolean location_1_better = false;
	    
		if (location2 == null){
			location_1_better = true;
		} else {        
		    // Check whether the new location fix is newer or older
		    long timeDelta = location1.getTime() - location2.getTime();
		    // A fix more than TIME_ESTIMATE_MS newer wins even if it is less accurate. One that
		    // much older always loses.
		    boolean isSignificantlyNewer = timeDelta > TIME_ESTIMATE_MS;
		    boolean isSignificantlyOlder = timeDelta < -TIME_ESTIMATE_MS;
		    boolean isNewer = timeDelta > 0;
	
		    if (isSignificantlyNewer) {
		    	location_1_better = true;
		    } else if (isSignificantlyOlder) {
		        location_1_better = false;
		    } else {
		        // Check whether the new location fix is more or less accurate
		    	int accuracyDelta = (int) (location1.getAccuracy() - location2.getAccuracy());
		        boolean isLessAccurate 				 = accuracyDelta > 0;
		        boolean isMoreAccurate 				 = accuracyDelta < 0;
		        // A newer fix from the same provider may lose up to 200 m of accuracy.
		        boolean isSignificantlyLessAccurate  = accuracyDelta > MAX_ACCURACY_LOSS;
		        // Check if the old and new location are from the same provider
		        boolean isFromSameProvider = isSameProvider(location1.getProvider(), location2.getProvider());        
		        if (isMoreAccurate)
		    		location_1_better = true;
		    	else if (isNewer && !isLessAccurate) 
		        	location_1_better = true;
		    	else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider)
		    		location_1_better = true;
		    }
		}
		return location_1_better;
	}
	
	/** Checks whether two providers are the same */
	private boolean isSameProvider(String provider1, String provider2) {
	    // Two null providers count as the same provider.
	    if (provider1 == null) {
	      return provider2 == null;
	    }
	    return provider1.equals(provider2);
	}

	@Override
	public void onLocationChanged(Location location) {
		if (isBetterLocation(location, mCurrentBestPos)){
			if (mCurrentBestPos == null){
				// The first fix is copied, and later ones overwrite it with set(). Listeners
				// therefore always receive the same Location object.
				mCurrentBestPos = new Location(location);
			}else{
				mCurrentBestPos.set(location);
			}
			// Callback
			if (mOnAvailableFinalPosListener != null)
				mOnAvailableFinalPosListener.onAvailableCarPos(mCurrentBestPos);
		}		
	}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}

	@Override
	public void onFinish() {
		// The last tick can land below 100, so the bar is forced full before stopping.
		if (mOnAvailableFinalPosListener != null){
			// Update best position reached
			mOnAvailableFinalPosListener.onIntervalContDown(MAX_PROGRESS);
		}
		stop();
	}

	@Override
	public void onTick(long millisUntilFinished) {	
		// Tell the listener to update the countdown progress
		if (mOnAvailableFinalPosListener != null){
			// Percentage of time elapsed. With 2500 ms left: (10000 - 2500) * 100 / 10000 = 75.
			long perc_time_spent 	= ((TIME_ESTIMATE_MS - millisUntilFinished) * 100) / TIME_ESTIMATE_MS;
			mOnAvailableFinalPosListener.onIntervalContDown(perc_time_spent);
		}
	}
	
	
		
}
