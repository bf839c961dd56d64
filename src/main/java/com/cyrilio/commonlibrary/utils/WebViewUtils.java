/*
 * Prepares and fills the app's WebViews. Each load method finds a WebView by resource id and
 * registers a JavaScript bridge object under a fixed name. It then calls configureWebView with a
 * callback that hides the progress bar when the page finishes, and loads HTML generated by one of
 * the html classes. Static fields in SConstants decide which test page is generated and carry a
 * pending progress value from a test back to the index page. The PDF method instead wraps a Drive
 * preview and falls back to an asset error page when offline or when the main frame fails.
 */
package com.cyrilio.commonlibrary.utils;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilio.commonlibrary.R;
import com.cyrilio.commonlibrary.constants.SConstants;
import com.cyrilio.commonlibrary.entry.CommonActivityHelper;
import com.cyrilio.commonlibrary.helper.WebViewSearchHandler;
import com.cyrilio.commonlibrary.html.FullTestPageHtml;
import com.cyrilio.commonlibrary.html.HomePageHtml;
import com.cyrilio.commonlibrary.html.IndexPageHtml;
import com.cyrilio.commonlibrary.html.LearnTestPageHtml;
import com.cyrilio.commonlibrary.html.MenuPageHtml;
import com.cyrilio.commonlibrary.html.NotesPageHtml;
import com.cyrilio.commonlibrary.html.PDFViewerHtml;
import com.cyrilio.commonlibrary.jsinterface.HomePageJSActivity;
import com.cyrilio.commonlibrary.jsinterface.IndexPageJSActivity;
import com.cyrilio.commonlibrary.jsinterface.MenuPageJSActivity;
import com.cyrilio.commonlibrary.jsinterface.TestPageJSActivity;

public class WebViewUtils {

