/*
 * Startup screen that builds a MySystemManager, runs its SystemInit and hands the instance to
 * MyApplication so other screens can reach it through the application object. SystemInit runs in
 * onCreate and again in each onResume, so on first launch it runs twice, always on the same
 * instance.
 */
package com.zalnetix.hkpublictoilet;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalnetix.hkpublictoilet.mysystem.MySystemManager;

public class InitActivity extends Activity {
	
	  public final static String TAG = InitActivity.class.getName();
	  private MyApplication mApplication;
	  private MySystemManager mSystem;
	  
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_init);
	        getActionBar().setDisplayHomeAsUpEnabled(false);
	        getActionBar().setHomeButtonEnabled(false);
	        
	        mApplication = (MyApplication)getApplicationContext();
	    	mSystem = new MySystemManager(this);
	    	mSystem.SystemInit();
	    	mApplication.setmMySystemManager(mSystem);

	    }
	    
	    @Override
	     protected void onResume() {
	    	super.onResume();
	    	
	    	mSystem.SystemInit();
	    	mApplication.setmMySystemManager(mSystem);
	    }
	  
	   @Override
	    public boolean onKeyDown(int keycode, KeyEvent e) {
	        switch(keycode) {
	           // Consumes the back key, so this screen cannot be left by pressing back.
	           case KeyEvent.KEYCODE_BACK:
	               return true;
	        }

	        return super.onKeyDown(keycode, e);
	    }
}
