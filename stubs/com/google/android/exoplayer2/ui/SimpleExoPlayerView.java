/*
 * Stand-in for ExoPlayer 2 (a media renderer, not served here): only the members the app calls.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * A plain View, inflatable from a layout, that holds its player; it draws no video.
 */
public class SimpleExoPlayerView extends View {
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Only stores the player; ExoPlayer's view renders it.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
