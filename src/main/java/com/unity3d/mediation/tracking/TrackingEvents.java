/*
 * Declares the operations that send tracking records for SDK, mediation, ad size, request, load,
 * show, usage, revenue and error events. Two methods set state instead of recording an event.
 * setTrackingEnabled takes a boolean flag, and setSessionId takes a session id that is the only
 * parameter marked Nullable. The record methods mostly take session and placement ids explicitly
 * on every call. Several also take a timestamp or a string-to-string map of extra data.
 */
package com.unity3d.mediation.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.HeaderBiddingErrorType;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.v2.proto.TrackingOperation;

import java.util.Map;

public interface TrackingEvents {

    void trackSdkEvent(@NonNull String token,@NonNull String sessionId);
    void setTrackingEnabled(boolean trackingEnabled);

    void trackMediationEvent(@NonNull String gameId,@NonNull String adUnitId);

    /**
     * Width, height and device are passed as Strings while dpi and aspect ratio are ints, so
     * callers convert the size values to text before calling.
     */
    void trackAdSize(@NonNull String adSizeToken, @NonNull String adSizeWidth,
                     @NonNull String adSizeHeight, @NonNull String adSizeDevice, int adSizeDpi,
                     int adSizeAspectRatio);

    void trackAdRequest(@NonNull String sdkVersion, @NonNull String gameId, @NonNull String adUnitId,
            @NonNull AdNetwork adnetwork, @NonNull String externalMediationId,@NonNull String sessionId);

    /**
     * The failure is described by both a HeaderBiddingErrorType and a HeaderBiddingTokenError
     * object, and the timestamp is a long supplied by the caller.
     */
    void trackHeaderBiddingTokenError(@NonNull String adnetworkName,
                                      @NonNull String adnetworkSdkVersion,
            @NonNull AdNetwork adnetwork, @NonNull HeaderBiddingErrorType errorType,
            @NonNull HeaderBiddingTokenError error, @NonNull String externalMediationId, long timestamp);

    void trackPlacementState(@NonNull String placementId, @NonNull String adUnitId,
                                      @NonNull String placementState);

    /**
     * data, timestamp, externalMediationId and errorType carry no NonNull annotation here, unlike
     * the leading parameters and most parameters elsewhere.
     */
    void trackAdapterInitError(@NonNull String adnetworkName, @NonNull String adNetworkSdkVersion,
            @NonNull AdNetwork adnetwork, Map<String, String> data,
            long timestamp, String externalMediationId,
            AdapterInitializationError errorType);

    /**
     * action is a String and operation a TrackingOperation, a pairing also used by trackAdEvent
     * and trackAdStatus.
     */
    void trackLoadError(@NonNull String action,@NonNull TrackingOperation operation, @NonNull String sessionId,
                        @NonNull String placementId, @NonNull LoadError error, long timestamp);

    /**
     * The timestamp here is an int while other methods take long timestamps. A long time value has
     * to be cast to int before calling, which can drop its upper bits.
     */
    void trackAdLoaded(@NonNull String ad, @NonNull String adnetwork,
                                @NonNull String adUnitId,
                                @NonNull String providerVersion, int timestamp);

    void trackAdEvent(@NonNull String action, @NonNull TrackingOperation operation, @NonNull String placementId);

    void trackRetry(@NonNull String gameId, @NonNull String adUnitId,
                    @NonNull String url, int statusCode);

    /**
     * The timestamp is a primitive long, so its NonNull annotation cannot constrain anything, as a
     * primitive is never null.
     */
    void trackAdNetworkMetrics(@NonNull String adnetworkName, @NonNull String providerVersion,
                               @NonNull AdNetwork adnetwork,
                               @NonNull Map<String, String> data, @NonNull long timestamp);

    void trackAdStatus(@NonNull String sdk, @NonNull TrackingOperation operation,@NonNull String placementId);

    /**
     * usageType and timestamp are the only unannotated parameters in this call.
     */
    void trackAdUsage(@NonNull String sessionId, @NonNull TrackingOperation operation,
                      @NonNull String ad, @NonNull String adType,
                      @NonNull AdNetwork adnetwork, @NonNull String adnetworkVersion, Enums.UsageType usageType,
                      long timestamp);
    void trackAdLoadFailure(@NonNull String providerVersion, @NonNull String adType,
                            @NonNull String action, @NonNull String sessionId, @NonNull AdNetwork adNetwork,
                            @NonNull AdapterLoadError error, @NonNull String placementId,
                            long timestamp);

    /**
     * data is a single String here rather than a map, and the failure is passed as a ShowError
     * object.
     */
    void trackShowFailure(@NonNull String sessionId, @NonNull TrackingOperation operation,
                          @NonNull String providerId, @NonNull String format, @NonNull String placementId,
                          @NonNull AdNetwork adnetwork, @NonNull Enums.UsageType usageType,
                          @NonNull ShowError error, @NonNull String data);

    void setSessionId(@Nullable String sessionId);

    void trackAdCompleted(@NonNull String sessionId, @NonNull TrackingOperation operation,
                          @NonNull String providerId, @NonNull String format,
                          @NonNull AdNetwork adnetwork, @NonNull Enums.UsageType usageType, long timestamp);

    /**
     * The usage values arrive as a string-to-string map together with bundle name and SDK version,
     * with no session or placement id.
     */
    void trackUsageMap(@NonNull String bundleName, @NonNull String sdkVersion, @NonNull AdNetwork adnetwork,
        @NonNull Map<String,String> usageMap, @NonNull Enums.UsageType usageType);

    /**
     * isAdReady is an int rather than a boolean, so readiness is passed as a number.
     */
    void trackPlacementError(@NonNull String adPlacementId, @NonNull String placementFormat,
            @NonNull String errorMessage, @NonNull String externalMediationId, @NonNull String sessionId,
            int isAdReady);

    /**
     * rewardAmount is a primitive long, so fractional amounts cannot be passed and its NonNull
     * annotation has no effect.
     */
    void trackAdRevenue(@NonNull String adPlacementId, @NonNull String placementFormat,
            @NonNull AdNetwork adnetwork, @NonNull long rewardAmount);
}
