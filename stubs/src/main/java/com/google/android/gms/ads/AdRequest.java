// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members the
// activities call, with no network.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
