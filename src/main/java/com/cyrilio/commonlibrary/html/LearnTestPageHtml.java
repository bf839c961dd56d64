/*
 * Loads a paper from the current language's folder and renders its questions as radio groups;
 * learn mode pre-checks each correct option. FullTestPageHtml reuses both helpers, and
 * NotesPageHtml reuses paper.
 */
package com.cyrilio.commonlibrary.html;

import android.app.Activity;

import com.cyrilio.commonlibrary.constants.SConstants;
import com.cyrilio.commonlibrary.utils.GlobalUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LearnTestPageHtml {
    public static String loadHTML(String fileName, Activity activity) {
        return questions(paper(fileName, activity), true);
    }

    static JSONObject paper(String fileName, Activity activity) {
        // The path is app_home_path + language + '/' + file + '.json', so CURRENT_TEST_LANGUAGE
        // must be set first, as openTest does.
        return (JSONObject) GlobalUtils.readJsonAsset(activity, SConstants.app_home_path + SConstants.CURRENT_TEST_LANGUAGE + "/" + fileName + ".json");
    }

    static String questions(JSONObject paper, boolean learn) {
        JSONArray questions = paper.optJSONArray("questions");
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.optJSONObject(i);
            JSONArray options = question.optJSONArray("options");
            html.append("<p>" + question.optString("q"));
            for (int j = 0; j < options.length(); j++) {
                // Radios share the name 'q' + index, so each question allows one choice and the
                // full-test script can query them. For example, answer 1 checks the second option.
                html.append("<br><label><input type='radio' name='q" + i + "'" + (learn && j == question.optInt("answer") ? " checked" : "") + ">" + options.optString(j) + "</label>");
            }
        }
        return html.toString();
    }
}
