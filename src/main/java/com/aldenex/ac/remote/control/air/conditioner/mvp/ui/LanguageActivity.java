/*
 * Fills a list from one string array of language names. A tap sets the app locale from the tag at
 * the same position in a second array.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.adapter.LanguageAdapter;

import java.util.Arrays;

/**
 * Lists the languages (row 0 the system's); choosing one makes it the app's language and returns
 * RESULT_OK, so home recreates in it.
 */
public class LanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rvLanguage);
        list.setLayoutManager(new LinearLayoutManager(this));
        LanguageAdapter adapter = new LanguageAdapter();
        // Binding the adapter to the list first lets setNewData redraw the list right away.
        adapter.bindToRecyclerView(list);
        adapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.language_names)));
        // language_tags must line up with language_names index for index. A shorter array throws
        // on the extra rows.
        String[] tags = getResources().getStringArray(R.array.language_tags);
        adapter.setOnItemClickListener((a, view, position) -> {
            // AppCompatDelegate applies the locale to the whole app and recreates running
            // AppCompat activities, so the returned result only tells home that a choice was made.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tags[position]));
            setResult(RESULT_OK);
            finish();
        });
    }
}
