/*
 * Bridge for the left menu: it either goes to the home screen or toggles the stored dark theme and
 * reapplies it.
 */
package com.cyrilio.commonlibrary.jsinterface;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilio.commonlibrary.entry.CommonActivityHelper;
import com.cyrilio.commonlibrary.utils.ScreenUtils;

public record MenuPageJSActivity(AppCompatActivity activity, CommonActivityHelper commonActivityHelper) {
    @JavascriptInterface
    public void openHome() {
        activity.runOnUiThread(() -> ScreenUtils.showHomeScreen(activity));
    }

    @JavascriptInterface
    public void switchTheme() {
        // Flips 'dark_theme' (a missing key counts as false). apply updates the in-memory
        // preferences at once, so the setSavedTheme call that follows reads the new value.
        activity.getPreferences(AppCompatActivity.MODE_PRIVATE).edit().putBoolean("dark_theme", !activity.getPreferences(AppCompatActivity.MODE_PRIVATE).getBoolean("dark_theme", false)).apply();
        activity.runOnUiThread(commonActivityHelper::setSavedTheme);
    }
}
