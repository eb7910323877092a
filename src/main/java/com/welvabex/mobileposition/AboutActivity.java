/*
 * Inflates the about layout as the whole screen and does nothing else: it keeps no state and
 * handles no input.
 */
package com.welvabex.mobileposition;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened from the main screen's menu, action mode and context menu.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
