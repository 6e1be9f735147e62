/*
 * Stand-in for ExoPlayer 2 (a media renderer, not served here): only the members the app calls.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
