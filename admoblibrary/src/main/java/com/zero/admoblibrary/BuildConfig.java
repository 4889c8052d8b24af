package com.zero.admoblibrary;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.zero.admoblibrary";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1405;

    public static final String VERSION_NAME = "1.4.0.5.4";

}
