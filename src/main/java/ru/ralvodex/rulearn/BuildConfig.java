package ru.ralvodex.rulearn;

public final class BuildConfig {
  public static final String APPLICATION_ID = "ru.ralvodex.rulearn.en";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "eng";
  public static final String BUILD_NUMBER = "42990";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.2.2.05.42990.eng.rel";
  public static final boolean RELEASE = Boolean.parseBoolean("true");
  public static final boolean ENG_FLAVOR = Boolean.parseBoolean("true");
  public static final boolean DEV_FLAVOR = Boolean.parseBoolean("false");
  public static final String DEFAULT_BASE_URL = "https://prod.example";
}
