package com.quavinor.bipin;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quavinor.bipin";
    public static final String BUILD_TYPE = "release";
    public static final String OAK = "YOUR_OAK";
    public static final int VERSION_CODE = 1381;
    public static final String VERSION_NAME = "1.3.81";
    public static final String UTSVersion = "44413539353242";
}