    /**
     * Replaces the view's WebViewClient and WebChromeClient, so any client set earlier is lost.
     * The callback runs on every onPageFinished and may be null.
     */
    public static void configureWebView(WebView webView, AppCompatActivity activity, Runnable onPageFinishedCallback) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (onPageFinishedCallback != null) {
                    onPageFinishedCallback.run();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // This is a static switch, so the SConstants.isDebug value applies to every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(SConstants.isDebug);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        // With LOAD_NO_CACHE, resources are fetched again on each load rather than served from the
        // HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

// Disable long-click for WebView
        webView.setLongClickable(false);
        // Returning true consumes the long press, so no text selection or context menu appears.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true; // Return true to consume the long-click event
            }
        });
    }

    public static void loadMenuPageWebView(AppCompatActivity activity, CommonActivityHelper commonActivityHelper) {
        WebView webView = activity.findViewById(R.id.leftmenuweb);
        // The bridge is added before loading because a WebView exposes newly added interfaces only
        // to pages loaded afterwards.
        webView.addJavascriptInterface(new MenuPageJSActivity(activity, commonActivityHelper), "menuPageJSInterface");
        configureWebView(webView, activity, () -> activity.findViewById(R.id.progressBar).setVisibility(View.GONE));
        // The asset base URL lets relative paths in the generated HTML resolve to files under the
        // app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", MenuPageHtml.loadHTML(activity), "text/html", "UTF-8", "");
    }

    public static void loadHomePageWebView(AppCompatActivity activity, CommonActivityHelper commonActivityHelper) {
        WebView webView = activity.findViewById(R.id.homeWebView);
        webView.addJavascriptInterface(new HomePageJSActivity(activity, commonActivityHelper), "homePageJSInterface");
        configureWebView(webView, activity, () -> activity.findViewById(R.id.progressBar).setVisibility(View.GONE));
        webView.loadDataWithBaseURL("file:///android_asset/", HomePageHtml.loadHTML(activity), "text/html", "UTF-8", "");
        // MainActivity's back handler checks this value, so on this screen back finishes the
        // activity instead of being delegated.
        SConstants.CURRENT_SCREEN = "HOME_SCREEN";
    }

    public static void loadIndexPageWebView(String indexFileName, AppCompatActivity activity, CommonActivityHelper commonActivityHelper) {
        WebView webView = activity.findViewById(R.id.indexWebView);
        webView.addJavascriptInterface(new IndexPageJSActivity(activity, commonActivityHelper), "indexPageJSInterface");
        configureWebView(webView, activity, () -> activity.findViewById(R.id.progressBar).setVisibility(View.GONE));
        webView.loadDataWithBaseURL("file:///android_asset/", IndexPageHtml.loadHTML(indexFileName, activity), "text/html", "UTF-8", "");
        // Search is attached after loading, wired to the helper's shared search button.
        WebViewSearchHandler.initializeSearch(activity, webView, commonActivityHelper.searchButton, commonActivityHelper);
    }

    public static void loadTestPageWebView(String indexFileName, AppCompatActivity activity, CommonActivityHelper commonActivityHelper) {
        WebView webView = activity.findViewById(R.id.testsWebView);
        webView.addJavascriptInterface(new TestPageJSActivity(activity, commonActivityHelper), "testPageJSInterface");
        // Besides hiding the progress bar, the finish callback switches the UI to the test screen.
        configureWebView(webView, activity, () -> {
            activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
            ScreenUtils.showTestScreen(activity);
        });

        // The action type picks the page: "learn", "full" or "notes". Any other value configures
        // the view but loads nothing.
        if (SConstants.CURRENT_TEST_ACTION_TYPE.equals("learn")) {
            webView.loadDataWithBaseURL("file:///android_asset/", LearnTestPageHtml.loadHTML(indexFileName, activity), "text/html", "UTF-8", "");
        } else if (SConstants.CURRENT_TEST_ACTION_TYPE.equals("full")) {
            // When a full test is being resumed, the status is set to "progress" before its page
            // HTML is generated.
            if (SConstants.RESUME_TEST_FLAG) {
                SConstants.CURRENT_FULL_TEST_STATUS = "progress";
            }
            webView.loadDataWithBaseURL("file:///android_asset/", FullTestPageHtml.loadHTML(indexFileName, activity), "text/html", "UTF-8", "");
        } else if (SConstants.CURRENT_TEST_ACTION_TYPE.equals("notes")) {
            webView.loadDataWithBaseURL("file:///android_asset/", NotesPageHtml.loadHTML(indexFileName, activity), "text/html", "UTF-8", "");
            // Of the three test pages, only the notes page gets search wired up.
            WebViewSearchHandler.initializeSearch(activity, webView, commonActivityHelper.searchButton, commonActivityHelper);
        }
    }

    /**
     * Asks the test page's script to run saveTestData(), ignoring the result. If the current
     * layout has no test WebView, the call does nothing.
     */
    public static void saveCurrentState(AppCompatActivity activity) {
        WebView webView = activity.findViewById(R.id.testsWebView);
        if(webView !=null){
            webView.evaluateJavascript("saveTestData();",null);
        }
    }

    /**
     * An empty SConstants.CURRENT_TEST_ATTEMPT_PERCENT means no update is pending. Otherwise the
     * index page's updateProgressBar is called with four quoted values. For example, percent "40",
     * file "set1", language "en" and action "full" produce updateProgressBar('40', 'set1', 'en',
     * 'full');.
     */
    public static void updateCurrentStatusOnIndex(AppCompatActivity activity) {
        if (!SConstants.CURRENT_TEST_ATTEMPT_PERCENT.equals("")) {
            WebView webView = activity.findViewById(R.id.indexWebView);
            if (webView != null) {
                String value = String.format("updateProgressBar('%s', '%s', '%s', '%s');",
                        SConstants.CURRENT_TEST_ATTEMPT_PERCENT,
                        SConstants.CURRENT_TEST_FILE_NAME,
                        SConstants.CURRENT_TEST_LANGUAGE,
                        SConstants.CURRENT_TEST_ACTION_TYPE);
                webView.evaluateJavascript(value, null);
            }
            // The percent is cleared even when the index WebView is absent, so each pending value
            // is delivered at most once.
            SConstants.CURRENT_TEST_ATTEMPT_PERCENT = "";
        }
    }

    /**
     * pdfUrl is passed on as the Drive file id that PDFViewerHtml puts into the preview link. No
     * JavaScript bridge is registered for this page.
     */
    public static void loadTestPageWithPDF(AppCompatActivity activity, CommonActivityHelper commonActivityHelper, String pdfUrl) {
        WebView webView = activity.findViewById(R.id.testsWebView);
        configureWebView(webView, activity, () -> {
            activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
            ScreenUtils.showTestScreen(activity);
        });

        // This client replaces the one configureWebView just installed, so these overrides are
        // what actually run. They repeat the same hide-progress and show-test-screen steps.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
                ScreenUtils.showTestScreen(activity);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures switch to the asset error page. Failed sub-resources
                // inside the Drive preview leave the page as it is.
                if (request.isForMainFrame()) {
                    view.loadUrl("file:///android_asset/errorpage.html");
                }
            }
        });

        // When there is no network, the error page is loaded directly and the Drive page is never
        // built.
        if(!GlobalUtils.isNetworkAvailable(activity)){
            webView.loadUrl("file:///android_asset/errorpage.html");
        } else {
            String htmlContent = PDFViewerHtml.getIFRAMEContent(pdfUrl);
            // No base URL is given here, unlike the asset-based pages, because everything the page
            // shows comes from the remote iframe.
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        }
        // Search is attached in both branches, including when the error page is shown.
        WebViewSearchHandler.initializeSearch(activity, webView, commonActivityHelper.searchButton, commonActivityHelper);
    }



}
