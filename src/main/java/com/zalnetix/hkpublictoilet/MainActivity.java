/*
 * Main map screen: on creation it asks the application's MyMapManager to place the map into this
 * activity's fragment manager, and it forwards start, restart and stop to that manager. It also
 * runs an interstitial ad loop. A finished load calls displayInterstitial, which arms a countdown
 * that shows the ad, and closing the ad requests the next one, so ads keep coming while the screen
 * stays visible. While resumed, it registers itself as MyApplication's current activity and clears
 * that on pause or destroy.
 */
package com.zalnetix.hkpublictoilet;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends FragmentActivity {

	public final static String TAG = MainActivity.class.getName();
	private MyApplication mApplication;
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Delay before a loaded interstitial is shown, in milliseconds: 150000 ms is 150 seconds, two
	 * and a half minutes.
	 */
	private static final long MY_AD_COUNT_TIME = 150000;
	private static final String TEST_DEVICE_ID =
		      "YOUR_TEST_DEVICE_ID";
	
	
	  private InterstitialAd interstitial;
	  private CountDownTimer mCountDownTimer;
	  
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_main);
	        mApplication = (MyApplication)getApplicationContext();
	        getActionBar().setDisplayHomeAsUpEnabled(false);
	        getActionBar().setHomeButtonEnabled(false);
	        
	        // Needs MyApplication's map manager to be set before this screen is created; the
	        // getter returns null otherwise, and this call would throw.
	        mApplication.getmMyMapManager().onAddMapToLayout(getSupportFragmentManager());
	        
	        //-----AD--------------
	        // Create the interstitial.
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId(MY_AD_UNIT_ID);

		    interstitial.setAdListener(new AdListener() {
		      @Override
		      public void onAdLoaded() {
		        // Arms the delayed show as soon as an ad is ready, so the first ad appears 150
		        // seconds after loading rather than at once.
		        displayInterstitial();
		      }
		      
		        
		      @Override
		      public void onAdClosed() {
		        // Requests a fresh ad after each close; its onAdLoaded starts the next countdown,
		        // which keeps the cycle going.
		        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).
		        		addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
		        		addTestDevice(TEST_DEVICE_ID).build();
		      	interstitial.loadAd(adRequest);
		      	
		        super.onAdClosed();
		      }
		    });
		    AdRequest adRequest = new AdRequest.Builder().
			        		tagForChildDirectedTreatment(true).
			        		addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
			        		addTestDevice(TEST_DEVICE_ID).
			        		build();
		      	interstitial.loadAd(adRequest);
		   
		    
	    }

	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        getMenuInflater().inflate(R.menu.main, menu);
	        return super.onCreateOptionsMenu(menu);
	    }

	    @Override
	    public boolean onPrepareOptionsMenu(Menu menu) {
	        return super.onPrepareOptionsMenu(menu);
	    }

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
	            case R.id.action_settings:
	            	Intent settingMenu = new Intent(this, SettingsActivity.class);
	            	startActivity(settingMenu);
	                return true;
	            default:
	                return super.onOptionsItemSelected(item);
	        }
	    }
	    
	    @Override
	    protected void onResume() {
	    	mApplication.setmCurrentActivity(this);
	        // If an ad is already loaded, each return to the screen restarts the countdown, so the
	        // full 150 seconds runs again from this point.
	        displayInterstitial();
	        super.onResume();
	    }
	    
	    @Override
	    protected void onRestart() {
	    	super.onRestart();
	    	mApplication.getmMyMapManager().onRestart();
	    }
	    
	    @Override
	    protected void onPause() {
	    	mApplication.setmCurrentActivity(null);
	    	super.onPause();
	    }
	    
	    @Override
	    protected void onDestroy() {
	    	mApplication.setmCurrentActivity(null);
	    	super.onDestroy();
	    }
	    
	    @Override
	    protected void onStart() {
	    	super.onStart();
	    	mApplication.getmMyMapManager().onStart();
	    }
	    
	    @Override
	    protected void onStop() {
	    	mApplication.getmMyMapManager().onStop();
	    	// Cancelling the timer here keeps a pending ad from being shown while the screen is
	    	// not visible; onResume or the next load arms it again.
	    	if (mCountDownTimer != null) {
	    		mCountDownTimer.cancel();
	    	}
	    	super.onStop();
	    }
	    
	    @Override
	    protected void onPostCreate(Bundle savedInstanceState) {
	        super.onPostCreate(savedInstanceState);
	    }

	    @Override
	    public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);
	    }

	    @Override
	    public boolean onKeyDown(int keycode, KeyEvent e) {
	        switch (keycode) {
	            case KeyEvent.KEYCODE_BACK:
	            	// Sends the whole task to the background instead of finishing this activity,
	            	// so the activity is kept rather than destroyed.
	            	moveTaskToBack(true);

	                return true;
	        }

	        return super.onKeyDown(keycode, e);
	    }

	    
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    }

	    @Override
	    public void onAttachedToWindow() {
	        super.onAttachedToWindow();
	    }
	    
	    
	   /**
	    * Does nothing while no ad is loaded; otherwise shows it after MY_AD_COUNT_TIME, with
	    * one-second ticks that do nothing. Each call cancels and replaces mCountDownTimer.
	    */
	   public void displayInterstitial(){
		  if (interstitial.isLoaded()) {
			  if (mCountDownTimer != null) {
				  mCountDownTimer.cancel();
			  }
			  mCountDownTimer = new CountDownTimer(MY_AD_COUNT_TIME, 1000) {
				
				@Override
				public void onTick(long millisUntilFinished) {
					
				}
				
				@Override
				public void onFinish() {
					interstitial.show();
				}
			}; 
			mCountDownTimer.start();
		  }
	   }
}
