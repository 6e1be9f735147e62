/*
 * Stand-in for ExoPlayer 2 (a media renderer, not served here): only the members the app calls.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

/**
 * Keeps what it was given: the prepared source, the repeat mode and play-when-ready; stop()
 * stops it. It decodes and shows nothing.
 */
public class SimpleExoPlayer implements Player {
    private ExtractorMediaSource mediaSource;
    private int repeatMode;
    private boolean playWhenReady;

    /**
     * Only stores the source; ExoPlayer starts loading it.
     */
    public void prepare(ExtractorMediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public ExtractorMediaSource getMediaSource() {
        return mediaSource;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void stop() {
        playWhenReady = false;
        mediaSource = null;
    }
}
