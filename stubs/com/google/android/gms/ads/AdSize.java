// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
// package registry here does not serve. It has no ad service behind it: every load fails as
// "no fill" and nothing can make it show an ad.
package com.google.android.gms.ads;

/**
 * The size of a banner in density-independent pixels.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * Unlike the SDK class, no getters expose these.
     */
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
