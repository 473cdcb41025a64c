/*
 * Holds one app-wide MusicPlayer; getMusicPlayer returns null and stopMusicPlayer throws until
 * initMusicPlayer has run.
 */
package ru.jalmerix.shaderforminecraft.mediaplayer;

import android.content.Context;

public class MusicPlayerHelper {
    private static MusicPlayer musicPlayer;

    public static void initMusicPlayer(Context context) {
        musicPlayer = new MusicPlayer(context);
    }

    public static MusicPlayer getMusicPlayer() {
        return musicPlayer;
    }

    public static void stopMusicPlayer() {
        musicPlayer.stop();
    }
}
