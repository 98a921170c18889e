package com.welrinia.loteriasymas;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.welrinia.loteriasymas";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String VERSION_NAME = "7.1";
    public static final int VERSION_CODE = 31;
}
