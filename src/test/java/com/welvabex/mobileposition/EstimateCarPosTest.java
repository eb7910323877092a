/*
 * Feeds EstimateCarPos a best fix and then a candidate through onLocationChanged, and reads the
 * outcome from its listener's reports. Each case builds a new estimator, so cases share no state.
 */
package com.welvabex.mobileposition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** EstimateCarPos's rules for the best fix: does a new fix replace the best one so far? */
@RunWith(RobolectricTestRunner.class)
public class EstimateCarPosTest {
	private static final String GPS = LocationManager.GPS_PROVIDER;
	private static final String NETWORK = LocationManager.NETWORK_PROVIDER;
	/**
	 * Base time in ms; only the offsets matter, e.g. T + 10001 is 10001 ms newer than the best
	 * fix.
	 */
	private static final long T = 1000000;

	/**
	 * Latitude 1 marks the best fix and 2 a candidate, so each report shows which fix caused it.
	 */
	private static Location fix(String provider, long time, float accuracy, double latitude) {
		Location location = new Location(provider);
		location.setTime(time);
		location.setAccuracy(accuracy);
		location.setLatitude(latitude);
		return location;
	}

	/** Whether the candidate, arriving after best, becomes the best fix. */
	private static boolean replaces(Location best, Location candidate) {
		EstimateCarPos estimate = new EstimateCarPos(Screens.locationManager());
		final List<Double> told = new ArrayList<Double>();
		estimate.setOnAvailableCarPosListener(new OnAvailableCarPosListener() {
			public void onAvailableCarPos(Location location) {
				told.add(location.getLatitude());
			}
			public void onCountDownFinish() {
			}
			public void onIntervalContDown(long progress) {
			}
		});
		estimate.onLocationChanged(best);
		estimate.onLocationChanged(candidate);
		// The first fix has nothing to beat and must be reported, else every case reads as false;
		// told.get(1) is unboxed against the primitive latitude, so values are compared, not
		// Double objects.
		return told.size() == 2 && told.get(1) == candidate.getLatitude();
	}

	@Test
	public void bestFixRules() {
		Location best = fix(GPS, T, 50, 1);
		// more accurate wins, even a little older
		assertTrue(replaces(best, fix(NETWORK, T - 5000, 20, 2)));
		// much newer wins, however inaccurate; much older loses, however accurate
		assertTrue(replaces(best, fix(NETWORK, T + 10001, 2000, 2)));
		assertFalse(replaces(best, fix(GPS, T - 10001, 5, 2)));
		// newer and not less accurate wins; older and as accurate loses
		assertTrue(replaces(best, fix(NETWORK, T + 1000, 50, 2)));
		assertFalse(replaces(best, fix(GPS, T - 1000, 50, 2)));
		// newer and a little less accurate: wins from the same provider, loses from another
		assertTrue(replaces(best, fix(GPS, T + 1000, 150, 2)));
		// Example: 150 m is 100 m worse than 50 m; that is allowed from GPS, the best fix's
		// provider, but not from NETWORK.
		assertFalse(replaces(best, fix(NETWORK, T + 1000, 150, 2)));
		// newer but much less accurate loses, even from the same provider
		assertFalse(replaces(best, fix(GPS, T + 1000, 251, 2)));
	}
}
