package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** Stand-in for the auto image slider's indicator animations. */
public enum IndicatorAnimationType {
    SWAP
}
