/*
 * Reads two extras from the starting intent in onCreate. The notes feed a vertical list through
 * ReleaseNotesAdapter, and the URL is kept in a field so the button's click listener can read it
 * later and hand it to whichever app views it.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.adapters.ReleaseNotesAdapter;

import java.util.ArrayList;

/**
 * Tells of a newer version: lists its release notes (RELEASE_NOTES) and opens its store page
 * (APP_URL) from the update button.
 */
public class NewUpdatesScreen extends AppCompatActivity {

    @BindView(R.id.btn_update)
    LinearLayout btn_update;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;

    private String appUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_updates);
        // Binding has to follow setContentView, because it looks the annotated views up in the
        // inflated layout; before that call they are still null.
        ButterKnife.bind(this);

        ArrayList<String> releaseNotes = getIntent().getStringArrayListExtra("RELEASE_NOTES");
        appUrl = getIntent().getStringExtra("APP_URL");

        recyclerView_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_list.setAdapter(new ReleaseNotesAdapter(this, releaseNotes));

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // An implicit view intent, so the system picks the app that handles the URL's
                // scheme, such as a browser for an http address.
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appUrl));
                startActivity(intent);
            }
        });
    }
}
