/*
 * Returns fixed left-menu markup whose two buttons call menuPageJSInterface, one to go home and
 * one to flip the theme.
 */
package com.cyrilio.commonlibrary.html;

import android.app.Activity;

public class MenuPageHtml {
    public static String loadHTML(Activity activity) {
        return "<p><button onclick='menuPageJSInterface.openHome()'>Home</button><p><button onclick='menuPageJSInterface.switchTheme()'>Light / dark theme</button>";
    }
}
