/*
 * Application-wide holder shared by the activities: InitActivity stores its MySystemManager here,
 * and MainActivity reads the MyMapManager and records itself as the current activity. Each getter
 * returns null until its setter has been called.
 */
package com.zalnetix.hkpublictoilet;

import android.app.Activity;
import android.app.Application;

import com.zalnetix.hkpublictoilet.mymap.MyMapManager;
import com.zalnetix.hkpublictoilet.mysystem.MySystemManager;

public class MyApplication extends Application {

	
	private MySystemManager mMySystemManager;
	private MyMapManager mMyMapManager;
	/**
	 * Non-null only while MainActivity is resumed, since it clears this on pause and on destroy.
	 */
	private Activity mCurrentActivity = null; 
	
	public MyMapManager getmMyMapManager() {
		return mMyMapManager;
	}

	
	public MySystemManager getmMySystemManager() {
		return mMySystemManager;
	}

	public void setmMySystemManager(MySystemManager mMySystemManager) {
		this.mMySystemManager = mMySystemManager;
	}
	
	public void setmMyMapManager(MyMapManager mMyMapManager) {
		this.mMyMapManager = mMyMapManager;
	}
	
	public Activity getmCurrentActivity(){
		return mCurrentActivity;
	}

	public void setmCurrentActivity(Activity mCurrentActivity) {
		this.mCurrentActivity = mCurrentActivity;
	}

	
}
