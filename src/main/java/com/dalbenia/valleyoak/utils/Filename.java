package com.dalbenia.valleyoak.utils;

/**
 * The extension of a path or URL: extension() is the text after the last extension separator. The
 * path separator is taken in the callers' form but not needed for that.
 */
public class Filename {
    private final String fullPath;
    private final char extensionSeparator;

    public Filename(String str, char sep, char ext) {
        fullPath = str;
        extensionSeparator = ext;
    }

    public String extension() {
        // With no separator, dot is -1 and the whole string comes back: "notes" gives "notes".
        int dot = fullPath.lastIndexOf(extensionSeparator);
        return fullPath.substring(dot + 1);
    }
}
