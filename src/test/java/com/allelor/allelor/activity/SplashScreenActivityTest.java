/*
 * Robolectric tests for the app's launcher activity, which is resolved from the manifest rather
 * than named. They check that it hands off to MainActivity and finishes itself when the ad fails,
 * when the user leaves and returns mid-wait, and when a loaded ad is closed. Private state is read
 * by reflection, and timing tests sleep in real time before idling the main looper.
 */
package com.allelor.allelor.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.ViewGroup;
import androidx.test.platform.app.InstrumentationRegistry;
import com.allelor.allelor.R;
import com.google.android.gms.ads.AdListener;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * Drives the resolved launcher activity through create, start and resume, then requires
     * exactly one view in its content frame.
     */
    private Activity start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.allelor.allelor");
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        return splash;
    }

    /**
     * Only finds fields declared on the owner's own runtime class, not inherited ones.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Consumes the next recorded start intent, so a later call sees the one after it; a null
     * intent throws NullPointerException.
     */
    private static Intent mainStartedBy(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void adFailsToLoad_opensMainActivityAfterTwoSeconds() throws Exception {
        Activity splash = start();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Sleeping 2500 ms passes the two-second wait with margin, and the idle then runs the
        // main-thread work that is due.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainStartedBy(splash)).setup().get();
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void leftDuringWait_opensMainActivityOnce() throws Exception {
        Activity splash = start();
        var in = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming mid-wait must not schedule a second hand-off.
        in.callActivityOnPause(splash);
        in.callActivityOnResume(splash);
        ShadowLooper.idleMainLooper();
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        mainStartedBy(splash);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void adLoadedThenClosed_opensMainActivity() throws Exception {
        Activity splash = start();
        assertEquals(PixelFormat.RGBA_8888, splash.getWindow().getAttributes().format);
        // Fires the InterstitialAd's registered listener directly rather than going through a
        // load.
        AdListener listener = (AdListener) field(field(splash, "interstitial"), "listener");
        listener.onAdLoaded();
        listener.onAdClosed();
        mainStartedBy(splash);
        Object timer = field(splash, "waitTimer");
        // A late failure after the ad closed must leave the same timer object in place.
        listener.onAdFailedToLoad(2);
        assertSame(timer, field(splash, "waitTimer"));
    }
}
