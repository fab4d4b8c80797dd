/*
 * Builds protobuf requests for the configuration and initialization endpoints, posts them through
 * the tracking HTTP client, and parses the binary responses. Configuration requests carry the app
 * and ad unit ids, session id, privacy consents, optional advertising id, device and platform
 * details and adapter configurations. Before sending, they wait out an exponential backoff read
 * from a shared map keyed per game and ad unit. Every failure path records a tracking event and
 * ends in an IOException whose message holds the caught exception's text. The response is closed
 * in every case.
 */
package com.unity3d.mediation.instantiationservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.deviceinfo.DeviceInfoSource;
import com.unity3d.mediation.deviceinfo.ExtendedDeviceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums.Platform;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.ConfigurationRequest;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.ConfigurationResponse;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.InitializationRequest;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.InitializationResponse;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.HttpTrackingClient;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.TrackingEvents;
import com.unity3d.mediation.utilities.Utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import okhttp3.Response;

/**
 * This class is responsible for retrieving waterfalls from the instantiation service by sending
 * HTTP requests to the instantiation service.
 */
public class InstantiationServiceClient implements InstantiationApi {
    private static final String SERVER_ENDPOINT = "https://ads-config.example/v1";
    private static final String CONFIGURATION_PATH = "/waterfall";
    private static final String INITIALIZATION_PATH = "/initialize";

    /**
     * Cast to HttpTrackingClient at each request, so it must be that type or every fetch throws
     * ClassCastException.
     */
    @NonNull public final TrackingClient httpClient;
    /**
     * Its field is cast to String and sent as the session id in both request types.
     */
    @NonNull public final com.airbnb.lottie.model.content.a sessionState;
    @NonNull public final TrackingEvents requestTracker;
    @NonNull public final Utils utils;
    @NonNull public final DeviceInfoSource deviceInfoProvider;
    /**
     * Locked while its field, used as a ConcurrentHashMap of retry key to Pair(retry count,
     * timestamp in milliseconds), is read for the backoff delay.
     */
    @NonNull public final com.airbnb.lottie.model.content.a retryState;

    @NonNull
    public final Enums.PermissionStatus toPermissionStatus(@Nullable final ConsentStatus consentStatus) {
        final Enums.PermissionStatus permissionStatus;
        if (consentStatus == null) {
            permissionStatus = Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN;
        } else {
            switch (consentStatus) {
                case GIVEN:
                    permissionStatus = Enums.PermissionStatus.PERMISSION_STATUS_GIVEN;
                    break;

                case DENIED:
                    permissionStatus = Enums.PermissionStatus.PERMISSION_STATUS_REFUSED;
                    break;

                default:
                    permissionStatus = Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN;
                    break;
            }
        }
        return permissionStatus;
    }

    public InstantiationServiceClient(@NonNull final TrackingClient httpClient,
                                      @NonNull final com.airbnb.lottie.model.content.a sessionState,
                                      @NonNull final TrackingEvents tracker,
                                      @NonNull final Utils utils,
                                      @NonNull final DeviceInfoSource deviceInfoProvider,
                                      @NonNull final com.airbnb.lottie.model.content.a retryState) {
        this.httpClient = httpClient;
        this.sessionState = sessionState;
        this.requestTracker = tracker;
        this.utils = utils;
        this.deviceInfoProvider = deviceInfoProvider;
        this.retryState = retryState;
    }

