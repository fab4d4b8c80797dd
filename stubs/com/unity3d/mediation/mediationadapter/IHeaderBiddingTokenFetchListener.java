package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;

/** Stand-in for the mediation SDK's listener of a bidding token fetch. */
public interface IHeaderBiddingTokenFetchListener {
    void onHeaderBiddingTokenReceived(String token);

    void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String message);
}
