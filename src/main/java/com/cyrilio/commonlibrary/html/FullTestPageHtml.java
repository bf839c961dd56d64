/*
 * Builds the full-test page: unchecked radio questions, plus a script that restores saved choices,
 * scores on Submit, and reports progress through testPageJSInterface.
 */
package com.cyrilio.commonlibrary.html;

import android.app.Activity;

import com.cyrilio.commonlibrary.constants.SConstants;

import org.json.JSONObject;

public class FullTestPageHtml {
    public static String loadHTML(String fileName, Activity activity) {
        JSONObject paper = LearnTestPageHtml.paper(fileName, activity);
        // Saved choices are used only when the status is 'progress'; otherwise, or when nothing is
        // stored under file_language, the page starts from an empty array.
        String saved = !SConstants.CURRENT_FULL_TEST_STATUS.equals("progress") ? "[]" : activity.getPreferences(Activity.MODE_PRIVATE).getString(fileName + "_" + SConstants.CURRENT_TEST_LANGUAGE, "[]");
        // chosen() gives each question's checked option index, or -1 when none is checked. The
        // percent counts answered questions, e.g. [1,-1] over 2 questions gives 50.
        return LearnTestPageHtml.questions(paper, false) + "<button onclick='showScore()'>Submit</button><p id='score'></p>"
                + "<script>var questions = " + paper.optJSONArray("questions") + ", saved = " + saved + ", chosen = () => questions.map((q, i) =>"
                + " [...document.getElementsByName('q' + i)].findIndex(input => input.checked));saved.forEach((option, i) => document.getElementsByName('q' + i)[option]?.click());"
                + "function showScore() { score.innerHTML = chosen().filter((option, i) => option == questions[i].answer).length + '/' + questions.length; }"
                + "function saveTestData() { var options = chosen(); testPageJSInterface.saveTestData(JSON.stringify(options),"
                + " '' + Math.round(100 * options.filter(option => option >= 0).length / questions.length)); }</script>";
    }
}
