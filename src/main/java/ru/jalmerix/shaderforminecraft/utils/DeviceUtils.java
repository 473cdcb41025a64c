package ru.jalmerix.shaderforminecraft.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.inappertising.ads.AdParameters;

/**
 * Device facts for the ad SDK.
 */
public class DeviceUtils {
    /**
     * Parameters of a full-screen ad on this device: the app's package and the screen's size.
     */
    public static AdParameters getAdFullscreenParams(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height are in pixels for the current orientation.
        return new AdParameters(context.getPackageName(), metrics.widthPixels, metrics.heightPixels);
    }
}
