// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Where a camera move puts the camera. */
public final class CameraUpdate {
	final CameraPosition mCameraPosition;

	CameraUpdate(CameraPosition cameraPosition) {
		mCameraPosition = cameraPosition;
	}
}
