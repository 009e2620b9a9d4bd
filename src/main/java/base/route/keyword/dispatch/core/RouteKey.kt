package base.route.keyword.dispatch.core

/**
 * The route kinds a deep link's first path segment names (com.welvoro.router.RouterActivity), handed to the route
 * splash com.app.reader.SplashActivity as its type (which names this enum `SplashType` and its kinds).
 */
enum class RouteKey {
    PROGRESS, DEEP_LINK;

    val value: String get() = keyword()

    fun keyword(): String = name
}
