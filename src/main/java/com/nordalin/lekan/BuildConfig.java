package com.nordalin.lekan;

/**
 * Build constants of the debug build. DEBUG goes through parseBoolean so the compiler does not
 * fold it into the callers.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.nordalin.lekan";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
