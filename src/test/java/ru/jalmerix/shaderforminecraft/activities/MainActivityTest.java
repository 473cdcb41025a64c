/*
 * Robolectric tests of the launcher's network-driven behaviour. Each test builds a StubServer over
 * a sample folder, calls useAsProxy on it, and only then starts MainActivity. waitFor spins the
 * main looper until an asynchronous result shows. The other helpers read list rows, read sample
 * files, count shown ad dialogs and register installed packages. tearDown destroys the activity,
 * then stops the server.
 */
package ru.jalmerix.shaderforminecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.jalmerix.shaderforminecraft.R;
import ru.jalmerix.shaderforminecraft.utils.OfferWallUtils;
import ru.jalmerix.shaderforminecraft.utils.RequestTask;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The sample data that the server stand-in serves.
     */
    static final String SAMPLE = "src/test/resources/server";
    /**
     * The application context gives the connectivity manager whose shadow lets tests clear and
     * restore the active network.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    private StubServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // result is static; a body left from an earlier test would let waitFor(RequestTask.result
        // != null) pass at once.
        RequestTask.result = null;
    }

    @After
    public void tearDown() {
        // Destroying first runs onDestroy, which stops the offer-wall task and the redirect
        // threads before the server stops.
        controller.destroy();
        server.stop();
    }

    private MainActivity start(String folder) throws Exception {
        server = new StubServer(new File(folder));
        // Called before the activity is built, so the server is set up when onCreate fires its
        // requests.
        server.useAsProxy();
        // setup() drives the activity through create, start and resume, which starts every load in
        // onCreate.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at the most.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Deadline in wall-clock milliseconds; the 20 ms sleep below gives background threads time
        // to post results between looper runs.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs what background tasks posted to the main thread, which is where the
            // lists and toasts get filled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop and the test.
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    static List<String> items(Activity activity, int listId) {
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        List<String> items = new ArrayList<>();
        // A list without an adapter yet gives an empty list instead of failing, so conditions can
        // poll before the data arrives.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    private static String sample(String path) throws Exception {
        // Reads a sample file as UTF-8, so it can be compared with what the app stored or
        // received.
        return new String(Files.readAllBytes(Paths.get(SAMPLE, path)), StandardCharsets.UTF_8);
    }

    private static int adsShown() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Counts only AlertDialogs whose message is exactly "Ad"; the consent dialog has a
            // custom view and no message, so it is not counted.
            if (dialog instanceof AlertDialog && "Ad".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                count++;
            }
        }
        return count;
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow package manager, which then reports it as
        // installed.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void consentLinkOpensPolicyPage() throws Exception {
        MainActivity activity = start(SAMPLE);
        TextView link = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The consent dialog is found by the view it contains, not by its place among the
            // shown dialogs.
            if (dialog.findViewById(R.id.privacy_policy_text) != null) {
                link = (TextView) dialog.findViewById(R.id.privacy_policy_text);
            }
        }
        Spanned text = (Spanned) link.getText();
        assertEquals("Privacy policy", text.toString());
        // Exactly one underline span over the whole link text.
        assertEquals(1, text.getSpans(0, text.length(), UnderlineSpan.class).length);
        link.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("private", started.getStringExtra("type"));
    }

    @Test
    public void feedShowsItsTitlesInOrder() throws Exception {
        final MainActivity activity = start(SAMPLE);
        // The feed fills asynchronously, so the test waits for both rows before checking their
        // order.
        waitFor(() -> items(activity, R.id.feed).size() == 2);
        assertEquals(Arrays.asList("New shaders this week", "How to install a shader"), items(activity, R.id.feed));
    }

    @Test
    public void unreachableFeedShowsToast() throws Exception {
        // With a folder that is not there, the feed cannot be loaded and the error toast appears.
        start("target/no-such-folder");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.rss_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offerWallHidesInstalledAppsAndCountsTheRest() throws Exception {
        // Installed before start, so the first load already leaves com.example.one out, and of the
        // two sample apps only "Second app" remains.
        install("com.example.one");
        final MainActivity activity = start(SAMPLE);
        waitFor(() -> !items(activity, R.id.offers).isEmpty());
        assertEquals("Apps for you", ((TextView) activity.findViewById(R.id.offerWallTitle)).getText().toString());
        assertEquals(Collections.singletonList("Second app"), items(activity, R.id.offers));
        // The served JSON is kept unchanged under "json" in the "PREFERENCE" file. "apps" counts
        // the listed apps not yet installed, 1 here, and "install" is still unset.
        final SharedPreferences preferences = activity.getSharedPreferences("PREFERENCE", 0);
        assertEquals(sample("offers.example/appwall"), preferences.getString("json", null));
        assertEquals(1, preferences.getInt("apps", 0));
        assertNull(preferences.getString("install", null));

        install("com.example.two");
        // After the second app is installed, a reload drops the count to 0 and sets "install" to
        // "allow".
        OfferWallUtils.loadOfferWall(activity, activity);
        waitFor(() -> preferences.getInt("apps", -1) == 0);
        assertEquals("allow", preferences.getString("install", null));
    }

    @Test
    public void offlineLoadsNoOfferWall() throws Exception {
        // A null active network makes InternetUtils.isOnline report offline from the start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start(SAMPLE);
        // The catalog result is waited for first; by then the offer list must be empty and no JSON
        // stored.
        waitFor(() -> RequestTask.result != null);
        assertTrue(items(activity, R.id.offers).isEmpty());
        assertNull(activity.getSharedPreferences("PREFERENCE", 0).getString("json", null));
    }

    @Test
    public void redirectedLinkOpensMarketAddress() throws Exception {
        final MainActivity activity = start(SAMPLE);
        final ListView offers = (ListView) activity.findViewById(R.id.offers);
        final String market = "market://details?id=com.example.two";
        // The redirect resolves in the background, so row 1 (com.example.two) is clicked until the
        // opened address is the market one; each check consumes the started intent, so the click
        // below is read on its own.
        waitFor(() -> {
            if (items(activity, R.id.offers).size() < 2) {
                return false;
            }
            offers.performItemClick(null, 1, 1);
            return market.equals(shadowOf(activity).getNextStartedActivity().getDataString());
        });
        offers.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(market, started.getDataString());
    }

    @Test
    public void catalogRequestKeepsServedBody() throws Exception {
        start(SAMPLE);
        waitFor(() -> RequestTask.result != null);
        // The catalog body is kept exactly as the sample file reads.
        assertEquals(sample("catalog.example/cb2/minecraft.json"), RequestTask.result);
    }

    @Test
    public void adIsShownOnceWhenOnline() throws Exception {
        start(SAMPLE);
        // Two minutes of looper time run any delayed ad work; the ad dialog must appear exactly
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, adsShown());
    }

    @Test
    public void offlineAdPreloadIsRetriedAfterThirtySeconds() throws Exception {
        // Kept so the network can be restored right after start.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(SAMPLE);
        // Back online, the offline preload shows nothing at 29 s and shows one ad once the 30th
        // second passes.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(0, adsShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, adsShown());
    }
}
