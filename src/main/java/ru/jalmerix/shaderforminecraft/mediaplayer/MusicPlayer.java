/*
 * Plays a list of bundled asset sounds through a MediaPlayer subclass and shows the current track
 * in an ongoing status-bar notification. Every track change (init, next, back, completion) opens
 * an asset and reads its title, artist and cover. It then refreshes the shared RemoteViews, and
 * the static started flag decides whether the new track starts playing. Notification buttons send
 * broadcasts, and the nested receiver routes them back through the OnButtonsClickListener methods
 * to the most recently constructed player. Callers must supply a non-empty sound list and a
 * MusicPlayerListener before any track change: the index is drawn from the list size and the
 * listener is called without a null check.
 */
package ru.jalmerix.shaderforminecraft.mediaplayer;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.jalmerix.shaderforminecraft.R;
import ru.jalmerix.shaderforminecraft.activities.MediaPlayerActivity;
import ru.jalmerix.shaderforminecraft.db.tables.items.Sound;
import ru.jalmerix.shaderforminecraft.interfaces.OnButtonsClickListener;

public class MusicPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener, OnButtonsClickListener {
    /**
     * Broadcast actions fired by the notification's play, next, back and close buttons and
     * dispatched in SwitchButtonListener.
     */
    public static final String WIDGET_BUTTON = "ru.jalmerix.shaderforminecraft.WIDGET_BUTTON";
    public static final String WIDGET_BUTTON_NEXT = "ru.jalmerix.shaderforminecraft.WIDGET_BUTTON_NEXT";
    public static final String WIDGET_BUTTON_BACK = "ru.jalmerix.shaderforminecraft.WIDGET_BUTTON_BACK";
    public static final String WIDGET_BUTTON_CLOSE = "ru.jalmerix.shaderforminecraft.WIDGET_BUTTON_CLOSE";
    /**
     * Repeat modes accepted by setRepeateMode; only SINGLE_TRACK_REPEATE turns on MediaPlayer
     * looping.
     */
    public static final int NO_REPEATE = 0;
    public static final int SINGLE_TRACK_REPEATE = 1;
    public static final int REPEATE_ALL = 2;
    private List<Sound> sounds;
    /**
     * Index into sounds of the loaded track; next and back wrap it around at both ends.
     */
    private int currentSound = 0;
    /**
     * Retriever for the loaded track, released and replaced on each load and exposed through
     * getMediaMetadataRetriever.
     */
    private MediaMetadataRetriever mmr;
    private int repeateMode = NO_REPEATE;
    public boolean shuffleEnabled = false;
    /**
     * Static so the receiver can read it; it is true while playback runs, and loadTrack only
     * starts a new track automatically when it is set.
     */
    private static boolean started;
    private Random random = new Random();
    private String track;
    private String artist;
    private MusicPlayerListener musicPlayerListener;
    private NotificationManager mNotificationManager;
    private String name;
    private PendingIntent resultPendingIntent;
    private final Context context;
    /**
     * One expanded-notification layout, updated in place with cover, title, artist and play icon
     * and reposted on each notify.
     */
    private RemoteViews view;
    private Notification musicNotification;

