/*
 * Stand-in for the AndroidAudioRecorder library (cafe.adriel.androidaudiorecorder), which no
 * registry serves: a recording setting, as MediaRecorder takes it.
 */
package cafe.adriel.androidaudiorecorder.model;

public enum AudioSampleRate {
    /** Records with 48 kHz. */
    HZ_48000(48000);

    public final int hertz;

    AudioSampleRate(int hertz) {
        this.hertz = hertz;
    }
}
