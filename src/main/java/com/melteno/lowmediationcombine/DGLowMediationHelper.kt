/*
 * Sends the version strings of this combine module and of each bundled ad network to DGAdLog.d
 * under the tag "version". All the work is in init, which keeps no state and needs no call order.
 * Every version is a fixed literal here, not read from the libraries.
 */
package com.melteno.lowmediationcombine

import com.melteno.googlead.common.utils.DGAdLog

object DGLowMediationHelper {

    /**
     * Calling it again only repeats the same lines. Each network logs its wrapper version, then
     * its SDK version.
     */
    fun init() {
        DGAdLog.d("version", "low mediation combine自家封装版本 : 1.0.4-maxPartUpdate")

        // chartboost
        DGAdLog.d("version", "chartboost自家封装版本 : 9.8.2.1.0-maxPartUpdate")
        DGAdLog.d("version", "chartboost版本 : 9.8.2.1")
        // 字节
        DGAdLog.d("version", "bytedance自家封装版本 : 6.5.0.6.0.0-batchUpdate")
        DGAdLog.d("version", "bytedance版本 : 6.5.0.6.0")
        // Vungle
        DGAdLog.d("version", "vungle自家封装版本 : 7.4.2.1.0-batchUpdate")
        DGAdLog.d("version", "vungle版本 : 7.4.2.1")

        // verve
        DGAdLog.d("version", "verve自家封装版本 : 3.2.1.0.0-batchUpdate")
        DGAdLog.d("version", "verve版本 : 3.2.1.0")

        // smaato
        DGAdLog.d("version", "smaato自家封装版本 : 22.7.1.1.0-batchUpdate")
        DGAdLog.d("version", "smaato版本 : 22.7.1.1")

        //ironsource
        DGAdLog.d("version", "ironsource自家封装版本 : 8.9.1.0.0.0-maxPartUpdate")
        DGAdLog.d("version", "ironsource版本 : 8.9.1.0.0")

        // bigo
        DGAdLog.d("version", "bigo自家封装版本 : 5.3.0.1.0-maxPartUpdate")
        DGAdLog.d("version", "bigo版本 : 5.3.0.1")

        // moloco
        DGAdLog.d("version", "moloco自家封装版本 : 3.9.0.0.0-maxPartUpdate")
        DGAdLog.d("version", "moloco版本 : 3.9.0.0")
        //zMaticoo
        DGAdLog.d("version", "zMaticoo自家封装版本 : 1.8.5.0-maxPartUpdate")
        // Only zMaticoo also logs an adapter version, and its wrapper string follows SDK 1.8.5
        // rather than adapter 1.1.0.
        DGAdLog.d("version", "zMaticoo适配器版本 : 1.1.0")
        DGAdLog.d("version", "zMaticoo版本 : 1.8.5")

    }
}
