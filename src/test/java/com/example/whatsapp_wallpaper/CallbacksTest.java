/*
 * Tests CallbackWrapper, TaskRunnable and ExtractorFactory by the callbacks each should reach.
 * Every case wraps a fake or a real object, runs it, and checks either the shared log or the
 * fields it changed. The dl listener adds exceptions and the marker "c" to the same log, so the
 * order of entries shows which path ran.
 */
package com.example.whatsapp_wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.view.*;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.drm.h;
import com.google.android.exoplayer2.extractor.r;
import com.google.android.exoplayer2.mediacodec.k;
import com.google.android.exoplayer2.util.l;
import com.unity3d.mediation.*;
import com.unity3d.mediation.errors.*;
import com.unity3d.mediation.mediationadapter.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbacksTest {
    final List<Object> log = new ArrayList<>();
    /**
     * dl adds an exception as itself and a plain notice as "c"; several tests read these entries
     * from log.
     */
    final h.a dl = new h.a() { public void e(Exception x) { log.add(x); } public void c() { log.add("c"); } };

    static AudienceNetworkAds.InitResult res(boolean ok) {
        return new AudienceNetworkAds.InitResult() { public boolean isSuccess() { return ok; } public String getMessage() { return "boom"; } };
    }

    @Test public void adapterInitTokenAndLoadDispatch() {
        var w = new CallbackWrapper(new IMediationInitializationListener() {
            public void onInitialized() { log.add("ok"); }
            public void onFailed(AdapterInitializationError e, String m) { log.add(e + m); }
        });
        w.onInitialized(res(true));
        // A failed init should reach onFailed with the adapter network error and the result's
        // message, which gives "ADAPTER_AD_NETWORK_ERRORboom".
        w.onInitialized(res(false));
        var t = new CallbackWrapper(new IHeaderBiddingTokenFetchListener() {
            public void onHeaderBiddingTokenReceived(String s) { log.add(s); }
            public void onHeaderBiddingTokenFailed(HeaderBiddingTokenError e, String m) { log.add(e); }
        });
        t.onUnityAdsTokenReady("tok");
        // The test expects both a null and an empty token to be reported as NO_TOKEN instead of
        // being passed on.
        t.onUnityAdsTokenReady(null);
        t.onUnityAdsTokenReady("");
        new TaskRunnable(new m(log::add, "ad")).run();
        var ia = new InterstitialAd(null, "i");
        var ra = new RewardedAd(null, "r");
        // The first argument picks the listener kind: 1 should reach the interstitial callback
        // with ia, and 2 the rewarded one with ra.
        new TaskRunnable(new com.unity3d.mediation.ad.b(1, new IInterstitialAdLoadListener() {
            public void onInterstitialLoaded(InterstitialAd a) { log.add(a); }
            public void onInterstitialFailedLoad(InterstitialAd a, LoadError e, String s) {}
        }, ia)).run();
        new TaskRunnable(new com.unity3d.mediation.ad.b(2, new IRewardedAdLoadListener() {
            public void onRewardedLoaded(RewardedAd a) { log.add(a); }
            public void onRewardedFailedLoad(RewardedAd a, LoadError e, String s) {}
        }, ra)).run();
        var no = HeaderBiddingTokenError.NO_TOKEN;
        assertEquals(List.of("ok", "ADAPTER_AD_NETWORK_ERRORboom", "tok", no, no, "ad", ia, ra), log);
    }

    @Test public void refreshPeriodWithAndWithoutDisplay() {
        var v = new com.google.android.exoplayer2.video.k();
        var d = ShadowDisplay.getDefaultDisplay();
        shadowOf(d).setRefreshRate(90);
        var w = new CallbackWrapper(v);
        w.c(d);
        // At 90 Hz, one frame is 1,000,000,000 / 90 = 11,111,111 ns after truncation.
        assertEquals(11_111_111L, v.j);
        // The second field is 80% of the period: 11,111,111 × 80 / 100 = 8,888,888 after
        // truncation.
        assertEquals(8_888_888L, v.k_2);
        w.c(null);
        // Without a display, the test expects both fields to be given the same fixed value.
        assertEquals(-9223372036854775807L, v.j);
        assertEquals(v.j, v.k_2);
    }

    @Test public void codecScoreBufferReleaseAndForwarding() {
        var s = new CallbackWrapper(new j0("a"));
        // The test expects a score of 1 for a match on the wrapped "a", 0 for a different value,
        // and -1 when the array is null.
        assertEquals(1, s.b(new k("x", "a")));
        assertEquals(0, s.b(new k("x", "b")));
        assertEquals(-1, s.b(new k("x", (String[]) null)));
        var dec = new com.google.android.exoplayer2.text.b(2);
        var out = new com.google.android.exoplayer2.text.i();
        out.c = "x";
        new CallbackWrapper(dec).e(out);
        // The released buffer should go into dec.f[0] and raise the count to 1, with its c field
        // cleared.
        assertSame(out, dec.f[0]);
        assertEquals(1, dec.h_2);
        assertNull(out.c);
        var cea = new com.google.android.exoplayer2.text.cea.d();
        var buf = new com.google.android.exoplayer2.text.cea.d.c();
        buf.a_5 = 5;
        buf.c = "x";
        new CallbackWrapper(cea).e(buf);
        assertSame(buf, cea.b_3.peek());
        // This buffer should be queued at the head of b_3, with both a_5 and c reset.
        assertEquals(0, buf.a_5);
        assertNull(buf.c);
        // The wrapped lambda doubles its input, so a(5) should give 10.
        assertEquals(10, new CallbackWrapper((r) u -> u * 2).a(5));
        a1 p = new a1() {};
        var fl = new l(3);
        var md = new o0();
        var pl = new a1.c() {
            public void onEvents(a1 x, a1.d e) { log.add(x); log.add(e.a); }
            public void onMediaMetadataChanged(o0 m) { log.add(m); }
        };
        new CallbackWrapper(p).d(pl, fl);
        new CallbackWrapper(md).invoke(pl);
        var ex = new Exception();
        new CallbackWrapper(ex).accept(dl);
        // Each forwarder should pass its own object on: the player and its flags, then the
        // metadata, then the exception that dl logs.
        assertEquals(List.of(p, fl, md, ex), log);
    }

    @Test public void extractorFactoryFramesAndKinds() {
        var f = ExtractorFactory.TYPE_2;
        // With first argument 2, a three-letter id with a zero fourth char matches; with 3 or 4,
        // the four-letter id matches.
        assertTrue(f.d(3, 'C', 'O', 'M', 'M') && f.d(4, 'M', 'L', 'L', 'T') && f.d(2, 'C', 'O', 'M', 0) && f.d(2, 'M', 'L', 'L', 0));
        // Mixing forms fails, for example a three-letter id with 3, and so does a changed letter.
        assertFalse(f.d(3, 'C', 'O', 'M', 0) || f.d(3, 'M', 'L', 'L', 0) || f.d(2, 'C', 'O', 'N', 'M') || f.d(2, 'X', 'L', 'L', 'T'));
        assertTrue(ExtractorFactory.TYPE_7.a()[0] instanceof com.google.android.exoplayer2.extractor.flac.b);
        assertTrue(ExtractorFactory.TYPE_0.a()[0] instanceof com.google.android.exoplayer2.extractor.ts.w);
        assertTrue(ExtractorFactory.TYPE_9.c(null, null)[0] instanceof com.google.android.exoplayer2.extractor.ogg.c);
        // Only one entry, "c", is expected, so TYPE_0's accept reaches dl's plain notice and
        // nothing else.
        ExtractorFactory.TYPE_0.accept(dl);
        assertEquals(List.of("c"), log);
    }

    @Test public void releaseKinds() {
        var owner = new com.google.android.exoplayer2.drm.b();
        var ref = new com.google.android.exoplayer2.drm.b.e(owner, dl, new com.google.android.exoplayer2.drm.a());
        var r4 = new TaskRunnable(ref);
        r4.run();
        // Running the same runnable twice is part of the test: the final log holds a single "c"
        // across the three runs.
        r4.run();
        var bare = new com.google.android.exoplayer2.drm.b.e(owner, dl, null);
        new TaskRunnable(bare).run();
        // Both references should end marked released, and the owner's set n should be empty.
        assertTrue(ref.c && bare.c && owner.n.isEmpty());
        var s5 = new com.google.android.exoplayer2.drm.a();
        new TaskRunnable(s5).run();
        assertEquals(0, s5.a);
        var c2 = new m1();
        new TaskRunnable(c2).run();
        assertEquals(1, c2.a);
        var t3 = new com.google.android.exoplayer2.analytics.t();
        t3.f.listeners.add(1);
        new TaskRunnable(t3).run();
        assertTrue(t3.f.listeners.isEmpty());
        var v7 = new com.google.android.exoplayer2.ui.e(RuntimeEnvironment.getApplication());
        new TaskRunnable(v7).run();
        // Running the view's task should hide it.
        assertEquals(View.GONE, v7.getVisibility());
        var sv = new com.google.android.exoplayer2.video.spherical.j();
        var st = new SurfaceTexture(0) { public void release() { log.add("st"); } };
        var su = new Surface(st);
        sv.g_2 = st;
        sv.h = su;
        sv.a.add(log::add);
        var r8 = new TaskRunnable(sv);
        r8.run();
        // The second run should do nothing more, because the log has the surface and "st" only
        // once.
        r8.run();
        assertTrue(sv.h == null && sv.g_2 == null && !su.isValid());
        // The order su, then "st", means the listener hears about the surface before the texture
        // is released.
        assertEquals(List.of("c", su, "st"), log);
    }
}
