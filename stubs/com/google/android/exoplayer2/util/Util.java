/*
 * Stand-in for ExoPlayer 2 (a media renderer, not served here): only the members the app calls.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    /**
     * The application name with the Android release, for HTTP requests.
     */
    public static String getUserAgent(Context context, String applicationName) {
        // Omits the version parts in ExoPlayer's format.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
