/*
 * Looks up a fixed floor eCPM by ad type and grade through one shared instance. Types without an
 * entry, such as Unknown, give 0, and so do grades other than High and Middle.
 */
package com.melteno.tactic.owl.base.util;

import com.melteno.googlead.common.model.DGAdGrade;
import com.melteno.googlead.common.model.DGAdType;

/**
 * The default floor prices, eCPM in USD, of the High and Middle grades per ad type.
 */
public class DGAdConfig {
    private static final DGAdConfig instance = new DGAdConfig();

    public static DGAdConfig getInstance() {
        return instance;
    }

    public double getFloorPrice(DGAdType type, DGAdGrade grade) {
        double high;
        double middle;
        switch (type) {
            case Banner: high = 0.5; middle = 0.1; break;
            case Native: high = 2; middle = 0.5; break;
            case Interstitial: high = 10; middle = 3; break;
            case RewardedVideo: high = 15; middle = 5; break;
            default: return 0;
        }
        if (grade == DGAdGrade.High) {
            return high;
        }
        // Example: Interstitial with Middle gives 3, and Interstitial with Low gives 0.
        return grade == DGAdGrade.Middle ? middle : 0;
    }
}
