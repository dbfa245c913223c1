// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
// package registry here does not serve. It has no ad service behind it: every load fails as
// "no fill" and nothing can make it show an ad.
package com.google.android.gms.ads;

/**
 * Why an ad could not be loaded or shown: a code, a message and the domain that reported it.
 */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
