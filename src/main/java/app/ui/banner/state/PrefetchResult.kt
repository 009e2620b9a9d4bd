package app.ui.banner.state

/** What a placement's prefetch gives back: the address it was asked for. */
class PrefetchResult(val url: String)
