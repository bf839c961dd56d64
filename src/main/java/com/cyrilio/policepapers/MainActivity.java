/*
 * The app's launcher activity. It fills shared SConstants fields, including two char arrays
 * returned by a native library, and then hands theme, UI setup, menus and back navigation to
 * CommonActivityHelper through the CommonListener interface. The native library is loaded when the
 * class initialises, so its methods resolve before onCreate runs.
 */
package com.cyrilio.policepapers;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrilio.commonlibrary.constants.SConstants;
import com.cyrilio.commonlibrary.entry.CommonActivityHelper;
import com.cyrilio.commonlibrary.entry.CommonListener;

public class MainActivity extends AppCompatActivity {
    CommonListener commonListener;
    private static String TAG = "MainActivity";
    static {
        System.loadLibrary("cpplib");
    }

    public native boolean boolMethod(int timeframe);
    public native String getPacker();
    public native String getPackerN();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The constants are set first, so SConstants holds them before the helper is constructed.
        initConstants();
        commonListener = new CommonActivityHelper(this);
        // The saved theme is applied before super.onCreate, which is where the activity's theme
        // must be set to affect its views.
        commonListener.setSavedTheme();
        super.onCreate(savedInstanceState);
        commonListener.initComponents();
        // Handle the back button
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On the home screen, back closes the activity. Everywhere else the helper decides
                // what back does.
                if (SConstants.CURRENT_SCREEN.equals("HOME_SCREEN")) {
                    finish();
                } else {
                    commonListener.onBackPressed();
                }
            }
        });

        // The native call receives SConstants.SI, and its boolean result is not used.
        boolMethod(SConstants.SI);
    }

    private void initConstants() {
        SConstants.app_home_path = "exams/police/";
        SConstants.packer = getPacker().toCharArray();
        SConstants.packerN = getPackerN().toCharArray();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        commonListener.inflateMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        commonListener.handleMenuOptionActions(item);
        // The helper handles the item first, then the default result from the superclass is
        // returned.
        return super.onOptionsItemSelected(item);
    }


}
