/*
 * Boots the app under Robolectric the way a launcher would. It checks that the launcher activity
 * is the splash screen and that both ad SDKs have started by the end of its setup. It then
 * advances the main looper to pin down when the splash hands over to the home screen.
 */
package com.example.whatsapp_wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.unity3d.mediation.UnityMediation;
import com.wallpaper.whatsappchat.background.hdtheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app from the manifest's launcher and prints the screen that is up after the splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherSplashOpensHomeAfterFourAndHalfSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so the test follows whichever activity the
        // manifest marks as launcher.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so the SDK start-up checked
        // next must have happened by then.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(AppLovinSdk.isInitialized());
        assertEquals(app.getString(R.string.unityid), UnityMediation.getGameId());
        assertTrue(UnityMediation.isInitialized());

        // 4400 ms of looper time starts nothing and 100 ms more starts the next screen, so the
        // splash delay lies above 4400 ms and at most 4500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4400));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        // Robolectric only records started intents, so the home activity is built by hand from the
        // recorded one.
        Activity home = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        assertTrue(home instanceof MainActivity);
        System.out.println("Screen up: " + home.getClass().getSimpleName());
    }
}
