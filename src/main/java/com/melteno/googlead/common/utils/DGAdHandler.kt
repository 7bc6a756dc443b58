package com.melteno.googlead.common.utils

object DGAdHandler {
    var exceptionHandler: ExceptionHandler? = null

    /**
     * Logs the message and hands it, as an exception, to the handler when one is set.
     */
    fun onException(message: String) {
        DGAdLog.d("DGAdHandler", message)
        exceptionHandler?.onAdException(Exception(message))
    }

    fun interface ExceptionHandler {
        fun onAdException(e: Exception)
    }
}