    public MusicPlayer(Context context) {
        this.context = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        sounds = new ArrayList<>();
        setLooping(false);
        setOnCompletionListener(this);
        // The receiver's listener is static, so broadcasts go to whichever player was constructed
        // last.
        SwitchButtonListener.setListener(this);
        SwitchButtonListener receiver = new SwitchButtonListener();
        context.registerReceiver(receiver, new IntentFilter());

        Intent resultIntent = new Intent(context, MediaPlayerActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MediaPlayerActivity.class);

        stackBuilder.addNextIntent(resultIntent);
        // Tapping the notification opens MediaPlayerActivity with its parent stack rebuilt, so
        // Back leads to the parent screen.
        resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        view = new RemoteViews(context.getPackageName(), R.layout.player_notification);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Shuffle outranks NO_REPEATE and REPEATE_ALL here; single-track repeat is left to
        // MediaPlayer looping.
        if (repeateMode == SINGLE_TRACK_REPEATE) {
            //loop
        } else if (shuffleEnabled) {
            // Any index can come up, including the one just played; nextInt needs a non-empty
            // list.
            currentSound = random.nextInt(sounds.size());
            try {
                loadTrack();
                musicPlayerListener.onTrackChanged();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            switch (repeateMode) {
                case NO_REPEATE:
                    if (currentSound < sounds.size() - 1) {
                        currentSound++;
                        try {
                            loadTrack();
                            musicPlayerListener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // After the last track with no repeat, clearing started makes loadTrack
                        // cue the first track without playing it: with 3 sounds, index 2 wraps to
                        // 0 and playback stops.
                        currentSound = 0;
                        started = false;
                        try {
                            loadTrack();
                            musicPlayerListener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REPEATE_ALL:
                    if (currentSound < sounds.size() - 1) {
                        currentSound++;
                        try {
                            loadTrack();
                            musicPlayerListener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // started stays set here, so the first track loads and keeps playing.
                        currentSound = 0;
                        try {
                            loadTrack();
                            musicPlayerListener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case SINGLE_TRACK_REPEATE:
                    break;
            }
        }
    }

    public void setSounds(List<Sound> sounds) {
        this.sounds = sounds;
    }

    public boolean isEmpty() {
        return (sounds.size() == 0);
    }

    /**
     * Leaves currentSound unchanged when no sound has the given id.
     */
    private void selectSound(String id) {
        for (int i = 0; i < sounds.size(); i++) {
            if (sounds.get(i).getSoundId().equals(id)) {
                currentSound = i;
                break;
            }
        }
    }

    /**
     * Loads the sound at currentSound into the player and the notification view, and restarts
     * playback only if started is set; the notification itself is reposted only through start().
     */
    private void loadTrack() throws IOException {
        AssetFileDescriptor afd = context.getAssets().openFd(sounds.get(currentSound).getValue());
        // The previous retriever is released before a new one takes its place.
        if (mmr != null) {
            mmr.release();
        }
        mmr = new MediaMetadataRetriever();
        mmr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        track = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);

        // reset returns the player to its idle state, which setDataSource requires once a previous
        // track has been prepared.
        reset();
        setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        // The descriptor is closed once the player holds the data source.
        afd.close();
        prepare();
        // setName runs before the view text is set, so a track without tags shows "Unknown artist"
        // and "Unknown track".
        setName();
        byte[] artBytes = mmr.getEmbeddedPicture();
        // A file without an embedded cover falls back to the bundled disk image.
        if (artBytes != null) {
            InputStream is = new ByteArrayInputStream(artBytes);
            Bitmap bm = BitmapFactory.decodeStream(is);
            view.setImageViewBitmap(R.id.notificationCover, bm);
        } else {
            view.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);
        }
        view.setTextViewText(R.id.notificationTitle, track);
        view.setTextViewText(R.id.notificationArtist, artist);

        if (started)
            start();
    }

    /**
     * Loads the track with the given id, or the current index when the id is null or empty, and
     * always starts playing. It calls setDataSource without reset, so it relies on the player
     * still being idle, as it is right after construction.
     */
    public void init(String trackId) throws IOException {
        if (!TextUtils.isEmpty(trackId)) {
            selectSound(trackId);
        }
        AssetFileDescriptor afd = context.getAssets().openFd(sounds.get(currentSound).getValue());
        if (mmr != null) {
            mmr.release();
        }
        mmr = new MediaMetadataRetriever();
        mmr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        track = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);

        byte[] artBytes = mmr.getEmbeddedPicture();
        if (artBytes != null) {
            InputStream is = new ByteArrayInputStream(artBytes);
            Bitmap bm = BitmapFactory.decodeStream(is);
            view.setImageViewBitmap(R.id.notificationCover, bm);
        } else {
            view.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);
        }
        view.setTextViewText(R.id.notificationTitle, track);
        view.setTextViewText(R.id.notificationArtist, artist);

        setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        prepare();
        setVolume(1.0f, 1.0f);
        setName();
        start();
    }

    public MediaMetadataRetriever getMediaMetadataRetriever() {
        return mmr;
    }

    public void setMusicPlayerListener(MusicPlayerListener musicPlayerListener) {
        this.musicPlayerListener = musicPlayerListener;
    }

    /**
     * Example: a null artist and the track "Rain" give "Unknown artist - Rain"; the defaults are
     * also written back into artist and track.
     */
    public void setName() {
        if (TextUtils.isEmpty(artist)) {
            artist = "Unknown artist";
        }
        if (TextUtils.isEmpty(track)) {
            track = "Unknown track";
        }
        this.name = artist + " - " + track;
    }

    /**
     * Looping makes MediaPlayer replay the track without calling onCompletion; any other value,
     * including unknown ones, turns looping off.
     */
    public void setRepeateMode(int repeateMode) {
        this.repeateMode = repeateMode;
        switch (repeateMode) {
            case SINGLE_TRACK_REPEATE:
                setLooping(true);
                break;
            default:
                setLooping(false);
        }
    }

    /**
     * Only records the flag; next, back and onCompletion read it at the next track change.
     */
    public void enableShuffleRepeate(boolean enabled) {
        this.shuffleEnabled = enabled;

    }

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    public int getRepeateMode() {
        return repeateMode;
    }

    @Override
    public void start() {
        super.start();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            addNotification();
        } else {
            addNotification16();
        }
        started = true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addNotification16() {
        // All four intents use request code 0 but differ in action, so each button gets its own
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(WIDGET_BUTTON), 0);
        view.setOnClickPendingIntent(R.id.notificationPlay, pendingIntent);
        pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(WIDGET_BUTTON_NEXT), 0);
        view.setOnClickPendingIntent(R.id.notificationNext, pendingIntent);
        pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(WIDGET_BUTTON_CLOSE), 0);
        view.setOnClickPendingIntent(R.id.notificationClose, pendingIntent);
        pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(WIDGET_BUTTON_BACK), 0);
        view.setOnClickPendingIntent(R.id.notificationBack, pendingIntent);
        // The collapsed text shows name, so setName must have run for the current track first.
        musicNotification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.player)
                .setContentTitle("Now playing:")
                .setTicker(name)
                .setContentText(name)
                .setContentIntent(resultPendingIntent)
                .setOngoing(true)
                .build();
        view.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);
        // The custom button layout appears only as the expanded view.
        musicNotification.bigContentView = view;
        // Every notify here uses id 0, so each post replaces the previous notification.
        mNotificationManager.notify(0, musicNotification);
    }

    /**
     * Before API 16 only a plain text notification without buttons is posted.
     */
    private void addNotification() {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.player)
                        .setContentTitle("Now playing:")
                        .setContentText(name)
                        .setOngoing(true);
        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(0, mBuilder.build());
    }

    @Override
    public void stop() {
        // Removes the notification; the play icon is still reset in the view for the next post.
        mNotificationManager.cancelAll();
        super.stop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        }
        started = false;
    }

    @Override
    public void pause() {
        // Also reached from the close button: removes the notification and tells the listener that
        // playback is paused.
        mNotificationManager.cancelAll();
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        }
        musicPlayerListener.onStateChanged(true);
        started = false;
    }

    @Override
    public void next() {
        // Example with 3 sounds: next moves index 2 to 0, and back moves index 0 to 2.
        if (shuffleEnabled) {
            currentSound = random.nextInt(sounds.size());
        } else if (currentSound < sounds.size() - 1) {
            currentSound++;
        } else {
            currentSound = 0;
        }
        try {
            loadTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The listener is told even when loading the track failed.
        musicPlayerListener.onTrackChanged();
    }

    @Override
    public void back() {
        if (shuffleEnabled) {
            currentSound = random.nextInt(sounds.size());
        } else if (currentSound > 0) {
            currentSound--;
        } else {
            currentSound = sounds.size() - 1;
        }
        try {
            loadTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        musicPlayerListener.onTrackChanged();
    }

    @Override
    public void startPlay() {
        // Calls super.start so the existing notification is reposted rather than rebuilt; on API
        // 16+ musicNotification must already exist from an earlier start().
        super.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);
            mNotificationManager.notify(0, musicNotification);

        }
        // false here means playing, true means paused.
        musicPlayerListener.onStateChanged(false);
        started = true;
    }

    @Override
    public void stopPlay() {
        // Unlike pause, this keeps the notification and reposts it with the play icon.
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
            mNotificationManager.notify(0, musicNotification);
        }
        musicPlayerListener.onStateChanged(true);
        started = false;
    }

    public interface MusicPlayerListener {
        void onTrackChanged();
        void onStateChanged(boolean paused);
    }

    /**
     * Receives the notification button broadcasts and forwards them to the static listener; each
     * forward is skipped while no listener is set.
     */
    public static class SwitchButtonListener extends BroadcastReceiver {
        private static OnButtonsClickListener clickListener;

        public SwitchButtonListener() {
        }
        private static void setListener(OnButtonsClickListener clickListener) {
            SwitchButtonListener.clickListener = clickListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WIDGET_BUTTON)) {
                // The play button toggles on the shared started flag: while playing it maps to
                // stopPlay, otherwise to startPlay.
                if (started) {
                    if (clickListener != null) {
                        clickListener.stopPlay();
                    }
                } else {
                    if (clickListener != null) {
                        clickListener.startPlay();
                    }
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_NEXT)) {
                if (clickListener != null) {
                    clickListener.next();
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_BACK)) {
                if (clickListener != null) {
                    clickListener.back();
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_CLOSE)) {
                if (clickListener != null) {
                    clickListener.pause();
                }
            }
            Log.d("BUTTON_INTENT", intent.getAction());
        }
    }

}
