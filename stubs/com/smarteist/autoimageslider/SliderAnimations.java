package com.smarteist.autoimageslider;

/** Stand-in for the auto image slider's slide transitions. */
public enum SliderAnimations {
    DEPTHTRANSFORMATION
}
