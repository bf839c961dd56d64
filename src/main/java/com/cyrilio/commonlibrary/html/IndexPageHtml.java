/*
 * Renders one entry per paper in the chosen index asset: Learn, Full test and Notes buttons, a PDF
 * button when one is present, and a progress bar seeded from saved preferences. The trailing
 * script lets the app move a bar later.
 */
package com.cyrilio.commonlibrary.html;

import android.app.Activity;

import com.cyrilio.commonlibrary.constants.SConstants;
import com.cyrilio.commonlibrary.utils.GlobalUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexPageHtml {
    public static String loadHTML(String indexFileName, Activity activity) {
        // The asset must hold a JSON array at its top level, or the cast fails.
        JSONArray papers = (JSONArray) GlobalUtils.readJsonAsset(activity, SConstants.app_home_path + indexFileName + ".json");
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < papers.length(); i++) {
            JSONObject paper = papers.optJSONObject(i);
            // file_language identifies a paper: it is the progress element id, and with '_percent'
            // added it is the preference key that TestPageJSActivity writes.
            String key = paper.optString("file") + "_" + paper.optString("language");
            String open = "<button onclick=\"indexPageJSInterface.openTest('" + paper.optString("file") + "', '" + paper.optString("language") + "', ";
            body.append("<p>" + paper.optString("name") + "<br>" + open + "'learn')\">Learn</button>" + open + "'full')\">Full test</button>" + open + "'notes')\">Notes</button>");
            if (paper.has("pdf")) {
                body.append("<button onclick=\"indexPageJSInterface.openPDF('" + paper.optString("pdf") + "')\">PDF</button>");
            }
            body.append("<br><progress id='" + key + "' max='100' value='" + activity.getPreferences(Activity.MODE_PRIVATE).getString(key + "_percent", "0") + "'></progress>");
        }
        // Finds the bar by the same file_language id built in the loop.
        return body + "<script>function updateProgressBar(percent, file, language, actionType) {"
                + " document.getElementById(file + '_' + language).value = percent; }</script>";
    }
}
