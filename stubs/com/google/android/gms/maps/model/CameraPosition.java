// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps.model;

/** The spot the camera looks at, and its zoom. */
public final class CameraPosition {
	public final LatLng target;
	public final float zoom;

	/**
	 * No null check here; real Maps throws on a null target.
	 */
	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
