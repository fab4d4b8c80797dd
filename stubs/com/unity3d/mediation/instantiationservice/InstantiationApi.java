package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/** Stand-in for the mediation SDK's instantiation service contract. */
public interface InstantiationApi {
    Sdk.ConfigurationResponse fetchConfiguration(String gameId, String adUnitId, String bundleId,
            ArrayList<AdapterConfig> adapterConfigs, Map<DataPrivacyLaw, ConsentStatus> consents,
            boolean limitAdTracking, String installationId) throws IOException;

    Sdk.InitializationResponse fetchInitialization(String gameId, String installationId,
            Map<DataPrivacyLaw, ConsentStatus> consents) throws IOException;
}
