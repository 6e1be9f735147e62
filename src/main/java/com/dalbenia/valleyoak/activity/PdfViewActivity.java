package com.dalbenia.valleyoak.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalbenia.valleyoak.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the PDF at the "URL" extra under the "Title" extra: the file is fetched into the app's
 * cache in the background and each page is shown as one image.
 */
public class PdfViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        setTitle(getIntent().getStringExtra("Title"));
        new FetchPdfAsync().execute(getIntent().getStringExtra("URL"));
    }

    /**
     * Fetches the PDF and renders its pages at the screen's width; the result is null when the
     * fetch or the rendering failed.
     */
    class FetchPdfAsync extends AsyncTask<String, Void, ArrayList<Bitmap>> {

        @Override
        protected ArrayList<Bitmap> doInBackground(String... urls) {
            // Every fetch writes this same cache file, replacing the one before.
            File pdf = new File(getCacheDir(), "view.pdf");
            // A missing "URL" extra makes new URL throw. That ends in the same null result and
            // toast as a failed download.
            try (InputStream input = new URL(urls[0]).openStream();
                 OutputStream output = new FileOutputStream(pdf)) {
                byte[] data = new byte[8192];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Every page bitmap is as wide as the screen.
            int width = getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(descriptor)) {
                ArrayList<Bitmap> pages = new ArrayList<>();
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        // Height keeps the page's aspect ratio, using integer division. A 612 x
                        // 792 page at width 1080 gives 1080 * 792 / 612 = 1397.
                        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(),
                                Bitmap.Config.ARGB_8888);
                        // render() paints no background, so without this the blank parts of a page
                        // would stay transparent.
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        pages.add(bitmap);
                    }
                }
                // A document with no pages returns an empty list. That shows nothing and no toast.
                return pages;
            } catch (Throwable e) {
                // Damaged or protected files throw, and a page too large for memory throws an Error.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> pages) {
            // Null stands for both a failed fetch and a failed render. Either way, only the toast
            // is shown.
            if (pages == null) {
                Toast.makeText(PdfViewActivity.this, "Could not open the PDF", Toast.LENGTH_SHORT).show();
                return;
            }
            LinearLayout pageList = findViewById(R.id.ll_pages);
            for (Bitmap page : pages) {
                ImageView pageView = new ImageView(PdfViewActivity.this);
                pageView.setAdjustViewBounds(true);
                pageView.setImageBitmap(page);
                pageList.addView(pageView);
            }
        }
    }
}
