/*
 * Base for an ad that competes on price. Subclasses set the protected fields and implement loading
 * and showing. This class gives each instance a random transaction id and prices it as the floor
 * eCPM scaled by a discount. It also keeps a one-way invalidation flag that subclasses may
 * consult.
 */
package com.melteno.tactic.owl.base.internal;

import com.melteno.googlead.common.model.DGAdGrade;
import com.melteno.googlead.common.model.DGAdInfo;
import com.melteno.googlead.common.model.DGAdPlatform;
import com.melteno.googlead.common.model.DGAdType;

import java.util.UUID;

/**
 * An ad taking part in the auction. Its price is the floor eCPM times the discount.
 */
public abstract class DGAdAdapter {

    /**
     * A fresh random id for each adapter, so two adapters for the same unit still differ;
     * DGAdInfoBuilderTest shows the built info carrying it.
     */
    private final String mTransactionId = UUID.randomUUID().toString();
    /**
     * Defaults to 1, so the price equals the floor eCPM until setDiscount is called.
     */
    private double mDiscount = 1;
    private boolean mInvalidated;

    protected DGAdInfo mAdInfo;
    protected DGAdType mAdType;
    protected String mPlatformId;
    protected DGAdPlatform mPlatform;
    protected String mNetworkUnitId;
    protected double mFloorEcpm;
    protected DGAdGrade mGrade;
    protected boolean mIsSubs;
    protected String mCreativeId;

    public String getTransactionId() {
        return mTransactionId;
    }

    public DGAdType getAdType() {
        return mAdType;
    }

    public DGAdPlatform getPlatform() {
        return mPlatform;
    }

    public String getPlatformId() {
        return mPlatformId;
    }

    public String getNetworkUnitId() {
        return mNetworkUnitId;
    }

    public DGAdGrade getGrade() {
        return mGrade;
    }

    public boolean isSubs() {
        return mIsSubs;
    }

    public String getCreativeId() {
        return mCreativeId;
    }

    public void setDiscount(double discount) {
        mDiscount = discount;
    }

    public double getPrice() {
        // Example: floor 20 and discount 0.8 give 16.
        return mFloorEcpm * mDiscount;
    }

    /**
     * One-way: nothing here clears the flag, and each subclass decides what it blocks. The MAX
     * adapter, for one, stops forwarding showAd.
     */
    public void invalidate() {
        mInvalidated = true;
    }

    public boolean isInvalidated() {
        return mInvalidated;
    }

    public abstract void loadAd();

    public abstract void showAd();
}
