package com.dalbenia.valleyoak.utils;

import android.content.Context;

/**
 * Static helpers only; this class keeps no state.
 */
public class Utility {

    /**
     * The app's own storage folder; downloads go below it, and the FileProvider paths
     * (res/xml/file_paths.xml) cover it.
     */
    public static String getStorageDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
