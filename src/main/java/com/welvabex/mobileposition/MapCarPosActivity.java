/*
 * Shows a stored position as an azure marker on a map, beside a live GPS on/off label, an exit
 * button and an ad banner. onCreate lays out and rescales the views, then registers for GPS
 * updates purely so that provider enable and disable events reach this activity. Each onResume
 * refreshes the label and retries map creation, which reads the position from the static
 * MapCarPosService.msPos and so needs it set first. Exit stops that service once a map exists, and
 * onDestroy always drops the location registration.
 */
package com.welvabex.mobileposition;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapCarPosActivity extends FragmentActivity 
	implements View.OnClickListener, LocationListener {
	
	private LocationManager				mLocManager;
	private GoogleMap					mMap = null;
	private TextView 					mGpsStatusTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(R.layout.activity_maps_api);
		// Must run after setContentView, since it looks the views up by id.
		setSizeViews();
		mLocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Zero interval and distance; the fixes themselves are ignored, only the provider
		// callbacks below matter.
		mLocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
		
		// Create the adView
		FrameLayout  		banContain 		= (FrameLayout)  findViewById(R.id.adViewTopMap);
	    AdView adView;
	    
		// Large and extra-large screens get the bigger IAB banner, all others the standard one.
		if (isTablet(this))
			adView = new AdView(this, AdSize.IAB_BANNER, "AD_UNIT_ID_TABLET");
		else{
			adView = new AdView(this, AdSize.BANNER, "AD_UNIT_ID_PHONE");
		}
		
		AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);
	    adView.setVisibility(View.VISIBLE);
	
	    // Add the adView to it
	    banContain.addView(adView);
	}
	
	private void setSizeViews (){
		TextView 	gps_status_view 	= (TextView)findViewById(R.id.gps_status_mapcar);
		Button		exit_button 		= (Button)	findViewById(R.id.exit_map);
		// The status label scales to 35x75 reference pixels with text 12, the exit button to 50x80
		// with text 18.
		setSizeTextView(35, 75, 12, gps_status_view);		
		setSizeTextView(50, 80, 18, exit_button);
	}
	
	// Sizes are given relative to a 320x480 reference screen
	private void setSizeTextView (int h, int w, int t, TextView v) {
		final int 			DEFAULT_H 		= 480;
		final int			DEFAULT_W		= 320;
		DisplayMetrics 		metrics 		= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);	
	
		// With a 720x1280 screen and a 50 px status bar, height 35 gives (1280-50)*35/(480-50) =
		// 100 after integer division.
		int statusBarHeight = getStatusBarHeight();
		// Height relative to the reference height, excluding the status bar
		int rel_height 		= (metrics.heightPixels - statusBarHeight) * h /
				(DEFAULT_H - statusBarHeight);
		v.setHeight(rel_height);
	    // Pixeles
		int totalWidthPx 	= metrics.widthPixels;
	    // On the same screen, width 75 gives 720*75/320 = 168, the fraction dropped.
	    int rel_width 		= totalWidthPx * w/DEFAULT_W;
	    v.setWidth(rel_width);
		// setTextSize(float) takes scaled pixels, so dividing by scaledDensity keeps text at the
		// same share of width: 720*12/(320*2.0) = 13.5.
		float pxTextSize  	= (totalWidthPx * t) /(DEFAULT_W * metrics.scaledDensity);
	    v.setTextSize(pxTextSize);
	}
	
	private int getStatusBarHeight() { 
	      int result = 0;
	      // Looks up the platform's status bar dimension; if the resource is absent the height
	      // stays 0.
	      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	      if (resourceId > 0) {
	          result = getResources().getDimensionPixelSize(resourceId);
	      } 
	      
	      return result;
	}
	
	private boolean isTablet (Context context) {
	    // Keeps only the screen size bits of the layout and compares them with the large bucket.
	    return ((context.getResources().getConfiguration().screenLayout
	            & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
	}
	

	
	@Override
	protected void onResume() {
		super.onResume();
		// Read once per resume; changes while visible arrive through onProviderEnabled and
		// onProviderDisabled.
		boolean isEnabledGPS = mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// Assigned here, so the provider callbacks, which write to this field, depend on onResume
		// having run.
		mGpsStatusTv 		 = (TextView) findViewById(R.id.gps_status_mapcar);
		if (!isEnabledGPS){
			mGpsStatusTv.setTextColor(getResources().getColor(R.color.gps_off));
			mGpsStatusTv.setText(R.string.gps_off);
		}
		else{
			mGpsStatusTv.setTextColor(getResources().getColor(R.color.gps_on));
			mGpsStatusTv.setText(R.string.gps_on);
		}
		setUpMap();		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Back, or Exit before the map was made, leaves the GPS updates on otherwise.
		mLocManager.removeUpdates(this);
	}
		
	/**
	 * It will set up a google maps fragment that will show 
	 * car position
	 * 
	 */
	private void setUpMap (){
		// Built only once; if getMap returns null the field stays null and the next onResume tries
		// again.
		if (mMap == null){
			mMap = ((SupportMapFragment) getSupportFragmentManager().
					findFragmentById(R.id.map_api)).getMap();
			
			if (mMap != null ){
				// The screen stays on only while a map is actually shown.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				// Add Marker & Camera
				LatLng pos = new LatLng (MapCarPosService.msPos.getLatitude(),MapCarPosService.msPos.getLongitude());
				mMap.addMarker (new MarkerOptions().
						position(pos).
						title(getResources().getString(R.string.map_position_msg)).						
						icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
				// Allow map view your current position 
				mMap.setMyLocationEnabled(true);
				// Target view
				mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, SaveCarPosActivity.MAP_ZOOM));
			}
		}
	}

	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case	R.id.exit_map:
			// The service is stopped only if the map was created. Otherwise the activity just
			// finishes, and onDestroy removes the updates.
			if (mMap != null){
				// Discard current best pos
				Intent 		service_ntfc = new Intent(this, MapCarPosService.class);
				stopService(service_ntfc);
				mLocManager.removeUpdates(this);
			}
			finish();
			break;
		default:
			break;
		}
	}
	// To show if user has set on location	
	@Override
	public void onLocationChanged(Location location) {}
	/**
	 * Mirrors the off branch of onResume so the label follows the provider live.
	 */
	@Override
	public void onProviderDisabled(String provider) {
		mGpsStatusTv.setTextColor(getResources().getColor(R.color.gps_off));
		mGpsStatusTv.setText(R.string.gps_off);		
	}
	@Override
	public void onProviderEnabled(String provider) {
		mGpsStatusTv.setTextColor(getResources().getColor(R.color.gps_on));
		mGpsStatusTv.setText(R.string.gps_on);
	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}
	
}
