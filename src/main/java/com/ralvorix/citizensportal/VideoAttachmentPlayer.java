/*
 * Plays a video attachment with MKPlayer. onCreate reads the "paths" and "titles" string lists
 * from the launching Intent, builds the player with completion and error toasts, and starts the
 * first path. The back, configuration and lifecycle overrides all forward to that one player so it
 * can react to back presses, rotation, pausing and teardown.
 */
package com.ralvorix.citizensportal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.khizar1556.mkvideoplayer.MKPlayer;

import java.util.ArrayList;

public class VideoAttachmentPlayer extends AppCompatActivity {
    public ArrayList<String> files_path;
    public ArrayList<String> files_title;
    private MKPlayer player;

    @Override
    public void onBackPressed() {
        // When player.onBackPressed() returns true, the back press is consumed and the activity
        // stays open.
        if (player != null && player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_attachment_player);

        Bundle bundle;
        bundle = getIntent().getExtras();

        // The Intent must carry a "paths" list with at least one entry, since its first element is
        // read below without a check.
        if (bundle != null) {
            files_title = new ArrayList<String>();
            files_path = new ArrayList<String>();

            // Bundle.getStringArrayList returns null for an absent key, so these lists replace the
            // empty ones just created with the Intent's own values or null.
            files_title = bundle.getStringArrayList("titles");
            files_path = bundle.getStringArrayList("paths");

        }

        String url = files_path.get(0);

        player = new MKPlayer(this);
        player.onComplete(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "video completed", Toast.LENGTH_SHORT).show();
            }
        }).onInfo(new MKPlayer.OnInfoListener() {
            @Override
            public void onInfo(int percent, int position) {

            }
        }).onError(new MKPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
                Toast.makeText(getApplicationContext(), "video play error", Toast.LENGTH_SHORT).show();
            }
        });

        player.setPlayerCallbacks(new MKPlayer.playerCallbacks() {
            @Override
            public void onNextClick() {

            }

            @Override
            public void onPreviousClick() {

            }
        });

        // Only the first path is played; other entries in files_path are not queued here.
        player.play(files_path.get(0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player is created in onCreate, so this guard matters only if onCreate ended before
        // creating it.
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }
}
