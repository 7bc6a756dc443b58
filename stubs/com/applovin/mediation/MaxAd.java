// Stand-in for AppLovin MAX's loaded ad (an ad service, not rebuilt): the members this project calls.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getNetworkName();

    String getAdUnitId();

    String getNetworkPlacement();

    String getDspId();

    String getDspName();

    String getAdReviewCreativeId();

    String getCreativeId();

    MaxAdWaterfallInfo getWaterfall();

    double getRevenue();
}
