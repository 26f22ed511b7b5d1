// Stand-in for the ads SDK (com.google.android.gms.ads), whose public API no registry here serves.
// Only the members the app calls; there is no ad service on this machine, so no ad ever loads.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width, height chosen by the device; -1 and -2 are those markers. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
