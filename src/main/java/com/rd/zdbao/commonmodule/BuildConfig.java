package com.rd.zdbao.commonmodule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rd.zdbao.commonmodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 557;
  public static final String VERSION_NAME = "5.5.7";
  public static final boolean IsRequestHttpDns = true;
  public static final boolean IsHttpPost = true;
  public static final boolean IsBuildMudle = false;
}
