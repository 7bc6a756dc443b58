/*
 * Builds the Play Store details address with the package name as its id parameter and registers it
 * with the OpenWrap SDK as the app's store URL.
 */
package com.melteno.pubmaticadapter

import android.content.Context
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.core.OpenWrapSDK
import java.net.URL

object PubMaticHelper {
    fun initPubMatic(context: Context) {
        val appInfo = POBApplicationInfo()
        appInfo.storeURL = URL("https://play.google.com/store/apps/details?id=" + context.packageName)
        OpenWrapSDK.setApplicationInfo(appInfo)
    }
}
