/*
 * Lets the user fix a car position on a map, store it as two doubles in a private file, and then
 * start MapCarPosService. Outside recovery mode, onCreate creates and starts an EstimateCarPos,
 * and onResume registers this activity for its callbacks: onAvailableCarPos fills the shared
 * msFinalPos and draws it, onIntervalContDown moves the progress bar, and onCountDownFinish
 * decides whether Save appears. In recovery mode the stored file is read back and drawn instead.
 * After the manual button, map taps replace those callbacks as the source of msFinalPos.
 */
package com.welvabex.mobileposition;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SaveCarPosActivity extends FragmentActivity implements 
		View.OnClickListener, OnAvailableCarPosListener,
		GoogleMap.OnMapClickListener, LocationListener, AdListener {

	private ProgressBar mProgress;
	private TextView mDisplay;
	private Button mSaveButton;
	/**
	 * Shared static estimator, created and started only outside recovery mode; in recovery,
	 * onResume does not touch it.
	 */
	static public EstimateCarPos msEstimatePos;
	private GoogleMap mMap = null;
	static public final float MAP_ZOOM = 15;
	/**
	 * Zoom used when the camera moves to a drawn position; it starts at MAP_ZOOM and takes the
	 * map's current zoom on each manual tap.
	 */
	private float mMapZoom = MAP_ZOOM;
	/**
	 * Static position that Save writes. It is filled by estimator callbacks, map taps or, on
	 * recovery, the stored file, and is always a separate Location object.
	 */
	static public Location msFinalPos;
	/**
	 * Once the manual button sets this, nothing here clears it: estimator callbacks and progress
	 * updates are then ignored, and only map taps change msFinalPos.
	 */
	private boolean mIsManualMode;
	private Marker mCurrentMark;
	private LocationManager mLocManager;
	private TextView mGpsStatusTv;
	/**
	 * Set by onReceiveAd once the interstitial has loaded and cleared by onResume when a new load
	 * starts; Save shows the ad only while this is true.
	 */
	private boolean mIsAdReady;
	private InterstitialAd mInterstitial;
	private boolean mIsConnected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_car_pos);	
		setSizeViews();
		mProgress = (ProgressBar) findViewById(R.id.progress_countdown);
		mDisplay = (TextView) findViewById(R.id.info_display);
		mSaveButton = (Button) findViewById(R.id.save_now_button);
		mInterstitial= new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
		mInterstitial.setAdListener(this);
		mLocManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);

		// Zero time and distance are requested, but onLocationChanged does nothing. This
		// registration only drives the GPS on/off label through onProviderEnabled and
		// onProviderDisabled.
		mLocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
				this);

		// In recovery mode there is no search: the bar is filled and Save is shown at once, and
		// onResume draws the stored position.
		if (!MobilePosition.sIsRecoverPressed) {
			msEstimatePos = new EstimateCarPos(MobilePosition.msLocManager);
			msEstimatePos.lookUp();
		}

		if (!MobilePosition.sIsRecoverPressed) {
			mDisplay.setText(R.string.display_search_msg);
		} else {
			mProgress.setProgress(100);
			setSaveButtonVisible();
		}
		mIsManualMode = false;
		mCurrentMark = null;

		if (!MobilePosition.sIsRecoverPressed) {
			msEstimatePos.startCountDownLookUp();
		}
		
		// Find the banner container.
		FrameLayout banContain = (FrameLayout) findViewById(R.id.adViewTopSave);
		// Create an ad.
		AdView adViewTop;
		// Large and extra-large screens get the IAB_BANNER size; smaller screens get the standard
		// BANNER.
		if(isTablet(this)){
			adViewTop = new AdView(this, AdSize.IAB_BANNER, "YOUR_TABLET_BANNER_AD_UNIT_ID");
		}else{
			adViewTop = new AdView(this, AdSize.BANNER, "YOUR_PHONE_BANNER_AD_UNIT_ID");
		}
		
		// Initiate a generic request to load it with an ad.
		adViewTop.loadAd(new AdRequest());
		adViewTop.setVisibility(View.VISIBLE);
		// Add the AdView to the view hierarchy.
		banContain.addView(adViewTop);
	}
	
	private void setSizeViews(){
		
		TextView gps_status_view = (TextView) findViewById(R.id.gps_status_save);
		TextView info_displ_view = (TextView) findViewById(R.id.info_display);
		Button saveNow_button = (Button) findViewById(R.id.save_now_button);
		
		
		// Arguments are height, width and text size for a 320x480 layout. A width of 0 leaves the
		// view's width unchanged.
		setSizeTextView(35, 75, 12, gps_status_view);
		setSizeTextView(65, 0, 20, info_displ_view);
		setSizeTextView(65, 0, 20, saveNow_button);
		
		
		
	}
	
	private void setSizeTextView(int h,int w, int t,TextView v) {
		DisplayMetrics metrics = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int statusBarHeight = getStatusBarHeight();
		// Height scales with the usable screen height against a 480-pixel reference, both less the
		// status bar. Example: an 800-pixel screen, a 50-pixel bar and h 65 give (750*65)/430 =
		// 113 after integer division.
		int heightPx = ((metrics.heightPixels-statusBarHeight)*h)/(480-statusBarHeight);
		v.setHeight(heightPx);
		if(w!=0){
			// Width scales against 320 pixels: a 480-pixel width and w 75 give 36000/320 = 112.
			int widthPx =((metrics.widthPixels*w)/320);
			v.setWidth(widthPx);
		}
		// setTextSize takes scaled pixels, so dividing by scaledDensity makes the final pixel size
		// t*widthPixels/320. Example: width 480, t 20 and scaledDensity 1.5 give 9600/480 = 20 sp,
		// which is 30 px.
		float textSizePx = (metrics.widthPixels * t)/(320 * metrics.scaledDensity);
		v.setTextSize(textSizePx);
	}
	
	private int getStatusBarHeight() {
		int result = 0;
		// If the platform's status bar dimension is not found, the result stays 0 and sizes scale
		// against the full 480 reference.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	private boolean isTablet(Context context) {
		// True for SCREENLAYOUT_SIZE_LARGE and XLARGE, the size values at or above LARGE.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	protected void onResume() {

		super.onResume();

		// Cleared on every resume outside manual mode, so only callbacks after this point can
		// supply a position. A manual pick is kept, since nothing would supply it again.
		if (!mIsManualMode) msFinalPos = null;
		// Every resume starts a new interstitial load, and readiness is cleared until onReceiveAd
		// reports that this load is done.
		mInterstitial.loadAd(new AdRequest());
		mIsAdReady=false;
		boolean isEnabledGPS = mLocManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		mGpsStatusTv = (TextView) findViewById(R.id.gps_status_save);
		if (!isEnabledGPS) {
			mGpsStatusTv.setTextColor(getResources().getColor(
					R.color.gps_off));
			mGpsStatusTv.setText(R.string.gps_off);
		} else {
			mGpsStatusTv.setTextColor(getResources().getColor(
					R.color.gps_on));
			mGpsStatusTv.setText(R.string.gps_on);
		}

		if (!MobilePosition.sIsRecoverPressed) {
			msEstimatePos.setOnAvailableCarPosListener(this);
		}
		// The map must be obtained before drawing. If getMap gave null, drawNewMapLoc draws
		// nothing.
		setUpMap();
		if (MobilePosition.sIsRecoverPressed) {
			LatLng pos = readFileLoc();
			drawNewMapLoc(pos);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving with Back, without Save, leaves the GPS status updates on otherwise.
		mLocManager.removeUpdates(this);
	}

	private void drawNewMapLoc(LatLng pos) {
		// pos is null when recovery finds no readable stored file: nothing to draw.
		if (mMap != null && pos != null) {
			// Only one marker is kept: the previous marker is removed before the new one is added.
			if (mCurrentMark != null) {
				mCurrentMark.remove();
			}
			mCurrentMark = mMap.addMarker(new MarkerOptions()
					.position(pos)
					.title(getResources().getString(
							R.string.map_position_msg))
					.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))

					);
			// In manual mode the camera stays where the user put it, so a tap does not recenter
			// the map.
			if (!mIsManualMode) {
				mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos,
						mMapZoom));
			}
		}
	}

	private void setUpMap() {

		// getMap can return null when the map is not ready. mMap then stays null, and the next
		// onResume tries again.
		if (mMap == null) {
			// Try to obtain the mMap from the SupportMapFragment. 
			mMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map_save)).getMap();

			// Check if we were successful in obtaining the mMap.
			if (mMap != null) {
				mMap.setOnMapClickListener(this);
				mMap.setMyLocationEnabled(false);

			}
		}

	}

	public void startMapCarService() {
		// The only caller runs this after a successful write, so the service starts with the
		// stored file in place.
		mLocManager.removeUpdates(this);
		startService(new Intent(this, MapCarPosService.class));
	}

	private LatLng readFileLoc() {
		LatLng lng;
		// Reads the format that writeFileLoc writes: latitude, then longitude, as two big-endian
		// doubles. A missing file, a short file or any other exception returns null.
		try (FileInputStream fileInputS = openFileInput(MobilePosition.FILENAME);
				DataInputStream dataInputS = new DataInputStream(fileInputS)) {
			double lat = dataInputS.readDouble();
			double lon = dataInputS.readDouble();
			lng = new LatLng(lat, lon);

		} catch (Exception e) {
			e.printStackTrace();
			lng = null;
		}
		return lng;
	}

	/** Returns false, after printing the error, when the position could not be stored. */
	private boolean writeFileLoc(Location loc) {
		try {
			// MODE_PRIVATE without append replaces earlier contents, so the file holds only the
			// latest position. A null loc throws inside the try and also returns false.
			FileOutputStream fileOutputS = openFileOutput(
					MobilePosition.FILENAME, Context.MODE_PRIVATE);
			DataOutputStream dataOutputS = new DataOutputStream(fileOutputS);

			dataOutputS.writeDouble(loc.getLatitude());
			dataOutputS.writeDouble(loc.getLongitude());

			dataOutputS.close();
			fileOutputS.close();

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.man_pos_button:
			// Save stays hidden until a map tap picks a point. The bar is filled because estimator
			// progress is ignored from now on.
			mSaveButton.setVisibility(View.INVISIBLE);
			mDisplay.setText(R.string.display_manual_msg);
			mIsManualMode = true;
			if (mCurrentMark != null) {
				mCurrentMark.remove();
			}
			mProgress.setProgress(100);
			Toast.makeText(getApplicationContext(), getString(R.string.man_pos_msg),
					Toast.LENGTH_SHORT).show();

			break;
		case R.id.save_now_button:
			// In recovery without manual mode, the stored coordinates are copied into msFinalPos,
			// so Save writes the same position back before the service starts.
			if (MobilePosition.sIsRecoverPressed && !mIsManualMode) {
				LatLng pos = readFileLoc();
				if (pos == null) {
					// The stored file is gone or unreadable: there is no position to save.
					mDisplay.setText(R.string.loc_no_found);
					break;
				}
				if (msFinalPos == null) {
					msFinalPos = new Location(LocationManager.GPS_PROVIDER);
				}
				msFinalPos.setLatitude(pos.latitude);
				msFinalPos.setLongitude(pos.longitude);
			}
			// A position that was not stored opens no map screen.
			if (!writeFileLoc(msFinalPos)) {
				break;
			}
			// The interstitial is shown only if it has already loaded; the service starts either
			// way.
			if(mIsAdReady)mInterstitial.show();
			startMapCarService();
			break;
		}
	}

	private void setSaveButtonVisible() {
		mDisplay.setText(R.string.empty);
		mSaveButton.setVisibility(View.VISIBLE);
	}

	public void onAvailableCarPos(Location location) {
		if (!mIsManualMode) {
			// Null reports are ignored, so an earlier position is kept.
			if (location != null) {
				if (msFinalPos == null) {
					// The passed Location is copied, either into a new object or with set, so
					// msFinalPos never shares the caller's object.
					msFinalPos = new Location(location);

				} else {
					msFinalPos.set(location);
				}
				LatLng pos = new LatLng(msFinalPos.getLatitude(),
						msFinalPos.getLongitude());
				drawNewMapLoc(pos);
			}
		}
	}

	public void onIntervalContDown(long percent_spent) {
		if (!mIsManualMode) {
			// The value is cast to int for the bar. It is ignored in manual mode, where the bar
			// was already filled to 100.
			mProgress.setProgress((int) percent_spent);
		}
	}

	public boolean isOnline() {
		ConnectivityManager connMgr = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	public void onCountDownFinish() {
		// Network state is checked only here, when the countdown ends.
		mIsConnected=isOnline();
		if (!mIsManualMode) {
			// Save appears only when there is both a position and a network. With neither, the
			// missing position is reported rather than the network.
			if (msFinalPos != null && mIsConnected) {
				setSaveButtonVisible();
			} else {

				if (msFinalPos == null) {
					mDisplay.setText(R.string.loc_no_found);
				} else {
					mDisplay.setText(R.string.net_no_found);
				}
			}
		}
	}

	// the following method implements the OnMapClickListener interface
	public void onMapClick(LatLng point) {
		// Outside manual mode taps do nothing. A tap creates msFinalPos if none exists, or else
		// moves it, then redraws the marker and shows Save.
		if (mIsManualMode) {
			if (msFinalPos == null) {
				msFinalPos = new Location(LocationManager.GPS_PROVIDER);
			}
			msFinalPos.setLatitude(point.latitude);
			msFinalPos.setLongitude(point.longitude);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			mMapZoom = mMap.getCameraPosition().zoom;
			LatLng pos = new LatLng(msFinalPos.getLatitude(),
					msFinalPos.getLongitude());
			drawNewMapLoc(pos);
			setSaveButtonVisible();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	// the following methods are part of the LocationListener interface
	public void onLocationChanged(Location location) {

	}

	public void onProviderDisabled(String provider) {
		// Later provider changes set the label with the same colour and text that onResume uses.
		mGpsStatusTv.setTextColor(getResources()
				.getColor(R.color.gps_off));
		mGpsStatusTv.setText(R.string.gps_off);

	}

	public void onProviderEnabled(String provider) {
		mGpsStatusTv
				.setTextColor(getResources().getColor(R.color.gps_on));
		mGpsStatusTv.setText(R.string.gps_on);

	}

	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	public void onDismissScreen(Ad ad) {
		
	}

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}

	public void onLeaveApplication(Ad ad) {
		
	}

	public void onPresentScreen(Ad ad) {
		
	}

	public void onReceiveAd(Ad ad) {
		// The banner AdView in onCreate is given no listener, so only interstitial loads arrive
		// here.
		if (ad == mInterstitial && mInterstitial.isReady() ) {
			mIsAdReady = true;
						
		}
		
	}

}
