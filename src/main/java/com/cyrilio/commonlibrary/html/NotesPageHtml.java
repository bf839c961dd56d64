/*
 * Returns the paper's 'notes' value as raw HTML, or an empty string when the key is absent.
 */
package com.cyrilio.commonlibrary.html;

import android.app.Activity;

public class NotesPageHtml {
    public static String loadHTML(String fileName, Activity activity) {
        return LearnTestPageHtml.paper(fileName, activity).optString("notes");
    }
}
