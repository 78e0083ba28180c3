/*
 * Robolectric tests for how MainActivity's WebViewClient routes clicked links: partner sites open
 * their installed app or store page, portal links stay in the WebView, and other links go to an
 * external viewer. Each click goes straight to shouldOverrideUrlLoading, and the started intent is
 * read back from the shadow activity.
 */
package project.my_aha.eu.my_aha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkRoutingTest {
    /**
     * These fields are rebuilt for each test, so every test gets a freshly set-up activity whose
     * content view is the WebView.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    WebView webView = (WebView) shadowOf(activity).getContentView();

    private boolean click(String url) {
        // The proxy answers every request method with the parsed Uri, which is enough for getUrl.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void installedPartnerAppIsLaunched() {
        ComponentName app = new ComponentName("de.medisana.vitadockplus", ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering the activity with a MAIN/LAUNCHER filter lets getLaunchIntentForPackage
        // resolve, so the app starts instead of its store page.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, launcher);
        assertTrue(click("http://www.medisana.com/"));
        assertEquals(app, started().getComponent());
    }

    @Test
    public void missingPartnerAppOpensItsStorePage() {
        assertTrue(click("https://www.vitalinq.nl/"));
        // filterEquals compares action, data and other routing fields but ignores extras.
        assertTrue(view("market://details?id=com.vitalinq.q.food").filterEquals(started()));
    }

    @Test
    public void portalLinkStaysInTheWebView() {
        assertFalse(click("http://portal.example/news"));
        assertNull(started());
    }

    @Test
    public void otherLinkGoesToTheBrowser() {
        assertTrue(click("https://www.example.org/page"));
        assertTrue(view("https://www.example.org/page").filterEquals(started()));
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, yet the tel click must still return true.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(click("tel:123"));
    }
}
