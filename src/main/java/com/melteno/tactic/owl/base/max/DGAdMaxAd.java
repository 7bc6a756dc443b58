package com.melteno.tactic.owl.base.max;

import com.applovin.mediation.MaxAd;

/**
 * A loaded MAX ad, handed in by the SDK's MAX loaders.
 */
public interface DGAdMaxAd {
    MaxAd getMaxAd();

    void showAd();
}
