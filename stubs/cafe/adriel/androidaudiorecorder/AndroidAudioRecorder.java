/*
 * Stand-in for the AndroidAudioRecorder library (cafe.adriel.androidaudiorecorder), which no
 * registry serves: opens the recording screen (AudioRecorderActivity, in the manifest) for the
 * calling screen, which gets RESULT_OK under its request code once the file is written.
 */
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.content.Intent;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

public class AndroidAudioRecorder {

    private final Activity activity;
    private final Intent intent;
    private int requestCode;

    private AndroidAudioRecorder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, AudioRecorderActivity.class);
    }

    public static AndroidAudioRecorder with(Activity activity) {
        return new AndroidAudioRecorder(activity);
    }

    public AndroidAudioRecorder setFilePath(String path) {
        intent.putExtra(AudioRecorderActivity.PATH, path);
        return this;
    }

    public AndroidAudioRecorder setColor(int color) {
        intent.putExtra(AudioRecorderActivity.COLOR, color);
        return this;
    }

    public AndroidAudioRecorder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AndroidAudioRecorder setSource(AudioSource source) {
        intent.putExtra(AudioRecorderActivity.SOURCE, source.source);
        return this;
    }

    public AndroidAudioRecorder setChannel(AudioChannel channel) {
        intent.putExtra(AudioRecorderActivity.CHANNELS, channel.channels);
        return this;
    }

    public AndroidAudioRecorder setSampleRate(AudioSampleRate rate) {
        intent.putExtra(AudioRecorderActivity.RATE, rate.hertz);
        return this;
    }

    public AndroidAudioRecorder setAutoStart(boolean autoStart) {
        intent.putExtra(AudioRecorderActivity.AUTO_START, autoStart);
        return this;
    }

    public AndroidAudioRecorder setKeepDisplayOn(boolean keepDisplayOn) {
        intent.putExtra(AudioRecorderActivity.KEEP_DISPLAY_ON, keepDisplayOn);
        return this;
    }

    public void record() {
        activity.startActivityForResult(intent, requestCode);
    }
}
