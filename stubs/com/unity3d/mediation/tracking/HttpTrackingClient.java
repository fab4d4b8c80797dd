package com.unity3d.mediation.tracking;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Stand-in for the mediation SDK's OkHttp-backed client: posts protobuf bodies. */
public final class HttpTrackingClient implements TrackingClient {
    private static final MediaType PROTOBUF = MediaType.get("application/x-protobuf");
    public final OkHttpClient client;

    public HttpTrackingClient(OkHttpClient client) {
        this.client = client;
    }

    /** Posts body to url and waits for the answer, which the caller closes. */
    public Response post(byte[] body, String url, long timeoutMs) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, PROTOBUF)).build();
        return client.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build()
                .newCall(request).execute();
    }
}
