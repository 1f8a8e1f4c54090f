package com.garnoro.liveplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows one of four layouts chosen by the key from MenuActivity. Choices three and four also load
 * a bundled HTML page into a WebView.
 */
public class ViewActivity extends AppCompatActivity {

    private AdView mAdView;
    private WebView webView;
    private String viewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView waits until the key is read, because the layout depends on it.
        super.onCreate(savedInstanceState);

        // Checks the screen content according to the button pressed on the previous activity.
        Intent intent = getIntent();
        if (intent.hasExtra(MenuActivity.INTENT_KEY)){
            viewId = intent.getStringExtra(MenuActivity.INTENT_KEY);
        }

        // Load the view according to the button pressed on the previous activity.
        if (viewId.equalsIgnoreCase("choose01")){
            setContentView(R.layout.activity_view1);
        } else if (viewId.equalsIgnoreCase("choose02")){
            setContentView(R.layout.activity_view2);
        } else if (viewId.equalsIgnoreCase("choose03")){
            setContentView(R.layout.activity_view3);
            // Locate the WebView
            webView = findViewById(R.id.web_view);
            // Load the local html file for this view
            String url = "file:///android_asset/"+ viewId + ".html";
            webView.loadUrl(url);
            // Enable Javascript
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSaveFormData(true);
            webSettings.setBuiltInZoomControls(true);
            // Force links and redirects to open in the WebView instead of the browser
            webView.setWebViewClient(new MyWebViewClient());
        }else if (viewId.equalsIgnoreCase("choose04")){
            setContentView(R.layout.activity_view4);
            // Locate the WebView
            webView = findViewById(R.id.web_view);
            // Load the local html file for this view
            String url = "file:///android_asset/"+ viewId + ".html";
            webView.loadUrl(url);
            // Enable Javascript
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSaveFormData(true);
            webSettings.setBuiltInZoomControls(true);
            // Force links and redirects to open in the WebView instead of the browser
            webView.setWebViewClient(new MyWebViewClient());
        }

        // Find our Banner on the layout
        mAdView = findViewById(R.id.adView_view);

        // Checks with the strings.xml file to verify if the Banner should be shown or not. If, all good, our Banner will be loaded on this activity.
        if (getString(R.string.banner_menu_screen_show).equals("true")){
            // Every one of the four layouts must contain adView_view, since it is looked up
            // whatever the choice. This banner follows banner_menu_screen_show rather than a flag
            // of its own.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    // Override the webView to avoid loading in browser.
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading each requested URL in the same view and returning true keeps every link
            // inside the app instead of handing it to a browser.
            view.loadUrl(url);
            return true;
        }
    }
}
