/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.example.revlogin;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.example.revlogin";
  public static final String BUILD_TYPE = "debug";
  // Fields from build type: debug
  public static final Boolean DEV_MODE = true;
}
