// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on a map, until it is removed. */
public final class Marker {
	private final MarkerOptions mOptions;
	private final List<Marker> mMapMarkers;

	public Marker(MarkerOptions options, List<Marker> mapMarkers) {
		mOptions = options;
		mMapMarkers = mapMarkers;
	}

	/**
	 * Reads the shared options, so later edits leak in, unlike Maps.
	 */
	public LatLng getPosition() {
		return mOptions.mPosition;
	}

	public String getTitle() {
		return mOptions.mTitle;
	}

	public void remove() {
		mMapMarkers.remove(this);
	}
}
