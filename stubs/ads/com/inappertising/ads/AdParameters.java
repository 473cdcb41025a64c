/*
 * Stand-in for the ad SDK's request parameters. The real SDK is served by no registry; this plain
 * replacement only lets the app's code run.
 */
package com.inappertising.ads;

/**
 * What an ad request is for: the app's package and the screen's size.
 */
public class AdParameters {
    private final String packageName;
    private final int width;
    private final int height;

    public AdParameters(String packageName, int width, int height) {
        this.packageName = packageName;
        this.width = width;
        this.height = height;
    }
}
