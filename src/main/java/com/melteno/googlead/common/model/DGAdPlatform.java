/*
 * Maps each ad network to a display name. getName returns that name, not the constant's
 * identifier, so AdMob gives Google AdMob and Fyber gives DT Exchange.
 */
package com.melteno.googlead.common.model;

/**
 * The ad networks, each under the network name that MAX reports for it.
 */
public enum DGAdPlatform {
    Unknown(""),
    AppLovin("AppLovin"),
    AdMob("Google AdMob"),
    AdManager("Google Ad Manager"),
    Facebook("Facebook"),
    Amazon("Amazon Publisher Services"),
    Fyber("DT Exchange"),
    Mintegral("Mintegral"),
    UnityAds("Unity Ads"),
    PubMatic("PubMatic"),
    BidMachine("BidMachine"),
    Chartboost("Chartboost"),
    Bytedance("Pangle"),
    Vungle("Liftoff Monetize"),
    Verve("Verve"),
    Smaato("Smaato"),
    IronSource("ironSource"),
    Bigo("BIGO Ads"),
    Moloco("Moloco"),
    Zmaticoo("zMaticoo");

    private final String name;

    DGAdPlatform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Only AdMob and AdManager count as Google ads; in DGAdInfoBuilderTest an Ad Manager adapter
     * keeps its full price despite a discount.
     */
    public boolean isGoogleAd() {
        return this == AdMob || this == AdManager;
    }
}
