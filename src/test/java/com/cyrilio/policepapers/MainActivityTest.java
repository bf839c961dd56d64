/*
 * Robolectric tests drive MainActivity through its JavaScript bridges and read back the HTML each
 * web view last loaded. A shadow WebView records find-in-page queries. The helpers chain:
 * openIndex goes through the home bridge, and openTest goes through the index bridge and then
 * fires onPageFinished before reading. The tests rely on bundled assets, such as the index 'Police
 * Constable' with paper constable2023.
 */
package com.cyrilio.policepapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatDelegate;

import com.cyrilio.commonlibrary.R;
import com.cyrilio.commonlibrary.jsinterface.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.SearchedWebView.class)
public class MainActivityTest {
    @Implements(WebView.class)
    public static class SearchedWebView extends ShadowWebView {
        /**
         * Last text passed to findAllAsync; null if no search has run.
         */
        String searched;

        @Implementation
        protected void findAllAsync(String text) {
            searched = text;
        }
    }

    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    @After
    public void destroy() {
        controller.destroy();
    }

    SearchedWebView page(int id) {
        return (SearchedWebView) shadowOf((WebView) activity.findViewById(id));
    }

    String html(int id) {
        // Data from the last loadDataWithBaseURL call recorded by that view's shadow.
        return page(id).getLastLoadDataWithBaseURL().data;
    }

    IndexPageJSActivity openIndex() {
        ((HomePageJSActivity) page(R.id.homeWebView).getJavascriptInterface("homePageJSInterface")).openIndex("Police Constable");
        return (IndexPageJSActivity) page(R.id.indexWebView).getJavascriptInterface("indexPageJSInterface");
    }

    String openTest(String actionType) {
        openIndex().openTest("constable2023", "english", actionType);
        // Calls onPageFinished directly, as a real page load would, before the loaded HTML is
        // read.
        page(R.id.testsWebView).getWebViewClient().onPageFinished(null, "");
        return html(R.id.testsWebView);
    }

    void back(int shownId) {
        // Goes through the dispatcher so the activity's back callback runs.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.findViewById(shownId).isShown());
    }

    @Test
    public void startShowsHomePageListingIndexFiles() {
        assertTrue(html(R.id.homeWebView).contains("openIndex('Police Constable')"));
    }

    @Test
    public void learnPageMarksTheRightOptions() {
        // Options 144 and 1947 must be unchecked and 154 and 1860 checked, in that order.
        assertTrue(openTest("learn").matches(".*'>144.*checked>154.*checked>1860.*'>1947.*"));
    }

    @Test
    public void fullTestIsSavedThenResumed() {
        // After saving '[1,-1]' at 50 percent, reopening must restore those answers, and the
        // rebuilt index bar must show 50.
        openTest("full");
        ((TestPageJSActivity) page(R.id.testsWebView).getJavascriptInterface("testPageJSInterface")).saveTestData("[1,-1]", "50");
        // The save pushes the percent to the index page's updateProgressBar script.
        assertEquals("updateProgressBar('50', 'constable2023', 'english', 'full');", page(R.id.indexWebView).getLastEvaluatedJavascript());
        assertTrue(openTest("full").contains("saved = [1,-1],"));
        assertTrue(html(R.id.indexWebView).contains("id='constable2023_english' max='100' value='50'"));
    }

    @Test
    public void notesPageShowsNotesAndSearchFindsOnIt() {
        assertTrue(openTest("notes").contains("<p>Section 154"));
        ((SearchView) activity.findViewById(R.id.searchButton)).setQuery("FIR", false);
        // setQuery with submit false fires only onQueryTextChange, which reaches findAllAsync on
        // the test view.
        assertEquals("FIR", page(R.id.testsWebView).searched);
    }

    @Test
    public void homeOpensIndexListingPapersWithPdfOnlyWhereThereIsAFileId() {
        openIndex();
        assertTrue(activity.findViewById(R.id.indexWebView).isShown());
        // The 2023 paper needs a PDF button; the negative lookahead requires that no 'PDF' appears
        // after the 2024 entry.
        assertTrue(html(R.id.indexWebView).matches(".*2023.*openPDF\\('1aBcDeFgHiJk'\\).*2024((?!PDF).)*"));
    }

    @Test
    public void pdfPageLoadsOnlineAndErrorPageOffline() {
        openIndex().openPDF("1aBcDeFgHiJk");
        assertTrue(html(R.id.testsWebView).contains("/file/d/1aBcDeFgHiJk/preview"));
        // With no active network, the second open must load the error page asset.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openIndex().openPDF("1aBcDeFgHiJk");
        assertEquals("file:///android_asset/errorpage.html", page(R.id.testsWebView).getLastLoadedUrl());
    }

    @Test
    public void backGoesFromTestToIndexToHomeThenFinishes() {
        openTest("full");
        back(R.id.indexWebView);
        // Leaving the test screen asks the test page to save through saveTestData().
        assertEquals("saveTestData();", page(R.id.testsWebView).getLastEvaluatedJavascript());
        back(R.id.homeWebView);
        // Back on the home screen leaves home shown, and the activity must then be finishing.
        back(R.id.homeWebView);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemTogglesTheLeftMenuWithHomeAndAThemeSwitch() {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Item 0 toggles the left menu, so selecting it a second time hides the menu again.
        activity.onOptionsItemSelected(menu.getItem(0));
        assertTrue(activity.findViewById(R.id.leftmenuweb).isShown());
        activity.onOptionsItemSelected(menu.getItem(0));
        assertFalse(activity.findViewById(R.id.leftmenuweb).isShown());
        MenuPageJSActivity leftMenu = (MenuPageJSActivity) page(R.id.leftmenuweb).getJavascriptInterface("menuPageJSInterface");
        // Opening the index first makes openHome really change screens.
        openIndex();
        leftMenu.openHome();
        assertTrue(activity.findViewById(R.id.homeWebView).isShown());
        leftMenu.switchTheme();
        // The theme starts light in a fresh preference store, so one switch gives night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
