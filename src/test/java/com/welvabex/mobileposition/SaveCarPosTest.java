/*
 * Runs the save screen opened by the main screen's Save and feeds it fixes through Robolectric's
 * location manager, checking the marker, the info text, the countdown bar and when Save-now shows.
 * Each fix also advances the main looper 1 s, so the search, over within 10 s, runs on test time:
 * three fixes use 3 s and 7 s more end it.
 */
package com.welvabex.mobileposition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The save screen, opened by the main screen's Save: search, manual pick and the GPS label. */
@RunWith(RobolectricTestRunner.class)
public class SaveCarPosTest {
	private ShadowLocationManager mLocations;

	@Before
	public void networkProviderOn() {
		mLocations = shadowOf(Screens.locationManager());
		mLocations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
	}

	private static ActivityController<SaveCarPosActivity> saveScreen() {
		Screens.mainScreen().get().findViewById(R.id.save_button).performClick();
		return Screens.nextScreen();
	}

	/**
	 * Times are set to now, so each fix reads as fresh; the longitude is always 2.5, so only
	 * latitude tells fixes apart.
	 */
	private void fix(String provider, double latitude, float accuracy) {
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(2.5);
		location.setAccuracy(accuracy);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		// simulateLocation reaches the screen's registered listeners; the idle runs what that and
		// the countdown posted.
		mLocations.simulateLocation(location);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private static String text(SaveCarPosActivity save, int id) {
		return ((TextView) save.findViewById(id)).getText().toString();
	}

	@Test
	public void searchKeepsBestFixAndSavesIt() throws Exception {
		SaveCarPosActivity save = saveScreen().get();
		GoogleMap map = Screens.map(save, R.id.map_save);
		assertEquals(save.getString(R.string.display_search_msg), text(save, R.id.info_display));
		fix(LocationManager.NETWORK_PROVIDER, 41.0, 80);
		fix(LocationManager.GPS_PROVIDER, 41.5, 8);
		// The GPS fix at 8 m replaces the 80 m one; this network fix is 592 m worse, past the 201
		// m that loses even from the same provider, so 41.5 stays.
		fix(LocationManager.NETWORK_PROVIDER, 42.0, 600);
		// Still one marker: a new best fix moves the marker rather than adding one.
		assertEquals(1, map.getMarkers().size());
		assertEquals(41.5, map.getMarkers().get(0).getPosition().latitude, 0);
		int progress = ((ProgressBar) save.findViewById(R.id.progress_countdown)).getProgress();
		// After 3 s the bar is partly filled; only the range 25 to 99 is pinned.
		assertTrue(progress >= 25 && progress < 100);
		assertEquals(View.INVISIBLE, save.findViewById(R.id.save_now_button).getVisibility());

		ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
		assertEquals(100, ((ProgressBar) save.findViewById(R.id.progress_countdown)).getProgress());
		assertEquals(View.VISIBLE, save.findViewById(R.id.save_now_button).getVisibility());
		save.findViewById(R.id.save_now_button).performClick();
		// Save-now stores the best fix, 41.5 and 2.5, as two doubles in the spot file.
		assertArrayEquals(new double[] { 41.5, 2.5 }, Screens.savedSpot(), 0);
		assertEquals(MapCarPosService.class.getName(),
				shadowOf(save.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void searchWithoutFixSaysNoLocation() {
		SaveCarPosActivity save = saveScreen().get();
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(save.getString(R.string.loc_no_found), text(save, R.id.info_display));
		assertEquals(View.INVISIBLE, save.findViewById(R.id.save_now_button).getVisibility());
	}

	@Test
	public void searchOfflineSaysNoNetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection for callers of ConnectivityManager.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		SaveCarPosActivity save = saveScreen().get();
		fix(LocationManager.GPS_PROVIDER, 41.5, 8);
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		// The missing network wins over a good GPS fix: the search ends with the no-network
		// message and nothing to save.
		assertEquals(save.getString(R.string.net_no_found), text(save, R.id.info_display));
		assertEquals(View.INVISIBLE, save.findViewById(R.id.save_now_button).getVisibility());
	}

	@Test
	public void manualPickIsSavedAfterLeavingAndComingBack() throws Exception {
		ActivityController<SaveCarPosActivity> screen = saveScreen();
		SaveCarPosActivity save = screen.get();
		fix(LocationManager.GPS_PROVIDER, 41.5, 8);
		// Manual mode hides Save-now until a spot is tapped, though a fix was already found.
		save.findViewById(R.id.man_pos_button).performClick();
		assertEquals(View.INVISIBLE, save.findViewById(R.id.save_now_button).getVisibility());
		assertEquals(save.getString(R.string.display_manual_msg), text(save, R.id.info_display));
		assertEquals(save.getString(R.string.man_pos_msg), ShadowToast.getTextOfLatestToast());

		View mapView = save.getSupportFragmentManager().findFragmentById(R.id.map_save).getView();
		// The stub measures from the view's middle, so dx is 100 and dy 0 whatever size layout
		// gave the view.
		float x = mapView.getWidth() / 2f + 100, y = mapView.getHeight() / 2f;
		mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// The stub acts on ACTION_UP only; the down is sent to complete a real tap sequence.
		mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		GoogleMap map = Screens.map(save, R.id.map_save);
		assertEquals(1, map.getMarkers().size());
		LatLng tapped = map.getMarkers().get(0).getPosition();
		// 100 px east of the camera target at zoom 15: 360 / (256 * 2^15) degrees a pixel
		assertEquals(41.5, tapped.latitude, 1e-9);
		// 2^15 is 32768, so the world is 8388608 px wide and 100 px is about 0.0042915 degrees,
		// giving about 2.5042915; the camera must sit on the fix, 41.5 and 2.5, at zoom 15.
		assertEquals(2.5 + 100 * 360 / (256 * Math.pow(2, 15)), tapped.longitude, 1e-9);
		assertEquals(View.VISIBLE, save.findViewById(R.id.save_now_button).getVisibility());

		// Leaving and coming back keeps the tapped spot as the one Save-now stores, exactly.
		screen.pause().resume();
		save.findViewById(R.id.save_now_button).performClick();
		assertArrayEquals(new double[] { tapped.latitude, tapped.longitude }, Screens.savedSpot(), 0);
		assertEquals(MapCarPosService.class.getName(),
				shadowOf(save.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void gpsLabelFollowsProviderUntilBack() {
		ActivityController<SaveCarPosActivity> screen = saveScreen();
		SaveCarPosActivity save = screen.get();
		TextView label = save.findViewById(R.id.gps_status_save);
		assertEquals(save.getString(R.string.gps_on), label.getText().toString());
		mLocations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		ShadowLooper.idleMainLooper();
		assertEquals(save.getString(R.string.gps_off), label.getText().toString());
		assertEquals(save.getResources().getColor(R.color.gps_off), label.getCurrentTextColor());
		mLocations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ShadowLooper.idleMainLooper();
		assertEquals(save.getString(R.string.gps_on), label.getText().toString());

		save.onBackPressed();
		screen.pause().stop().destroy();
		// After Back and teardown the screen must have removed itself from the location listeners.
		assertFalse(mLocations.getLocationUpdateListeners().contains(save));
	}
}
