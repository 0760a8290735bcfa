package com.yl.wisdom.utils;

import android.media.MediaPlayer;

/**
 * Plays one received voice message at a time: starting a new player releases the previous one,
 * stopping it if it is still playing.
 */
public class Voice_Utils {
    private static Voice_Utils instance;
    private MediaPlayer current;

    public static Voice_Utils getInstance() {
        if (instance == null) {
            instance = new Voice_Utils();
        }
        return instance;
    }

    /**
     * Starts a prepared player.
     */
    public void play(MediaPlayer mediaPlayer) {
        // The same player passed again is not released; start() is simply called on it again.
        if (current != null && current != mediaPlayer) {
            current.release();
        }
        current = mediaPlayer;
        mediaPlayer.start();
    }
}
