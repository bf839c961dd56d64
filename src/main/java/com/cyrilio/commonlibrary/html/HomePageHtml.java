/*
 * Lists each .json asset under app_home_path as a button that asks homePageJSInterface to open
 * that index.
 */
package com.cyrilio.commonlibrary.html;

import android.app.Activity;

import com.cyrilio.commonlibrary.constants.SConstants;

import java.io.IOException;

public class HomePageHtml {
    public static String loadHTML(Activity activity) {
        StringBuilder body = new StringBuilder();
        try {
            for (String file : activity.getAssets().list(SConstants.app_home_path)) {
                String name = file.replace(".json", "");
                // replace leaves names without '.json' unchanged, so those files are skipped.
                if (!name.equals(file)) {
                    body.append("<p><button onclick=\"homePageJSInterface.openIndex('" + name + "')\">" + name + "</button>");
                }
            }
        } catch (IOException e) {
            // A failed asset listing aborts page building with an unchecked exception.
            throw new RuntimeException(e);
        }
        return body.toString();
    }
}
