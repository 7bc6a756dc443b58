/*
 * Wraps a MAX ad object as a DGAdAdapter so it can be shown through the common adapter interface.
 * The constructor copies type, unit ids, platform, floor eCPM, grade and subs flag from a DGAdInfo
 * built from the ad into the inherited fields. loadAd does nothing. Invalidating drops the wrapped
 * ad, after which showAd does nothing and isInvalidated reports true.
 */
package com.melteno.tactic.owl.base.max;

import com.melteno.googlead.common.model.DGAdRevenueSource;
import com.melteno.tactic.owl.base.internal.DGAdAdapter;
import com.melteno.tactic.owl.base.util.DGAdInfoBuilder;

public class DGAdMaxAdAdapter extends DGAdAdapter {

    private DGAdMaxAd maxAd;

    protected DGAdMaxAdAdapter() {}

    public DGAdMaxAdAdapter(DGAdMaxAd mx, double price) {
        maxAd = mx;
        // Passing revenue 0.0 makes the builder take eCPM from the MAX ad's own revenue, so the
        // price argument never sets the floor eCPM here.
        mAdInfo = DGAdInfoBuilder.build(maxAd.getMaxAd(), "", getTransactionId(), 0.0, "USD", DGAdRevenueSource.Max.name());
        mAdType = mAdInfo.getAdType();
        mPlatformId = mAdInfo.getUnitId();
        mPlatform = mAdInfo.getPlatform();
        mNetworkUnitId = mAdInfo.getNetworkUnitId();
        if(mAdInfo.getEcpm() != null) mFloorEcpm = mAdInfo.getEcpm();
        mGrade = mAdInfo.getAdGrade();
        mIsSubs = mAdInfo.isSubs();
        // Only subs ads get the discount, and the builder marks subs for every platform except
        // Google ones and Facebook.
        if(isSubs()) setDiscount(price);
    }

    @Override
    public void loadAd() {
        // do nothing
    }

    @Override
    public boolean isInvalidated() {
        return maxAd == null;
    }

    @Override
    public void invalidate() {
        maxAd = null;
        super.invalidate();
    }

    @Override
    public void showAd() {
        if(maxAd != null) maxAd.showAd();
    }
}
