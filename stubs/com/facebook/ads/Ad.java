package com.facebook.ads;

/** Stand-in for Facebook Audience Network's ad handle passed to listeners. */
public interface Ad {
    String getPlacementId();
}
