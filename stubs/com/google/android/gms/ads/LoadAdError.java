// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
// package registry here does not serve. It has no ad service behind it: every load fails as
// "no fill" and nothing can make it show an ad.
package com.google.android.gms.ads;

/**
 * A failed load. The only one this stand-in reports is "no fill".
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
