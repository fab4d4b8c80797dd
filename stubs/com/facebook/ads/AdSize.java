package com.facebook.ads;

/** Stand-in for Facebook Audience Network's banner sizes (height in dp). */
public enum AdSize {
    /**
     * Only this size here, while Audience Network has more.
     */
    BANNER_HEIGHT_50(50);

    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
