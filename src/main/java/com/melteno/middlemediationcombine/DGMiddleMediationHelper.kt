/*
 * Starts the Amazon and PubMatic ad helpers, then logs bundled component versions under the
 * "version" tag.
 */
package com.melteno.middlemediationcombine

import android.content.Context
import android.text.TextUtils
import com.melteno.amazonadapter.AmazonHelper
import com.melteno.googlead.common.utils.DGAdLog
import com.melteno.pubmaticadapter.PubMaticHelper

object DGMiddleMediationHelper {

  fun init(context: Context, amazonAppKey: String?) {
    // TextUtils.isEmpty is true for both null and "", so the !! below cannot throw; such keys skip
    // only the Amazon setup.
    if (!TextUtils.isEmpty(amazonAppKey)) {
      AmazonHelper.initAmazon(context, amazonAppKey!!)
    }
    // Runs whatever the Amazon key was.
    PubMaticHelper.initPubMatic(context)

    // These version strings are literals, not read from the libraries, so they must be edited by
    // hand when dependencies change.
    DGAdLog.d("version", "middle mediation combine自家封装版本 : 1.1.0")
    DGAdLog.d("version", "amazon自家封装版本 : 9.10.2.0.2")
    DGAdLog.d("version", "amazon adapter版本 : 9.10.2.0")
    DGAdLog.d("version", "amazon aps版本 : 9.10.2")
    DGAdLog.d("version", "fyber自家封装版本 : 8.2.7.1.1")
    DGAdLog.d("version", "fyber版本 : 8.2.7.1")
    DGAdLog.d("version", "mintegral自家封装版本 : 16.7.81.0.1")
    DGAdLog.d("version", "mintegral版本 : 16.7.81.0")
    DGAdLog.d("version", "unityads自家封装版本 : 4.12.0.0.1")
    DGAdLog.d("version", "unityads版本 : 4.12.0.0")
    DGAdLog.d("version", "pubmatic自家封装版本 : 3.4.0.2")
    DGAdLog.d("version", "pubmatic adapter版本 : 1.1.1")
    DGAdLog.d("version", "pubmatic版本 : 3.4.0")
    DGAdLog.d("version", "bidmachine自家封装版本 : 2.6.0.1.1")
    DGAdLog.d("version", "bidmachine版本 : 2.6.0.1")
  }
}
