package app.base.common.core.util.log

import android.util.Log

// Log lines of the web pages (WebViewModel, DownloadStartListener).
private const val TAG = "Web"

fun logDebug(message: String) = Log.d(TAG, message)

fun logInfo(message: String) = Log.i(TAG, message)

fun logWarning(message: String) = Log.w(TAG, message)
