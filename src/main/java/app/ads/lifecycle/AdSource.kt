package app.ads.lifecycle

/** The stages of an ad source that ResultDispatcher reports, one per banner event it passes on. */
enum class AdSource {
    STARTED, LOADING, LOADED, SHOWN, CLICKED, CLOSED, FAILED
}
