package com.zalmeno.isfc_collection_v2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.zalmeno.isfc_collection_v2";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String API_URL = "https://portal.example/2.0/api/";
  public static final String APP_CODE = "ISFC";
  public static final String BASE_URL = "https://portal.example/2.0/";
  public static final String VERSION_NO = "20.00";
}
