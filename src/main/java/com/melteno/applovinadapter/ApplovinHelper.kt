package com.melteno.applovinadapter

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.melteno.googlead.common.fundation.json.SingleResultCallback

object ApplovinHelper {

    /**
     * Passes the GDPR consent to AppLovin, then starts its SDK; the callback gets its configuration.
     */
    fun init(context: Context, agreeGDPR: Boolean, callback: SingleResultCallback<AppLovinSdkConfiguration>) {
        try {
            AppLovinPrivacySettings.setHasUserConsent(agreeGDPR, context)
            AppLovinSdk.getInstance(context).initializeSdk { configuration -> callback.onSuccess(configuration) }
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }
}
