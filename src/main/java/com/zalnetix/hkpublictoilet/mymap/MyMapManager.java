/*
 * Draws one marker per toilet and keeps the camera on the device's latest location, which is
 * carried between screens in private shared preferences. onAddMapToLayout must run first. It
 * places the markers, loads the kept coordinates or the default, and moves the camera, and every
 * later call relies on the map and location it sets. Between onStart and onStop each GPS fix
 * replaces the location and recentres the camera. onStop unregisters the listener and writes the
 * location back as text.
 */
package com.zalnetix.hkpublictoilet.mymap;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.app.FragmentManager;

import java.util.List;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalnetix.hkpublictoilet.R;
import com.zalnetix.hkpublictoilet.preferences.MyPreferencsUtils;

/**
 * Shows the toilets on a map and follows the device's location, keeping the last fix in the
 * shared preferences so that the map opens on it.
 */
public class MyMapManager implements LocationListener {
    /** Where the map opens while no location is kept: Hong Kong. */
    private static final String DEFAULT_LATITUDE = "22.3193";
    /**
     * Kept as text because the preferences hold coordinates as strings, which are parsed on the
     * way back in.
     */
    private static final String DEFAULT_LONGTITUDE = "114.1694";
    /**
     * Every camera move uses this zoom, so each fix sets the zoom back to 15.
     */
    private static final float ZOOM = 15;

    private final Context mContext;
    /**
     * Read only once, in onAddMapToLayout; entities added to the list later get no marker.
     */
    private final List<MapLocationEntity> mLocations;
    private GoogleMap mMap;
    /**
     * Null until onAddMapToLayout sets it; onStop and onRestart need it set.
     */
    private LatLng mLastLocation;

    public MyMapManager(Context context, List<MapLocationEntity> locations) {
        mContext = context;
        mLocations = locations;
    }

    public void onAddMapToLayout(FragmentManager fragmentManager) {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        fragmentManager.beginTransaction().add(R.id.map, mapFragment).commit();
        mMap = mapFragment.getMap();
        for (MapLocationEntity location : mLocations) {
            mMap.addMarker(new MarkerOptions().position(location.getmPosition()).title(location.getmName()));
        }
        SharedPreferences preferences = getPreferences();
        // With nothing kept, this gives (22.3193, 114.1694). A value saved by onStop, such as
        // "22.2783", parses back to the same double.
        mLastLocation = new LatLng(
                Double.parseDouble(preferences.getString(MyPreferencsUtils.KEY_LAST_LATITUDE, DEFAULT_LATITUDE)),
                Double.parseDouble(preferences.getString(MyPreferencsUtils.KEY_LAST_LONGTITUDE, DEFAULT_LONGTITUDE)));
        onRestart();
    }

    public void onStart() {
        // Zero time and zero distance ask for every GPS fix. Without location permission,
        // requestLocationUpdates throws SecurityException.
        getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    public void onStop() {
        getLocationManager().removeUpdates(this);
        // String.valueOf writes the shortest text that parses back to the same double, and apply
        // saves in the background.
        getPreferences().edit()
                .putString(MyPreferencsUtils.KEY_LAST_LATITUDE, String.valueOf(mLastLocation.latitude))
                .putString(MyPreferencsUtils.KEY_LAST_LONGTITUDE, String.valueOf(mLastLocation.longitude))
                .apply();
    }

    public void onRestart() {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLastLocation, ZOOM));
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only latitude and longitude are kept; the fix's accuracy and time are dropped.
        mLastLocation = new LatLng(location.getLatitude(), location.getLongitude());
        onRestart();
    }

    private LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(MyPreferencsUtils.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }
}
