package app.gms;

/**
 * A result whose resources can be released.
 */
public interface Releasable {
    /**
     * ResultCallbacks calls this on failed results that implement this interface.
     */
    void release();
}
