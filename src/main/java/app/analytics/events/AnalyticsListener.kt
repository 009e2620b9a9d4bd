package app.analytics.events

import app.ads.nativead.data.RequestConfig

/** Hears what becomes of an ad placement's request, from buffering to dismissal. */
interface AnalyticsListener {
    fun logBuffering(requestConfig: RequestConfig)
    fun logShown(requestConfig: RequestConfig)
    fun logHidden(requestConfig: RequestConfig)
    fun logClicked(requestConfig: RequestConfig)
    fun logSkipped(requestConfig: RequestConfig)
    fun logCompleted(requestConfig: RequestConfig)
    fun logError(requestConfig: RequestConfig)
    fun logLoaded(requestConfig: RequestConfig)
    fun logStarted(requestConfig: RequestConfig)
    fun logPaused(requestConfig: RequestConfig)
    fun logResumed(requestConfig: RequestConfig)
    fun logStopped(requestConfig: RequestConfig)
    fun logRetry(requestConfig: RequestConfig)
    fun logDismissed(requestConfig: RequestConfig)
}
