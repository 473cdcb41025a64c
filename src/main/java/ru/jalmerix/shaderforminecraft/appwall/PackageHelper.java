package ru.jalmerix.shaderforminecraft.appwall;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks the package manager about installed apps.
 */
public class PackageHelper {
    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isPackageExists(String packageName, Context context) {
        try {
            // Flags 0: only whether the package exists matters here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
