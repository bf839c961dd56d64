/*
 * Bridge for the index page: openTest records the chosen paper and mode in SConstants and then
 * loads the test view; openPDF loads a PDF view for a file id.
 */
package com.cyrilio.commonlibrary.jsinterface;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilio.commonlibrary.constants.SConstants;
import com.cyrilio.commonlibrary.entry.CommonActivityHelper;
import com.cyrilio.commonlibrary.utils.WebViewUtils;

public record IndexPageJSActivity(AppCompatActivity activity, CommonActivityHelper commonActivityHelper) {
    @JavascriptInterface
    public void openTest(String fileName, String language, String actionType) {
        // These are set before loading because the page builders and TestPageJSActivity read the
        // statics, not parameters.
        SConstants.CURRENT_TEST_FILE_NAME = fileName;
        SConstants.CURRENT_TEST_LANGUAGE = language;
        SConstants.CURRENT_TEST_ACTION_TYPE = actionType;
        // Resume is flagged when answers have been saved under file_language, the key
        // TestPageJSActivity writes.
        SConstants.RESUME_TEST_FLAG = activity.getPreferences(AppCompatActivity.MODE_PRIVATE).contains(fileName + "_" + language);
        // Cleared on each open; FullTestPageHtml restores answers only when it reads 'progress'.
        SConstants.CURRENT_FULL_TEST_STATUS = "";
        activity.runOnUiThread(() -> WebViewUtils.loadTestPageWebView(fileName, activity, commonActivityHelper));
    }

    @JavascriptInterface
    public void openPDF(String fileId) {
        activity.runOnUiThread(() -> WebViewUtils.loadTestPageWithPDF(activity, commonActivityHelper, fileId));
    }
}
