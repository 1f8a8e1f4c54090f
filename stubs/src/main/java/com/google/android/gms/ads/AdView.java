// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members the
// activities call, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner: once loaded it shows a plain placeholder, one solid bar. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This fetches nothing, unlike the SDK's banner, which requests an ad.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFF1565C0);
        setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
    }
}
