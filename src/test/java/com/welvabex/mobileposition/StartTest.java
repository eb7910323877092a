/*
 * Starts the app from the launcher and times its splash on the main looper's clock, then checks
 * that exactly one main screen follows, even when the splash is recreated during its wait.
 */
package com.welvabex.mobileposition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: the launcher named in the manifest, its 3 s splash, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashGivesWayToMainScreen() {
		Activity welcome = Screens.launcher().get();
		System.out.println("Open screen: " + welcome.getClass().getSimpleName());
		// Back during the splash is ignored: it still isn't finishing at 2.9 s.
		welcome.onBackPressed();
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertFalse(welcome.isFinishing());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		// At 3.0 s the splash finishes and has started the main screen.
		assertTrue(welcome.isFinishing());
		Activity screen = Screens.open(Screens.nextStarted()).get();
		System.out.println("Open screen: " + screen.getClass().getSimpleName());
		assertEquals(MobilePosition.class, screen.getClass());
	}

	@Test
	public void splashTurnedDuringItsWaitOpensMainScreenOnce() {
		Screens.launcher().recreate();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(MobilePosition.class.getName(), Screens.nextStarted().getComponent().getClassName());
		// The recreated splash must not add a second start: nothing else is queued.
		assertNull(Screens.nextStarted());
	}
}
