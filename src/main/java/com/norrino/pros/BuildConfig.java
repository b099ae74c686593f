package com.norrino.pros;

import com.norrino.pros.utilities.FeatureFlag;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.norrino.pros";
  public static final String APPLICATION_ID = "com.norrino.pros";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 4070;
  public static final String VERSION_NAME = "4.0.7.0";
  public static final boolean TEST_SSL = true;
  public static final String TEST_HOST = "";
  public static final boolean REGISTER_RESPONSYS_WITH_LOCATION = true;
  public static final FeatureFlag FEATURE_FLAG_ENABLED_REQUEST_5_MORE_REVIEWS = FeatureFlag.NEVER;
  public static final FeatureFlag FEATURE_FLAG_ADD_BUSINESS_LOGO = FeatureFlag.NEVER;
  public static final boolean HTTP_LOGGING_ENABLED = false;
  public static final boolean NETWORK_LOGGING_ENABLED = false;
  public static final boolean ANALYTICS_LOGGING_ENABLED = false;
  public static final boolean CRASHLYTICS_ENABLED = true;
}
