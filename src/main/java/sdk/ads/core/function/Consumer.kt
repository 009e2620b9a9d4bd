package sdk.ads.core.function

/** A callback taking one value, under the ad host module's name. */
typealias Consumer<T> = app.cache.observer.Consumer2<T>
