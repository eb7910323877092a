package com.welvabex.mobileposition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

public class WelcomeActivity extends Activity {
	private static final int FLIP_INTERVAL_MS = 3000;
	private CountDownTimer mCountDownTimer;
	private WelcomeActivity mThisActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		mThisActivity = this;

		// Timer for 3 seconds
		mCountDownTimer = new CountDownTimer(FLIP_INTERVAL_MS,FLIP_INTERVAL_MS) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				// Inside the anonymous timer, this is the CountDownTimer, so the stored activity
				// reference supplies the Context.
				startActivity(new Intent(mThisActivity, MobilePosition.class));
				// Finishing removes the welcome screen, so back from MobilePosition does not
				// return here.
				finish();
			}
		};
		mCountDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A turned or closed splash must not open the main screen; a new one starts its own timer.
		mCountDownTimer.cancel();
	}

	
	@Override
	public void onBackPressed() {
		// Ignore back button
	}

}
