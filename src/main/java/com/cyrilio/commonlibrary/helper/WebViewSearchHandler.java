/*
 * Wires a SearchView to find-in-page on a WebView: each text change starts a fresh search that
 * highlights every match, and submitting the query moves to the next match.
 */
package com.cyrilio.commonlibrary.helper;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.SearchView;

import com.cyrilio.commonlibrary.entry.CommonActivityHelper;

public class WebViewSearchHandler {
    public static void initializeSearch(Activity activity, WebView webView, SearchView searchButton, CommonActivityHelper commonActivityHelper) {
        searchButton.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Steps forward through the matches of the last findAllAsync; returning true marks
                // the submit as handled, so the SearchView skips its default action.
                webView.findNext(true);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                webView.findAllAsync(text);
                return true;
            }
        });
    }
}
