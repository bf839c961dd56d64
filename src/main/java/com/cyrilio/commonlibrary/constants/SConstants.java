/*
 * Static mutable fields shared across the app; the screen and test fields are set by the
 * JavaScript bridges and ScreenUtils, and read when pages are built.
 */
package com.cyrilio.commonlibrary.constants;

public class SConstants {
    public static boolean isDebug, RESUME_TEST_FLAG;
    public static int SI;
    public static char[] packer, packerN;
    public static String app_home_path = "", CURRENT_SCREEN = "", CURRENT_TEST_ACTION_TYPE = "", CURRENT_FULL_TEST_STATUS = "",
            CURRENT_TEST_ATTEMPT_PERCENT = "", CURRENT_TEST_FILE_NAME = "", CURRENT_TEST_LANGUAGE = "";
}
