package com.ixnotia.android.colorio;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.melteno.common.AppContext;
import com.melteno.common.util.Util;
import com.melteno.googlead.common.model.DGPrivacySettings;
import com.melteno.tactic.owl.base.util.Supports;
import com.tinypiece.android.common.support.UISupport;

/**
 * The launch activity. Unity's player is a host that is not rebuilt here: this activity starts the
 * app's own classes and the ad SDK.
 */
public class UnityPlayerNativeActivity extends Activity {
    private static final String AMAZON_APP_KEY_META_DATA_KEY = "amazon_app_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.init(this);
        UISupport.getInstance().init(this);
        Supports.setListener(countryCode -> Log.d("UnityPlayer", "MAX country code: " + countryCode));
        Supports.initMAX(this, DGPrivacySettings.INSTANCE.isAgreeGDPR());
        Supports.init(this, Util.getMetaData(AMAZON_APP_KEY_META_DATA_KEY));
        Supports.checkGooglePlayServices(this);
    }
}
