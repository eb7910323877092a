// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps.model;

/** A marker's look: a hue of the default marker. */
public final class BitmapDescriptor {
	final float mHue;

	BitmapDescriptor(float hue) {
		mHue = hue;
	}
}
