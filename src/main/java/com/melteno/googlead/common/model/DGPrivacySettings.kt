/*
 * Process-wide GDPR consent flag, false until set; launch passes it to MAX.
 */
package com.melteno.googlead.common.model

object DGPrivacySettings {
    var isAgreeGDPR = false
}
