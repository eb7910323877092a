/*
 * Shows a dialog asking the user to turn on GPS, with one button that opens the system location
 * settings. If the dialog is cancelled while GPS is still off, the activity held in
 * MobilePosition.msWheresMyCarActivity is finished. Every dismissal clears
 * MobilePosition.msIsToggleGPSShowed.
 */
package com.welvabex.mobileposition;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ToggleOnGPSFragment extends DialogFragment implements DialogInterface.OnClickListener{
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.gps_msg)
               .setCancelable(true)
               .setPositiveButton(R.string.go_gps_settings, this);
        
        return builder.create();
	}

	public void onClick(DialogInterface dialog, int which) {
		
		Intent callGPSSettingIntent = new Intent(
				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// The settings intent replaces the host activity's intent and is then started from it.
		getActivity().setIntent(callGPSSettingIntent);
		getActivity().startActivity(getActivity().getIntent());
		
	}
	
	public void onCancel(DialogInterface dialog) {
		
		super.onCancel(dialog);
		// GPS state is read when the dialog is cancelled, so turning GPS on before cancelling
		// keeps the activity open.
		boolean isEnabledGPS = MobilePosition.msLocManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if(!isEnabledGPS){
			MobilePosition.msWheresMyCarActivity.finish();  
		}
		
			
	}
	
	public void onDismiss (DialogInterface dialog){
		
		super.onDismiss(dialog);
		MobilePosition.msIsToggleGPSShowed=false;
	}

}
