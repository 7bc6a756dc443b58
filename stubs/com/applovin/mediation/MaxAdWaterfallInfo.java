// Stand-in for AppLovin MAX's waterfall info (an ad service, not rebuilt): the member this project calls.
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
    String getTestName();
}
