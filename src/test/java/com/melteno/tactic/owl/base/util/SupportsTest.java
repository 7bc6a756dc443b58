/*
 * Robolectric tests of Supports. They cover startup of the network helpers, the AdMob privacy
 * string and test device, MAX consent and country, mapping MAX ads to type, platform and grade,
 * the stored advertising id, and the Play services check. Tests collect reported errors through a
 * DGAdHandler exception handler that appends to reported. reset clears that handler, the test-ad
 * switch and the Supports listener after each test, since all three are process-wide. maxAd builds
 * fake MAX ads through a dynamic proxy and is shared with DGAdInfoBuilderTest.
 */
package com.melteno.tactic.owl.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.amazon.device.ads.AdRegistration;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.MobileAds;
import com.melteno.common.AppContext;
import com.melteno.googlead.common.model.DGAdGrade;
import com.melteno.googlead.common.model.DGAdPlatform;
import com.melteno.googlead.common.model.DGAdType;
import com.melteno.googlead.common.model.DataTransferStation;
import com.melteno.googlead.common.utils.DGAdHandler;
import com.melteno.lowmediationcombine.DGLowMediationHelper;
import com.melteno.middlemediationcombine.DGMiddleMediationHelper;
import com.pubmatic.sdk.openwrap.core.OpenWrapSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SupportsTest {
    /**
     * Filled by reportToList's handler, in report order; a new instance per test starts it empty.
     */
    private final List<Exception> reported = new ArrayList<>();

    /**
     * A MAX ad of the given format, network and revenue; every other string is its getter's name.
     */
    static MaxAd maxAd(MaxAdFormat format, String networkName, double revenue) {
        // The lambda compiles only because the interface has a single abstract method, which here
        // answers with the waterfall test name.
        MaxAdWaterfallInfo waterfall = () -> "waterfall test";
        return (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class<?>[]{MaxAd.class},
                (proxy, method, args) -> {
                    // Only these four getters are faked; every other call returns the method's
                    // name. That works for String getters but fails with a cast error at the call
                    // site for any other return type.
                    switch (method.getName()) {
                        case "getFormat": return format;
                        case "getNetworkName": return networkName;
                        case "getRevenue": return revenue;
                        case "getWaterfall": return waterfall;
                        default: return method.getName();
                    }
                });
    }

    /**
     * Routes every onException message into reported, so a test can count and read the reports.
     */
    private void reportToList() {
        DGAdHandler.INSTANCE.setExceptionHandler(reported::add);
    }

    @After
    public void reset() {
        DGAdHandler.INSTANCE.setExceptionHandler(null);
        DataTransferStation.INSTANCE.setTestAdEnabled(false);
        Supports.setListener(null);
    }

    @Test
    public void initStartsTheHelpersReportsMissingModulesAndStartsAdmob() {
        reportToList();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Sets a key first, so the next assert can show that an empty key leaves it in place.
        AdRegistration.getInstance("earlier key", activity);

        // An empty key skips Amazon, and init reports three ClassNotFoundExceptions to the handler
        // instead of failing.
        Supports.init(activity, "");
        assertEquals("earlier key", AdRegistration.getAppKey());
        assertEquals(3, reported.size());
        for (Exception e : reported) {
            assertTrue(e.toString(), e instanceof ClassNotFoundException);
        }
        // Init alone stores the same privacy string that initAdmob writes when consent is false.
        assertEquals("1YYN", PreferenceManager.getDefaultSharedPreferences(activity).getString("IABUSPrivacy_String", null));

        // A non-empty key replaces the earlier one.
        Supports.init(activity, "amazon key");
        assertEquals("amazon key", AdRegistration.getAppKey());
    }

    @Test
    public void mediationHelpersStartPubMaticAndLogVersions() {
        // Cleared first, so the assert below passes only if one of the helpers registers the info
        // again.
        OpenWrapSDK.setApplicationInfo(null);
        // Between them the two helpers register the store URL, and each logs a version line under
        // the tag version.
        DGMiddleMediationHelper.INSTANCE.init(RuntimeEnvironment.getApplication(), null);
        DGLowMediationHelper.INSTANCE.init();

        assertTrue(OpenWrapSDK.getApplicationInfo().getStoreURL().toString().endsWith("?id=daily.number.match.free.puzzle"));
        List<ShadowLog.LogItem> versions = ShadowLog.getLogsForTag("version");
        assertTrue(versions.stream().anyMatch(line -> line.msg.startsWith("middle mediation combine")));
        assertTrue(versions.stream().anyMatch(line -> line.msg.startsWith("low mediation combine")));
    }

    @Test
    public void initAdmobStoresThePrivacyStringAndTheTestDevice() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Consent true stores 1YNN and false stores 1YYN, with the last call winning.
        Supports.initAdmob(context, true);
        assertEquals("1YNN", PreferenceManager.getDefaultSharedPreferences(context).getString("IABUSPrivacy_String", null));
        Supports.initAdmob(context, false);
        assertEquals("1YYN", PreferenceManager.getDefaultSharedPreferences(context).getString("IABUSPrivacy_String", null));

        // With test ads on and an ANDROID_ID set, initAdmob registers exactly one test device id,
        // a 32-character upper-case hex string.
        DataTransferStation.INSTANCE.setTestAdEnabled(true);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        Supports.initAdmob(context, true);
        assertEquals(List.of("90DAD17FCFF9DC007EECF3757E79146E"), MobileAds.getRequestConfiguration().getTestDeviceIds());

        // A task queued behind initAdmob's background work runs only after that work, so by then
        // the first DGAd log line reports that MobileAds initialisation completed.
        CountDownLatch background = new CountDownLatch(1);
        AppContext.async(background::countDown);
        assertTrue(background.await(10, TimeUnit.SECONDS));
        assertEquals("MobileAds onInitializationComplete", ShadowLog.getLogsForTag("DGAd").get(0).msg);
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void initMaxPassesTheConsentAndGivesTheListenerTheCountry() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> countries = new ArrayList<>();
        Supports.setListener(countries::add);
        Supports.initMAX(context, true);
        assertEquals(List.of("FR"), countries);
        assertTrue(AppLovinPrivacySettings.hasUserConsent(context));

        // With the listener cleared, initMAX still passes the consent flag through.
        Supports.setListener(null);
        Supports.initMAX(context, false);
        assertFalse(AppLovinPrivacySettings.hasUserConsent(context));
    }

    @Test
    public void adTypePlatformAndGrade() {
        reportToList();
        // LEADER maps to Banner, and a null format gives Unknown; neither is reported, as the
        // empty list at the next check shows.
        assertEquals(DGAdType.Banner, Supports.getAdType(maxAd(MaxAdFormat.LEADER, "AppLovin", 0)));
        assertEquals(DGAdType.Interstitial, Supports.getAdType(maxAd(MaxAdFormat.INTERSTITIAL, "AppLovin", 0)));
        assertEquals(DGAdType.RewardedVideo, Supports.getAdType(maxAd(MaxAdFormat.REWARDED, "AppLovin", 0)));
        assertEquals(DGAdType.Native, Supports.getAdType(maxAd(MaxAdFormat.NATIVE, "AppLovin", 0)));
        assertEquals(DGAdType.Unknown, Supports.getAdType(maxAd(null, "AppLovin", 0)));

        // Network names match regardless of case, as in DGAdUtil.stringToPlatform.
        assertEquals(DGAdPlatform.AdMob, Supports.getAdPlatform(maxAd(MaxAdFormat.BANNER, "google admob", 0)));
        assertTrue(reported.isEmpty());
        // An unknown network falls back to AppLovin and reports its name.
        assertEquals(DGAdPlatform.AppLovin, Supports.getAdPlatform(maxAd(MaxAdFormat.BANNER, "Some Network", 0)));
        assertEquals("unknown network:Some Network", reported.get(0).getMessage());

        // Revenue is per impression, so times 1000 it meets the Interstitial floors. 0.010 is 10,
        // the High floor, 0.009 is 9, above the Middle floor of 3, and 0.0029 is 2.9, below it.
        assertEquals(DGAdGrade.High, Supports.getGrade(maxAd(MaxAdFormat.INTERSTITIAL, "AppLovin", 0.010)));
        assertEquals(DGAdGrade.Middle, Supports.getGrade(maxAd(MaxAdFormat.INTERSTITIAL, "AppLovin", 0.009)));
        assertEquals(DGAdGrade.Low, Supports.getGrade(maxAd(MaxAdFormat.INTERSTITIAL, "AppLovin", 0.0029)));
        // A null ad grades Low and adds the second report.
        assertEquals(DGAdGrade.Low, Supports.getGrade(null));
        assertEquals(2, reported.size());
    }

    @Test
    public void advertisingIdIsTheStoredOne() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Null until something stores gps_adid in the dg_ad_sdk preferences.
        assertNull(Supports.getAdvertisingId());
        // commit writes synchronously, so the next read already sees the value.
        DGAdUtils.getSharedPreferences().edit().putString("gps_adid", "ad id").commit();
        assertEquals("ad id", Supports.getAdvertisingId());
    }

    @Test
    public void playServicesCheckAnswersFromTheInstalledPackage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Without the Play services package the check fails quietly and shows no dialog.
        assertFalse(Supports.checkGooglePlayServices(activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // With version code 1 installed, the check fails and shows a dialog that cannot be
        // cancelled. The dialog's positive button starts an activity for result with request code
        // 1000.
        playServices.setLongVersionCode(1);
        shadowOf(activity.getPackageManager()).installPackage(playServices);
        assertFalse(Supports.checkGooglePlayServices(activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the click runs before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // With the largest possible version code, the check passes.
        playServices.setLongVersionCode(Long.MAX_VALUE);
        shadowOf(activity.getPackageManager()).installPackage(playServices);
        assertTrue(Supports.checkGooglePlayServices(activity));
    }
}