    /**
     * Fetches an ad configuration from the instantiation service.
     *
     * @param gameId              The game identifier identifying the application.
     * @param adUnitId            The unique identifier for the placement that will contain the ad.
     * @param bundleId            The bundle id that will go in the request. (null is allowed, but
     *                            will not be included).
     * @param adapterConfigs      The adapter configurations that will go in the request.
     * @param consents            The configured consents.
     * @throws IOException           For a generic IO error.
     */
    @Override
    public ConfigurationResponse fetchConfiguration(@NonNull final String gameId,
                                                    @NonNull final String adUnitId,
                                                    @Nullable final String bundleId,
                                                    @Nullable final ArrayList<AdapterConfig> adapterConfigs,
                                                    @NonNull final Map<DataPrivacyLaw, ConsentStatus> consents,
                                                    final boolean limitAdTracking,
                                                    final @Nullable String installationId) throws IOException {
        // Every failure appends the caught exception's text to this prefix before the final throw.
        String errorMessage = "Request to " + SERVER_ENDPOINT + CONFIGURATION_PATH + " failed due to ";
        Response response = null;
        final ConfigurationRequest.PlatformInformation platformInformation = getPlatformInformation();
        final ConfigurationRequest.Builder builder = ConfigurationRequest.newBuilder();
        builder.setAppId(gameId)
            .setPlatform(Platform.ANDROID)
            .setSessionId((String) sessionState.a)
            .setSdkVersion("0.4.1")
            .setPrivacyInformation(getPrivacyInformation(consents, limitAdTracking))
            .setAdUnitId(adUnitId)
            .setDeviceInformation(getDeviceInformation())
            .setPlatformInformation(platformInformation);
        // A null or empty bundle id leaves the field unset in the request.
        if(bundleId != null && !bundleId.isEmpty()) {
            builder.setBundleId(bundleId);
        }
        // When the list is null, no adapter configurations are sent. Protobuf setters reject null,
        // so each config's name, versions and token must be non-null.
        if(adapterConfigs != null) {
            final ArrayList<ConfigurationRequest.AdapterConfiguration> configs = new ArrayList<>();
            for (AdapterConfig config : adapterConfigs) {
                configs.add(ConfigurationRequest.AdapterConfiguration.newBuilder()
                    .setAdnetworkName(config.adNetworkName)
                    .setAdNetworkSdkVersion(config.sdkVersion)
                    .setAdNetworkAdapterVersion(config.adapterVersion)
                    .setToken(config.token)
                    .putAllExtra(config.extras)
                    .build());
            }
            builder.addAllAdapterConfigs(configs);
        }
        if (installationId != null) {
            builder.setInstallationId(installationId);
        }
        final ConfigurationRequest request = builder.build();

        // The key joins endpoint, game id and ad unit id, so retries are counted separately for
        // each game and ad unit pair.
        final String retryKey = SERVER_ENDPOINT + gameId + adUnitId;
        // Exponential backoff per game and ad unit, capped at 30 seconds.
        final long delay;
        // The entry is read under the lock on retryState. The sleep happens after the lock is
        // released, so other requests are not held up while one waits.
        synchronized (retryState) {
            final Pair attempt = (Pair) ((ConcurrentHashMap) retryState.a).get(retryKey);
            if (attempt == null) {
                delay = 0L;
            } else {
                final int retryCount = ((Number) attempt.getFirst()).intValue();
                // Example: a retry count of 3 gives 2^3 = 8 s, or 8000 ms. If 2000 ms have passed
                // since the stored timestamp, the delay is 6000 ms. A count of 5 gives 32 s,
                // capped to 30000 ms. Once the full wait has already elapsed, max() clamps the
                // delay to 0.
                final long backoffSeconds = (long) Math.pow(2.0, retryCount);
                delay = Math.max(0L, TimeUnit.SECONDS.toMillis(backoffSeconds > 30L ? 30L : backoffSeconds)
                    - (System.currentTimeMillis() - ((Number) attempt.getSecond()).longValue()));
            }
        }

        try {
            if (delay > 0L) {
                Logger.info("Load for " + adUnitId + " has been queued with a " + delay + " ms delay.");
            }
            // Sleep(0) returns at once when there is no entry or the wait is over. An interrupt
            // during the sleep goes to the InterruptedException handler below.
            Thread.sleep(delay);
            final byte[] bytes = request.toByteArray();
            // A null response raises IOException. It is caught below with response still null, so
            // the retry event is tracked with code 0.
            if ((response = ((HttpTrackingClient) httpClient).post(bytes, SERVER_ENDPOINT + CONFIGURATION_PATH, 10000L)) == null) {
                throw new IOException("Configuration http response was null.");
            }
            // A non-success status with a body is turned into an IOException carrying the status
            // code and body text. The response is kept, so the handler below sees its code.
            if (!response.isSuccessful() && response.body() != null) {
                throw new IOException("Instantiation Service configuration request failed with http status code " +
                    response.code()  + " and server response: " + response.body().string());
            }
            // Reached only after a successful HTTP status, before parsing.
            retryState.a(retryKey);

            // The body bytes are read before the finally block closes the response.
            return ConfigurationResponse.parseFrom(response.body().bytes());
        } catch (final InvalidProtocolBufferException e) {
            errorMessage += e;
            requestTracker.trackMediationEvent(gameId, adUnitId);
        } catch (final IOException e) {
            errorMessage += e;
            if (response != null) {
                requestTracker.trackRetry(gameId, adUnitId, SERVER_ENDPOINT + CONFIGURATION_PATH, response.code());
                if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    retryState.b(retryKey);
                }
            } else {
                requestTracker.trackRetry(gameId, adUnitId, SERVER_ENDPOINT + CONFIGURATION_PATH, 0);
            }
        } catch (final InterruptedException e) {
            // Restores the thread's interrupt flag and still ends in the IOException thrown below.
            Logger.severe("Instantiation Service thread was interrupted ", e);
            Thread.currentThread().interrupt();
        } finally {
            if (response != null) {
                response.close();
            }
        }
        // Shared end of every failure path. The caught exception appears only in the message text
        // and is not attached as a cause.
        throw new IOException(errorMessage);
    }

    /**
     * Fetches initialization data for Mediation SDK.
     *
     * @param gameId                      The game identifier identifying the application.
     * @param installationId              The previous installation id if it exists.
     * @param consents                    The configured consents.
     * @throws IOException           For a generic IO error.
     */
    @Override
    public InitializationResponse fetchInitialization(@NonNull final String gameId,
                                                          @Nullable final String installationId,
                                                          @NonNull final Map<DataPrivacyLaw, ConsentStatus> consents) throws IOException {
        // Follows the same send, check and track steps as fetchConfiguration, but without the
        // backoff delay, without retry state, and with a smaller request.
        String errorMessage = "Request to " + SERVER_ENDPOINT + INITIALIZATION_PATH + " failed due to ";
        Response response = null;
        final InitializationRequest.Builder builder = InitializationRequest.newBuilder();
        builder.setAppId(gameId)
                .setPlatform(Platform.ANDROID)
                .setSessionId((String) sessionState.a)
                .setSdkVersion("0.4.1")
                .setPrivacyInformation(getPrivacyInformation(consents));
        if (installationId != null) {
            builder.setInstallationId(installationId);
        }

        try {
            final InitializationRequest request = builder.build();
            final byte[] bytes = request.toByteArray();
            if ((response = ((HttpTrackingClient) httpClient).post(bytes, SERVER_ENDPOINT + INITIALIZATION_PATH, 10000L)) == null) {
                throw new IOException("Configuration http response was null.");
            }
            // A non-success status with a body becomes an IOException holding the status code and
            // server body. Unlike the configuration call, no status leads to extra retry state
            // handling here.
            if (!response.isSuccessful() && response.body() != null) {
                throw new IOException("Instantiation Service initialization request failed with http status code " +
                        response.code() + " and server response: " + response.body().string());
            }
            return InitializationResponse.parseFrom(response.body().bytes());
        } catch (final InvalidProtocolBufferException e) {
            // A body that cannot be parsed as an InitializationResponse is tracked and then falls
            // through to the final throw.
            errorMessage += e;
            requestTracker.trackMediationEvent(gameId, "00000000-0000-0000-0000-000000000000");
        } catch (final IOException e) {
            errorMessage += e;
            if (response != null) {
                requestTracker.trackRetry(gameId, "00000000-0000-0000-0000-000000000000", SERVER_ENDPOINT + INITIALIZATION_PATH, response.code());
            } else {
                requestTracker.trackRetry(gameId, "00000000-0000-0000-0000-000000000000", SERVER_ENDPOINT + INITIALIZATION_PATH, 0);
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
        // All caught failures end here with the accumulated message. This method has no
        // InterruptedException handler because it does not sleep.
        throw new IOException(errorMessage);
    }

    /**
     * The advertising id is added only when the utility returns one and limitAdTracking is false.
     * Otherwise the IFA field is left unset.
     */
    private ConfigurationRequest.PrivacyInformation getPrivacyInformation(@NonNull final Map<DataPrivacyLaw, ConsentStatus> consents,
                                                                             final boolean limitAdTracking) {

        final ConfigurationRequest.PrivacyInformation.Builder privacyInformationBuilder =
            ConfigurationRequest.PrivacyInformation.newBuilder().setLawConsent(getLawConsent(consents));
        final String ifa;
        if ((ifa = utils.getAdvertisingId()) != null && !limitAdTracking) {
            privacyInformationBuilder.setIfa(ifa);
        }
        return privacyInformationBuilder.build();
    }

    /**
     * Builds the same four law consents as getLawConsent, using the initialization request's own
     * message types. It never includes an advertising id.
     */
    private InitializationRequest.PrivacyInformation getPrivacyInformation(@NonNull final Map<DataPrivacyLaw, ConsentStatus> consents) {
        final ConsentStatus ccpaConsent = consents.get(DataPrivacyLaw.CCPA);
        final ConsentStatus gdprConsent = consents.get(DataPrivacyLaw.GDPR);
        final ConsentStatus piplPersonalizedConsent = consents.get(DataPrivacyLaw.PIPLAdPersonalization);
        final ConsentStatus piplDataTransportConsent = consents.get(DataPrivacyLaw.PIPLDataTransport);
        final InitializationRequest.PrivacyInformation.LawConsent lawConsent =
                InitializationRequest.PrivacyInformation.LawConsent.newBuilder()
                .setCcpa(toPermissionStatus(ccpaConsent))
                .setGdpr(toPermissionStatus(gdprConsent))
                .setPiplPersonalization(toPermissionStatus(piplPersonalizedConsent))
                .setPiplSharingOutsideChina(toPermissionStatus(piplDataTransportConsent))
                .build();
        final InitializationRequest.PrivacyInformation.Builder privacyInformationBuilder =
                InitializationRequest.PrivacyInformation.newBuilder().setLawConsent(lawConsent);
        return privacyInformationBuilder.build();
    }

    /**
     * Get the LawConsent object for the current user.
     *
     * @param consents The configured consents.
     * @return The LawConsent for the current user.
     */
    private ConfigurationRequest.PrivacyInformation.LawConsent getLawConsent(@NonNull final Map<DataPrivacyLaw, ConsentStatus> consents) {
        // A law missing from the map gives null, which toPermissionStatus turns into UNKNOWN. An
        // empty map therefore sends UNKNOWN for all four laws.
        final ConsentStatus ccpaConsent = consents.get(DataPrivacyLaw.CCPA);
        final ConsentStatus gdprConsent = consents.get(DataPrivacyLaw.GDPR);
        final ConsentStatus piplPersonalizedConsent = consents.get(DataPrivacyLaw.PIPLAdPersonalization);
        final ConsentStatus piplDataTransportConsent = consents.get(DataPrivacyLaw.PIPLDataTransport);
        return ConfigurationRequest.PrivacyInformation.LawConsent.newBuilder()
            .setCcpa(toPermissionStatus(ccpaConsent))
            .setGdpr(toPermissionStatus(gdprConsent))
            .setPiplPersonalization(toPermissionStatus(piplPersonalizedConsent))
            .setPiplSharingOutsideChina(toPermissionStatus(piplDataTransportConsent))
            .build();
    }

    private ConfigurationRequest.PlatformInformation getPlatformInformation() {
        // Carries only the cleartext-traffic permission reported by the device info source.
        return ConfigurationRequest.PlatformInformation.newBuilder()
            .setAndroidInformation(
                ConfigurationRequest.PlatformInformation.AndroidInformation.newBuilder()
                .setUsesClearTextTraffic(deviceInfoProvider.isCleartextTrafficPermitted())
                .build()
            )
            .build();
    }

    private ConfigurationRequest.DeviceInformation getDeviceInformation() {
        final ExtendedDeviceInfo detailedInfo;
        // Throws NullPointerException if the source returns no detailed info. Display size, user
        // agent and language are read from that snapshot.
        Objects.requireNonNull((detailedInfo = deviceInfoProvider.getDetailedInfo()));
        // The mapping relies on the declaration order of the device's NetworkType: ordinal 0 is
        // sent as cellular, 1 as Wi-Fi, and any other as unknown. Reordering those enum constants
        // changes what is sent.
        final int networkOrdinal = detailedInfo.networkType.ordinal();
        final Enums.NetworkType networkType = networkOrdinal == 0
            ? Enums.NetworkType.NETWORK_TYPE_CELLULAR
            : networkOrdinal == 1 ? Enums.NetworkType.NETWORK_TYPE_WIFI : Enums.NetworkType.NETWORK_TYPE_UNKNOWN;
        // Also ordinal-based: 0 becomes phone, 1 tablet and 2 TV, and any later constant is sent
        // as unknown.
        final int deviceOrdinal = detailedInfo.deviceType.ordinal();
        final Enums.DeviceType deviceType = deviceOrdinal == 0
            ? Enums.DeviceType.DEVICE_TYPE_PHONE
            : deviceOrdinal == 1 ? Enums.DeviceType.DEVICE_TYPE_TABLET
            : deviceOrdinal == 2 ? Enums.DeviceType.DEVICE_TYPE_TV : Enums.DeviceType.DEVICE_TYPE_UNKNOWN;
        // The API level is sent as a decimal string, for example 30 becomes "30". Protobuf setters
        // reject null, so make, model, OS version, user agent and language must all be non-null.
        return ConfigurationRequest.DeviceInformation.newBuilder()
            .setMake(detailedInfo.make)
            .setModel(detailedInfo.model)
            .setApiLevel(String.valueOf(detailedInfo.apiLevel))
            .setOsVersion(detailedInfo.osVersion)
            .setNetworkType(networkType)
            .setDisplayHeightPx(detailedInfo.displayHeightPx)
            .setDisplayWidthPx(detailedInfo.displayWidthPx)
            .setUserAgent(detailedInfo.userAgent)
            .setLanguage(detailedInfo.language)
            .setDeviceType(deviceType)
            .build();
    }
}
