/*
 * Stand-in for the AndroidAudioRecorder library (cafe.adriel.androidaudiorecorder), which no
 * registry serves: a recording setting, as MediaRecorder takes it.
 */
package cafe.adriel.androidaudiorecorder.model;

import android.media.MediaRecorder;

public enum AudioSource {
    /** Records with the microphone. */
    MIC(MediaRecorder.AudioSource.MIC);

    public final int source;

    AudioSource(int source) {
        this.source = source;
    }
}
