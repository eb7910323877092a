/*
 * Follows a stored spot from the spot file through Recover, the save screen and Save-now to the
 * map screen, checking each step against the stored numbers. Robolectric only records a started
 * service, so saveNow runs MapCarPosService from the recorded intent itself and then opens the
 * screen it starts.
 */
package com.welvabex.mobileposition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Recover on the main screen, and the map screen that Save-now leads to. */
@RunWith(RobolectricTestRunner.class)
public class MapCarPosTest {

	/** Save-now on the save screen: the service it starts, and the map screen the service opens. */
	private static ActivityController<MapCarPosActivity> saveNow(SaveCarPosActivity save) {
		save.findViewById(R.id.save_now_button).performClick();
		Intent service = shadowOf(save.getApplication()).getNextStartedService();
		// Create, then one start command with flags 0 and start id 1, as the system would deliver
		// it; the command is what opens the map screen.
		Robolectric.buildService(MapCarPosService.class, service).create().startCommand(0, 1);
		return Screens.nextScreen();
	}

	@Test
	public void recoverShowsStoredSpotAndMapScreenExits() throws Exception {
		Screens.saveSpot(40.4168, -3.7038);
		MobilePosition main = Screens.mainScreen().get();
		Button recover = main.findViewById(R.id.recover_button);
		// With a stored spot Recover uses the normal text colour, not the off one seen when no
		// file exists.
		assertEquals(main.getResources().getColor(R.color.button_text_color), recover.getCurrentTextColor());
		recover.performClick();
		assertEquals(1, main.getPreferences(Context.MODE_PRIVATE).getInt(main.getString(R.string.clickslastpos), 0));

		SaveCarPosActivity save = Screens.next();
		// A recovered spot needs no search: the countdown is full and Save-now shows at once.
		assertEquals(100, ((ProgressBar) save.findViewById(R.id.progress_countdown)).getProgress());
		assertEquals(View.VISIBLE, save.findViewById(R.id.save_now_button).getVisibility());
		LatLng shown = Screens.map(save, R.id.map_save).getMarkers().get(0).getPosition();
		assertEquals(40.4168, shown.latitude, 0);
		assertEquals(-3.7038, shown.longitude, 0);

		MapCarPosActivity map = saveNow(save).get();
		// Save-now writes back exactly the spot it showed; a delta of 0 demands equal doubles.
		assertArrayEquals(new double[] { 40.4168, -3.7038 }, Screens.savedSpot(), 0);
		assertEquals(40.4168, MapCarPosService.msPos.getLatitude(), 0);
		GoogleMap googleMap = Screens.map(map, R.id.map_api);
		assertEquals(1, googleMap.getMarkers().size());
		assertEquals(-3.7038, googleMap.getMarkers().get(0).getPosition().longitude, 0);
		assertEquals(map.getString(R.string.map_position_msg), googleMap.getMarkers().get(0).getTitle());
		assertEquals(15, googleMap.getCameraPosition().zoom, 0);
		assertEquals(40.4168, googleMap.getCameraPosition().target.latitude, 0);

		map.findViewById(R.id.exit_map).performClick();
		assertEquals(MapCarPosService.class.getName(),
				shadowOf(map.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertTrue(map.isFinishing());
	}

	@Test
	public void recoverOnceStoredSpotIsGoneSavesNothing() throws Exception {
		Screens.saveSpot(40.4168, -3.7038);
		MobilePosition main = Screens.mainScreen().get();
		// The file is removed only after the main screen is made, so Recover still opens the save
		// screen, which then finds no spot to show or save.
		assertTrue(Screens.spotFile().delete());
		main.findViewById(R.id.recover_button).performClick();
		SaveCarPosActivity save = Screens.next();
		assertTrue(Screens.map(save, R.id.map_save).getMarkers().isEmpty());
		save.findViewById(R.id.save_now_button).performClick();
		// No service is started and nothing is written back, so Save-now doesn't recreate the
		// missing file.
		assertNull(shadowOf(save.getApplication()).getNextStartedService());
		assertFalse(Screens.spotFile().exists());
		assertEquals(save.getString(R.string.loc_no_found), ((TextView) save.findViewById(R.id.info_display)).getText().toString());
	}

	@Test
	public void recoverWithoutStoredSpotStartsNothing() {
		MobilePosition main = Screens.mainScreen().get();
		main.findViewById(R.id.recover_button).performClick();
		// Without a file Recover starts nothing and its click isn't even counted.
		assertNull(Screens.nextStarted());
		assertEquals(0, main.getPreferences(Context.MODE_PRIVATE).getInt(main.getString(R.string.clickslastpos), 0));
	}

	@Test
	public void mapScreenGpsLabelFollowsProviderUntilBack() throws Exception {
		Screens.saveSpot(1, 2);
		Screens.mainScreen().get().findViewById(R.id.recover_button).performClick();
		ActivityController<MapCarPosActivity> screen = saveNow(Screens.<SaveCarPosActivity>next());
		MapCarPosActivity map = screen.get();
		TextView label = map.findViewById(R.id.gps_status_mapcar);
		assertEquals(map.getString(R.string.gps_on), label.getText().toString());
		shadowOf(Screens.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// The looper is idled so the provider change can reach the screen before the label is
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals(map.getString(R.string.gps_off), label.getText().toString());

		map.onBackPressed();
		screen.pause().stop().destroy();
		// After Back and the full teardown the map screen must no longer be a location listener,
		// so nothing keeps updating a destroyed screen.
		assertFalse(shadowOf(Screens.locationManager()).getLocationUpdateListeners().contains(map));
	}
}
