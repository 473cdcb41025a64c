/*
 * Fetches an offer-wall campaign list over HTTP on a background thread, parses it, and keeps only
 * campaigns whose package is not installed on the device. loadOfferWall allows one fetch at a
 * time, guarded by a shared flag, then hands control back to the UI thread, where the optional
 * display callback runs. Parsing also saves the raw JSON, the wall title and a campaign count, and
 * sets an "install" preference when the count shrinks. The parsed list is kept in a static field
 * and read through getAppwallItemList.
 */
package ru.jalmerix.shaderforminecraft.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import ru.jalmerix.shaderforminecraft.appwall.AppwallItem;
import ru.jalmerix.shaderforminecraft.appwall.Close;
import ru.jalmerix.shaderforminecraft.appwall.PackageHelper;
import ru.jalmerix.shaderforminecraft.appwall.StorageUtils;
import ru.jalmerix.shaderforminecraft.appwall.StreamUtils;
import ru.jalmerix.shaderforminecraft.interfaces.IDisplayElement;

public class OfferWallUtils {
    /**
     * volatile because the worker thread writes it and UI code reads it; it is null until the
     * first fetch that returns a body.
     */
    private static volatile List<AppwallItem> appwallItemList;
    private static Future longRunningTaskFuture;
    private static Runnable runnablePool;
    /**
     * Set before submit and cleared when the fetch ends, fails or is destroyed, so a second
     * loadOfferWall call during a fetch does nothing.
     */
    private static boolean isStartedPollThread = false;

    public static List<AppwallItem> getAppwallItemList() {
        // Callers never get null; before any fetch they get a new empty list.
        return appwallItemList == null ? new ArrayList<AppwallItem>() : appwallItemList;
    }

    public static void destroyLongRunningTask() {
        if (longRunningTaskFuture != null) {
            longRunningTaskFuture.cancel(true);
            isStartedPollThread = false;
        }
    }

    public static void loadOfferWall(final Context context, final IDisplayElement iDisplayElement) {
        // Does nothing when offline or when a fetch is running; context must be an Activity, since
        // the worker casts it to post back to the UI thread.
        if (!isStartedPollThread && InternetUtils.isOnline(context)) {
            ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();
            runnablePool = new Runnable() {
                @Override
                public void run() {
                    InputStream is = null;
                    String url = "http://offers.example:1628/appwall?type=app&incent=false";
                    Uri.Builder builder = Uri.parse(url).buildUpon();
                    builder.appendQueryParameter("type", "app");
                    builder.appendQueryParameter("incent", "false");
                    // Stays empty when the request fails, so the stored list keeps its previous
                    // value.
                    String result = "";
                    try {
                        is = new URL(builder.build().toString()).openStream();
                        result = StreamUtils.streamToString(is);
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                        isStartedPollThread = false;
                        longRunningTaskFuture.cancel(true);
                    } finally {
                        Close.safeClose(is);
                    }

                    if (!TextUtils.isEmpty(result)) {
                        // A body that fails to parse still replaces the list, with an empty or
                        // partial one.
                        appwallItemList = getAppWallList(result, context);
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isStartedPollThread = false;
                            longRunningTaskFuture.cancel(true);
                            if (iDisplayElement != null) {
                                iDisplayElement.displayElement();
                            }
                        }
                    });
                }

            };
            isStartedPollThread = true;
            longRunningTaskFuture = threadPoolExecutor.submit(runnablePool);
            // Lets the executor's thread end once this single task finishes; the submitted task
            // still runs.
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * A missing global_opt throws before anything is saved and yields an empty list; a non-numeric
     * payout stops the loop, and the campaigns added before it are returned.
     */
    private static List<AppwallItem> getAppWallList(String json, Context mContext) {
        List<AppwallItem> appwalls = new ArrayList<>();
        try {
            JSONParser parser = new JSONParser();
            JSONObject jsonObj = (JSONObject) parser.parse(json);
            JSONObject gl = (JSONObject) jsonObj.get("global_opt");
            String title = getString(gl, "title");
            SharedPreferences settings = mContext.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("json", json);
            editor.commit();
            StorageUtils.getInstance().getDataStorage().setAppwallTitle(title);
            JSONArray ja = (JSONArray) jsonObj.get("campaings");
            if (ja != null) {
                for (Object object : ja) {
                    AppwallItem appwall = new AppwallItem();
                    appwall.setTitle(getString(object, "title"));
                    appwall.setIcon(getString(object, "icon"));
                    appwall.setLink(getString(object, "link"));
                    appwall.setPackageName(getString(object, "packagename"));
                    appwall.setDescription(getString(object, "description"));
                    appwall.setType(getString(object, "type"));
                    appwall.setPayout(getDouble(object, "payout"));
                    // Installed apps are dropped, so the count below falls when the user installs
                    // one.
                    if (!PackageHelper.isPackageExists(appwall.getPackageName(), mContext)) {
                        appwalls.add(appwall);
                    }
                }
                SharedPreferences.Editor editor2 = settings.edit();
                int appsDefault = settings.getInt("apps", 0);
                int apps = appwalls.size();
                // Example: 5 campaigns saved from the last fetch and 4 now gives "install" =
                // "allow"; a first run reads the default 0 and never sets it.
                if (appsDefault > apps) {
                    editor2.putString("install", "allow");
                    editor2.commit();
                }
                // Saved on every parse so the next fetch compares against this count.
                editor2.putInt("apps", appwalls.size());
                editor2.commit();
            }
        } catch (Exception e) {
            Log.e("OfferWallUtils", Log.getStackTraceString(e));
        }
        return appwalls;
    }

    private static String getString(Object object, String key) {
        Object value = ((JSONObject) object).get(key);
        return value == null ? "" : value.toString();
    }

    private static double getDouble(Object object, String key) {
        Object value = ((JSONObject) object).get(key);
        // Missing keys give 0; "1.5" parses to 1.5, while non-numeric text throws
        // NumberFormatException.
        return value == null ? 0 : Double.valueOf(value.toString());
    }


}
