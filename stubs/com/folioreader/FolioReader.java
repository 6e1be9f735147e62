/*
 * Stand-in for FolioReader (an EPUB reader, not served here): get() and openBook(String) only.
 * It shows nothing; it keeps the path of the book last opened.
 */
package com.folioreader;

public class FolioReader {
    private static final FolioReader INSTANCE = new FolioReader();
    private String bookPath;

    public static FolioReader get() {
        return INSTANCE;
    }

    /**
     * Only records the path; FolioReader opens a reader screen.
     */
    public void openBook(String path) {
        bookPath = path;
    }

    public String getBookPath() {
        return bookPath;
    }
}
