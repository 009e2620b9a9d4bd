package app.nav.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cache.delayed.DelayedCache
import com.text.codec.runtime.StringDecoder
import com.alibaba.android.arouter.facade.Postcard
import app.router.core.launcher.RouteManagerHub
import app.security.strings.codec.runtime.Decoder

/**
 * 通过 ARouter 跳转路径到一个 Fragment 页面。
 *
 * @param T   目标 Fragment 类型
 * @param routerPath Fragment 所注册的路由路径（需提前在定义模块中注册）
 *
 * @return 目标 Fragment，类型不符时为 null
 */
inline fun <reified T : Fragment> RouteManagerHub.NavigationRouter.navigateToFragment(
    routerPath: String
): T? = RouteManagerHub.NavigationRouter.instance().build(routerPath).navigation() as? T

/**
 * 使用 ARouter 跳转到目标 Fragment，并将提供的 Fragment 实例延迟注入到目标页面中
 *
 * 被注入 Fragment 通过 `DelayedCache.getInstance()` 取出使用。
 *
 * @param routerPath 目标 Fragment 的跳转路径
 * @param fragmentProvider 提供注入 Fragment 的工厂方法
 */
@Deprecated("使用[ArouterContext]来跳")
inline fun RouteManagerHub.NavigationRouter.attachAndNavigate(
    routerPath: String,
    crossinline fragmentProvider: () -> Fragment
) {
    val fragment = fragmentProvider()
    DelayedCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 172), fragment)
    RouteManagerHub.NavigationRouter.instance().build(routerPath).navigation()
}

/**
 * 构建路由并配置额外参数，最终执行导航
 *
 * @param routerPath 路由路径（通常由目标 Fragment 注册）
 * @param configure Postcard 配置器，你可以在其中调用 `withXXX` 等参数方法
 *
 * @return 目标对象，类型不符时为 null
 */
inline fun <reified T : Fragment> RouteManagerHub.NavigationRouter.navigateWithPostcard(
    routerPath: String,
    crossinline configure: Postcard.() -> Unit
): T? {
    val postcard = RouteManagerHub.NavigationRouter.instance().build(routerPath)
    postcard.configure()
    return postcard.navigation() as? T
}

/**
 * 扩展 Postcard，允许向 Bundle 中添加参数
 *
 * @param block 对 Bundle 的配置方法，可用于 putInt 等操作
 * @return 配置后的 Postcard 本身
 */
inline fun Postcard.putExtras(block: Bundle.() -> Unit): Postcard {
    extras.apply(block)
    return this
}



/**
 * 使用 ARouter 跳转到目标页面，并将 fragmentPath 对应的 Fragment 延迟注入到目标页面中
 *
 * 被注入 Fragment 通过 `DelayedCache.getInstance()` 取出使用。
 *
 * @param path 要跳转的目标路径
 * @param fragmentPath 要注入的 Fragment 的路由路径
 */
fun RouteNavigator.attachPathFragment(
    path: String,
    fragmentPath: String) {
    val fragment = RouteManagerHub.NavigationRouter.instance().build(fragmentPath).navigation() as? Fragment ?: return
    DelayedCache.getInstance().put(Decoder.decode(byteArrayOf(), 173), fragment)

    router.build(path).navigation(baseContext)

}


/**
 * 使用 ARouter 跳转到目标页面，并将 fragmentPath 对应的 Fragment 延迟注入到目标页面中
 *
 * 被注入 Fragment 通过 `DelayedCache.getInstance()` 取出使用。
 *
 * @param path 要跳转的目标路径
 * @param fragmentPath 要注入的 Fragment 的路由路径
 */
@Deprecated("使用[ArouterContext]来跳")
fun RouteManagerHub.NavigationRouter.attachPathAndNavigate(
    path: String,
    fragmentPath: String) {
    val fragment = RouteManagerHub.NavigationRouter.instance().build(fragmentPath).navigation() as? Fragment ?: return
    DelayedCache.getInstance().put(Decoder.decode(byteArrayOf(), 226), fragment)
    RouteManagerHub.NavigationRouter.instance().build(path).navigation()
}

/**
 * 使用 ARouter 跳转到某个路径，并将提供的 Fragment 注入以供目标页面使用（延迟缓存机制）
 *
 * 目标页面通过 [DelayedCache] 提取该 Fragment。
 *
 * @param path 要跳转的目标路径（目标页面需自行通过 ARouter 注册）
 * @param fragmentProvider 提供要注入的 Fragment 的工厂方法
 */
fun RouteNavigator.attachFragmentAndRoute(
    path: String,
    fragmentProvider: () -> Fragment
) {
    val fragment = fragmentProvider()
    DelayedCache.getInstance().put(Decoder.decode(byteArrayOf(), 200), fragment)
    router.build(path).navigation(baseContext)
}

fun Fragment.ofFragment(): RouteNavigator =
    RouteNavigator(requireActivity())

fun defaultRouter(): RouteManagerHub.NavigationRouter =
    RouteManagerHub.NavigationRouter.instance()


fun Context.ofContext(): RouteNavigator =
    RouteNavigator(this)


fun withNavigator(
    block: (cache: DelayedCache) -> Unit
) = block(DelayedCache.getInstance())

/**
 * 取出缓存对象，并将其再次 put 回缓存中（延迟规则回归）。
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> DelayedCache.getOrPut(key: Any): T? {
    val value = DelayedCache.getInstance().get(key) as T?
    if (value != null) DelayedCache.getInstance().put(key, value)
    return value
}


/**
 * 直接取出缓存对象，不影响其规则状态。
 */
inline fun <reified T : Any> DelayedCache.getCached(key: Any): T? {
    return DelayedCache.getInstance().get(key) as? T
}
