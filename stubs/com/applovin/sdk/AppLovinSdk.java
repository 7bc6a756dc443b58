// Stand-in for the AppLovin SDK (an ad service, not rebuilt): starting it answers with a configuration
// whose country is the device locale's.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk(context.getApplicationContext());
    }

    public void initializeSdk(SdkInitializationListener listener) {
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        listener.onSdkInitialized(() -> country);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
