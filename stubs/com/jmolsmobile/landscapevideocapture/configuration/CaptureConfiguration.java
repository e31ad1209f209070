/*
 * Stand-in for the landscape video capture library (com.jmolsmobile.landscapevideocapture), which
 * no registry serves: how a capture is to be recorded, handed to VideoCaptureActivity in its
 * intent. A limit of -1 means none.
 */
package com.jmolsmobile.landscapevideocapture.configuration;

import java.io.Serializable;

public class CaptureConfiguration implements Serializable {

    final PredefinedCaptureConfigurations.CaptureResolution resolution;
    final PredefinedCaptureConfigurations.CaptureQuality quality;
    final int maxDurationSecs;
    final int maxFileSizeMb;

    public CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution resolution,
                                PredefinedCaptureConfigurations.CaptureQuality quality,
                                int maxDurationSecs, int maxFileSizeMb) {
        this.resolution = resolution;
        this.quality = quality;
        this.maxDurationSecs = maxDurationSecs;
        this.maxFileSizeMb = maxFileSizeMb;
    }

    public int getVideoWidth() {
        return resolution.width;
    }

    public int getVideoHeight() {
        return resolution.height;
    }

    public int getVideoBitrate() {
        return resolution.width * resolution.height * quality.bitsPerPixel;
    }

    public int getMaxCaptureDuration() {
        return maxDurationSecs > 0 ? maxDurationSecs * 1000 : 0;
    }

    public long getMaxCaptureFileSize() {
        return maxFileSizeMb > 0 ? maxFileSizeMb * 1024L * 1024L : 0;
    }
}
