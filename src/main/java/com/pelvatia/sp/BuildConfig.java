package com.pelvatia.sp;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pelvatia.servicetown.sp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 40400238;
  public static final String VERSION_NAME = "6.15.0";
  public static final boolean ENABLE_CRASHLYTICS = true;
}
