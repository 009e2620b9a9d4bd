/*
 * Adapts banner events into calls to a three-argument callback, passing the tag fixed at
 * construction, an AdSource constant and the event's RequestConfig payload unchanged.
 */
package app.ads.lifecycle

import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.cache.observer.Consumer2
import app.ui.banner.state.BannerEvent

/**
 * Translates banner events into ad-source callbacks.
 */
class ResultDispatcher(
    private val tag: String,
    private val callback: (String, AdSource, RequestConfig) -> Unit
) : Consumer2<BannerEvent<RequestConfig>> {

    /**
     * Each of the seven listed event types maps to the AdSource constant of the same name, and any
     * other type produces no callback.
     */
    override fun accept(event: BannerEvent<RequestConfig>) {
        if (event == null) return
        // For example, a LOADED event with payload p becomes callback(tag, AdSource.LOADED, p).
        when (event.eventType) {
            BannerEventType.STARTED ->
                callback(tag, AdSource.STARTED, event.payload)
            BannerEventType.LOADING ->
                callback(tag, AdSource.LOADING, event.payload)
            BannerEventType.LOADED ->
                callback(tag, AdSource.LOADED, event.payload)
            BannerEventType.SHOWN ->
                callback(tag, AdSource.SHOWN, event.payload)
            BannerEventType.CLICKED ->
                callback(tag, AdSource.CLICKED, event.payload)
            BannerEventType.CLOSED ->
                callback(tag, AdSource.CLOSED, event.payload)
            BannerEventType.FAILED ->
                callback(tag, AdSource.FAILED, event.payload)
            // Any other event type is ignored.
            else -> {}
        }
    }
}
