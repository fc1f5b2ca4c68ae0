package cn.pelvelix.comeasy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.pelvelix.comeasy";
  public static final String BUILD_TYPE = "release";
  public static final String versionName = "1.2.15";
  public static final String HttpAnnouncementUrl = "https://api-host.example/api/";
  public static final String HttpTemplateUrl = "https://static-host.example/static/";
}
