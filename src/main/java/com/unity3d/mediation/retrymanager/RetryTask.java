/*
 * Runnable that performs one attempt by invoking the stored request function with a fresh
 * RetryCallback. That callback carries the same manager, request, tag, callback, behaviour and
 * attempt number, so it can hand a failure back for the next attempt.
 */
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetryTask implements Runnable {
    public final DefaultRetryManager retryManager;
    public final Function1 request;
    public final String tag;
    public final TrackingClient.Callback callback;
    public final RetryManager.CallbackFiringBehavior callbackFiringBehavior;
    public final int attempt;

    public RetryTask(DefaultRetryManager retryManager, Function1 request, String tag,
              TrackingClient.Callback callback, RetryManager.CallbackFiringBehavior callbackFiringBehavior, int attempt) {
        this.retryManager = retryManager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.callbackFiringBehavior = callbackFiringBehavior;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        // Every field except the attempt number must be non-null; a null one throws here before
        // the request is invoked.
        Intrinsics.checkNotNullParameter(retryManager, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(callbackFiringBehavior, "$callbackFiringBehavior");
        // A new callback is made on each run, so each attempt reports with its own attempt number.
        request.invoke(new RetryCallback(retryManager, request, tag, callback, callbackFiringBehavior, attempt));
    }

}
