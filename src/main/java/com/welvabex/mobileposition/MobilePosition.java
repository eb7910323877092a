package com.welvabex.mobileposition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.util.Locale;

/**
 * Main GUI of the app
 *
 */
@SuppressLint("NewApi")
public class MobilePosition extends FragmentActivity
	implements View.OnClickListener, View.OnLongClickListener{
	// CONSTANTS
	public final static int 			SEARCH_CAR_POS  = 1;
	/**
	 * Request codes for startActivityForResult. Both start SaveCarPosActivity, so the code tells a
	 * new search from a recovery.
	 */
	public final static int				RECOVER_CAR_POS = 2;
	/**
	 * Compared with Locale.toString(), which gives forms like "es_ES". A plain "es" locale gets
	 * the English banner.
	 */
	public static final String 			SPAIN			= "es_ES";
	/**
	 * Stored in internal storage. Whether it exists at creation decides if recovery is offered.
	 */
	public static final String 			FILENAME 	    = "lastlocation.dat";
	// Vars	
	private MobilePosition				mThis;
	private ToggleOnGPSFragment 		mToggleOnGPSFrag;
	private SharedPreferences			mSharedPref;
	private int 					    mClicksSavePos; // Counter clicks to save current or better car Pos
	private int 						mClicksLastPos; // Counter clicks to recover previous position
	private boolean						mIsEnabledGPS;
	private boolean						mHasOldLoc;
	// Public class static vars
	public static LocationManager		msLocManager;
	/**
	 * Static so other classes can reach the activity and location manager. They hold the most
	 * recently created instance.
	 */
	public static MobilePosition        msWheresMyCarActivity;
	/**
	 * Static so the GPS toggle is shown at most once per process rather than on every resume.
	 */
	public static boolean 				msIsToggleGPSShowed;
	public static boolean 				sIsRecoverPressed; // flag to know if a recovery (pressed) happened
	// ActionBar
	private ActionMode.Callback 		mActionModeCallback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so it is already available while fragments are restored
		// there.
		msLocManager	= (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_position);
		// Variable to access this activity object from anywhere
		msWheresMyCarActivity = this;
		mToggleOnGPSFrag = null;
		msIsToggleGPSShowed	= false;
		mHasOldLoc			= false;
		// Auxiliary setters
		setLocaleBanner();
		setUpContextMenu ();
		setPosButtons();
		setUpAdViews();
		setFileMetrics();
	}
	
	// Method to set right image on the top banner.
	private void setLocaleBanner() {
		ImageView banner = (ImageView) findViewById(R.id.banner_bitmap);
		Locale 	locale	 = Locale.getDefault();
		if (locale.toString().equals(SPAIN)){
			banner.setImageResource(R.drawable.logo_banner_es);
		}
		else{
			banner.setImageResource(R.drawable.logo_banner_en);
		}
	}
	
	@SuppressLint("NewApi")
	private void setUpContextMenu (){
		final RelativeLayout wheresmycarLayout = (RelativeLayout) findViewById(R.id.wheresmycar_layout);
		// ActionMode needs API 11. Older devices fall back to a floating context menu on long
		// press.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			registerForContextMenu(wheresmycarLayout);
		else {
			wheresmycarLayout.setOnLongClickListener(this);
			// The anonymous callback needs the activity to build its Intent, so mThis holds it.
			mThis 					= this;
			mActionModeCallback 	= new ActionMode.Callback() { 
				@Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
					MenuInflater inflater = getMenuInflater();
					inflater.inflate(R.menu.activity_mobile_position, menu);
		            return true;
		        }
				// Called each time the action mode is shown. Always called before onCreateActionMode, 
				// but may be called multiple times if the mode is invalidated.
				@Override public boolean onPrepareActionMode(ActionMode mode, Menu menu){      
					// Returning false means the menu was not changed.
					return false; // Return false if nothing is done
				}
				// Called when the user selects a contextual menu item
				@Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		            switch (item.getItemId()) {
		                case R.id.about_content:
		                    startActivity( new Intent (mThis, AboutActivity.class));
		                	mode.finish(); // Action picked, so close the CAB
		                    return true;
		                default:
		                    return false;
		            }
		        }
				// exit
				@Override public void onDestroyActionMode(ActionMode mode) {}};
		}						
	}
	
	private void setPosButtons(){
		DisplayMetrics metrics 	= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Save button
		LinearLayout save_button_layout 	= (LinearLayout) findViewById(R.id.save_button_layout);
		Button 		 save_button 			= (Button)    	 findViewById(R.id.save_button);
		
		// Recover button
		LinearLayout recover_button_layout 	= (LinearLayout) findViewById(R.id.rec_button_layout);
		Button 		 rec_button = (Button)  	  findViewById(R.id.recover_button);
		
		final int            DEFAULT_H 		= 480;
		final int			 DEFAULT_W		= 320;
		int 				 statusBarHeight = getStatusBarHeight();
		// Relation pix scrHeight & Default_Height
		int vPaddingPx = ((metrics.heightPixels - statusBarHeight) * 140 ) / 
				(DEFAULT_H - statusBarHeight);

		save_button_layout.setPadding(0, vPaddingPx, 0, 0);
		recover_button_layout.setPadding (0, 0, 0, vPaddingPx);
		
		int buttonHeightPx  = ((metrics.heightPixels - statusBarHeight) * 35) /
				(DEFAULT_H - statusBarHeight);
		save_button.setHeight(buttonHeightPx);
		rec_button.setHeight(buttonHeightPx);
		// For a 720 px wide screen: 720 * 120 / 320 = 270 px.
		int buttonWidthPx  = metrics.widthPixels * 120/DEFAULT_W;
		save_button.setWidth(buttonWidthPx);
		rec_button.setWidth(buttonWidthPx);
		
		int totalWidthPx 	= metrics.widthPixels;
		// Same scaling as the map screen. For 720 px and scaledDensity 2: 8640 / 640 = 13.5 sp.
		float pxTextSize  	= (totalWidthPx * 12) /(DEFAULT_W * metrics.scaledDensity);
		save_button.setTextSize(pxTextSize);
		rec_button.setTextSize(pxTextSize);
	}
	
	private void setUpAdViews (){
		// Create the adBottomView
		FrameLayout  		banContain 		= (FrameLayout)  findViewById(R.id.adViewBottom);
	    AdView adBottomView;
	    
		if (isTablet(this))
			adBottomView = new AdView(this, AdSize.IAB_BANNER, "AD_UNIT_ID_TABLET");
		else{
			adBottomView = new AdView(this, AdSize.BANNER, "AD_UNIT_ID_PHONE");
		}
	
		AdRequest adBottomRequest = new AdRequest();
	    adBottomView.loadAd(adBottomRequest);
	    adBottomView.setVisibility(View.VISIBLE);
	
	    // Add the adView to it
	    banContain.addView(adBottomView);
	}
	
	private void setFileMetrics (){
		Button rec_button = (Button)  findViewById(R.id.recover_button);
		File 	fileObj = new File (getFilesDir(), FILENAME);
		// Without the file, the recover button keeps its default colour and its clicks do nothing.
		if (fileObj.exists()){
			// Change recover button str status. Let him know that has last saved pos
			mHasOldLoc = true;
			rec_button.setTextColor(getResources().getColor(R.color.button_text_color));
		}
		// Metrics to track user interactions
		mSharedPref 	= getPreferences(Context.MODE_PRIVATE);
		// Counters start at 0 on first run. getPreferences keeps them private to this activity.
		mClicksSavePos 	= mSharedPref.getInt(getString(R.string.clickssavepos), 0);
		mClicksLastPos 	= mSharedPref.getInt(getString(R.string.clickslastpos), 0);
	}
	
	private int getStatusBarHeight() { 
	      int result = 0;
	      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	      if (resourceId > 0) {
	          result = getResources().getDimensionPixelSize(resourceId);
	      } 
	      
	      return result;
	} 
	
	private boolean isTablet (Context context) {
	    return ((context.getResources().getConfiguration().screenLayout
	            & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
	}
	
	/**
	 * It will provide a GPS toggle On/Off button
	 * (top-bar: left coner)
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mIsEnabledGPS		= msLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
		// The toggle is shown only while GPS is off and not yet shown in this process. It is
		// dismissed once GPS is on.
		if (!mIsEnabledGPS){
			if (!msIsToggleGPSShowed){
				// Add drop down toggle buttoon to change GPS provider status (on/off)
				mToggleOnGPSFrag = new ToggleOnGPSFragment();
				mToggleOnGPSFrag.show(getSupportFragmentManager(),
							getResources().getString(R.string.tag_frame_gps));
				msIsToggleGPSShowed	= true;
			}
		}else if (msIsToggleGPSShowed){
			mToggleOnGPSFrag.dismiss();
		}
		/* Recover flag is set to true when the recovering pos process starts
		 * and reset to false at this point.
		 */ 
		sIsRecoverPressed = false;
	}
	
	@Override public boolean onLongClick(View v) { 
		// Marks the view selected and opens the contextual action bar. Returning true consumes the
		// long press.
		v.setSelected(true);
		startActionMode(mActionModeCallback); 
		return true; 
	}
	
	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_mobile_position, menu);
    }
	
	@Override
    public boolean onContextItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.about_content:
                startActivity( new Intent (this, AboutActivity.class));
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_mobile_position, menu);
		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.about_content:
                startActivity( new Intent (this, AboutActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor 	editor = mSharedPref.edit();
		switch (v.getId()){
			// Save button was hit
			case R.id.save_button:
				// Pre-increment stores the count including this click. commit() writes it before
				// the next screen starts.
				editor.putInt(getString(R.string.clickssavepos), ++mClicksSavePos);
				editor.commit();
				startActivityForResult ( new Intent(this, SaveCarPosActivity.class), SEARCH_CAR_POS);
				break;
			// Recover button pressed
			case R.id.recover_button:
				// Recovery is possible only if a saved file existed when this activity was
				// created.
				if (mHasOldLoc){
					editor.putInt(getString(R.string.clickslastpos), ++mClicksLastPos);
					editor.commit();
					sIsRecoverPressed = true;
					startActivityForResult ( new Intent(this, SaveCarPosActivity.class), RECOVER_CAR_POS);
				}
				break;
			// Top bar.
			case R.id.exit_banner_button:				
			    RelativeLayout layout = (RelativeLayout) findViewById(R.id.banner_layout);
			    // INVISIBLE keeps the banner's space in the layout.
			    layout.setVisibility(View.INVISIBLE);
			    break;
		}
	}
}
