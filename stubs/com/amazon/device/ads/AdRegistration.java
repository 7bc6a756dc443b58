// Stand-in for Amazon APS's registration (an ad service, not rebuilt): keeps the app key it is given.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static AdRegistration instance;
    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        instance = new AdRegistration(appKey);
        return instance;
    }

    public static String getAppKey() {
        return instance == null ? null : instance.appKey;
    }
}
