package app.ads.nativead.data

/** The kinds of event an ad banner reports. */
enum class BannerEventType {
    STARTED, LOADING, LOADED, EMPTY, SHOWN, CLICKED, CLOSE, CLOSED, DISMISSED, SKIPPED, COMPLETED, CANCELLED, FAILED, ERROR, FALLBACK
}
