/*
 * Switches which of the main web views is visible and records the matching screen name in
 * SConstants.CURRENT_SCREEN, which back handling reads.
 */
package com.cyrilio.commonlibrary.utils;

import android.app.Activity;
import android.view.View;

import com.cyrilio.commonlibrary.R;
import com.cyrilio.commonlibrary.constants.SConstants;

public class ScreenUtils {
    public static void showHomeScreen(Activity activity) {
        showScreen(activity, R.id.homeWebView, "HOME_SCREEN");
    }

    public static void showIndexScreen(Activity activity) {
        showScreen(activity, R.id.indexWebView, "INDEX_SCREEN");
    }

    public static void showTestScreen(Activity activity) {
        showScreen(activity, R.id.testsWebView, "TEST_SCREEN");
    }

    private static void showScreen(Activity activity, int webViewId, String screen) {
        // The left menu is in the list but never matches a screen id, so every switch also hides
        // the menu.
        for (int id : new int[]{R.id.leftmenuweb, R.id.homeWebView, R.id.indexWebView, R.id.testsWebView}) {
            activity.findViewById(id).setVisibility(id == webViewId ? View.VISIBLE : View.GONE);
        }
        SConstants.CURRENT_SCREEN = screen;
    }
}
