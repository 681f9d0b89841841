package ru.ralvodex.rulearn;

public final class Manifest {
  public static final class permission {
    /**
     * Prefixed with the application id "ru.ralvodex.rulearn.en", not the Java package name.
     */
    public static final String C2D_MESSAGE = "ru.ralvodex.rulearn.en.permission.C2D_MESSAGE";
  }
}
