/*
 * Drives MusicPlayer both through MediaPlayerActivity and directly, under Robolectric's media
 * shadows. setUp gives every data source a fake length and makes asset descriptors comparable. It
 * also registers artist and title metadata for the two assets and clears MusicPlayerHelper's
 * static player, so no test inherits another's player. The tests check the screen's list, the
 * notification text and buttons, wrap-around of next and back, and what the end of the last sound
 * does under each repeat mode.
 */
package ru.jalmerix.shaderforminecraft.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Arrays;

import ru.jalmerix.shaderforminecraft.R;
import ru.jalmerix.shaderforminecraft.activities.MediaPlayerActivity;
import ru.jalmerix.shaderforminecraft.db.tables.items.Sound;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Sound one = new Sound("one", "track1.wav", "One");
    private final Sound two = new Sound("two", "track2.wav", "Two");
    private MusicPlayer player;

    @Before
    public void setUp() throws Exception {
        // Every source reports a length of 1000 ms with no preparation delay, so preparing
        // finishes at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each asset descriptor becomes a key built from its start offset, asset@ followed by that
        // offset. The descriptor opened here and the one the player opens for the same asset
        // therefore match the same DataSource.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        addMetadata("track1.wav", "Artist A", "Track 1");
        addMetadata("track2.wav", "Artist B", "Track 2");
        // The static field outlives a test, so without this reflective reset a later test would
        // reuse an earlier player.
        Field field = MusicPlayerHelper.class.getDeclaredField("musicPlayer");
        field.setAccessible(true);
        field.set(null, null);
    }

    private void addMetadata(String asset, String artist, String title) throws Exception {
        AssetFileDescriptor afd = context.getAssets().openFd(asset);
        DataSource ds = DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        // Closing is fine once the metadata is registered, because the metadata is keyed by the
        // offset-based DataSource and not by the open descriptor.
        afd.close();
    }

    private Notification notification() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private void press(String action) throws Exception {
        // Idling the main looper delivers the broadcast to registered receivers before the next
        // assertion reads state.
        PendingIntent.getBroadcast(context, 0, new Intent(action), 0).send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        // Reads from the retriever's current source, so it names the track that is loaded now.
        return player.getMediaMetadataRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
    }

    @Test
    public void playsFromScreenAndObeysNotificationButtons() throws Exception {
        MediaPlayerActivity activity = Robolectric.setupActivity(MediaPlayerActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.playerSounds);
        assertEquals(2, list.getCount());
        assertEquals("Track 1", list.getItemAtPosition(0));
        assertEquals("Track 2", list.getItemAtPosition(1));
        // Clicking the first row starts Track 1, and only after that does the helper hold a player
        // to check.
        list.performItemClick(null, 0, 0);
        player = MusicPlayerHelper.getMusicPlayer();
        assertTrue(player.isPlaying());
        // The notification text joins the metadata artist and title with a dash.
        assertEquals("Artist A - Track 1", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        press(MusicPlayer.WIDGET_BUTTON_NEXT);
        assertEquals("Artist B - Track 2", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Track 2", ((android.widget.TextView) activity.findViewById(R.id.playerTitle)).getText().toString());

        // The same button toggles: the first press pauses and the second resumes.
        press(MusicPlayer.WIDGET_BUTTON);
        assertFalse(player.isPlaying());
        press(MusicPlayer.WIDGET_BUTTON);
        assertTrue(player.isPlaying());

        press(MusicPlayer.WIDGET_BUTTON_CLOSE);
        // Closing cancels the notification, leaving the manager with none.
        assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    private void startPlayer(String soundId) throws Exception {
        player = new MusicPlayer(context);
        player.setSounds(Arrays.asList(one, two));
        // The callbacks do nothing, because these tests read state from the player itself.
        player.setMusicPlayerListener(new MusicPlayer.MusicPlayerListener() {
            @Override
            public void onTrackChanged() {
            }

            @Override
            public void onStateChanged(boolean paused) {
            }
        });
        // Starting at two, the last of the two sounds, puts each move at the list's edge.
        player.init(soundId);
    }

    @Test
    public void nextAndBackWrapAround() throws Exception {
        startPlayer("two");
        // Next from the last sound wraps to the first, and back from the first wraps to the last.
        player.next();
        assertEquals("Track 1", title());
        player.back();
        assertEquals("Track 2", title());
    }

    @Test
    public void completionAtLastSoundFollowsRepeatMode() throws Exception {
        startPlayer("two");
        // Ending the last sound under the default mode loads the first sound but leaves it
        // stopped; with REPEATE_ALL set below, it keeps playing.
        shadowOf(player).invokeCompletionListener();
        assertEquals("Track 1", title());
        assertFalse(player.isPlaying());

        // A fresh player, so the second case starts again at two.
        startPlayer("two");
        player.setRepeateMode(MusicPlayer.REPEATE_ALL);
        shadowOf(player).invokeCompletionListener();
        assertEquals("Track 1", title());
        assertTrue(player.isPlaying());
    }
}
