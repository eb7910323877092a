// Stand-in for Google Maps (a map renderer and online service, not rebuilt): draws no tiles.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** A plain view standing for the map; a tap on it reaches the map's OnMapClickListener. */
public class SupportMapFragment extends Fragment {
	private final GoogleMap mMap = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(getActivity());
		view.setBackgroundColor(0xFFB5D29E);
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Any release counts as a tap here, even after a drag, which the real map takes as
				// a pan.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mMap.tap(event.getX() - v.getWidth() / 2f, event.getY() - v.getHeight() / 2f);
				}
				return true;
			}
		});
		return view;
	}

	/** The map, once this fragment's view exists; null before. */
	public GoogleMap getMap() {
		return getView() == null ? null : mMap;
	}
}
