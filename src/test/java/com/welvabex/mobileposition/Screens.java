/*
 * Robolectric only records startActivity, so nextScreen pops the recorded intent and open builds
 * the class it names, passing the intent on so its extras arrive too. mainScreen chains launcher,
 * a 3 s idle for the splash and nextScreen; the other helpers reach the location manager, a
 * fragment's map and the spot file.
 */
package com.welvabex.mobileposition;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Runs the app as Android would: each screen started from the intent that the app sent. */
final class Screens {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static LocationManager locationManager() {
		return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
	}

	/** The activity that the manifest names as launcher, created and shown. */
	static ActivityController<? extends Activity> launcher() {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return open(launch);
	}

	/** Starts the app from its launcher and lets the 3 s splash pass: the main screen. */
	static ActivityController<MobilePosition> mainScreen() {
		launcher();
		// 3 s is the splash's delay; the idle lets its posted start of the main screen run.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return nextScreen();
	}

	/** The screen that the app started last, created and shown. */
	static <T extends Activity> T next() {
		return Screens.<T>nextScreen().get();
	}

	/** The same, with its lifecycle at hand: to leave it, come back to it or close it. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> nextScreen() {
		// The cast is unchecked: the caller's T must match the started class, or using the result
		// throws ClassCastException.
		return (ActivityController<T>) open(nextStarted());
	}

	static Intent nextStarted() {
		// Consumes the most recent recorded intent and gives null when none is left, which tests
		// use to prove nothing started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static ActivityController<? extends Activity> open(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup takes the activity through create, start, resume and on to visible.
			return Robolectric.buildActivity(type, intent).setup();
		} catch (ClassNotFoundException e) {
			// A component that names no class here fails the test at once.
			throw new AssertionError(e);
		}
	}

	static GoogleMap map(FragmentActivity activity, int id) {
		return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(id)).getMap();
	}

	static File spotFile() {
		return new File(app().getFilesDir(), MobilePosition.FILENAME);
	}

	/** lastlocation.dat: latitude, longitude. */
	static double[] savedSpot() throws IOException {
		try (DataInputStream in = new DataInputStream(new FileInputStream(spotFile()))) {
			// Two big-endian doubles, latitude then longitude, the format DataOutputStream writes
			// and saveSpot produces.
			return new double[] { in.readDouble(), in.readDouble() };
		}
	}

	static void saveSpot(double latitude, double longitude) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(spotFile()))) {
			out.writeDouble(latitude);
			out.writeDouble(longitude);
		}
	}
}
