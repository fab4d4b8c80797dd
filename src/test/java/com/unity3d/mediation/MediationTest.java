/*
 * Drives the mediation client against a local MockWebServer and checks what it sends and records.
 * An OkHttp interceptor sends every request to the mock server, keeping only its path. A dynamic
 * proxy captures tracking calls as "method:[args]" strings, and retry state sits in a map the test
 * can inspect. Each network test enqueues the reply before the call, then reads the recorded
 * request and decodes its protobuf body. Other tests cover AdapterSummary value semantics,
 * DefaultRetryManager callbacks per firing behavior, and the s2s logger's log lines.
 */
package com.unity3d.mediation;

import static com.unity3d.mediation.DataPrivacyLaw.*;
import static com.unity3d.mediation.instantiationservice.v1.proto.Enums.PermissionStatus.*;
import static org.junit.Assert.*;

import com.airbnb.lottie.model.content.a;
import com.unity3d.mediation.deviceinfo.DeviceInfoCollector;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.*;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.retrymanager.DefaultRetryManager;
import com.unity3d.mediation.retrymanager.RetryManager.CallbackFiringBehavior;
import com.unity3d.mediation.s2s.S2sCallbackLogger;
import com.unity3d.mediation.tracking.*;
import com.unity3d.mediation.utilities.Utils;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    /**
     * URL is the address the client reports in retry events and KEY its entry in the retry map;
     * both keep the host the client builds, which the interceptor replaces only on the wire.
     */
    static final String URL = "https://ads-config.example/v1/waterfall", KEY = "https://ads-config.example/v1gu";
    MockWebServer server = new MockWebServer();
    List<String> events = new ArrayList<>();
    /**
     * Retry entries map a key to a pair whose first value the tests read as a failure count.
     */
    ConcurrentHashMap<String, Pair<Integer, Long>> retries = new ConcurrentHashMap<>();
    /**
     * Only the encoded path survives the rewrite, so "/v1/waterfall" on the client's host reaches
     * the mock server as "/v1/waterfall".
     */
    InstantiationServiceClient client = new InstantiationServiceClient(
            new HttpTrackingClient(new OkHttpClient.Builder().addInterceptor(ch -> ch.proceed(ch.request().newBuilder()
                    .url(server.url(ch.request().url().encodedPath())).build())).build()),
            new a("sess"), rec(TrackingEvents.class, events), new Utils("ifa-1"),
            new DeviceInfoCollector(RuntimeEnvironment.getApplication()), new a(retries));

    /**
     * Each proxy call appends "name:[args]" to out and returns null. The ternary only lets add run
     * inside an expression lambda. A null return makes methods with primitive results throw, so
     * this suits interfaces with void methods.
     */
    static <T> T rec(Class<T> c, Collection<String> out) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c},
                (p, m, a) -> out.add(m.getName() + ":" + Arrays.toString(a)) ? null : null));
    }

    /**
     * Strings go out as UTF-8 text; anything else must be a protobuf message and goes out as its
     * bytes. Replies are served in enqueue order.
     */
    void reply(int code, Object body) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body instanceof String ? new Buffer().writeUtf8((String) body)
                : new Buffer().write(((com.google.protobuf.MessageLite) body).toByteArray())));
    }

    /**
     * Fetches a configuration for app g and ad unit u with GDPR given and CCPA denied, checks the
     * POST path and decodes the body the client sent. A true limit blanks the ifa, as
     * backoffAfter404 shows.
     */
    ConfigurationRequest fetch(boolean limit) throws Exception {
        assertEquals("u", client.fetchConfiguration("g", "u", null, null, Map.of(GDPR, ConsentStatus.GIVEN, CCPA, ConsentStatus.DENIED), limit, null).getAdUnitId());
        RecordedRequest r = server.takeRequest();
        assertEquals("POST /v1/waterfall", r.getMethod() + " " + r.getPath());
        return ConfigurationRequest.parseFrom(r.getBody().readByteArray());
    }

    /**
     * Needs a reply already enqueued, or the server down; the last tracked event must equal event.
     */
    void fails(String event) {
        assertThrows(IOException.class, () -> client.fetchConfiguration("g", "u", null, null, Map.of(), false, null));
        assertEquals(event, events.get(events.size() - 1));
    }

    @Test
    public void configurationRequest() throws Exception {
        reply(200, ConfigurationResponse.newBuilder().setAdUnitId("u").build());
        ConfigurationRequest q = fetch(false);
        assertEquals("g u sess ifa-1", q.getAppId() + " " + q.getAdUnitId() + " " + q.getSessionId() + " " + q.getPrivacyInformation().getIfa());
        ConfigurationRequest.PrivacyInformation.LawConsent l = q.getPrivacyInformation().getLawConsent();
        // GIVEN maps to GIVEN, DENIED to REFUSED, and a law missing from the map, here PIPL
        // personalization, to UNKNOWN.
        assertEquals(List.of(PERMISSION_STATUS_GIVEN, PERMISSION_STATUS_REFUSED, PERMISSION_STATUS_UNKNOWN),
                List.of(l.getGdpr(), l.getCcpa(), l.getPiplPersonalization()));
        assertEquals(Enums.DeviceType.DEVICE_TYPE_PHONE, q.getDeviceInformation().getDeviceType());
        // Robolectric's default active network is mobile, hence CELLULAR.
        assertEquals(Enums.NetworkType.NETWORK_TYPE_CELLULAR, q.getDeviceInformation().getNetworkType());
        assertEquals(android.os.Build.MODEL, q.getDeviceInformation().getModel());
    }

    @Test
    public void backoffAfter404() throws Exception {
        reply(404, "nf");
        // A 404 is tracked as a retry carrying its code and leaves a failure count of 1 under KEY.
        fails("trackRetry:[g, u, " + URL + ", 404]");
        assertEquals(1, (int) retries.get(KEY).getFirst());
        // Drains the failed request so that fetch reads only its own.
        server.takeRequest();
        reply(200, ConfigurationResponse.newBuilder().setAdUnitId("u").build());
        long t = System.currentTimeMillis();
        assertEquals("", fetch(true).getPrivacyInformation().getIfa());
        // With one failure counted, the next fetch waits at least 1500 ms before going out, and
        // its success then empties the map.
        assertTrue(System.currentTimeMillis() - t >= 1500);
        assertTrue(retries.isEmpty());
    }

    @Test
    public void failuresAreTracked() throws Exception {
        reply(500, "boom");
        // A 500 is tracked as a retry too, yet unlike the 404 it adds no map entry.
        fails("trackRetry:[g, u, " + URL + ", 500]");
        assertTrue(retries.isEmpty());
        reply(200, "garbage");
        // A 200 whose body doesn't parse as the response proto gives a mediation event instead of
        // a retry.
        fails("trackMediationEvent:[g, u]");
        server.shutdown();
        // With the server down there is no HTTP code, so the retry event carries 0.
        fails("trackRetry:[g, u, " + URL + ", 0]");
    }

    @Test
    public void initializationRequest() throws Exception {
        reply(200, InitializationResponse.newBuilder().setInstallationId("i2").build());
        // The request carries installation id i1 while the response supplies i2; NOT_DETERMINED
        // and an absent law both map to UNKNOWN.
        assertEquals("i2", client.fetchInitialization("g", "i1", Map.of(PIPLDataTransport, ConsentStatus.GIVEN,
                GDPR, ConsentStatus.DENIED, CCPA, ConsentStatus.NOT_DETERMINED)).getInstallationId());
        RecordedRequest r = server.takeRequest();
        assertEquals("/v1/initialize", r.getPath());
        InitializationRequest q = InitializationRequest.parseFrom(r.getBody().readByteArray());
        assertEquals("g sess i1", q.getAppId() + " " + q.getSessionId() + " " + q.getInstallationId());
        InitializationRequest.PrivacyInformation.LawConsent l = q.getPrivacyInformation().getLawConsent();
        assertEquals(List.of(PERMISSION_STATUS_GIVEN, PERMISSION_STATUS_REFUSED, PERMISSION_STATUS_UNKNOWN, PERMISSION_STATUS_UNKNOWN),
                List.of(l.getPiplSharingOutsideChina(), l.getGdpr(), l.getCcpa(), l.getPiplPersonalization()));
    }

    @Test
    public void adapterSummaryValues() {
        // Equal fields give equal objects and hashes; any one differing field, or another type,
        // breaks equality; null versions fail with an NPE ending in the parameter name.
        AdapterSummary s = new AdapterSummary(AdNetwork.UNITY, "1", "2");
        assertEquals(s, new AdapterSummary(AdNetwork.UNITY, "1", "2"));
        assertEquals(s.hashCode(), new AdapterSummary(AdNetwork.UNITY, "1", "2").hashCode());
        for (Object o : List.of(new AdapterSummary(AdNetwork.ADMOB, "1", "2"), new AdapterSummary(AdNetwork.UNITY, "9", "2"),
                new AdapterSummary(AdNetwork.UNITY, "1", "9"), "x")) assertNotEquals(s, o);
        assertEquals("AdapterSummary(adNetwork=UNITY, adapterSDKVersion=1, adNetworkSDKVersion=2)", s.toString());
        assertTrue(assertThrows(NullPointerException.class, () -> new AdapterSummary(AdNetwork.UNITY, null, "2")).getMessage().endsWith("adapterSDKVersion"));
        assertTrue(assertThrows(NullPointerException.class, () -> new AdapterSummary(AdNetwork.UNITY, "1", null)).getMessage().endsWith("adNetworkSDKVersion"));
    }

    /**
     * OkHttp's builder refuses to build without request, protocol, code and message, so only these
     * are set.
     */
    static Response resp(int code, String msg) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message(msg).build();
    }

    /**
     * The fake request fails with an IOException on attempt 1, then answers 200 on attempt okAt
     * and 503 otherwise; an okAt of 0 never succeeds. n callbacks are collected, then a 100 ms
     * pause checks that none followed.
     */
    List<String> flow(CallbackFiringBehavior b, int okAt, int n) throws Exception {
        BlockingQueue<String> q = new LinkedBlockingQueue<>();
        // A one-slot array lets the lambda count attempts.
        int[] attempt = {0};
        Function1<TrackingClient.Callback, Unit> req = cb -> {
            if (++attempt[0] == 1) cb.onFailure(new IOException("down"));
            else cb.onResponse(attempt[0] == okAt ? resp(200, "OK") : resp(503, "Service Unavailable"));
            return Unit.INSTANCE;
        };
        new DefaultRetryManager(3, 10, Executors.newSingleThreadScheduledExecutor()).send(req, "t", rec(TrackingClient.Callback.class, q), b);
        List<String> out = new ArrayList<>();
        while (out.size() < n) out.add(q.poll(5, TimeUnit.SECONDS).replaceAll("Response\\{[^}]*code=(\\d+)[^}]*}", "$1"));
        Thread.sleep(100);
        assertTrue(q.isEmpty());
        return out;
    }

    @Test
    public void retryFlow() throws Exception {
        // PER_ATTEMPT reports each attempt: the failure, the 503 and the 200.
        assertEquals(List.of("onFailure:[java.io.IOException: down]", "onResponse:[503]", "onResponse:[200]"),
                flow(CallbackFiringBehavior.PER_ATTEMPT, 3, 3));
        // FINAL_OUTCOME with success on attempt 3 reports only the 200.
        assertEquals(List.of("onResponse:[200]"), flow(CallbackFiringBehavior.FINAL_OUTCOME, 3, 1));
        // With no success, three attempts end in one failure built from the last 503's code and
        // message.
        assertEquals(List.of("onFailure:[java.io.IOException: t failed after 3 attempts: 503 - Service Unavailable]"),
                flow(CallbackFiringBehavior.FINAL_OUTCOME, 0, 1));
    }

    @Test
    public void s2sLogger() {
        S2sCallbackLogger l = new S2sCallbackLogger();
        // Any response, even a 503, logs as sent under tag UnityMediation; an exception logs as
        // failed; a null response throws an NPE naming the parameter.
        l.onResponse(resp(503, ""));
        l.onFailure(new IOException());
        assertEquals("[Successfully sent s2s callback event, Failed to send an s2s callback event]",
                ShadowLog.getLogsForTag("UnityMediation").stream().map(e -> e.msg).filter(m -> m.contains("s2s")).toList().toString());
        assertTrue(assertThrows(NullPointerException.class, () -> l.onResponse(null)).getMessage().endsWith("response"));
    }
}
