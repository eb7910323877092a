// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps.model;

/** Makes marker looks. */
public final class BitmapDescriptorFactory {
	public static final float HUE_AZURE = 210.0f;

	/**
	 * Ignores hue; real Maps tints the marker with it.
	 */
	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor();
	}
}
