/*
 * Starts the app through the platform LoaderManager. SystemInit registers this object as the
 * loader callbacks, and onCreateLoader supplies an INITLoader. onLoadFinished stores a
 * MyMapManager built from the loaded locations on the application, then opens MainActivity and
 * finishes the calling activity. The constructor's context must be an Activity, because later
 * steps cast it.
 */
package com.zalnetix.hkpublictoilet.mysystem;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;

import com.zalnetix.hkpublictoilet.MainActivity;
import com.zalnetix.hkpublictoilet.MyApplication;
import com.zalnetix.hkpublictoilet.loader.INITLoader;
import com.zalnetix.hkpublictoilet.mymap.MyMapManager;

public class MySystemManager implements LoaderManager.LoaderCallbacks<INITLoader.INITResponse> {
    private static final String TAG = MySystemManager.class.getName();
    MyApplication mApplication;
    Context mContext = null;

    public MySystemManager(Context context) {
        mContext = context;
        mApplication = (MyApplication) (context.getApplicationContext());
    }

    public void SystemInit() {
        // The context must be an Activity or this cast throws. initLoader reuses an existing
        // loader with this id.
        Bundle args = new Bundle();
        ((Activity) mContext).getLoaderManager().initLoader(MySystemUtils.LOADER_PAPP_SYSTEM, args, this);
    }

    @Override
    public Loader<INITLoader.INITResponse> onCreateLoader(int id, Bundle args) {
        return new INITLoader(mContext);
    }

    @Override
    public void onLoadFinished(Loader<INITLoader.INITResponse> loader, INITLoader.INITResponse data) {
        // Storing the map manager on the application, not on this activity, keeps it reachable
        // after the activity finishes below.
        mApplication.setmMyMapManager(new MyMapManager(mApplication, data.getmLocations()));
        // Start the main page
        Intent mainIntent = new Intent(mContext, MainActivity.class);
        // The no-animation flag and overridePendingTransition(0, 0) both suppress the transition.
        // Finishing the activity keeps Back from returning to it.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mContext.startActivity(mainIntent);
        ((Activity) mContext).overridePendingTransition(0, 0);
        ((Activity) mContext).finish();
    }

    /**
     * No data from the loader is held here, so there is nothing to release.
     */
    @Override
    public void onLoaderReset(Loader<INITLoader.INITResponse> loader) {
        // do nothing
    }
}
