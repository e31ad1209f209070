/*
 * Stand-in for the landscape video capture library (com.jmolsmobile.landscapevideocapture), which
 * no registry serves: the capture screen (in the manifest). It shows the camera's picture and
 * records it with the microphone through MediaRecorder, at the size, bit rate and limits of the
 * CaptureConfiguration in its intent, into the file named by its intent. "Done" after a take
 * answers RESULT_OK; leaving otherwise answers RESULT_CANCELED.
 */
package com.jmolsmobile.landscapevideocapture;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;

import java.io.IOException;

public class VideoCaptureActivity extends Activity {

    static final String EXTRA_CAPTURE_CONFIGURATION = "com.jmolsmobile.extracaptureconfiguration";
    static final String EXTRA_OUTPUT_FILENAME = "com.jmolsmobile.extraoutputfilename";

    private SurfaceView preview;
    private MediaRecorder recorder;
    private Button record;
    private boolean recorded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        LinearLayout screen = new LinearLayout(this);
        preview = new SurfaceView(this);
        record = new Button(this);
        record.setText("Record");
        record.setOnClickListener(v -> {
            if (recorder == null) {
                start();
            } else {
                stop();
            }
        });
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            stop();
            setResult(recorded ? RESULT_OK : RESULT_CANCELED);
            finish();
        });
        screen.addView(preview, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        screen.addView(record);
        screen.addView(done);
        setContentView(screen);
        setResult(RESULT_CANCELED);
    }

    private void start() {
        CaptureConfiguration config = (CaptureConfiguration) getIntent().getSerializableExtra(EXTRA_CAPTURE_CONFIGURATION);
        SurfaceHolder holder = preview.getHolder();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(config.getVideoWidth(), config.getVideoHeight());
        recorder.setVideoEncodingBitRate(config.getVideoBitrate());
        recorder.setMaxDuration(config.getMaxCaptureDuration());
        recorder.setMaxFileSize(config.getMaxCaptureFileSize());
        recorder.setOutputFile(getIntent().getStringExtra(EXTRA_OUTPUT_FILENAME));
        // The preview surface is given only to the recorder, so the camera's picture shows only
        // while a take is being recorded, unlike the library's capture screen, which shows the
        // camera's picture before a take as well.
        recorder.setPreviewDisplay(holder.getSurface());
        try {
            recorder.prepare();
            recorder.start();
            record.setText("Stop");
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            record.setText("Record");
        }
    }

    private void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            recorded = true;
        } catch (RuntimeException e) {
            // Stopped before anything was recorded.
        }
        recorder.release();
        recorder = null;
        record.setText("Record");
    }

    @Override
    protected void onPause() {
        super.onPause();
        stop();
    }
}
