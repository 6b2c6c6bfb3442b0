package ru.quadenex.videocomfort;

/**
 * The app's build constants, as the Android build would generate them; this build is the debug type.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "ru.quadenex.videocomfort";
  public static final String BUILD_TYPE = "debug";
}
