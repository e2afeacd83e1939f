/*
 * Plays one remote audio stream at a time. getInstance creates the shared object on first use and
 * points the given button at it. playUrl releases any current MediaPlayer before preparing a new
 * one, and the prepared callback starts it. The player field is the state every method checks;
 * after stop it is null, so clicks do nothing.
 */
package com.valrizo.utils;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

/**
 * One audio player for the app. playUrl prepares it asynchronously and starts it; the button
 * pauses and resumes it; stop releases it.
 */
public class PlayerUtils implements MediaPlayer.OnPreparedListener, View.OnClickListener {
    private static PlayerUtils instance;
    private MediaPlayer player;

    public static synchronized PlayerUtils getInstance(View button) {
        if (instance == null) {
            instance = new PlayerUtils();
        }
        // Set on every call, so a new screen's button takes over the same instance.
        button.setOnClickListener(instance);
        return instance;
    }

    public void playUrl(String url) {
        // Releasing first keeps only one MediaPlayer alive.
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            L.e("Play failed --> " + url);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onClick(View v) {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    /**
     * Stops playback and releases the player.
     */
    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
