/*
 * Receives the answers and attempt percent from the full-test script, stores them for the current
 * paper, and refreshes the index progress bar.
 */
package com.cyrilio.commonlibrary.jsinterface;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilio.commonlibrary.constants.SConstants;
import com.cyrilio.commonlibrary.entry.CommonActivityHelper;
import com.cyrilio.commonlibrary.utils.WebViewUtils;

public record TestPageJSActivity(AppCompatActivity activity, CommonActivityHelper commonActivityHelper) {
    @JavascriptInterface
    public void saveTestData(String answers, String attemptPercent) {
        String key = SConstants.CURRENT_TEST_FILE_NAME + "_" + SConstants.CURRENT_TEST_LANGUAGE;
        // Answers go under file_language and the percent under file_language_percent, the keys
        // openTest and IndexPageHtml read. For example, '[1,-1]' and '50'.
        activity.getPreferences(AppCompatActivity.MODE_PRIVATE).edit().putString(key, answers).putString(key + "_percent", attemptPercent).apply();
        SConstants.CURRENT_TEST_ATTEMPT_PERCENT = attemptPercent;
        activity.runOnUiThread(() -> WebViewUtils.updateCurrentStatusOnIndex(activity));
    }
}
