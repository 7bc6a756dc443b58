/*
 * Tests how DGAdInfoBuilder fills a DGAdInfo from a MAX ad, from an adapter and from waterfall
 * data, and how DGAdMaxAdAdapter prices and shows an ad. MAX ads come from SupportsTest.maxAd, so
 * string getters such as the unit id read back as their own names. loaded wraps an ad in a
 * DGAdMaxAd whose showAd only counts calls in shown. That count lets the last test see whether the
 * adapter forwarded a show.
 */
package com.melteno.tactic.owl.base.util;

import static com.melteno.tactic.owl.base.util.SupportsTest.maxAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.melteno.googlead.common.model.DGAdGrade;
import com.melteno.googlead.common.model.DGAdInfo;
import com.melteno.googlead.common.model.DGAdMedian;
import com.melteno.googlead.common.model.DGAdPlatform;
import com.melteno.googlead.common.model.DGAdType;
import com.melteno.tactic.owl.base.max.DGAdMaxAd;
import com.melteno.tactic.owl.base.max.DGAdMaxAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DGAdInfoBuilderTest {
    /**
     * Incremented by each show that reaches a wrapped ad; a new instance per test starts it at 0.
     */
    private int shown;

    private DGAdMaxAd loaded(MaxAd ad) {
        return new DGAdMaxAd() {
            @Override
            public MaxAd getMaxAd() {
                return ad;
            }

            @Override
            public void showAd() {
                shown++;
            }
        };
    }

    @Test
    public void maxAdInfoTakesRevenueRulesAndSubs() {
        // The eCPM argument 0 leaves the price to the ad itself. Revenue 0.012 per impression
        // becomes 12.0 per thousand, which grades High for an interstitial, whose High floor is
        // 10.
        DGAdInfo info = DGAdInfoBuilder.build(maxAd(MaxAdFormat.INTERSTITIAL, "Google AdMob", 0.012),
                "token", "transaction", 0, "EUR", "Max");
        assertEquals(DGAdType.Interstitial, info.getAdType());
        assertEquals(DGAdPlatform.AdMob, info.getPlatform());
        assertEquals(DGAdGrade.High, info.getAdGrade());
        assertEquals(12.0, info.getEcpm(), 1e-9);
        assertEquals(0.012, info.getRevenue(), 1e-12);
        // The info reports USD even though EUR was passed in.
        assertEquals("USD", info.getCurrency());
        assertEquals("getAdUnitId", info.getUnitId());
        assertEquals("waterfall test", info.getAdWaterfallTestName());
        assertEquals(DGAdMedian.Max, info.getAdMedian());
        assertEquals("Max", info.getResponseExtras().getString("revenueSource"));
        assertFalse(info.isSubs());

        // A nonzero eCPM argument overrides the ad's revenue: 2.5 gives a revenue of 2.5 / 1000 =
        // 0.0025.
        info = DGAdInfoBuilder.build(maxAd(MaxAdFormat.BANNER, "Pangle", 0.012), "", "", 2.5, "EUR", "Max");
        assertEquals(2.5, info.getEcpm(), 1e-9);
        assertEquals(0.0025, info.getRevenue(), 1e-12);
        assertEquals("USD", info.getCurrency());
        // isSubs is true for Pangle here and false for AdMob and Facebook.
        assertTrue(info.isSubs());
        assertFalse(DGAdInfoBuilder.build(maxAd(MaxAdFormat.BANNER, "Facebook", 0), "", "", 0, "USD", "Max").isSubs());

        // A null ad still yields an info: Unknown type and platform, no eCPM, and isSubs true.
        info = DGAdInfoBuilder.build(null, "", "", 0, "USD", "Max");
        assertEquals(DGAdType.Unknown, info.getAdType());
        assertEquals(DGAdPlatform.Unknown, info.getPlatform());
        assertNull(info.getEcpm());
        assertTrue(info.isSubs());
    }

    @Test
    public void adapterAndWaterfallInfo() {
        // Discount 0.5 halves the MAX eCPM. Revenue 0.004 is 4.0 per thousand, so the info shows
        // 2.0 and a revenue of 0.002.
        DGAdMaxAdAdapter adapter = new DGAdMaxAdAdapter(loaded(maxAd(MaxAdFormat.NATIVE, "Pangle", 0.004)), 0.5);
        DGAdInfo info = DGAdInfoBuilder.build(adapter);
        assertEquals(adapter.getTransactionId(), info.getTransactionId());
        assertEquals("Pangle", info.getNetworkName());
        assertEquals(2.0, info.getEcpm(), 1e-9);
        assertEquals(0.002, info.getRevenue(), 1e-12);
        // Info built from an adapter is marked InHouse and Self, unlike info built straight from a
        // MAX ad.
        assertEquals(DGAdMedian.InHouse, info.getAdMedian());
        assertEquals("Self", info.getResponseExtras().getString("revenueSource"));

        // Waterfall info carries only the test name, unit and type; the eCPM stays null.
        info = DGAdInfoBuilder.build("test name", "unit", DGAdType.Banner);
        assertEquals("test name", info.getAdWaterfallTestName());
        assertEquals("unit", info.getUnitId());
        assertEquals(DGAdType.Banner, info.getAdType());
        assertNull(info.getEcpm());
    }

    @Test
    public void maxAdAdapterPricesAndShowsUntilInvalidated() {
        DGAdMaxAdAdapter adapter = new DGAdMaxAdAdapter(loaded(maxAd(MaxAdFormat.REWARDED, "Pangle", 0.02)), 0.8);
        assertEquals(DGAdType.RewardedVideo, adapter.getAdType());
        assertEquals(DGAdPlatform.Bytedance, adapter.getPlatform());
        assertEquals("getAdUnitId", adapter.getPlatformId());
        assertEquals("getNetworkPlacement", adapter.getNetworkUnitId());
        assertEquals(DGAdGrade.High, adapter.getGrade());
        assertTrue(adapter.isSubs());
        // Revenue 0.02 is an eCPM of 20, which grades High against the rewarded floor of 15.
        // Discount 0.8 then prices it at 16.
        assertEquals(16.0, adapter.getPrice(), 1e-9);
        // The same ad from Google Ad Manager keeps the full 20, so the discount does not apply to
        // it.
        assertEquals(20.0, new DGAdMaxAdAdapter(loaded(maxAd(MaxAdFormat.REWARDED, "Google Ad Manager", 0.02)), 0.8)
                .getPrice(), 1e-9);

        adapter.showAd();
        assertEquals(1, shown);
        adapter.invalidate();
        assertTrue(adapter.isInvalidated());
        // After invalidate the adapter no longer forwards showAd, so the count stays at 1.
        adapter.showAd();
        assertEquals(1, shown);
    }
}
