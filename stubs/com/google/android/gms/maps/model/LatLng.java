// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps.model;

/** A spot on the earth, in degrees. */
public final class LatLng {
	public final double latitude;
	public final double longitude;

	/**
	 * Stores raw values; real Maps clamps latitude and wraps longitude.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
