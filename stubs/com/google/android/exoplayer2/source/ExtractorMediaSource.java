/*
 * Stand-in for ExoPlayer 2 (a media renderer, not served here): only the members the app calls.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * The media at one URI.
 */
public class ExtractorMediaSource {
    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        // Keeps only the URI; ExoPlayer uses the other arguments.
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
