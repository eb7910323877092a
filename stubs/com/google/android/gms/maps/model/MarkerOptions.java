// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps.model;

/** What a new marker is to be. */
public final class MarkerOptions {
	LatLng mPosition;
	String mTitle;

	public MarkerOptions position(LatLng position) {
		mPosition = position;
		return this;
	}

	public MarkerOptions title(String title) {
		mTitle = title;
		return this;
	}

	/**
	 * Drops the icon; real Maps keeps it for drawing.
	 */
	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}
}
