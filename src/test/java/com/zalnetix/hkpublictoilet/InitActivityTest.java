/*
 * Starts the app the way the launcher would and follows it to the map. It resolves the launcher
 * activity from the manifest and checks that it is InitActivity and that it consumes the back key.
 * It then pumps the main looper until that activity finishes, since the toilets are loaded on a
 * background thread. The activity it starts is built as the map screen, whose markers must match
 * the bundled toilet list.
 */
package com.zalnetix.hkpublictoilet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.SupportMapFragment;

/** The start: the manifest's launcher, followed to the map screen. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    @Test
    public void launcherLoadsTheToiletsAndOpensTheMap() throws Exception {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity init = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(init instanceof InitActivity);
        // True means the back key is consumed while loading instead of leaving the screen.
        assertTrue(init.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Up to 1000 rounds of 10 ms, about ten seconds, each letting the main looper run what the
        // background load has posted.
        for (int i = 0; i < 1000 && !init.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(init.isFinishing());
        Intent main = shadowOf(init).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity map = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map);
        // Markers are expected in load order, so index 2 is the third toilet read.
        assertEquals(5, fragment.getMap().getMarkers().size());
        assertEquals("Kowloon Park Public Toilet", fragment.getMap().getMarkers().get(2).getTitle());
        // A delta of 0 means the latitude must parse to exactly 22.3.
        assertEquals(22.3, fragment.getMap().getMarkers().get(2).getPosition().latitude, 0);
    }
}
