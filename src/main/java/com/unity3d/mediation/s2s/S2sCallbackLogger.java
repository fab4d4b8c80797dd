/*
 * Callback that only writes a fine-level log line for each outcome of an s2s callback request.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

/** Simple callback that logs result */
public final class S2sCallbackLogger implements TrackingClient.Callback {

    @Override
    public void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Logger.fine("Failed to send an s2s callback event");
    }

    @Override
    public void onResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The response's status is not examined, so any response, successful or not, logs this
        // message.
        Logger.fine("Successfully sent s2s callback event");
    }

}
