/*
 * Mutable record of one ad event, filled in field by field. Every field starts null except isSubs,
 * which starts false. From Java the properties read as getters such as getEcpm, and isSubs keeps
 * its name as isSubs().
 */
package com.melteno.googlead.common.model

import android.os.Bundle

class DGAdInfo {
    var token: String? = null
    var transactionId: String? = null
    var adType: DGAdType? = null
    var platform: DGAdPlatform? = null
    var networkName: String? = null
    var unitId: String? = null
    var networkUnitId: String? = null
    var ecpm: Double? = null
    var revenue: Double? = null
    var currency: String? = null
    var adGrade: DGAdGrade? = null
    var isSubs = false
    var adMedian: DGAdMedian? = null
    var creativeId: String? = null
    var responseId: String? = null
    var responseExtras: Bundle? = null
    var adDspId: String? = null
    var adDspName: String? = null
    var adReviewCreativeId: String? = null
    var adWaterfallTestName: String? = null
}
