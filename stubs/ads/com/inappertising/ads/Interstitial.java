/*
 * Stand-in for the ad SDK's full-screen ad. The real SDK is served by no registry; this plain
 * replacement only lets the app's code run.
 */
package com.inappertising.ads;

import android.content.Context;

/**
 * The one full-screen ad; SDKManager answers its listener.
 */
public class Interstitial {
    private static final Interstitial interstitial = new Interstitial();
    private InterstitialListener listener;

    /**
     * The one interstitial; the stand-in serves the same plain ad whatever the parameters.
     */
    public static Interstitial get(Context context, AdParameters params) {
        return interstitial;
    }

    static Interstitial get() {
        return interstitial;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    InterstitialListener getListener() {
        return listener;
    }

    public interface InterstitialListener {
        void onAdReady(Interstitial interstitial);

        void onAdReadyFailed(Interstitial interstitial);

        void onAdLoaded(Interstitial interstitial);

        void onAdLoadFailed(Interstitial interstitial);

        void onDismiss(Interstitial interstitial);

        void onAdClick(Interstitial interstitial);
    }
}
