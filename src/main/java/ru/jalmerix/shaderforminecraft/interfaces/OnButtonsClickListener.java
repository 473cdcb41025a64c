/*
 * Playback commands that the notification buttons trigger and MusicPlayer implements.
 */
package ru.jalmerix.shaderforminecraft.interfaces;

public interface OnButtonsClickListener {
    void startPlay();
    void stopPlay();
    void back();
    void next();
    void pause();
}
