/*
 * Declares the callbacks that report ad lifecycle events for tracking, from setup through load,
 * show, user interaction and failure. Every method returns void, so callers get nothing back from
 * logging. Most per-ad methods identify an event by a type string plus ad unit, placement and
 * session ids. The show-side methods also carry the ad network, the request context, a usage type
 * and an error code.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface AdEventTracker {
    /**
     * The setup calls take only an ad unit id and free text, with no placement or session id,
     * unlike the per-ad calls below.
     */
    void logInit(String adUnitId, String message);
    void logNetworkStatus(String adUnitId, String status);
    void logConfigLoaded(String adUnitId, String networkName, String placementId, String adUnit);

    /**
     * logAdShowStart has the same eight-parameter list as show end, click, impression, reward,
     * close and expiry. In each of them errorCode is a plain String that is passed even for events
     * that are not failures.
     */
    void logAdShowStart(String type,
                        AdNetwork adNetwork,
                        AdRequestContext context,
                        String adUnitId,
                        String placementId,
                        String sessionId,
                        Enums.UsageType usageType, String errorCode
    );

    void logAdShowEnd(String type,
                      AdNetwork adNetwork,
                      AdRequestContext context,
                      String adUnitId,
                      String placementId,
                      String sessionId,
                      Enums.UsageType usageType, String errorCode
    );

    /**
     * Load start and end take only strings, with no AdNetwork or request context, so these two
     * events do not identify the network through this interface.
     */
    void logAdLoadStart(String type,
                        String adUnitId,
                        String placementId,
                        String sessionId);

    void logAdClick(String type,
                    AdNetwork adNetwork,
                    AdRequestContext context,
                    String adUnitId,
                    String placementId,
                    String sessionId,
                    Enums.UsageType usageType, String errorCode
    );

    void logAdLoadEnd(String type,
                      String adUnitId,
                      String placementId,
                      String sessionId);

    void logAdImpression(String type,
                         AdNetwork adNetwork,
                         AdRequestContext context,
                         String adUnitId,
                         String placementId,
                         String sessionId,
                         Enums.UsageType usageType, String errorCode
    );

    void logAdReward(String type,
                     AdNetwork adNetwork,
                     AdRequestContext context,
                     String adUnitId,
                     String placementId,
                     String sessionId,
                     Enums.UsageType usageType, String errorCode
    );

    void logAdClose(String type,
                    AdNetwork adNetwork,
                    AdRequestContext context,
                    String adUnitId,
                    String placementId,
                    String sessionId,
                    Enums.UsageType usageType, String errorCode
    );

    /**
     * timeTaken is a String rather than a number, so callers format the duration themselves.
     * logMediationError carries only the type and the ad unit id.
     */
    void logAdError(String type, String placementId, String sessionId, String timeTaken);
    void logMediationError(String type, String adUnitId);

    void logAdExpired(String type,
                      AdNetwork adNetwork,
                      AdRequestContext context,
                      String adUnitId,
                      String placementId,
                      String sessionId,
                      Enums.UsageType usageType, String errorCode
    );

    /**
     * adType is passed separately from type here, and unlike the show events no network, context
     * or error code is given.
     */
    void logAdDismiss(String type, String adType, String placementId, String sessionId);

    /**
     * Both cancel methods put the request context first and the ad unit id last, which is a
     * different order from the other methods. Check argument positions carefully when calling
     * them.
     */
    void logAdLoadCancel(AdRequestContext context, String type,
                         String placementId, String sessionId,
                         String adUnitId);

    void logAdShowCancel(AdRequestContext context, String type,
                         String placementId, String sessionId,
                         String adUnitId);

    /**
     * The UsageType parameter is named operation here, and timeTaken is a String as in logAdError.
     */
    void logAdLoadSuccess(String type, AdNetwork network, AdRequestContext context, String placementId, String adUnitId, String sessionId,
            Enums.UsageType operation,String timeTaken);
}
