// Stand-in for AppLovin's SDK configuration (an ad service, not rebuilt): the member this project calls.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    String getCountryCode();
}
