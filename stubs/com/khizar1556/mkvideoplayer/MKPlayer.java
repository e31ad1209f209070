/*
 * Stand-in for the video player library (com.khizar1556.mkvideoplayer), which no registry serves:
 * it puts the platform's VideoView, with its play, pause, seek, next and previous controls, over
 * the activity's content, plays a URL in it and passes completion, errors, buffering and the
 * activity's pause, resume and end on to it.
 */
package com.khizar1556.mkvideoplayer;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class MKPlayer {

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface playerCallbacks {
        void onNextClick();

        void onPreviousClick();
    }

    private final VideoView video;
    private final MediaController controls;
    private int pausedAt = -1;

    public MKPlayer(Activity activity) {
        video = new VideoView(activity);
        controls = new MediaController(activity);
        controls.setAnchorView(video);
        video.setMediaController(controls);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public MKPlayer onComplete(Runnable done) {
        video.setOnCompletionListener(mp -> done.run());
        return this;
    }

    public MKPlayer onInfo(OnInfoListener listener) {
        video.setOnInfoListener((mp, what, extra) -> {
            listener.onInfo(what, extra);
            return false;
        });
        return this;
    }

    public MKPlayer onError(OnErrorListener listener) {
        video.setOnErrorListener((mp, what, extra) -> {
            listener.onError(what, extra);
            return true;
        });
        return this;
    }

    public void setPlayerCallbacks(playerCallbacks callbacks) {
        controls.setPrevNextListeners(v -> callbacks.onNextClick(), v -> callbacks.onPreviousClick());
    }

    /** Streams the video at the URL and starts it as soon as it can. */
    public void play(String url) {
        video.setVideoURI(Uri.parse(url));
        video.start();
    }

    /** The player takes no back press of its own: it never leaves the activity's window. */
    public boolean onBackPressed() {
        return false;
    }

    /** The view fills the activity's width in either orientation, so a turn needs nothing more. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPause() {
        if (video.isPlaying()) {
            pausedAt = video.getCurrentPosition();
            video.pause();
        }
    }

    public void onResume() {
        if (pausedAt >= 0) {
            video.seekTo(pausedAt);
            video.start();
            pausedAt = -1;
        }
    }

    public void onDestroy() {
        video.stopPlayback();
    }
}
