/*
 * Robolectric tests for MainActivity's start state and back handling: the portal home page loads
 * in a WebView with JavaScript and DOM storage on, the action bar is hidden, and back steps
 * through WebView history before finishing.
 */
package project.my_aha.eu.my_aha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    WebView webView = (WebView) shadowOf(activity).getContentView();

    @Test
    public void startLoadsThePortalFullScreen() {
        assertEquals("http://portal.example/home/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        // Runs pending main-looper tasks first, so the action bar reflects work queued during
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void backWalksTheWebViewHistoryThenLeaves() {
        // Two history entries leave the WebView on the news page, so the first back returns home
        // instead of leaving.
        shadowOf(webView).pushEntryToHistory("http://portal.example/home/");
        shadowOf(webView).pushEntryToHistory("http://portal.example/news");
        activity.onBackPressed();
        assertEquals("http://portal.example/home/", webView.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
