/*
 * Turns the URL list from the launching intent into one FilePathModelClass per URL, each keeping
 * the full URL as its path and the URL's last path segment as its name. It then hands that list to
 * a DetailAdapter on the attachment ListView, which shows and handles each row.
 */
package com.dalbenia.valleyoak.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import com.dalbenia.valleyoak.R;
import com.dalbenia.valleyoak.adapter.DetailAdapter;
import com.dalbenia.valleyoak.model.FilePathModelClass;

import java.util.ArrayList;

/**
 * Launcher: lists a diary entry's attachments, whose URLs come in the EXTRA_URLS String ArrayList
 * extra; with none the list is empty.
 */
public class DiaryDetailActivity extends Activity {
    public static final String EXTRA_URLS = "URLs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_detail);
        ArrayList<FilePathModelClass> filePathList = new ArrayList<>();
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls != null) {
            for (String url : urls) {
                FilePathModelClass fpmc = new FilePathModelClass();
                fpmc.setFilePath(url);
                fpmc.setFileName(Uri.parse(url).getLastPathSegment());
                filePathList.add(fpmc);
            }
        }
        ListView listView = findViewById(R.id.lv_attachments);
        listView.setAdapter(new DetailAdapter(this, this, filePathList, "Diary"));
    }
}
