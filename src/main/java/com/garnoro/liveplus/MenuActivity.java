package com.garnoro.liveplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Menu of four buttons. Each opens ViewActivity with its own choice key and has its own string
 * flag deciding whether the shared interstitial may be shown first.
 */
public class MenuActivity extends AppCompatActivity {

    // Extra key for the chosen view.
    public static final String INTENT_KEY = "LIVE18+";
    /**
     * One interstitial serves all four buttons, so its listener cannot tell which button was
     * tapped. It reads the key field instead.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private AppCompatButton buttonOne;
    private AppCompatButton buttonTwo;
    private AppCompatButton buttonThree;
    private AppCompatButton buttonFour;
    /**
     * Each click sets this before the ad is shown, and onAdClosed reads it again. The view opened
     * after the ad is therefore the one for the last tapped button. It stays null until the first
     * tap.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Find our Banner on the layout
        mAdView = findViewById(R.id.adView_menu);

        // Load our first ad - Banner
        AdRequest adRequest = new AdRequest.Builder().build();
        // Unlike the first screen, the banner and interstitial here load without any flag check.
        // The per-button flags only decide whether the ad is shown.
        mAdView.loadAd(adRequest);

        // Initialize the Interstitial and set its ad unit id.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        // Load our first ad - Interstitial
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Find our buttons
        buttonOne = findViewById(R.id.button_first);
        buttonTwo = findViewById(R.id.button_second);
        buttonThree = findViewById(R.id.button_third);
        buttonFour = findViewById(R.id.button_fourth);

        // Set up a OnClickListener to our first button.
        buttonOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                key = "choose01";
                // Both conditions must hold. If the ad is not ready, or the flag is anything but
                // exactly "true", the view opens at once with no ad.
                if (mInterstitialAd.isLoaded() && getString(R.string.interstitial_first_button_menu_screen_show).equals("true")) {
                    // Show the ad if it's ready
                    mInterstitialAd.show();
                } else {
                    intentHandler(key);
                }
            }
        });

        // Set up a OnClickListener to our second button.
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                key = "choose02";
                if (mInterstitialAd.isLoaded() && getString(R.string.interstitial_second_button_menu_screen_show).equals("true")) {
                    // Show the ad if it's ready
                    mInterstitialAd.show();
                } else {
                    intentHandler(key);
                }
            }
        });

        // Set up a OnClickListener to our third button.
        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                key = "choose03";
                if (mInterstitialAd.isLoaded() && getString(R.string.interstitial_third_button_menu_screen_show).equals("true")) {
                    // Show the ad if it's ready
                    mInterstitialAd.show();
                } else {
                    intentHandler(key);
                }
            }
        });

        // Set up a OnClickListener to our fourth button.
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                key = "choose04";
                if (mInterstitialAd.isLoaded() && getString(R.string.interstitial_fourth_button_menu_screen_show).equals("true")) {
                    // Show the ad if it's ready
                    mInterstitialAd.show();
                } else {
                    intentHandler(key);
                }
            }
        });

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

            // The reload runs after every close, so a later tap on any button can show an ad
            // again.
            @Override
            public void onAdClosed() {
                // Go to the next activity after the ad is closed.
                intentHandler(key);
                // Ask to load a new ad.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    // IntentHandler - Starts the next activity with a view.
    private void intentHandler(String key){
        // Go to the next activity.
        Intent viewIntent = new Intent(MenuActivity.this, ViewActivity.class);
        // ViewActivity compares this value, ignoring case, against "choose01" to "choose04" to
        // pick its layout.
        viewIntent.putExtra(INTENT_KEY, key.trim());
        startActivity(viewIntent);

    }
}
