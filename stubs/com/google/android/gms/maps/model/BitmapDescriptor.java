// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps.model;

/** A marker's look; nothing is drawn. */
public final class BitmapDescriptor {
}
