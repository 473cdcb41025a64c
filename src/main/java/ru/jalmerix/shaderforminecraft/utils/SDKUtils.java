/*
 * Static facade over one FullscreenLoader that preloads an interstitial ad through the ad SDK and
 * shows it on request, or as soon as it is ready when auto-show was asked for. The Context passed
 * to preloadFullscreenAd is kept and cast to Activity, so it must be one and must be set before
 * showing. Failed preloads retry after 30 seconds, and each shown ad at once starts the next
 * preload.
 */
package ru.jalmerix.shaderforminecraft.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.inappertising.ads.Interstitial;
import com.inappertising.ads.SDKManager;

public class SDKUtils {
    private static Context mContext;
    private static FullscreenLoader loader = new FullscreenLoader();

    public static void preloadFullscreenAd(Context context, boolean isAutoShow) {
        mContext = context;
        loader.preloadFullscreenAd(isAutoShow);
    }

    public static boolean isReady() {
        return loader.isReady();
    }

    public static void showFullscreenAd() {
        loader.showFullscreenAd();
    }

    private static class FullscreenLoader implements Interstitial.InterstitialListener {
        private static boolean isReady = false;
        private static boolean isAutoShow = false;

        public boolean isReady() {
            // Reports false while auto-show is pending, because onAdReady will show that ad
            // itself.
            return isReady && !isAutoShow;
        }

        @Override
        public void onAdReady(Interstitial interstitial) {
            isReady = true;
            if (isAutoShow) {
                showFullscreenAd();
            }
        }

        @Override
        public void onAdReadyFailed(Interstitial interstitial) {

            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Retries with the same auto-show choice as the request that failed.
                    preloadFullscreenAd(isAutoShow);
                }
            };
            // Posts onto the Looper of the thread that delivers this callback.
            final Handler handler = new Handler();
            long delayMillis = 30000;
            handler.postDelayed(runnable, delayMillis);
        }

        @Override
        public void onAdLoaded(Interstitial interstitial) {
        }

        @Override
        public void onAdLoadFailed(Interstitial interstitial) {
        }

        @Override
        public void onDismiss(Interstitial interstitial) {
        }

        @Override
        public void onAdClick(Interstitial interstitial) {
        }

        public void preloadFullscreenAd(boolean autoShow) {
            isReady = false;
            isAutoShow = autoShow;
            Interstitial.get(mContext, DeviceUtils.getAdFullscreenParams(mContext)).setListener(this);
            SDKManager.get().preloadFullscreenAd((Activity) mContext);
        }

        public void showFullscreenAd() {
            if (isReady) {
                SDKManager.get().showFullscreenAd((Activity) mContext);
                isAutoShow = false;
                // Queues the next ad right away with auto-show off, so isReady stays false until
                // it arrives.
                preloadFullscreenAd(isAutoShow);
            }
        }
    }
}
