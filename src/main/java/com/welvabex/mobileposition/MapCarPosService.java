/*
 * Copies the save screen's final position into a static field and opens the map screen, on every
 * start command.
 */
package com.welvabex.mobileposition;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

/**
 * Holds the saved car position after Save-now and shows it on MapCarPosActivity. Stopped by the
 * map screen's Exit.
 */
public class MapCarPosService extends Service {
	// Saved position read by MapCarPosActivity
	public static Location msPos;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A copy, so later changes to msFinalPos don't move msPos.
		msPos = new Location(SaveCarPosActivity.msFinalPos);
		Intent mapIntent = new Intent(this, MapCarPosActivity.class);
		// Started from a service, so the activity needs a task of its own.
		mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(mapIntent);
		// Not sticky: a killed service isn't recreated to redo this start.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
