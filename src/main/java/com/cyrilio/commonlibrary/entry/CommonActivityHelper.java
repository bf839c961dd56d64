/*
 * Implements the activity hooks for an AppCompatActivity. It restores the saved theme, inflates
 * the layout, loads the menu and home web views, and routes back presses and the menu item between
 * screens. The current screen is read from SConstants.CURRENT_SCREEN, which ScreenUtils sets, so
 * back handling follows the last show call. The menu and back handlers look up views inflated by
 * initComponents, so it must run first.
 */
package com.cyrilio.commonlibrary.entry;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.cyrilio.commonlibrary.R;
import com.cyrilio.commonlibrary.constants.SConstants;
import com.cyrilio.commonlibrary.utils.ScreenUtils;
import com.cyrilio.commonlibrary.utils.WebViewUtils;

public class CommonActivityHelper implements CommonListener {
    private final AppCompatActivity activity;
    /**
     * Null until initComponents looks it up in the inflated layout.
     */
    public SearchView searchButton;

    public CommonActivityHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setSavedTheme() {
        // A missing 'dark_theme' key means light mode; MenuPageJSActivity.switchTheme flips the
        // same key in the same activity preferences.
        AppCompatDelegate.setDefaultNightMode(activity.getPreferences(AppCompatActivity.MODE_PRIVATE).getBoolean("dark_theme", false) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public void initComponents() {
        activity.setContentView(R.layout.activity_main);
        searchButton = activity.findViewById(R.id.searchButton);
        // Both pages are loaded before showHomeScreen hides every view except the home one.
        WebViewUtils.loadMenuPageWebView(activity, this);
        WebViewUtils.loadHomePageWebView(activity, this);
        ScreenUtils.showHomeScreen(activity);
    }

    @Override
    public void onBackPressed() {
        // Leaving a test page first saves its state and then shows the index; from any other
        // screen, back returns home.
        if (SConstants.CURRENT_SCREEN.equals("TEST_SCREEN")) {
            WebViewUtils.saveCurrentState(activity);
            ScreenUtils.showIndexScreen(activity);
        } else {
            ScreenUtils.showHomeScreen(activity);
        }
    }

    @Override
    public void inflateMenu(Menu menu) {
        activity.getMenuInflater().inflate(R.menu.main_menu, menu);
    }

    @Override
    public void handleMenuOptionActions(MenuItem item) {
        View menu = activity.findViewById(R.id.leftmenuweb);
        // isShown is also false when an ancestor is hidden, so in that case the menu is set
        // VISIBLE. Any item toggles the menu, whichever one was chosen.
        menu.setVisibility(menu.isShown() ? View.GONE : View.VISIBLE);
    }
}
