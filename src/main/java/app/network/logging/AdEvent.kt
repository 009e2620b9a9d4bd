package app.network.logging

import app.ads.nativead.data.BannerEventType

/**
 * States of one ad session, in the order its callers rely on: AppComponent.transition applies
 * ordinals 1 to 11 once each (3 and 9, 5 and 10 share a stage; 6 repeats), LifecycleTask starts the
 * show on 3 and closes on 8 to 11, and prepares a new session from 0, 4, 9, 10 and 11.
 * The last six never go through a transition. [eventType] is the banner event that each state reports.
 */
enum class AdEvent(val eventType: BannerEventType?) {
    ACTIVE(null),
    READY(BannerEventType.LOADING),
    DONE(BannerEventType.LOADED),
    SUCCESS(BannerEventType.STARTED),
    SHOW(BannerEventType.SHOWN),
    FAIL(BannerEventType.FAILED),
    CLICK(BannerEventType.CLICKED),
    REWARD(BannerEventType.COMPLETED),
    TIMEOUT(BannerEventType.ERROR),
    FAILED(BannerEventType.FAILED),
    FAILURE(BannerEventType.EMPTY),
    CLOSE(BannerEventType.CLOSED),
    SILENT_SUCCESS(null),
    TERMINATED(BannerEventType.CANCELLED),
    DESTROYED(BannerEventType.DISMISSED),
    ATTACHED(null),
    adapter(null),
    tipView(null);

    fun isAtLeast(other: AdEvent): Boolean = ordinal >= other.ordinal
}
