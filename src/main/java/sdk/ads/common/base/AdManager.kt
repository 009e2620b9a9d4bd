package sdk.ads.common.base

/** Marks the page whose first resume starts the ad cache's one sync (control.startup.ForegroundTracker). */
interface AdManager
