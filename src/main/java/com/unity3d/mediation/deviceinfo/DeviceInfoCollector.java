/*
 * Collects device and app details for the mediation requests. The constructor reads the fixed
 * values once: build strings, display size, device type, whether the Unity player class can be
 * loaded, and the app's version name. Network type and language are looked up again on every call.
 * The user agent is fetched on the first detailed-info request and cached. The basic and extended
 * snapshots are returned as new DeviceInfo and ExtendedDeviceInfo objects on each call. Build
 * strings and the version name that come back null are stored as empty strings, so callers never
 * see null for them.
 */
package com.unity3d.mediation.deviceinfo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.logger.Logger;

import java.util.Locale;

public class DeviceInfoCollector implements DeviceInfoSource {
    public final String model;
    public final String manufacturer;
    public final int apiLevel;
    public final String osVersion;
    public final String sdkVersion;
    public final String appVersion;
    public final boolean unityPlayerPresent;
    public final Context context;
    /**
     * Display size in physical pixels from the system resources; it is 1 when no display metrics
     * are available.
     */
    public final int displayHeightPx;
    public final int displayWidthPx;
    @NonNull
    public String userAgent;
    public final DeviceType deviceType;

    public DeviceInfoCollector(@NonNull final Context context) {
        String tmp;
        // The temporary lets each Build field be read once and replaced by "" when null.
        this.model = ((tmp = Build.MODEL) == null) ? "" : tmp;
        this.manufacturer = ((tmp = Build.MANUFACTURER) == null) ? "" : tmp;
        this.apiLevel = Build.VERSION.SDK_INT;
        this.osVersion = ((tmp = Build.VERSION.RELEASE) == null) ? "" : tmp;
        Resources systemResources;
        final DisplayMetrics metrics = ((systemResources = Resources.getSystem()) != null)
                ? systemResources.getDisplayMetrics() : null;
        // Falls back to 1 rather than 0 when Resources.getSystem() or its metrics are null. The
        // width below is read the same way.
        this.displayHeightPx = (metrics != null) ? metrics.heightPixels : 1;
        final DisplayMetrics metrics2 = ((systemResources = Resources.getSystem()) != null)
                ? systemResources.getDisplayMetrics() : null;
        this.displayWidthPx = (metrics2 != null) ? metrics2.widthPixels : 1;
        this.userAgent = "";
        // Must be assigned before the next line, because getDeviceType reads this field and would
        // otherwise fail on a null context.
        this.context = context;
        this.deviceType = getDeviceType();

        boolean unityPlayerPresent;
        // Detects the Unity player only by loading its class by name. Only ClassNotFoundException
        // is caught, so a missing class simply gives false.
        try {
            Class.forName("com.unity3d.player.UnityPlayer");
            unityPlayerPresent = true;
        } catch (ClassNotFoundException e) {
            unityPlayerPresent = false;
        }
        this.unityPlayerPresent = unityPlayerPresent;

        this.sdkVersion = "0.4.1";
        Logger.info("Mediation SDK version: " + this.sdkVersion);

        // Stays null if the package manager or package info is missing, or if the lookup throws.
        // In each of those cases the stored version is "".
        String appVersion = null;
        try {
            PackageManager packageManager;
            PackageInfo packageInfo;
            if ((packageManager = this.context.getPackageManager()) != null
                    && (packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0)) != null) {
                appVersion = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.fine("Failed to find package name for current application: " + e);
        }
        this.appVersion = (appVersion != null) ? appVersion : "";
    }

