/*
 * Activity lifecycle and menu hooks; CommonActivityHelper is the implementation here.
 */
package com.cyrilio.commonlibrary.entry;

import android.view.Menu;
import android.view.MenuItem;

public interface CommonListener {
    void setSavedTheme();

    void initComponents();

    void onBackPressed();

    void inflateMenu(Menu menu);

    void handleMenuOptionActions(MenuItem item);
}
