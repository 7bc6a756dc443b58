/*
 * Static helpers for the ad layer. They map a MAX ad's format, network name and revenue to the
 * internal type, platform and grade enums. They start optional mediation helper modules found by
 * reflection, along with the AdMob and AppLovin SDKs, and they read the stored advertising id and
 * check Google Play services. One static listener, replaced through setListener, receives the
 * country code when MAX initialization succeeds, and is looked up only at that moment. init
 * finishes by calling initAdmob with the GDPR consent held by DGPrivacySettings.
 */
package com.melteno.tactic.owl.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.melteno.applovinadapter.ApplovinHelper;
import com.melteno.common.AppContext;
import com.melteno.googlead.common.fundation.json.SingleResultCallback;
import com.melteno.googlead.common.model.DGAdGrade;
import com.melteno.googlead.common.model.DGAdPlatform;
import com.melteno.googlead.common.model.DGAdType;
import com.melteno.googlead.common.model.DGPrivacySettings;
import com.melteno.googlead.common.model.DataTransferStation;
import com.melteno.googlead.common.utils.DGAdHandler;
import com.melteno.googlead.common.utils.DGAdUtil;
import com.melteno.tactic.owl.base.common.DGAdAssert;
import com.melteno.tactic.owl.base.common.DGAdLog;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class Supports {

    /**
     * Key under which the advertising id is read from the shared preferences returned by
     * DGAdUtils.
     */
    private static final String kPlayAdId = "gps_adid";
    private static Listener listener;

    /**
     * LEADER counts as a banner. Any format not matched here, such as MREC, yields Unknown.
     */
    public static DGAdType getAdType(MaxAd ad) {
        if (ad.getFormat() == MaxAdFormat.BANNER || ad.getFormat() == MaxAdFormat.LEADER) {
            return DGAdType.Banner;
        } else if (ad.getFormat() == MaxAdFormat.INTERSTITIAL) {
            return DGAdType.Interstitial;
        } else if (ad.getFormat() == MaxAdFormat.REWARDED) {
            return DGAdType.RewardedVideo;
        } else if (ad.getFormat() == MaxAdFormat.NATIVE) {
            return DGAdType.Native;
        }
        return DGAdType.Unknown;
    }

    /**
     * A network name that DGAdUtil cannot map is reported through the exception handler and then
     * attributed to AppLovin, so callers never receive Unknown from here.
     */
    public static DGAdPlatform getAdPlatform(MaxAd ad) {
        DGAdPlatform platform = DGAdUtil.stringToPlatform(ad.getNetworkName());
        if (DGAdPlatform.Unknown != platform) {
            return platform;
        }
        DGAdHandler.INSTANCE.onException(String.format("unknown network:%s", ad.getNetworkName()));
        return DGAdPlatform.AppLovin;
    }

    /**
     * The grade compares the ad's eCPM with the configured floors for its type, checking High
     * first. For example, revenue 0.004 gives eCPM 4.0, which with a High floor of 5 and a Middle
     * floor of 2 grades Middle.
     */
    public static DGAdGrade getGrade(MaxAd ad) {
        if (ad != null) {
            DGAdType adType = Supports.getAdType(ad);
            double ecpm = ad.getRevenue() * 1000;
            if (ecpm >= DGAdConfig.getInstance().getFloorPrice(adType, DGAdGrade.High)) {
                return DGAdGrade.High;
            } else if (ecpm >= DGAdConfig.getInstance().getFloorPrice(adType, DGAdGrade.Middle)) {
                return DGAdGrade.Middle;
            } else {
                return DGAdGrade.Low;
            }
        } else {
            // A null ad fails the state assertion, and if that returns normally the ad is graded
            // Low.
            DGAdAssert.checkState(false);
        }
        return DGAdGrade.Low;
    }

    /**
     * initialize the optional mediation helpers found via reflection
     */
    public static void init(Context context, String appKey) {
        // Each helper is loaded by class name, its static INSTANCE field is read, and its init
        // method is invoked. When a module is absent or the call fails, the exception goes to the
        // exception handler only if one is set. Each block has its own try, so a failure never
        // stops the later helpers.
        try {
            Class cls = Class.forName("com.melteno.bigmediationcombine.DGBigMediationHelper");
            Object obj = cls.getDeclaredField("INSTANCE").get(null);
            Method method = cls.getMethod("init");
            method.invoke(obj);
        } catch (Exception e) {
            if (DGAdHandler.INSTANCE.getExceptionHandler() != null) {
                DGAdHandler.INSTANCE.getExceptionHandler().onAdException(e);
            }
        }
        try {
            Class cls = Class.forName("com.melteno.middlemediationcombine.DGMiddleMediationHelper");
            Object obj = cls.getDeclaredField("INSTANCE").get(null);
            // Unlike the other helpers, the middle helper's init takes the context and the app
            // key.
            Method method = cls.getMethod("init", Context.class, String.class);
            method.invoke(obj, context, appKey);
        } catch (Exception e) {
            if (DGAdHandler.INSTANCE.getExceptionHandler() != null) {
                DGAdHandler.INSTANCE.getExceptionHandler().onAdException(e);
            }
        }

        try {
            Class cls = Class.forName("com.melteno.lowmediationcombine.DGLowMediationHelper");
            Object obj = cls.getDeclaredField("INSTANCE").get(null);
            Method method = cls.getMethod("init");
            method.invoke(obj);
        } catch (Exception e) {
            if (DGAdHandler.INSTANCE.getExceptionHandler() != null) {
                DGAdHandler.INSTANCE.getExceptionHandler().onAdException(e);
            }
        }
        try {
            Class cls = Class.forName("com.melteno.russiamediationcombine.DGRussiaMediationHelper");
            Object obj = cls.getDeclaredField("INSTANCE").get(null);
            Method method = cls.getMethod("init");
            method.invoke(obj);
        } catch (Exception e) {
            if (DGAdHandler.INSTANCE.getExceptionHandler() != null) {
                DGAdHandler.INSTANCE.getExceptionHandler().onAdException(e);
            }
        }
        try {
            // inmobi info upload
            Class cls = Class.forName("com.melteno.inmobiadapter.InmobiHelper");
            Object obj = cls.getDeclaredField("INSTANCE").get(null);
            Method method = cls.getMethod("inmobiDataUpload", Context.class);
            method.invoke(obj, context);
        } catch (Exception e) {
            if (DGAdHandler.INSTANCE.getExceptionHandler() != null) {
                DGAdHandler.INSTANCE.getExceptionHandler().onAdException(e);
            }
        }
        // AdMob starts last, using the consent already stored in DGPrivacySettings rather than a
        // parameter.
        initAdmob(context, DGPrivacySettings.INSTANCE.isAgreeGDPR());
    }

    public static void initMAX(Context context, boolean agreeGDPR) {
        // Success forwards the country code from the SDK configuration to whatever listener is set
        // at callback time. Failure notifies nobody.
        ApplovinHelper.INSTANCE.init(context, agreeGDPR, new SingleResultCallback<AppLovinSdkConfiguration>() {
            @Override
            public void onSuccess(AppLovinSdkConfiguration result) {
                if (listener != null) {
                    listener.onMaxInitialized(result.getCountryCode());
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    public static void initAdmob(Context context, boolean agreeGDPR) {
        // Set IABUSPrivacy_String
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The two values differ only in the opt-out position of the IAB US Privacy string, which
        // is marked as not opted out when consent is given.
        if (agreeGDPR) {
            editor.putString("IABUSPrivacy_String", "1YNN");
        } else {
            editor.putString("IABUSPrivacy_String", "1YYN");
        }
        // commit writes synchronously, so the privacy string is stored before the SDK
        // initialization below is scheduled.
        editor.commit();
        try {
            // The MobileAds initialization is handed to AppContext.async, and its completion
            // callback only logs.
            AppContext.async(
                    () -> {
                        MobileAds.initialize(
                                context,
                                initializationStatus -> {
                                    DGAdLog.d("MobileAds onInitializationComplete");
                                });
                    });
        } catch (Exception e){
            DGAdLog.d("MobileAds initialize fail");
        }

        // When test ads are enabled, the upper-cased MD5 of the device's ANDROID_ID is registered
        // as the only AdMob test device. An empty hash leaves the request configuration unchanged.
        if (DataTransferStation.INSTANCE.isTestAdEnabled()) {
            String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String testDeviceId = DGAdUtil.md5(android_id);
            if (!TextUtils.isEmpty(testDeviceId)) {
                List<String> testDevices = Arrays.asList(testDeviceId.toUpperCase());
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
                MobileAds.setRequestConfiguration(configuration);
            }
        }
    }

    /**
     * Returns null when no advertising id has been stored under the key.
     */
    public static String getAdvertisingId() {
        return DGAdUtils.getSharedPreferences().getString(kPlayAdId, null);
    }

    /**
     * Returns true only when Play services report SUCCESS. If a services update is required, it
     * shows a non-cancelable dialog whose OK button starts the resolution intent with request code
     * 1000, but still returns false. Other error codes and an IllegalStateException return false
     * without any UI.
     */
    public static boolean checkGooglePlayServices(final Activity activity) {
        GoogleApiAvailabilityLight instance = GoogleApiAvailabilityLight.getInstance();
        if (instance != null) {
            try {
                int playServices = instance.isGooglePlayServicesAvailable(activity);
                if (playServices != ConnectionResult.SUCCESS) {
                    if (ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED == playServices) {
                        final Intent intent = instance.getErrorResolutionIntent(activity, playServices, "");
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(instance.getErrorString(playServices));
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (intent != null) {
                                    activity.startActivityForResult(intent, 1000);
                                }
                            }
                        });
                        builder.setCancelable(false);
                        // The dialog is skipped for a finishing activity, because showing a dialog
                        // on it would fail.
                        if (!activity.isFinishing()) {
                            builder.show();
                        }
                    }
                } else {
                    return true;
                }
            } catch (IllegalStateException e) {
                return false;
            }
        }

        return false;
    }
    /**
     * Replaces any previous listener, and passing null stops later notifications.
     */
    public static void setListener(Listener l){
        listener = l;
    }
    /**
     * Callback for a successful MAX initialization, passed the country code reported by the SDK
     * configuration.
     */
    public interface Listener {
        void onMaxInitialized(String countryCode);
    }
}
