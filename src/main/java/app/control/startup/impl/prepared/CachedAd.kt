package app.control.startup.impl.prepared

typealias CachedAd = app.network.logging.NativeMediaView
