/*
 * Tests the app's remote config fetch against a MockWebServer. fetch points the app's url at the
 * server, starts the app's fetch through TaskRunnable and waits for the result. Afterwards it
 * reads what reached MyPrefsFile through AdHelper, AdConfig and the raw keys.
 */
package com.example.whatsapp_wallpaper;

import static com.example.whatsapp_wallpaper.HomeTest.idle;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.whatsapp_wallpaper.Ads.AdConfig;
import com.example.whatsapp_wallpaper.Ads.AdHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    final MockWebServer server = new MockWebServer();

    @Before
    public void awaitStartupFetch() throws Exception {
        // Startup may still be running its own fetch; the wait of up to about 5 s (250 × 20 ms)
        // makes sure it has set stringRequest before a test replaces it.
        for (int i = 0; i < 250 && app.stringRequest == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(app.stringRequest);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Runs the app's fetch and waits until the response or error has reached the main thread. */
    void fetch(MockResponse response, int requests) throws Exception {
        server.enqueue(response);
        // The app reads url when the fetch runs, so it is changed first.
        app.url = server.url("/config").toString();
        // A different editor object after the run shows that the response handler ran.
        SharedPreferences.Editor before = app.editor;
        // The field is cleared so the check after the loop sees the request this run built, not
        // the startup one.
        app.stringRequest = null;
        new TaskRunnable(app).run();
        // requests is a running total for this server: the second fetch in a test waits for 2.
        for (int i = 0; i < 250 && (server.getRequestCount() < requests || app.editor == before); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(requests, server.getRequestCount());
        assertTrue(app.stringRequest.getRetryPolicy() instanceof FixedRetryPolicy);
    }

    @Test
    public void configStoresAdIdsThatTurnAdsOn() throws Exception {
        assertFalse(AdHelper.shouldShowAds(app));
        assertFalse(AdConfig.getConfig(app).facebookEnabled);
        // The first item of the "Ads" array is stored as Admob_Ids and the second as fb_Ids.
        fetch(new MockResponse().setBody("{\"Ads\":[\"admob-1\",\"fb-1\"]}"), 1);
        assertEquals("GET", server.takeRequest().getMethod());
        assertEquals("admob-1", prefs.getString("Admob_Ids", null));
        assertEquals("fb-1", prefs.getString("fb_Ids", null));
        assertTrue(AdHelper.shouldShowAds(app));
        assertTrue(AdConfig.shouldShowInterstitial(app));
        AdConfig config = AdConfig.getConfig(app);
        assertTrue(config.facebookEnabled);
        assertEquals("fb-1", config.facebookNativeId);
        assertEquals("fb-1", config.facebookBannerId);

        // A body that is not JSON leaves the values from the first fetch in place.
        fetch(new MockResponse().setBody("not json"), 2);
        assertEquals("admob-1", prefs.getString("Admob_Ids", null));
        assertEquals("fb-1", prefs.getString("fb_Ids", null));
    }

    @Test
    public void failedFetchStoresNothing() throws Exception {
        fetch(new MockResponse().setResponseCode(404).setBody("missing"), 1);
        // Extra rounds let any late callback for the 404 reach the main thread before the prefs
        // are checked.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
        // contains() is used instead of getString, since a failed fetch must not write even an
        // empty value.
        assertFalse(prefs.contains("Admob_Ids"));
        assertFalse(prefs.contains("fb_Ids"));
        assertFalse(AdHelper.shouldShowAds(app));

        // Volley hands a 401 to the retry policy, which gives up at once instead of asking again.
        fetch(new MockResponse().setResponseCode(401).setBody("denied"), 2);
        // The error is expected in the log under the tag "TAG".
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.contains("AuthFailureError")));
        assertFalse(prefs.contains("Admob_Ids"));
    }
}
