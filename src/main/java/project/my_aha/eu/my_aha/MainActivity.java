/*
 * Shows the portal home page in a full-screen WebView with JavaScript and DOM storage on, and
 * decides where every link the page follows opens. URLs registered in PlatformsDb start their
 * Android app through Utils.launchApp, other portal URLs load in place, and the rest go to an
 * outside ACTION_VIEW handler. The back key walks the WebView history before it closes the
 * activity.
 */
package project.my_aha.eu.my_aha;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Must run before setContentView, since Android requires window features to be requested
        // before content is set.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        // Posted so that the hide runs once the WebView is attached, after the action bar exists.
        webView.post(new Runnable() {
            @Override
            public void run() {
                getSupportActionBar().hide();
            }
        });
        WebSettings wbSettings = webView.getSettings();
        wbSettings.setJavaScriptEnabled(true);
        wbSettings.setDomStorageEnabled(true);
        webView.loadUrl("http://portal.example/home/");
        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request)
                    {
                        // Returning true stops the WebView from loading the URL itself, while
                        // false lets it load.
                        boolean res = true;
                        System.out.println("Richiesta: "+request.getUrl());
                        // The lookup needs the exact URL string, query included.
                        Platform p = PlatformsDb.getPlatform(request.getUrl().toString());
                        if(p != null){
                            if(p.getPackageName() != null){
                                System.out.println("Launching app "+p.getPackageName());
                                Utils.launchApp(MainActivity.this, p.getPackageName());
                            } else {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                                startActivity(browserIntent);
                                res = false;
                            }
                        } else {
                            // Unregistered URLs that start with the portal prefix stay in the
                            // WebView. Anything else keeps res true and goes to an outside viewer,
                            // and the page does not change if no app handles it.
                            if(request.getUrl().toString().startsWith("http://portal.example"))
                                res = false;
                            else {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                                try {
                                    startActivity(browserIntent);
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        }
                        return res;
                    }
                }

        );
        setContentView(webView);
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }
}
