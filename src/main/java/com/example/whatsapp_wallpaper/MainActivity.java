/*
 * Home screen that shows one native ad and sends its four buttons to wallpaper categories,
 * sharing, store rating and the guide. onCreate picks one native ad network per launch. It uses a
 * Facebook native ad when AdConfig enables it with a non-empty id, and otherwise an AppLovin MAX
 * loader whose results go to AdViewListener. The wallpapers button may first load a Unity
 * interstitial, and the two listener fields then take over. A failed load, a closed ad and a
 * failed show each start Wallpaper_Categories. onDestroy releases the MAX loader when one was
 * created.
 */
package com.example.whatsapp_wallpaper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.example.whatsapp_wallpaper.Ads.AdConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.wallpaper.whatsappchat.background.hdtheme.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created only on the non-Facebook path in onCreate and null otherwise, which onDestroy
     * checks.
     */
    public MaxNativeAdLoader nativeAdLoader;

    public RelativeLayout btnWallpapers, btnShare,btnRate,btnGuide;

    /**
     * Passed as the flags argument to getApplicationInfo, so no extra application info is
     * requested.
     */
    public static final int zero=0;



    /**
     * Built in onCreate before any click can reach onClick; the interstitial callbacks still
     * null-check it.
     */
    public KProgressHUD progressHud;

    /**
     * Checked in onDestroy; when non-null it is destroyed through nativeAdLoader before the loader
     * itself.
     */
    public MaxAd ad = null;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Frame for whichever native ad loads; the Facebook path adds its rendered view here and
        // the MAX path hands the frame to AdViewListener.
        FrameLayout adsLayout= findViewById(R.id.ads_linearlayout);

        // Log which store installed the app
        PackageManager packageManager = getPackageManager();
        String installer;

        try
        {
            // The packageName of this app's own ApplicationInfo equals getPackageName(), so the
            // installer looked up is this app's; the result is only logged.
            installer = packageManager.getInstallerPackageName(packageManager.getApplicationInfo(getPackageName(), zero).packageName);

            Log.e("ContentValues", "onCreate: "+installer );

        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A missing package only prints the stack trace, and onCreate carries on because
            // installer is not read afterwards.
            e.printStackTrace();
        }



        progressHud= new KProgressHUD(MainActivity.this);
        progressHud.b("Loading Ad..");


        // Facebook is used only when it is enabled and has a non-empty native id; the
        // short-circuit && stops a null id before isEmpty is called.
        if (AdConfig.getConfig(this).facebookEnabled
                && AdConfig.getConfig(this).facebookNativeId != null
                && !AdConfig.getConfig(this).facebookNativeId.isEmpty()) {
            Log.e("ContentValues", "onCreate: facebook run" );

            NativeAd nativeAd = new NativeAd(this,AdConfig.getConfig(this).facebookNativeId );

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {


                }

                // A failed load adds nothing, so adsLayout stays empty for this launch and no MAX
                // load is tried instead.
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Renders the nativeAd captured from onCreate, not the callback's ad
                    // parameter, into Facebook's own template view.
                    View adView = NativeAdView.render(MainActivity.this, nativeAd);


                    // The width fills the frame, but 600 is in raw pixels because LayoutParams
                    // takes pixel sizes, so the ad's physical height varies with screen density.
                    adsLayout.addView(adView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 600));

                }

                @Override
                public void onAdClicked(Ad ad) {



                 }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };


            // The listener must be attached in this config before loadAd runs, or onAdLoaded would
            // have nothing to call; MediaCacheFlag.ALL caches all of the ad's media.
            NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                    .withAdListener(nativeAdListener)
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                    .build();
            nativeAd.loadAd(loadAdConfig);


        } else {
            // The loader is kept in a field so onDestroy can release it.
            nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", this);

            // AdViewListener gets the same frame that the Facebook path fills.
            nativeAdLoader.setNativeAdListener(new AdViewListener(this,adsLayout));


            nativeAdLoader.loadAd();

        }


        btnWallpapers = findViewById(R.id.btn_wallpapers_layout);
        btnShare = findViewById(R.id.imgbtn_share);
        btnRate = findViewById(R.id.imgbtn_rate);
        btnGuide = findViewById(R.id.imgbtn_guide);

        LinearLayout shareRate = findViewById(R.id.share_rate_layout);
        // The share/rate row slides up and the wallpapers button slides in from the left, each
        // through the animation attached to its view.
        Animation slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slideup_anim);
        shareRate.setAnimation(slideUpAnim);

        Animation slide = AnimationUtils.loadAnimation(this, R.anim.slideinleft);
        btnWallpapers.setAnimation(slide);

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        btnWallpapers.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnRate.setOnClickListener(this);
        btnGuide.setOnClickListener(this);


    }


    @Override
    public void onClick(View view) {


        // A click from an id not listed here falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.btn_wallpapers_layout:

                // When AdConfig says an interstitial is due, navigation waits for the interstitial
                // listeners; otherwise Wallpaper_Categories starts at once.
                if(AdConfig.shouldShowInterstitial(this))
                {
                    // Each click creates a fresh Unity InterstitialAd for the placement
                    // Interstitial_Android and loads it with interstitialLoadListener.
                    InterstitialAd interstitialAd = new InterstitialAd(MainActivity.this, "Interstitial_Android");
                    interstitialAd.load(interstitialLoadListener);
                    Log.e("TAG", "DisplayInterstitialAd: ");
                    progressHud.d();

                }else{
                    Intent categoriesIntent = new Intent(this, Wallpaper_Categories.class);
                    startActivity(categoriesIntent);
                }


                break;

            case R.id.imgbtn_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareSub = "Whatsapp Wallpaper";
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                // The shared text is a Play Store link built from this app's own package name,
                // wrapped in blank lines.
                String shareBody = "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser shows the app picker titled "choose one" even when a default share
                // app is set.
                startActivity(Intent.createChooser(intent, "choose one"));
                break;
            case R.id.imgbtn_rate:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;


            case R.id.imgbtn_guide:
                Intent i = new Intent(this,GuideActivity.class);
                startActivity(i);
                break;

        }
    }

    /**
     * Both outcomes dismiss the HUD; navigation happens here only on load failure, and after a
     * successful load it waits for the ad to be closed or to fail to show.
     */
    public final IInterstitialAdLoadListener interstitialLoadListener = new IInterstitialAdLoadListener() {
        @Override
        public void onInterstitialLoaded(InterstitialAd ad) {
            if (progressHud != null) {
                progressHud.a();
            }

            Log.e("TAG", "onInterstitialLoaded: " );
            // A null ad skips show, so neither show callback runs and no navigation follows.
            if (ad != null) {
                ad.show(interstitialShowListener);
            }
        }

        @Override
        public void onInterstitialFailedLoad(InterstitialAd ad, LoadError loadError, String error) {
            Log.e("TAG", "onInterstitialFailedLoad: "+error );
            if (progressHud != null) {
                progressHud.a();
            }

            // A failed load still moves on, so the user reaches the categories without seeing an
            // ad.
            Intent intent = new Intent(MainActivity.this, Wallpaper_Categories.class);
            startActivity(intent);
        }
    };

    /**
     * Declared after interstitialLoadListener but read only inside its callbacks, which run after
     * construction, so both fields are set by then.
     */
    public final IInterstitialAdShowListener interstitialShowListener = new IInterstitialAdShowListener() {
        @Override
        public void onInterstitialShowed(InterstitialAd ad) {

            // Showing only logs; the user stays on the ad until onInterstitialClosed runs.
            Log.e("TAG", "onInterstitialShowed: " );

        }

        @Override
        public void onInterstitialClicked(InterstitialAd ad) {
            // Interstitial clicked
        }

        // Navigation after a shown ad; a failed show navigates too, in onInterstitialFailedShow.
        @Override
        public void onInterstitialClosed(InterstitialAd ad) {

            Intent intent = new Intent(MainActivity.this, Wallpaper_Categories.class);
            startActivity(intent);


        }

        @Override
        public void onInterstitialFailedShow(InterstitialAd ad, ShowError showError, String error) {
            Log.e("TAG", "onInterstitialFailedShow: " );
            // A failed show navigates just as a close does, so the button press still leads to the
            // categories.
            Intent intent = new Intent(MainActivity.this, Wallpaper_Categories.class);
            startActivity(intent);
        }
    };

    @Override
    public void onDestroy() {
        // Only the MAX path sets nativeAdLoader, so this block is skipped after a Facebook launch;
        // a held ad is destroyed before the loader that made it.
        if (nativeAdLoader != null) {
            if (ad != null) {
                nativeAdLoader.destroy(ad);
            }
            nativeAdLoader.destroy();
        }
        // super.onDestroy runs last, after the ad resources are released.
        super.onDestroy();
    }

}
