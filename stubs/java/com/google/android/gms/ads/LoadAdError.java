// Stand-in for the ads SDK (com.google.android.gms.ads), whose public API no registry here serves.
// Only the members the app calls; there is no ad service on this machine, so no ad ever loads.
package com.google.android.gms.ads;

public class LoadAdError {
}
