/*
 * Runs the player screen on top of one player kept by MusicPlayerHelper across screens. onCreate
 * reads every Sound row through the helper from HelperFactory, and it creates the player and gives
 * it those sounds only if no player exists yet. It then registers itself as listener, so
 * onTrackChanged and onStateChanged keep the title, artist and play label current. Clicks and list
 * taps are forwarded to the player. isLoaded gates back, next and pause/resume, and showModes
 * redraws the shuffle and repeat labels after every click.
 */
package ru.jalmerix.shaderforminecraft.activities;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.jalmerix.shaderforminecraft.R;
import ru.jalmerix.shaderforminecraft.db.factory.HelperFactory;
import ru.jalmerix.shaderforminecraft.db.tables.items.Sound;
import ru.jalmerix.shaderforminecraft.mediaplayer.MusicPlayer;
import ru.jalmerix.shaderforminecraft.mediaplayer.MusicPlayerHelper;

/**
 * Player screen: lists the sounds and drives the one MusicPlayer.
 */
public class MediaPlayerActivity extends Activity implements MusicPlayer.MusicPlayerListener, View.OnClickListener {
    /**
     * The instance MusicPlayerHelper returns; onCreate reads its state back, because the player
     * may already exist when this screen opens.
     */
    private MusicPlayer musicPlayer;
    private TextView titleText;
    private TextView artistText;
    private Button playButton;
    private Button shuffleButton;
    private Button repeatButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        titleText = (TextView) findViewById(R.id.playerTitle);
        artistText = (TextView) findViewById(R.id.playerArtist);
        playButton = (Button) findViewById(R.id.playerPlay);
        shuffleButton = (Button) findViewById(R.id.playerShuffle);
        repeatButton = (Button) findViewById(R.id.playerRepeat);
        findViewById(R.id.playerBack).setOnClickListener(this);
        findViewById(R.id.playerNext).setOnClickListener(this);
        playButton.setOnClickListener(this);
        shuffleButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);

        // Starts empty so that a failed query leaves an empty list, not null, for the list view
        // below.
        List<Sound> sounds = new ArrayList<>();
        try {
            sounds = HelperFactory.getHelper().getDao(Sound.class).queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Only the first creation gives the player its sounds; a player that already exists keeps
        // its earlier list, while this screen's rows come from the fresh query.
        if (MusicPlayerHelper.getMusicPlayer() == null) {
            MusicPlayerHelper.initMusicPlayer(getApplicationContext());
            MusicPlayerHelper.getMusicPlayer().setSounds(sounds);
        }
        musicPlayer = MusicPlayerHelper.getMusicPlayer();
        // Set on every onCreate, so the callbacks reach this instance of the screen.
        musicPlayer.setMusicPlayerListener(this);

        List<String> titles = new ArrayList<>();
        for (Sound sound : sounds) {
            titles.add(sound.getTitle().getText());
        }
        // A final copy for the anonymous listener; a row's position is the index into this list,
        // because the titles were built from it in order.
        final List<Sound> listed = sounds;
        ListView soundList = (ListView) findViewById(R.id.playerSounds);
        soundList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        soundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(listed.get(position).getSoundId());
            }
        });

        showModes();
        // When a track is already loaded, for example on reopening the screen, the labels are
        // filled at once; paused is the opposite of isPlaying.
        if (isLoaded()) {
            onTrackChanged();
            onStateChanged(!musicPlayer.isPlaying());
        }
    }

    @Override
    public void onClick(View v) {
        // With no sounds every button is ignored, including shuffle and repeat, and showModes is
        // not reached.
        if (musicPlayer.isEmpty()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.playerPlay) {
            // With nothing loaded, play(null) starts the current sound; back and next without a
            // loaded track match no branch, and only showModes runs.
            if (!isLoaded()) {
                play(null);
            } else if (musicPlayer.isPlaying()) {
                musicPlayer.stopPlay();
            } else {
                musicPlayer.startPlay();
            }
        } else if (id == R.id.playerBack && isLoaded()) {
            musicPlayer.back();
        } else if (id == R.id.playerNext && isLoaded()) {
            musicPlayer.next();
        } else if (id == R.id.playerShuffle) {
            musicPlayer.enableShuffleRepeate(!musicPlayer.isShuffleEnabled());
        } else if (id == R.id.playerRepeat) {
            // Cycles the mode through as many values as repeat_modes has: with three entries, mode
            // 2 becomes (2 + 1) % 3 = 0.
            musicPlayer.setRepeateMode((musicPlayer.getRepeateMode() + 1) % getResources().getStringArray(R.array.repeat_modes).length);
        }
        showModes();
    }

    /**
     * Whether a track has been started, so that the player holds one.
     */
    private boolean isLoaded() {
        return musicPlayer.getMediaMetadataRetriever() != null;
    }

    /**
     * Plays the sound with this id, or the current one when the id is empty.
     */
    private void play(String soundId) {
        try {
            // The player is reset before each init, whether the id is a listed sound or null.
            musicPlayer.reset();
            musicPlayer.init(soundId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        onTrackChanged();
        // Reports playing (paused = false) right away instead of waiting for the player to call
        // back.
        onStateChanged(false);
    }

    private void showModes() {
        // Index 0 of shuffle_modes labels shuffle off and index 1 labels it on; the repeat label
        // is indexed by the mode itself, which the modulo in onClick keeps below the array's
        // length.
        shuffleButton.setText(getResources().getStringArray(R.array.shuffle_modes)[musicPlayer.isShuffleEnabled() ? 1 : 0]);
        repeatButton.setText(getResources().getStringArray(R.array.repeat_modes)[musicPlayer.getRepeateMode()]);
    }

    @Override
    public void onTrackChanged() {
        MediaMetadataRetriever mmr = musicPlayer.getMediaMetadataRetriever();
        // extractMetadata returns null when the file lacks that tag, and setText(null) then shows
        // an empty label.
        titleText.setText(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        artistText.setText(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
    }

    @Override
    public void onStateChanged(boolean paused) {
        // The button offers the opposite action: when paused it shows play, and when playing it
        // shows pause.
        playButton.setText(paused ? R.string.play : R.string.pause);
    }
}
