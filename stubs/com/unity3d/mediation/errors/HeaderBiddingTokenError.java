package com.unity3d.mediation.errors;

/** Stand-in for the mediation SDK's bidding token failures. */
public enum HeaderBiddingTokenError {
    NO_TOKEN
}
