/*
 * Stand-in for the ad SDK's manager. The real SDK is served by no registry and its ad server can't
 * be had; this plain replacement answers "ready" when the device is online and shows a plain
 * dialog in place of the ad.
 */
package com.inappertising.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Preloads and shows the interstitial.
 */
public class SDKManager {
    private static final SDKManager manager = new SDKManager();

    public static SDKManager get() {
        return manager;
    }

    /**
     * Answers the interstitial's listener on the main thread: ready when online, failed when not.
     */
    public void preloadFullscreenAd(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        final boolean online = networkInfo != null && networkInfo.isConnected();
        final Interstitial interstitial = Interstitial.get();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    interstitial.getListener().onAdReady(interstitial);
                } else {
                    interstitial.getListener().onAdReadyFailed(interstitial);
                }
            }
        });
    }

    /**
     * Shows a plain dialog in place of the ad; closing it dismisses the ad.
     */
    public void showFullscreenAd(Activity activity) {
        final Interstitial interstitial = Interstitial.get();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                interstitial.getListener().onDismiss(interstitial);
            }
        });
        dialog.show();
    }
}
