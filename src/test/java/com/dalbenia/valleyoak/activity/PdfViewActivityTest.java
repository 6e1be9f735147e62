/*
 * Checks that PdfViewActivity takes its title from the Title extra and copies the bytes at the URL
 * extra into view.pdf in the cache. A one-shot local HTTP server serves a tiny PDF-like file, and
 * the test waits for the task's toast as the sign that the task has ended.
 */
package com.dalbenia.valleyoak.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    @Test
    public void showsTheTitleAndFetchesThePdfIntoTheCache() throws Exception {
        // Short enough to compare byte for byte.
        byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes();
        // Port 0 takes any free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notes.pdf", exchange -> {
            exchange.sendResponseHeaders(200, pdf.length);
            exchange.getResponseBody().write(pdf);
            exchange.close();
        });
        server.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                    .putExtra("Title", "notes.pdf")
                    .putExtra("URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/notes.pdf");
            // setup() runs onCreate, which sets the title and starts the fetch task.
            PdfViewActivity activity = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
            assertEquals("notes.pdf", activity.getTitle().toString());
            // PdfRenderer cannot open files under Robolectric, so the task ends in its toast here.
            for (int i = 0; i < 400 && ShadowToast.shownToastCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The cached copy must match the served bytes exactly.
            assertArrayEquals(pdf, Files.readAllBytes(new File(activity.getCacheDir(), "view.pdf").toPath()));
            assertEquals("Could not open the PDF", ShadowToast.getTextOfLatestToast());
        } finally {
            // In finally, so the server stops even when an assertion fails.
            server.stop(0);
        }
    }
}
