/*
 * Stand-in for the landscape video capture library (com.jmolsmobile.landscapevideocapture), which
 * no registry serves: the frame sizes and qualities that a capture can be asked for.
 */
package com.jmolsmobile.landscapevideocapture.configuration;

public class PredefinedCaptureConfigurations {

    public enum CaptureResolution {
        RES_1080P(1920, 1080), RES_720P(1280, 720), RES_480P(720, 480);

        public final int width;
        public final int height;

        CaptureResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Bits per pixel per second of video: the bit rate is this times the frame's pixels. */
    public enum CaptureQuality {
        HIGH(8), MEDIUM(4), LOW(2);

        public final int bitsPerPixel;

        CaptureQuality(int bitsPerPixel) {
            this.bitsPerPixel = bitsPerPixel;
        }
    }
}
