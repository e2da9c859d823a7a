package com.telrivel.psmonitor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telrivel.psmonitor";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.86";
  public static final int VERSION_CODE = 86;
  public static final boolean CRASH_MODE = true;
  // The endpoints can be pointed elsewhere (the stand-in server) with these JVM system properties.
  public static final String API_ENDPOINT = System.getProperty("psmonitor.api_endpoint", "https://dashboard.skin-app.example/psoriasis/v1/");
  public static final String PDF_API_ENDPOINT = System.getProperty("psmonitor.pdf_api_endpoint", "https://pdf.skin-app.example/get?access-token=");
  public static final String PDF_NOTES_ENDPOINT = System.getProperty("psmonitor.pdf_notes_endpoint", "https://pdf.skin-app.example/notes-pdf?access-token=");
  public static final String WEATHER_ENDPOINT = System.getProperty("psmonitor.weather_endpoint", "https://api.darksky.net/");
  public static final String DASHBOARD = "https://dashboard.skin-app.example/login";
}
