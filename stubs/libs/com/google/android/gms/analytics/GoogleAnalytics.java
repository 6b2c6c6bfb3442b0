// Stand-in for Google Analytics (play-services-analytics), which does not run offline here: the
// served 8.4.0 stops with NoSuchMethodError against the newer play-services-basement. Only the
// members this app calls; hits go nowhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
