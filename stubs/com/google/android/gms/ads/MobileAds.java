// Stand-in for the ad service's client (no registry here serves it): only what the app calls. No network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
