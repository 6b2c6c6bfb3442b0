// Stand-in for Google Analytics' Tracker (see GoogleAnalytics.java): only the members this app
// calls; hits go nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
