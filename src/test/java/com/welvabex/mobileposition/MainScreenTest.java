/*
 * Drives the main screen reached through the launcher and splash, and checks what it shows and
 * starts: the banner per locale, Recover's colour, click counters in its preferences, the GPS-off
 * dialog across pause and resume, and both ways to AboutActivity.
 */
package com.welvabex.mobileposition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ActionMode;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Locale;

/** The main screen: banner, buttons, the GPS-off prompt and the way to About. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/** The main screen, made while the given locale is the default. */
	private static MobilePosition mainScreenIn(Locale locale) {
		// The default is restored after creation, so later tests see the locale they started with.
		Locale before = Locale.getDefault();
		Locale.setDefault(locale);
		MobilePosition main = Screens.mainScreen().get();
		Locale.setDefault(before);
		return main;
	}

	@Test
	public void bannerByLocaleClosesAndSaveClicksAreCounted() {
		MobilePosition main = mainScreenIn(new Locale("es", "ES"));
		ImageView banner = main.findViewById(R.id.banner_bitmap);
		assertEquals(R.drawable.logo_banner_es, shadowOf(banner.getDrawable()).getCreatedFromResId());
		main.findViewById(R.id.exit_banner_button).performClick();
		assertEquals(View.INVISIBLE, main.findViewById(R.id.banner_layout).getVisibility());

		Button recover = main.findViewById(R.id.recover_button);
		// No spot file exists here, so Recover shows the off colour.
		assertEquals(main.getResources().getColor(R.color.buttonoff_text_color), recover.getCurrentTextColor());
		main.findViewById(R.id.save_button).performClick();
		main.findViewById(R.id.save_button).performClick();
		// Each click adds one to the count kept under the clickssavepos key of the activity's own
		// preferences.
		assertEquals(2, main.getPreferences(Context.MODE_PRIVATE).getInt(main.getString(R.string.clickssavepos), 0));
		// Each click started the save screen; nextStarted takes only the most recently started of
		// the two intents.
		assertEquals(SaveCarPosActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
	}

	@Test
	public void englishBannerElsewhere() {
		// Spanish without a country still gets the English banner, so the language alone doesn't
		// pick the Spanish one.
		MobilePosition main = mainScreenIn(new Locale("es"));
		ImageView banner = main.findViewById(R.id.banner_bitmap);
		assertEquals(R.drawable.logo_banner_en, shadowOf(banner.getDrawable()).getCreatedFromResId());
	}

	private static void setGps(boolean on) {
		shadowOf(Screens.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
	}

	@Test
	public void gpsPromptShowsOnceAndOpensSettings() {
		// GPS goes off before the screen is made, so the dialog is already up when mainScreen
		// returns.
		setGps(false);
		ActivityController<MobilePosition> main = Screens.mainScreen();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(main.get().getString(R.string.gps_msg), shadowOf(dialog).getMessage().toString());
		main.pause().resume();
		// Pausing and resuming with GPS still off shows no second dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's click listener runs from a posted message, so the looper must idle before
		// the Settings intent is recorded.
		ShadowLooper.idleMainLooper();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Screens.nextStarted().getAction());
		assertFalse(main.get().isFinishing());
	}

	@Test
	public void gpsPromptCancelledWithGpsOffClosesMainScreen() {
		setGps(false);
		MobilePosition main = Screens.mainScreen().get();
		// Cancelling differs from the positive button: with GPS still off it ends the main screen.
		ShadowDialog.getLatestDialog().cancel();
		ShadowLooper.idleMainLooper();
		assertTrue(main.isFinishing());
	}

	@Test
	public void gpsPromptDismissedOnResumeOnceGpsIsOn() {
		setGps(false);
		ActivityController<MobilePosition> main = Screens.mainScreen();
		// GPS comes on while the dialog is up; the next resume must dismiss it and keep the
		// screen.
		setGps(true);
		main.pause().resume();
		ShadowLooper.idleMainLooper();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(main.get().isFinishing());
	}

	@Test
	public void aboutFromOptionsMenu() {
		MobilePosition main = Screens.mainScreen().get();
		assertTrue(shadowOf(main).clickMenuItem(R.id.about_content));
		AboutActivity about = Screens.next();
		assertNotNull(about.findViewById(R.id.about_view));
	}

	@Test
	public void aboutFromLongPress() throws Exception {
		MobilePosition main = Screens.mainScreen().get();
		final Window.Callback activity = main.getWindow().getCallback();
		final ActionMode[] started = new ActionMode[1];
		// The proxy passes every call on to the activity's window callback and keeps the
		// ActionMode from onActionModeStarted, which the test can't reach otherwise.
		main.getWindow().setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Window.Callback.class }, (proxy, method, args) -> {
					if (method.getName().equals("onActionModeStarted")) {
						started[0] = (ActionMode) args[0];
					}
					return method.invoke(activity, args);
				}));
		assertTrue(main.findViewById(R.id.wheresmycar_layout).performLongClick());
		// The long press only starts an action mode; no screen is started yet.
		assertNull(Screens.nextStarted());
		assertTrue(started[0].getMenu().performIdentifierAction(R.id.about_content, 0));
		AboutActivity about = Screens.next();
		assertNotNull(about.findViewById(R.id.scrollView1));
	}
}
