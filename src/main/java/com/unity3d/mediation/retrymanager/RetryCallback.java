/*
 * Handles the outcome of one request attempt: failures and unsuccessful responses are passed back
 * to DefaultRetryManager.retry with the next attempt number and a reason string, and the caller's
 * callback is notified according to the firing behaviour. The request, tag, callback and behaviour
 * carry over unchanged between attempts.
 */
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

/** Callback for one attempt; hands failed attempts back to the retry manager */
public final class RetryCallback implements TrackingClient.Callback {
    public final Function1<TrackingClient.Callback, Unit> request;
    public final DefaultRetryManager retryManager;
    public final String tag;
    public final TrackingClient.Callback callback;
    public final RetryManager.CallbackFiringBehavior callbackFiringBehavior;
    public final int attempt;

    public RetryCallback(DefaultRetryManager retryManager, Function1<? super TrackingClient.Callback, Unit> request, String tag,
                  TrackingClient.Callback callback, RetryManager.CallbackFiringBehavior callbackFiringBehavior, int attempt) {
        this.retryManager = retryManager;
        this.request = (Function1<TrackingClient.Callback, Unit>) request;
        this.tag = tag;
        this.callback = callback;
        this.callbackFiringBehavior = callbackFiringBehavior;
        this.attempt = attempt;
    }

    @Override
    public void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The retry is requested before the caller is told; a null exception message becomes an
        // empty reason.
        retryManager.retry(request, tag, callback, callbackFiringBehavior, attempt + 1, e.getMessage() != null ? e.getMessage() : "");
        if(callbackFiringBehavior == RetryManager.CallbackFiringBehavior.PER_ATTEMPT) {
            callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if(!response.isSuccessful()) {
            // The reason is the status code, plus the message when it is non-empty: 503 with
            // "Service Unavailable" gives "503 - Service Unavailable", and 500 with an empty
            // message gives "500".
            retryManager.retry(request, tag, callback, callbackFiringBehavior, attempt + 1, response.code() + (response.message().length() == 0 ? "" : " - " + response.message()));
        }
        // A successful response reaches the caller under any behaviour; unsuccessful ones only
        // under PER_ATTEMPT.
        if(callbackFiringBehavior == RetryManager.CallbackFiringBehavior.PER_ATTEMPT || response.isSuccessful()) {
            callback.onResponse(response);
        }
    }

}
