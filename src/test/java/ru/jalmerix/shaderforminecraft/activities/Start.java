/*
 * Launches MainActivity under Robolectric with the JVM's HTTP proxy pointed at a local server that
 * answers from the sample folder. It waits until the offers list, the feed and the catalog result
 * are all filled, then prints the dialogs shown, the offer wall, the feed and the catalog. It then
 * taps the player button and prints the player screen's list. The proxy properties and
 * RequestTask.result are process-wide, so the server is set up first and stopped last.
 */
package ru.jalmerix.shaderforminecraft.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import ru.jalmerix.shaderforminecraft.R;
import ru.jalmerix.shaderforminecraft.utils.RequestTask;
import stubs.StubServer;

/**
 * Starts the app here: MainActivity launched in Robolectric, its host, against the server stand-in
 * serving the sample data; prints what the screen shows, then taps Player and prints the player's list.
 * Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        StubServer server = new StubServer(new File(MainActivityTest.SAMPLE));
        // Set before the activity is built so that its requests reach the local server rather than
        // the fixed hosts.
        server.useAsProxy();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        MainActivityTest.waitFor(() -> !MainActivityTest.items(activity, R.id.offers).isEmpty()
                && !MainActivityTest.items(activity, R.id.feed).isEmpty() && RequestTask.result != null);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView link = (TextView) dialog.findViewById(R.id.privacy_policy_text);
            System.out.println(link != null ? "Consent dialog: " + link.getText() : "Ad dialog shown");
        }
        System.out.println("Offer wall: " + ((TextView) activity.findViewById(R.id.offerWallTitle)).getText()
                + " " + MainActivityTest.items(activity, R.id.offers));
        System.out.println("Feed: " + MainActivityTest.items(activity, R.id.feed));
        System.out.println("Catalog: " + RequestTask.result.trim());
        activity.findViewById(R.id.openPlayer).performClick();
        // Robolectric records the started activity rather than starting it; reusing this intent
        // gives the player screen the extras the tap set.
        Intent player = shadowOf(activity).getNextStartedActivity();
        System.out.println("Player: " + MainActivityTest.items(Robolectric.buildActivity(MediaPlayerActivity.class,
                player).setup().get(), R.id.playerSounds));
        controller.destroy();
        // Stopping also clears the proxy properties, so later tests in the same JVM connect
        // directly.
        server.stop();
    }
}
