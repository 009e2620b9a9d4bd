package base.route.keyword.dispatch.core

/**
 * The route kinds a deep link's first path segment names (com.welvoro.router.RouterActivity). The first commit names
 * none of them, so there is none here: such a link finds no kind and closes.
 */
enum class RouteKey {
    ;

    fun keyword(): String = name
}