    @Override
    public boolean isCleartextTrafficPermitted() {
        final boolean isPermitted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final NetworkSecurityPolicy networkSecurityPolicy;
            isPermitted = ((networkSecurityPolicy = NetworkSecurityPolicy.getInstance()) != null)
                    && networkSecurityPolicy.isCleartextTrafficPermitted();
        } else {
            isPermitted = true;
        }
        return isPermitted;
    }

    @Override
    public boolean isUnityPlayerPresent() { return unityPlayerPresent; }

    @Override
    public String getSdkVersion() { return sdkVersion; }

    @Override
    public String getAppVersion() { return appVersion; }

    @Override
    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(manufacturer, model, apiLevel, osVersion, getNetworkType());
    }

    @Override
    public ExtendedDeviceInfo getDetailedInfo() {
        if (userAgent.isEmpty()) {
            String result;
            try {
                // Any RuntimeException from the WebView user agent call falls back to the
                // "http.agent" system property.
                result = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException ex) {
                result = System.getProperty("http.agent");
            }
            if (result == null) {
                result = "";
            }
            userAgent = result;
        }

        return new ExtendedDeviceInfo(
                manufacturer,
                model,
                apiLevel,
                osVersion,
                getNetworkType(),
                displayHeightPx,
                displayWidthPx,
                userAgent,
                getPreferredLanguage(),
                deviceType
        );
    }

    @Nullable
    private String getPreferredLanguage() {
        String languageTag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             final ULocale locale = ULocale.getDefault();
             languageTag = locale != null ? locale.toLanguageTag() : null;
        } else {
            languageTag = null;
        }
        if (languageTag == null || languageTag.length() == 0)
            languageTag = Locale.getDefault().toLanguageTag();
        return languageTag != null ? languageTag : "";
    }

    @NonNull
    private DeviceType getDeviceType() {
        final ModeTypeGetter<UiModeManager, Integer> getUiManager =
            uiModeManager -> uiModeManager == null ? null : uiModeManager.getCurrentModeType();

        final Integer modeType;
        if ((modeType = getSystemService(context, Context.UI_MODE_SERVICE, UiModeManager.class, getUiManager))
                != null && modeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return DeviceType.TV;
        }

        final Resources resources;
        final Configuration config;
        // Uses -1 when resources or configuration are missing. That value is below
        // SCREENLAYOUT_SIZE_LARGE, so the tablet branch is skipped.
        if (((resources = context.getResources()) != null && (config = resources.getConfiguration()) != null
            ? config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK : -1) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {

            return DeviceType.TABLET;
        } else {
            final ModeTypeGetter<TelephonyManager, Integer> getPhoneType =
                telephonyManager -> telephonyManager == null ? null : telephonyManager.getPhoneType();
            final Integer phoneType;
            // An unavailable telephony service gives a null phone type, which also counts as
            // PHONE. Only an explicit PHONE_TYPE_NONE reaches OTHER.
            if ((phoneType = getSystemService(context, Context.TELEPHONY_SERVICE, TelephonyManager.class, getPhoneType))
                    == null || phoneType != TelephonyManager.PHONE_TYPE_NONE) {

                return DeviceType.PHONE;
            }
        }
        return DeviceType.OTHER;
    }

    @Nullable
    private <SystemService, ServiceResult> ServiceResult getSystemService(
        @NonNull final Context context,
        @NonNull final String serviceName,
        @NonNull final Class<SystemService> serviceClass,
        @NonNull final ModeTypeGetter<SystemService, ServiceResult> modeTypeGetter) {

        final Object service = context.getSystemService(serviceName);

        if (!serviceClass.isInstance(service)) {
            return null;
        }

        return modeTypeGetter.getModeType(serviceClass.cast(service));
    }

    /**
     * Reads one value from a system service; used by getDeviceType for both the UI mode type and
     * the phone type.
     */
    @FunctionalInterface
    private interface ModeTypeGetter<ServiceClass, ServiceResult> {
        @Nullable
        ServiceResult getModeType(@Nullable ServiceClass uiModeService);
    }

    @NonNull
    public NetworkType getNetworkType() {
        final ConnectivityManager connectivityManager;
        final Object manager;
        if ((connectivityManager =
            ((manager = context.getSystemService(Context.CONNECTIVITY_SERVICE)) instanceof ConnectivityManager
                ? (ConnectivityManager) manager : null)) != null) {
            final NetworkInfo networkInfo;
            if ((networkInfo = connectivityManager.getActiveNetworkInfo()) != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                return NetworkType.WIFI;
            }
        }
        final ConnectivityManager connectivityManager2;
        final Object manager2;
        // The connectivity service is looked up again here. A missing or mistyped service leads
        // straight to OTHER.
        if ((connectivityManager2 =
            ((manager2 = context.getSystemService(Context.CONNECTIVITY_SERVICE)) instanceof ConnectivityManager
                ? (ConnectivityManager) manager2 : null)) == null) {

            return NetworkType.OTHER;
        } else {
            final NetworkInfo networkInfo2;
            return ((networkInfo2 = connectivityManager2.getActiveNetworkInfo()) != null && networkInfo2.isConnected())
                    ? NetworkType.CELLULAR : NetworkType.OTHER;
        }
    }
}
