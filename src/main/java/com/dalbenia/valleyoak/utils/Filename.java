package com.dalbenia.valleyoak.utils;

/**
 * Splits a path or URL at its separators; extension() is the text after the last extension
 * separator.
 */
public class Filename {
    private final String fullPath;
    private final char extensionSeparator;

    public Filename(String str, char sep, char ext) {
        fullPath = str;
        extensionSeparator = ext;
    }

    public String extension() {
        int dot = fullPath.lastIndexOf(extensionSeparator);
        return fullPath.substring(dot + 1);
    }
}
