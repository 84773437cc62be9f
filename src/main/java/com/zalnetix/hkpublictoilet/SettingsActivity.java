/*
 * Inflates activity_settings as the whole screen and does nothing more; it keeps no state, reads
 * no extras and returns no result.
 */
package com.zalnetix.hkpublictoilet;

import android.app.Activity;
import android.os.Bundle;

/**
 * Settings screen opened from the map screen's menu; no setting is read yet, so it offers none.
 */
public class SettingsActivity extends Activity {

	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_settings);
	    }
}
