/*
 * Checks DeviceInfoCollector against device state faked through Robolectric shadows. The app
 * version comes from package info and the network type from the active network info. The test also
 * checks the detailed snapshot and a device type chosen from phone type, screen size and UI mode.
 */
package com.unity3d.mediation;

import static android.content.Context.*;
import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.telephony.TelephonyManager;
import com.unity3d.mediation.deviceinfo.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {
    Application c = RuntimeEnvironment.getApplication();

    @Test
    public void networkTypesAndDetails() {
        ShadowConnectivityManager s = shadowOf((ConnectivityManager) c.getSystemService(CONNECTIVITY_SERVICE));
        // Writes versionName straight into the package info Robolectric serves, so the collector
        // built next must report "2.5".
        shadowOf(c.getPackageManager()).getInternalMutablePackageInfo(c.getPackageName()).versionName = "2.5";
        DeviceInfoCollector d = new DeviceInfoCollector(c);
        assertEquals("2.5", d.getAppVersion());
        s.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_WIFI, 0, true, State.CONNECTED));
        assertEquals(NetworkType.WIFI, d.getNetworkType());
        // A disconnected Wi-Fi network and no active network both give OTHER, so the type depends
        // on connection state as well as transport.
        s.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, TYPE_WIFI, 0, true, State.DISCONNECTED));
        assertEquals(NetworkType.OTHER, d.getNetworkType());
        s.setActiveNetworkInfo(null);
        assertEquals(NetworkType.OTHER, d.getNetworkType());
        s.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_MOBILE, 0, true, State.CONNECTED));
        // The snapshot is taken after switching to a connected mobile network and reports
        // CELLULAR, so it reads the network at call time.
        ExtendedDeviceInfo x = d.getDetailedInfo();
        assertEquals(NetworkType.CELLULAR, x.networkType);
        assertEquals(Build.MODEL, x.model);
        // 35 ties this assertion to the SDK level Robolectric emulates for this test.
        assertEquals(35, x.apiLevel);
        assertFalse(x.language.isEmpty());
        assertTrue(x.displayHeightPx > 0 && x.displayWidthPx > 0);
    }

    @Test
    public void formFactors() {
        // Each check builds a new collector, since deviceType is a field. The shadow changes pile
        // up, so order matters: the default phone gives PHONE, no phone radio gives OTHER, a large
        // screen then gives TABLET and television UI mode then gives TV.
        assertEquals(DeviceType.PHONE, new DeviceInfoCollector(c).deviceType);
        shadowOf((TelephonyManager) c.getSystemService(TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        assertEquals(DeviceType.OTHER, new DeviceInfoCollector(c).deviceType);
        RuntimeEnvironment.setQualifiers("+large");
        assertEquals(DeviceType.TABLET, new DeviceInfoCollector(c).deviceType);
        shadowOf((UiModeManager) c.getSystemService(UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertEquals(DeviceType.TV, new DeviceInfoCollector(c).deviceType);
    }
}
