/*
 * Drives the diary attachment screen end to end under Robolectric. Each test builds
 * DiaryDetailActivity from file names turned into URLs on a local HTTP server, finds rows in its
 * ListView, clicks their views and checks visibility, drawables, started intents, toasts, dialogs
 * and files under the app's MyClassBoard/Diary folder. A file written there beforehand by saved()
 * makes its row count as already downloaded, setConnected fakes the network state a download click
 * checks, and awaitDownload waits for a background download by polling the row's progress bar
 * while running the main looper.
 */
package com.dalbenia.valleyoak.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalbenia.valleyoak.R;
import com.dalbenia.valleyoak.adapter.DetailAdapter;
import com.folioreader.FolioReader;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DiaryDetailActivityTest {
    /**
     * Started once for the whole class and shared by every test; each test only appends file names
     * to base.
     */
    private static HttpServer server;
    private static String base;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Serves "contents of NAME" at /files/NAME, 404 for names starting with "missing", and drops the
     * connection after the first part for names starting with "broken".
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", exchange -> {
            // The requested name is the path after /files/; for /files/notes.pdf it is notes.pdf.
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            // Same bytes as saved() writes, so a downloaded file and a pre-saved one can be
            // compared the same way.
            byte[] body = ("contents of " + name).getBytes();
            if (name.startsWith("broken")) {
                // A length of 0 means chunked encoding with no declared size. Throwing after the
                // flush ends the exchange without the final chunk, so the client reads part of the
                // body and then fails.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(body);
                exchange.getResponseBody().flush();
                throw new IOException("connection dropped");
            }
            // A missing name gets status 404 but still a body;
            // offlineOrFailedDownloadLeavesTheDownloadButton expects no file to be saved from it.
            exchange.sendResponseHeaders(name.startsWith("missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * setup() runs the activity through create, start, resume and layout, and idling the main
     * looper runs posted work. After that the ListView has child rows for getChildAt.
     */
    private ListView start(String... names) {
        ArrayList<String> urls = new ArrayList<>();
        for (String name : names) {
            urls.add(base + name);
        }
        Intent intent = new Intent(app, DiaryDetailActivity.class).putStringArrayListExtra(DiaryDetailActivity.EXTRA_URLS, urls);
        DiaryDetailActivity activity = Robolectric.buildActivity(DiaryDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.lv_attachments);
    }

    /**
     * Must run before start(), because rows decide when bound whether their file exists. mkdirs is
     * needed because the Diary folder may not exist yet.
     */
    private File saved(String name) throws Exception {
        File file = new File(app.getFilesDir(), "MyClassBoard/Diary/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("contents of " + name).getBytes());
        return file;
    }

    /**
     * Child index equals adapter position only while the list is unscrolled, which holds for the
     * short lists used here.
     */
    private static <T extends View> T view(ListView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /**
     * The arguments are state, type, subtype, available and connected. false gives DISCONNECTED
     * with isConnected false, which the download click treats as offline.
     */
    private static void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected));
    }

    /** Runs the main looper until the row's progress bar is hidden again (the download task ended). */
    private static void awaitDownload(View progressBar) throws InterruptedException {
        // At most 400 rounds of 10 ms, about four seconds. The sleep lets the background thread
        // work, and idle() runs whatever it posts to the main thread. If the bar is already
        // hidden, the loop does not run at all.
        for (int i = 0; i < 400 && progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    /**
     * Robolectric records the resource id a drawable was loaded from, so icons can be compared
     * with R.drawable ids.
     */
    private static int createdFrom(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void eachRowShowsTheCardOfItsExtension() throws Exception {
        saved("saved.doc");
        ListView list = start("clip.mp4", "photo.png", "notes.pdf", "saved.doc");
        assertEquals(4, list.getChildCount());
        int[] cards = {R.id.cv_videos, R.id.cv_images, R.id.cv_files, R.id.cv_files};
        for (int row = 0; row < cards.length; row++) {
            for (int card : new int[]{R.id.cv_videos, R.id.cv_images, R.id.cv_files}) {
                assertEquals(card == cards[row] ? View.VISIBLE : View.GONE, view(list, row, card).getVisibility());
            }
        }
        assertEquals(View.VISIBLE, view(list, 0, R.id.img_play).getVisibility());
        assertEquals(View.VISIBLE, view(list, 1, R.id.img_download).getVisibility());
        assertEquals("notes.pdf", ((TextView) view(list, 2, R.id.txv_file_name)).getText().toString());
        // Not saved: a blurred bitmap and the download button; saved: the plain icon and no button.
        assertTrue(((ImageView) view(list, 2, R.id.img_file_icon)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, view(list, 2, R.id.img_file_download).getVisibility());
        // The saved file's icon is checked as a background, while a freshly downloaded icon is
        // checked as the image drawable.
        assertEquals(R.drawable.doc_icon, createdFrom(view(list, 3, R.id.img_file_icon).getBackground()));
        assertEquals(View.GONE, view(list, 3, R.id.img_file_download).getVisibility());
    }

    @Test
    public void downloadSavesTheFileAndSetsItsIcon() throws Exception {
        // Must come before the click, since the click checks connectivity at that moment.
        setConnected(true);
        ListView list = start("notes.pdf");
        View download = view(list, 0, R.id.img_file_download);
        View progressBar = view(list, 0, R.id.pb_file);
        download.performClick();
        // The button hides and the bar shows at once on the click, before any background work.
        assertEquals(View.GONE, download.getVisibility());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        awaitDownload(progressBar);
        File file = new File(app.getFilesDir(), "MyClassBoard/Diary/notes.pdf");
        assertEquals("contents of notes.pdf", new String(Files.readAllBytes(file.toPath())));
        // After the download the icon is set as the image drawable from the file's type.
        assertEquals(R.drawable.pdf_icon, createdFrom(((ImageView) view(list, 0, R.id.img_file_icon)).getDrawable()));
    }

    /** A row scrolled away during a download and bound to another item keeps that item's state. */
    @Test
    public void downloadLeavesARowReboundToAnotherItemAlone() throws Exception {
        setConnected(true);
        ListView list = start("notes.pdf", "other.doc");
        // The row view that shows position 0 now and will be reused.
        View row = list.getChildAt(0);
        row.findViewById(R.id.img_file_download).performClick();
        // Rebinding the same view to position 1 while the download runs mimics the list recycling
        // the row during a scroll.
        list.getAdapter().getView(1, row, list);
        Drawable otherIcon = ((ImageView) row.findViewById(R.id.img_file_icon)).getDrawable();
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs its tasks one at a time in order. This latch opens only after
        // the tasks queued before it, the download among them, have finished their background
        // work.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Runs the download's completion posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // The very same drawable object must remain, so the completion did not touch a row now
        // showing other.doc.
        assertSame(otherIcon, ((ImageView) row.findViewById(R.id.img_file_icon)).getDrawable());
        assertTrue(new File(app.getFilesDir(), "MyClassBoard/Diary/notes.pdf").exists());

        // Bound again: the saved file has no button, the other item gets its button back.
        list.getAdapter().getView(0, row, list);
        assertEquals(View.GONE, row.findViewById(R.id.img_file_download).getVisibility());
        list.getAdapter().getView(1, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_file_download).getVisibility());
    }

    @Test
    public void offlineOrFailedDownloadLeavesTheDownloadButton() throws Exception {
        // Started while connected; connectivity only matters at the moment of the click.
        ListView list = start("notes.pdf", "missing.pdf", "broken.pdf");
        setConnected(false);
        view(list, 0, R.id.img_file_download).performClick();
        assertEquals("Check your Network Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(list, 0, R.id.img_file_download).getVisibility());
        assertEquals(View.GONE, view(list, 0, R.id.pb_file).getVisibility());

        setConnected(true);
        // The server answers 404 for this name.
        view(list, 1, R.id.img_file_download).performClick();
        awaitDownload(view(list, 1, R.id.pb_file));
        assertEquals(View.VISIBLE, view(list, 1, R.id.img_file_download).getVisibility());
        assertFalse(new File(app.getFilesDir(), "MyClassBoard/Diary/missing.pdf").exists());

        // Dropped midway: no part of the file is kept, so the row still offers the download.
        view(list, 2, R.id.img_file_download).performClick();
        awaitDownload(view(list, 2, R.id.pb_file));
        assertEquals(View.VISIBLE, view(list, 2, R.id.img_file_download).getVisibility());
        // list() gives null for a missing folder, so this requires the Diary folder to exist and
        // hold no file at all, neither missing.pdf nor any part of broken.pdf.
        assertArrayEquals(new String[0], new File(app.getFilesDir(), "MyClassBoard/Diary").list());
    }

    /** FileProvider keeps the roots it first resolved for the whole process: only this test goes through it. */
    @Test
    public void savedFileOpensByItsType() throws Exception {
        // All three files are saved first, so each row takes its saved-file path.
        saved("photo.png");
        File book = saved("story.epub");
        saved("sheet.xlsx");
        ListView list = start("photo.png", "story.epub", "sheet.xlsx");
        // A saved image opens through an ACTION_VIEW intent with a content URI from the app's
        // FileProvider and the image/png type.
        view(list, 0, R.id.cv_images).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        assertEquals("com.dalbenia.valleyoak.fileprovider", view.getData().getAuthority());
        // Only the end of the path is fixed, because the URI path begins with the provider's root
        // name.
        assertTrue(view.getData().getPath().endsWith("/MyClassBoard/Diary/photo.png"));

        // For a saved epub the icon button opens the local file in FolioReader instead of
        // downloading.
        view(list, 1, R.id.img_file_download).performClick();
        assertEquals(book.getAbsolutePath(), FolioReader.get().getBookPath());

        // No app handles the spreadsheet: a toast instead of a crash.
        shadowOf(app).checkActivities(true);
        view(list, 2, R.id.cv_files).performClick();
        assertEquals("Please download the file support App from Play store to view the file", ShadowToast.getTextOfLatestToast());
        // Turned off again so the shadow application returns to its default behaviour.
        shadowOf(app).checkActivities(false);
    }

    @Test
    public void fileCardTapOpensByItsType() {
        // Neither file is saved, so both open from their URLs.
        ListView list = start("notes.pdf", "story.epub");
        view(list, 0, R.id.cv_files).performClick();
        Intent pdf = shadowOf(app).getNextStartedActivity();
        // An unsaved pdf opens PdfViewActivity with the file name as Title and the full URL as
        // URL.
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("notes.pdf", pdf.getStringExtra("Title"));
        assertEquals(base + "notes.pdf", pdf.getStringExtra("URL"));

        view(list, 1, R.id.cv_files).performClick();
        // An unsaved epub goes to FolioReader by its remote URL, while a saved epub goes by its
        // local path.
        assertEquals(base + "story.epub", FolioReader.get().getBookPath());
    }

    @Test
    public void audioDialogPlaysPausesSeeksAndCloses() throws Exception {
        File first = saved("song.mp3");
        File second = saved("talk.wav");
        // ShadowMediaPlayer needs media info registered for each data source, or preparing it
        // fails. Here that means 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(90000, 0));
        ListView list = start("song.mp3", "talk.wav");
        // A saved audio file opens the player dialog instead of a viewer.
        view(list, 0, R.id.cv_files).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("song.mp3", ((TextView) dialog.findViewById(R.id.txv_file_name)).getText().toString());
        SeekBar bar = dialog.findViewById(R.id.sbar);
        // The bar's maximum is the track duration in milliseconds.
        assertEquals(60000, bar.getMax());
        // Moving the fake clock two seconds while playing must carry the bar to at least 1500,
        // which leaves room for the update interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(bar.getProgress() >= 1500);

        // Pause, drag the bar while paused, play: playback resumes where the bar was left.
        dialog.findViewById(R.id.btn_pause).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_play).getVisibility());
        bar.setProgress(30000);
        // The shadow cannot drag, so the listener's stop-tracking callback is called directly, as
        // at the end of a drag.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_play).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_pause).getVisibility());
        // Playback resumes from 30000 and the bar stays there.
        assertEquals(30000, bar.getProgress());

        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());

        // The next file's bar takes that file's duration.
        view(list, 1, R.id.cv_files).performClick();
        // bar is the view taken from the first dialog, so this requires that same seek bar to be
        // reused and set to the next file's 90000 ms.
        assertEquals(90000, bar.getMax());
    }

    @Test
    public void playTapPlaysInlineAndStopsTheOtherRow() {
        // Unsaved videos; a tap on play streams from the URL.
        ListView list = start("first.mp4", "second.webm");
        view(list, 0, R.id.img_play).performClick();
        SimpleExoPlayer first = ((SimpleExoPlayerView) view(list, 0, R.id.exoplayer)).getPlayer();
        assertEquals(base + "first.mp4", first.getMediaSource().getUri().toString());
        // REPEAT_MODE_ONE loops the clip, and playWhenReady starts it without a further tap.
        assertEquals(Player.REPEAT_MODE_ONE, first.getRepeatMode());
        assertTrue(first.getPlayWhenReady());
        assertEquals(View.VISIBLE, view(list, 0, R.id.exoplayer).getVisibility());
        // The player view replaces the still image in the row.
        assertEquals(View.GONE, view(list, 0, R.id.img_video).getVisibility());

        view(list, 1, R.id.img_play).performClick();
        // Starting another row pauses the first player, hides its view and brings back its play
        // icon.
        assertFalse(first.getPlayWhenReady());
        assertEquals(View.GONE, view(list, 0, R.id.exoplayer).getVisibility());
        assertEquals(View.VISIBLE, view(list, 0, R.id.img_play).getVisibility());
        assertEquals(View.VISIBLE, view(list, 1, R.id.exoplayer).getVisibility());
        assertTrue(((SimpleExoPlayerView) view(list, 1, R.id.exoplayer)).getPlayer().getPlayWhenReady());
    }

    @Test
    public void gaussianBlurKeepsUniformColourAndSpreadsBy242() {
        Bitmap uniform = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        uniform.eraseColor(Color.rgb(10, 120, 200));
        assertEquals(Color.rgb(10, 120, 200), DetailAdapter.applyGaussianBlur(uniform).getPixel(1, 2));

        Bitmap dot = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        dot.eraseColor(Color.BLACK);
        // A single grey pixel on black shows the kernel's weights directly.
        dot.setPixel(2, 2, Color.rgb(128, 128, 128));
        Bitmap blurred = DetailAdapter.applyGaussianBlur(dot);
        int[] row = new int[3];
        for (int y = 1; y <= 3; y++) {
            for (int x = 1; x <= 3; x++) {
                row[x - 1] = Color.red(blurred.getPixel(x, y));
            }
            // The expected values are 128 × 4 / 16 = 32 at the centre, 128 × 2 / 16 = 16 beside it
            // and 128 × 1 / 16 = 8 at the corners, a 1-2-1 by 2-4-2 spread.
            assertArrayEquals(y == 2 ? new int[]{16, 32, 16} : new int[]{8, 16, 8}, row);
        }
        // The corner pixel is two steps from the grey dot, out of a 3×3 reach, so it stays black.
        // Its alpha of 255 is kept from the opaque source pixel.
        assertEquals(0, Color.red(blurred.getPixel(0, 0)));
        assertEquals(255, Color.alpha(blurred.getPixel(0, 0)));
    }
}
