// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
// package registry here does not serve. It has no ad service behind it: every load fails as
// "no fill" and nothing can make it show an ad.
package com.google.android.gms.ads;

/**
 * A request for one ad. Callers set no targeting, so it carries nothing.
 */
public class AdRequest {

    // The request went through but no ad was returned
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * The SDK builder also sets keywords; this one only builds.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
