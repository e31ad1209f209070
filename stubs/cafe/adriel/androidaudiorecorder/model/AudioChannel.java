/*
 * Stand-in for the AndroidAudioRecorder library (cafe.adriel.androidaudiorecorder), which no
 * registry serves: a recording setting, as MediaRecorder takes it.
 */
package cafe.adriel.androidaudiorecorder.model;

public enum AudioChannel {
    /** Records with one channel. */
    MONO(1);

    public final int channels;

    AudioChannel(int channels) {
        this.channels = channels;
    }
}
