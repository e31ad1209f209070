/*
 * Stand-in for the AndroidAudioRecorder library (cafe.adriel.androidaudiorecorder), which no
 * registry serves: the recording screen. "Record" starts MediaRecorder on the file path that it
 * was given (AAC in an MPEG-4 file, with the source, channels and rate asked for; it asks for the
 * microphone permission first where that is not granted yet), "Stop" ends
 * the take, "Done" keeps the file and answers RESULT_OK; leaving otherwise answers RESULT_CANCELED.
 */
package cafe.adriel.androidaudiorecorder;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.IOException;

public class AudioRecorderActivity extends Activity {

    static final String PATH = "filePath", COLOR = "color", SOURCE = "source", CHANNELS = "channels",
            RATE = "sampleRate", AUTO_START = "autoStart", KEEP_DISPLAY_ON = "keepDisplayOn";

    private MediaRecorder recorder;
    private TextView status;
    private Button record;
    private boolean recorded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(KEEP_DISPLAY_ON, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(getIntent().getIntExtra(COLOR, Color.DKGRAY));
        status = new TextView(this);
        status.setTextColor(Color.WHITE);
        status.setText("Tap Record to start");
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
        screen.addView(status);
        screen.addView(record);
        screen.addView(done);
        setContentView(screen);
        setResult(RESULT_CANCELED);
        if (getIntent().getBooleanExtra(AUTO_START, false)) {
            start();
        }
    }

    private void start() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(getIntent().getIntExtra(SOURCE, MediaRecorder.AudioSource.MIC));
        // This stub writes AAC in an MPEG-4 file, unlike the library, which records WAV.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(getIntent().getIntExtra(CHANNELS, 1));
        recorder.setAudioSamplingRate(getIntent().getIntExtra(RATE, 44100));
        recorder.setOutputFile(getIntent().getStringExtra(PATH));
        try {
            recorder.prepare();
            recorder.start();
            status.setText("Recording...");
            record.setText("Stop");
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            status.setText("Unable to record: " + e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            start();
        } else {
            status.setText("The microphone is not allowed");
        }
    }

    private void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            recorded = true;
            status.setText("Recorded");
        } catch (RuntimeException e) {
            status.setText("Nothing was recorded");
        }
        recorder.release();
        recorder = null;
        record.setText("Record");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            stop();
        }
    }
}
