/*
 * Robolectric tests of the home screen: where its native ad comes from, the wallpapers button with
 * and without an interstitial, share, rate and the guide slider. store and idle are shared with
 * the other test classes. The ad path depends on the MyPrefsFile keys that store writes before the
 * activity is built.
 */
package com.example.whatsapp_wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.smarteist.autoimageslider.SliderView;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;
import com.wallpaper.whatsappchat.background.hdtheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    final Application app = RuntimeEnvironment.getApplication();

    static void store(String key, String value) {
        // commit() writes the value before returning, so an activity built right after sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static void idle() {
        // Runs every task already posted to the main looper, such as ad callbacks and delayed
        // navigation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void nativeAdTakesMaxPathUnlessFacebookIdStored() {
        MainActivity max = home();
        FrameLayout ads = max.findViewById(R.id.ads_linearlayout);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof MaxNativeAdView);
        // With no fb_Ids stored, the MAX path runs and keeps the loaded ad.
        assertNotNull(max.ad);

        store("fb_Ids", "fb-native");
        MainActivity facebook = home();
        ads = facebook.findViewById(R.id.ads_linearlayout);
        assertEquals(1, ads.getChildCount());
        assertFalse(ads.getChildAt(0) instanceof MaxNativeAdView);
        // Once a Facebook id is stored, the container holds one view that is not a MAX view and no
        // MAX loader is made.
        assertNull(facebook.nativeAdLoader);
    }

    @Test
    public void wallpapersOpensCategoriesDirectlyWhenAdsOff() {
        MainActivity activity = home();
        activity.btnWallpapers.performClick();
        assertEquals(Wallpaper_Categories.class.getName(), started().getComponent().getClassName());
        assertFalse(activity.progressHud.isShowing());
    }

    @Test
    public void wallpapersGoesThroughInterstitialWhenAdsOn() {
        store("Admob_Ids", "admob");
        MainActivity activity = home();
        activity.btnWallpapers.performClick();
        assertTrue(activity.progressHud.isShowing());
        // Navigation waits for the interstitial path, so nothing has launched before the looper is
        // idled.
        assertNull(started());
        idle();
        assertFalse(activity.progressHud.isShowing());
        assertEquals(Wallpaper_Categories.class.getName(), started().getComponent().getClassName());

        activity.progressHud.d();
        // A failed interstitial load should hide the hud and still open the categories.
        activity.interstitialLoadListener.onInterstitialFailedLoad(null, LoadError.NO_FILL, "no fill");
        assertFalse(activity.progressHud.isShowing());
        assertEquals(Wallpaper_Categories.class.getName(), started().getComponent().getClassName());

        // An ad that fails to show still lets the user on to the categories.
        new InterstitialAd(activity, "Interstitial_Android").show(activity.interstitialShowListener);
        idle();
        assertEquals(Wallpaper_Categories.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        home().btnShare.performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must hold the store link built from this app's package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void rateOpensMarketOrToastsWithoutOne() {
        MainActivity activity = home();
        activity.btnRate.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());

        // With this set, a start whose intent no activity can handle throws, which sends the rate
        // button to its toast instead.
        shadowOf(app).checkActivities(true);
        activity.btnRate.performClick();
        assertNull(started());
        // The expected toast text starts with a space.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideShowsSixSlidesThatMoveOnByThemselves() {
        home().btnGuide.performClick();
        Intent intent = started();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        SliderView slider = guide.findViewById(R.id.image_slider);
        ImageView slide = slider.findViewById(R.id.image_view);
        assertEquals(R.drawable.popup_1, shadowOf(slide.getDrawable()).getCreatedFromResId());
        // One cycle of CYCLE_MS moves from popup_1 to popup_2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SliderView.CYCLE_MS));
        assertEquals(R.drawable.popup_2, shadowOf(slide.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SliderView.CYCLE_MS * 5));
        // Five more cycles reach the seventh step, and 6 mod 6 = 0 wraps back to popup_1, which
        // proves that there are six slides.
        assertEquals(R.drawable.popup_1, shadowOf(slide.getDrawable()).getCreatedFromResId());
    }
}
