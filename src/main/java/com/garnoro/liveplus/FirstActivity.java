package com.garnoro.liveplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Entry screen. Its button leads to MenuActivity, and the interstitial is shown first only if it
 * has already loaded.
 */
public class FirstActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private AppCompatButton readyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // Find our Banner on the layout
        mAdView = findViewById(R.id.adView_first);

        // Checks with the strings.xml file to verify if the Banner should be shown or not. If, all good, our Banner will be loaded on this activity.
        if (getString(R.string.banner_first_screen_show).equals("true")){
            // Reached only when the resource text is exactly "true". Any other text, including
            // "True", skips the banner request.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // Initialize the Interstitial and set its ad unit id.
        mInterstitialAd = new InterstitialAd(this);
        // The unit id is set even when the show flag is off. With no load requested, isLoaded
        // stays false and the button goes straight to the menu.
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        // Checks with the strings.xml file to verify if the Interstitial should be shown or not. If, all good, our Interstitial will be loaded.
        if (getString(R.string.interstitial_first_screen_show).equals("true")){
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        // Find our button
        readyButton = findViewById(R.id.button_ready);

        // Set up a AdListener - Check the state of the Interstitial and what should happen after it closes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // onAdClosed is the only route from a shown ad to the menu. The reload prepares an ad
            // for a later tap if the user comes back to this screen.
            @Override
            public void onAdClosed() {
                // Go to the next activity after the ad is closed.
                intentHandler();
                // Ask to load a new ad.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Set up a OnClickListener to our button.
        readyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap never waits for the ad. If the ad is not ready, this tap goes on at once
                // without it.
                if (mInterstitialAd.isLoaded()) {
                    // As the Interstitial was loaded, the Ad will be shown.
                    mInterstitialAd.show();
                } else {
                    // As the Interstitial wasn't loaded in time, the application will advance anyway.
                    intentHandler();
                }
            }
        });
    }

    // IntentHandler - Starts the menu activity.
    private void intentHandler(){
        Log.d("TAG","The interstitial wasn't loaded yet.");

        // Go to the next activity.
        // This activity is not finished, so Back from the menu returns here.
        startActivity(new Intent(FirstActivity.this, MenuActivity.class));

    }
}
