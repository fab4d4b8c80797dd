package com.unity3d.mediation;

/** Stand-in for the mediation SDK's kinds of bidding token failure. */
public enum HeaderBiddingErrorType {
    TOKEN_ERROR, TIMEOUT
}
