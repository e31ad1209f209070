package app.resources2;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.github.angads25.filepicker";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
