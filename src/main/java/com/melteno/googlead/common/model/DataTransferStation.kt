/*
 * Process-wide switch for test ads, off by default; tests reset it.
 */
package com.melteno.googlead.common.model

object DataTransferStation {
    var isTestAdEnabled = false
}
