// Stand-in for PubMatic OpenWrap (an ad service, not rebuilt): keeps the application info it is given.
package com.pubmatic.sdk.openwrap.core;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public class OpenWrapSDK {
    private static POBApplicationInfo applicationInfo;

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }

    public static POBApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }
}
