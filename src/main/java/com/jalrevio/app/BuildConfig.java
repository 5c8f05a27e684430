package com.jalrevio.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrevio.nlbcc.florida";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "NLBCC";
  public static final int VERSION_CODE = 58;
  public static final String VERSION_NAME = "3.3.1";
  public static final int ID = 214;
  public static final String domain = "https://admin.church-host.example";
  public static final String pushApiUrl = "https://push.church-host.example";
  public static final String org = "";
}
