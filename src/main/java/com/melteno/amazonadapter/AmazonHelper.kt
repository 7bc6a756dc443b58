/*
 * Registers the Amazon ad SDK under the given app key and context.
 */
package com.melteno.amazonadapter

import android.content.Context
import com.amazon.device.ads.AdRegistration

object AmazonHelper {
    fun initAmazon(context: Context, appKey: String) {
        AdRegistration.getInstance(appKey, context)
    }
}
