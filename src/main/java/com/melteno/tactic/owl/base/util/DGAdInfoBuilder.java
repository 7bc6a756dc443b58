/*
 * Assembles DGAdInfo records from one of three sources: an in-house adapter, a MAX ad with an
 * optional known revenue, or just a waterfall test name, unit id and ad type. Throughout, eCPM is
 * the price per thousand impressions and revenue is the value of one impression, so revenue equals
 * eCPM times 0.001. Both fuller builders fill the revenue-source extra in a Bundle and set the
 * median, which is InHouse for adapters and Max for MAX ads.
 */
package com.melteno.tactic.owl.base.util;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.melteno.googlead.common.model.DGAdGrade;
import com.melteno.googlead.common.model.DGAdInfo;
import com.melteno.googlead.common.model.DGAdMedian;
import com.melteno.googlead.common.model.DGAdPlatform;
import com.melteno.googlead.common.model.DGAdRevenueSource;
import com.melteno.googlead.common.model.DGAdType;
import com.melteno.tactic.owl.base.internal.DGAdAdapter;

public class DGAdInfoBuilder {

    public static DGAdInfo build(DGAdAdapter adapter) {
        DGAdInfo bean = new DGAdInfo();

        bean.setToken("");
        bean.setTransactionId(adapter.getTransactionId());
        bean.setAdType(adapter.getAdType());
        bean.setPlatform(adapter.getPlatform());
        bean.setNetworkName(adapter.getPlatform().getName());
        bean.setUnitId(adapter.getPlatformId());
        bean.setNetworkUnitId(adapter.getNetworkUnitId());
        bean.setEcpm(adapter.getPrice());
        // Converts the adapter's eCPM price into per-impression revenue, e.g. a price of 2.5 gives
        // 0.0025.
        bean.setRevenue(adapter.getPrice() * 0.001);
        bean.setCurrency("USD");
        bean.setAdGrade(adapter.getGrade());
        bean.setSubs(adapter.isSubs());
        bean.setAdMedian(DGAdMedian.InHouse);
        bean.setCreativeId(adapter.getCreativeId());
        // The creative id also serves as the response id, since the adapter exposes no separate
        // response id.
        bean.setResponseId(adapter.getCreativeId());
        Bundle extras = new Bundle();
        extras.putString("revenueSource", DGAdRevenueSource.Self.name());
        bean.setResponseExtras(extras);

        return bean;
    }

    /**
     * A positive revenue argument is read as an eCPM and takes precedence over the ad's own
     * revenue, and netSource ends up in the revenueSource extra.
     */
    public static DGAdInfo build(final MaxAd ad, String token, String transactionId,
                                      double revenue, String currency, String netSource) {
        DGAdInfo bean = new DGAdInfo();

        bean.setToken(token);
        bean.setTransactionId(transactionId);
        // A known eCPM of 3.0 gives ecpm 3.0 and revenue 0.003. With zero or negative input, eCPM
        // and revenue are left for the ad branch below, so a null ad with no revenue gets neither.
        if(revenue > 0) {
            bean.setCurrency(currency);
            bean.setEcpm(revenue);
            bean.setRevenue(revenue * 0.001);
        }
        // Without an ad, every network field falls back to Unknown or an empty string, so the subs
        // check below sees the Unknown platform.
        if(ad == null) {
            bean.setAdType(DGAdType.Unknown);
            bean.setPlatform(DGAdPlatform.Unknown);
            bean.setNetworkName("");
            bean.setUnitId("");
            bean.setNetworkUnitId("");
            bean.setAdGrade(DGAdGrade.Unknown);
        } else {
            bean.setAdType(Supports.getAdType(ad));
            bean.setPlatform(Supports.getAdPlatform(ad));
            bean.setNetworkName(ad.getNetworkName());
            bean.setUnitId(ad.getAdUnitId());
            bean.setNetworkUnitId(ad.getNetworkPlacement());
            bean.setAdDspId(ad.getDspId());
            bean.setAdGrade(Supports.getGrade(ad));
            bean.setAdDspName(ad.getDspName());
            bean.setAdReviewCreativeId(ad.getAdReviewCreativeId());
            bean.setCreativeId(ad.getCreativeId());
            MaxAdWaterfallInfo waterfall = ad.getWaterfall();
            bean.setResponseId(ad.getCreativeId());
            if(waterfall != null) bean.setAdWaterfallTestName(waterfall.getTestName());
            // MAX reports revenue per impression, so it is scaled up, e.g. 0.002 becomes an eCPM
            // of 2.0.
            if(revenue <= 0) {
                bean.setRevenue(ad.getRevenue());
                bean.setEcpm(ad.getRevenue() * 1000);
            }
        }
        // The stored currency is USD whatever currency was passed, because this runs after the
        // earlier assignment.
        bean.setCurrency("USD");
        bean.setAdMedian(DGAdMedian.Max);
        {
            Bundle extras = new Bundle();
            extras.putString("revenueSource", netSource);
            bean.setResponseExtras(extras);
        }
        // Google platforms and Facebook are marked not subs, and every other platform, Unknown
        // included, is marked subs.
        if (bean.getPlatform().isGoogleAd() || bean.getPlatform() == DGAdPlatform.Facebook) {
            bean.setSubs(false);
        } else {
            bean.setSubs(true);
        }

        return bean;
    }

    /**
     * Only the type, unit id and waterfall test name are set, and every other field keeps its
     * DGAdInfo default.
     */
    public static DGAdInfo build(String waterfallTestName, String unitId, DGAdType adType) {
        DGAdInfo bean = new DGAdInfo();
        bean.setAdType(adType);
        bean.setUnitId(unitId);
        bean.setAdWaterfallTestName(waterfallTestName);

        return bean;
    }
}
