package com.applovin.mediation;

/** Stand-in for AppLovin MAX's load error. */
public interface MaxError {
    String getMessage();
}
