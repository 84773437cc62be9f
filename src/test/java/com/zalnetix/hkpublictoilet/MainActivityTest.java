/*
 * Checks the map screen against the application's map manager, which is replaced before each test
 * with one holding two toilets. The tests cover the markers and default camera, following a GPS
 * fix and keeping it for the next screen, the interstitial ad's countdown, and the settings menu
 * and back key. Time and background work advance only by idling the Robolectric main looper, which
 * runs posted tasks and moves the clock.
 */
package com.zalnetix.hkpublictoilet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.zalnetix.hkpublictoilet.mymap.MapLocationEntity;
import com.zalnetix.hkpublictoilet.mymap.MyMapManager;
import com.zalnetix.hkpublictoilet.preferences.MyPreferencsUtils;

/** The map screen, with a map manager holding two toilets. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MyApplication mApplication;

    @Before
    public void setUp() {
        mApplication = (MyApplication) RuntimeEnvironment.getApplication();
        List<MapLocationEntity> toilets = new ArrayList<>();
        toilets.add(toilet("Central Pier", 22.287, 114.161));
        toilets.add(toilet("Mong Kok", 22.319, 114.169));
        // A new manager for each test, so no map or location is carried over from an earlier test.
        mApplication.setmMyMapManager(new MyMapManager(mApplication, toilets));
    }

    /**
     * Only the name and position are set, which is all the markers use; the OID and coordinate
     * text stay unset.
     */
    private MapLocationEntity toilet(String name, double latitude, double longitude) {
        MapLocationEntity toilet = new MapLocationEntity(mApplication);
        toilet.setmName(name);
        toilet.setmPosition(new LatLng(latitude, longitude));
        return toilet;
    }

    private static GoogleMap map(MainActivity activity) {
        // Reads the map from the fragment that MyMapManager adds under R.id.map.
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    @Test
    public void mapShowsAMarkerForEachToiletAndOpensOnHongKong() {
        GoogleMap map = map(Robolectric.buildActivity(MainActivity.class).setup().get());
        // One marker per toilet, in list order.
        assertEquals(2, map.getMarkers().size());
        assertEquals("Central Pier", map.getMarkers().get(0).getTitle());
        assertEquals("Mong Kok", map.getMarkers().get(1).getTitle());
        assertEquals(114.169, map.getMarkers().get(1).getPosition().longitude, 0);
        // Nothing is kept in preferences yet, so the camera opens on the default latitude 22.3193.
        assertEquals(22.3193, map.getCameraPosition().target.latitude, 0);
    }

    @Test
    public void cameraFollowsTheFixWhichIsKeptForTheNextMap() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.2783);
        fix.setLongitude(114.1747);
        // ShadowLocationManager passes the fix to the GPS listeners, which include the manager
        // once the screen has started.
        shadowOf((LocationManager) mApplication.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(114.1747, map(controller.get()).getCameraPosition().target.longitude, 0);

        // Stopping saves the fix; String.valueOf(22.2783) is "22.2783".
        controller.pause().stop();
        assertEquals("22.2783", mApplication.getSharedPreferences(MyPreferencsUtils.SHARED_PREFERENCES, 0)
                .getString(MyPreferencsUtils.KEY_LAST_LATITUDE, null));
        // A new screen reads the kept fix and opens the camera on it rather than on the default.
        LatLng reopened = map(Robolectric.buildActivity(MainActivity.class).setup().get()).getCameraPosition().target;
        assertEquals(22.2783, reopened.latitude, 0);
        assertEquals(114.1747, reopened.longitude, 0);
    }

    @Test
    public void adIsShownAfterItsCountdownAndTheNextIsLoadedUntilTheScreenStops() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Read through the activity's field named interstitial. In this stub a load completes only
        // when the main looper runs.
        InterstitialAd ad = ReflectionHelpers.getField(controller.get(), "interstitial");
        // Runs the posted load, so the ad counts as loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
        assertEquals(0, ad.getShownCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        // Pausing and resuming after 100 s restarts the countdown. The ad is still unshown 149 s
        // later (249 s in all) and is shown at 150 s.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(149));
        assertEquals(0, ad.getShownCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ad.getShownCount());
        // Loaded again, because closing the shown ad started the next load, which the same idling
        // ran.
        assertTrue(ad.isLoaded());

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        // Still one show 300 s after stopping, so stopping ends the countdown.
        assertEquals(1, ad.getShownCount());
    }

    @Test
    public void settingsOpenFromTheMenuAndBackKeepsTheMap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // True means the menu item was handled.
        assertTrue(activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(R.id.action_settings)));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        ViewGroup content = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get().findViewById(android.R.id.content);
        // One child: the root inflated from the settings layout.
        assertEquals(1, content.getChildCount());

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Back moves the task behind others instead of finishing, so the map screen and its state
        // stay.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
