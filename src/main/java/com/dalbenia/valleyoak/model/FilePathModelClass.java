/*
 * Holds one attachment's strings: the full URL and its last path segment, both set by
 * DiaryDetailActivity, plus a display name. It also holds references to row views that are
 * replaced each time a row is bound. A ListView reuses row views, so these references point at
 * whatever row last showed the item, and that row may meanwhile show another item. Code that
 * updates the row later goes through these getters rather than keeping its own reference.
 */
package com.dalbenia.valleyoak.model;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * One attachment of a diary entry: its URL, file name and display name, and the views of the list
 * row it was last bound to, so click handlers and the download task can update that row.
 */
public class FilePathModelClass {

    private String filePath;
    /**
     * The URL's last path segment, such as notes.pdf; null when the URL has no path.
     */
    private String fileName;
    private String displayFileName;
    private boolean downloaded;
    private ProgressBar pBar;
    private ImageView downloadImage;
    private ImageView image;
    private VideoView videoView;
    private SimpleExoPlayerView playerView;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDisplayFileName() {
        return displayFileName;
    }

    public void setDisplayFileName(String displayFileName) {
        this.displayFileName = displayFileName;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public ProgressBar getpBar() {
        return pBar;
    }

    public void setpBar(ProgressBar pBar) {
        this.pBar = pBar;
    }

    public ImageView getDownloadImage() {
        return downloadImage;
    }

    public void setDownloadImage(ImageView downloadImage) {
        this.downloadImage = downloadImage;
    }

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public SimpleExoPlayerView getPlayerView() {
        return playerView;
    }

    public void setPlayerView(SimpleExoPlayerView playerView) {
        this.playerView = playerView;
    }
}
