// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps the markers and the camera it is given, so that what the map shows can be read. */
public class GoogleMap {
	/** Told of a tap on the map, with the spot tapped. */
	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	private final List<Marker> mMarkers = new ArrayList<Marker>();
	private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2);
	private OnMapClickListener mOnMapClickListener;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, mMarkers);
		mMarkers.add(marker);
		return marker;
	}

	/** The markers now on the map. */
	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(mMarkers);
	}

	public void moveCamera(CameraUpdate update) {
		mCameraPosition = update.mCameraPosition;
	}

	public CameraPosition getCameraPosition() {
		return mCameraPosition;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mOnMapClickListener = listener;
	}

	/**
	 * Ignored here; the real map then shows the device's location dot and a my-location button.
	 */
	public void setMyLocationEnabled(boolean enabled) {
	}

	/**
	 * A tap dx, dy pixels from the middle of the view, turned into a spot on a Web Mercator
	 * world of 256 * 2^zoom pixels around the camera target.
	 */
	void tap(float dx, float dy) {
		if (mOnMapClickListener == null) {
			return;
		}
		double size = 256 * Math.pow(2, mCameraPosition.zoom);
		LatLng target = mCameraPosition.target;
		double sinLat = Math.sin(Math.toRadians(target.latitude));
		double x = (target.longitude + 180) / 360 * size + dx;
		double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * size + dy;
		double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
		mOnMapClickListener.onMapClick(new LatLng(lat, x / size * 360 - 180));
	}
}
