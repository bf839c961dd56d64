/*
 * Bridge for the home page script: openIndex loads the named index into its web view and shows the
 * index screen.
 */
package com.cyrilio.commonlibrary.jsinterface;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilio.commonlibrary.entry.CommonActivityHelper;
import com.cyrilio.commonlibrary.utils.ScreenUtils;
import com.cyrilio.commonlibrary.utils.WebViewUtils;

public record HomePageJSActivity(AppCompatActivity activity, CommonActivityHelper commonActivityHelper) {
    @JavascriptInterface
    public void openIndex(String indexFileName) {
        // Bridge calls arrive off the UI thread, so view work is posted to it; the page is loaded
        // before it is shown.
        activity.runOnUiThread(() -> {
            WebViewUtils.loadIndexPageWebView(indexFileName, activity, commonActivityHelper);
            ScreenUtils.showIndexScreen(activity);
        });
    }
}
