/*
 * Passes WebParams to web screens, either through a shared DelayedCache entry or as Postcard
 * string extras, and then opens the target through the router. openWebPage and createWebFragment
 * store the params before they navigate, so the destination can read them once routing creates it.
 * makeNonNull instead sends the url, the title and an optional extra as extras. It returns the
 * routed object only if that object is a BaseDialogFragment. The WebParams methods copy fields
 * onto the different web containers.
 */
package app.feature.config

import android.content.Context
import app.fragment.observable.BaseDialogFragment
import app.utils.logging.core.output.console.Logger
import app.cache.delayed.DelayedCache
import app.base.core.LazyFragment
import app.nav.fragment.RouteNavigator
import app.navigation.router.launcher.core.NavigationRouter
import app.util.text.codec.strings.Decoder
import com.alibaba.android.arouter.facade.Postcard
import com.common.text.codec.StringDecoder
import com.webview.WebContainer

object WebRouter {

	@JvmField
	val routerKey: String = StringDecoder.decode(byteArrayOf(), 128)

	@JvmField
	val pageKey = Decoder.decode(byteArrayOf(), 160)

    @JvmStatic
	fun openWebPage(context: Context?, params: WebParams) {
		// Stored before navigation so the params exist by the time the destination is created.
		DelayedCache.getInstance().put(Decoder.decode(byteArrayOf(), 52), params)
		Logger.log(StringDecoder.decode(byteArrayOf(), 92), Decoder.decode(byteArrayOf(), 172) + params.url)
		if (context != null) {
			val navigator = RouteNavigator(context)
			val path = Decoder.decode(byteArrayOf(), 117)
			// With a context, the route is built through RouteNavigator and navigates from its
			// baseContext.
			val postcard: Postcard = navigator.router.build(path)
			postcard.navigation(navigator.baseContext)
		} else {
			// Without a context the global router is used
			NavigationRouter.getInstance().route(StringDecoder.decode(byteArrayOf(), 226)).navigation()
		}
	}

    @JvmStatic
	fun createWebFragment(context: Context?, params: WebParams): LazyFragment {
		DelayedCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 207), params)
		// The cast throws if the route does not produce a LazyFragment; the context argument is
		// not used.
		return NavigationRouter.getInstance().route(Decoder.decode(byteArrayOf(), 132)).navigation() as LazyFragment
	}

    @JvmStatic
	fun makeNonNull(context: Context?, params: WebParams): BaseDialogFragment? {
		val postcard: Postcard = NavigationRouter.getInstance()
				.route(Decoder.decode(byteArrayOf(), 212))
				.withString(Decoder.decode(byteArrayOf(), 112), params.url)
				.withString(Decoder.decode(byteArrayOf(), 115), params.title)
		// The extra is added only when it is non-empty; for extra = "" no third key is sent.
		if (params.extra.length > 0) {
			postcard.withString(Decoder.decode(byteArrayOf(), 121), params.extra)
		}
		val ref: Any? = postcard.navigation()
		// Any other result, including null, gives null.
		return if (ref is BaseDialogFragment) {
			ref
		} else {
			null
		}
	}

    /**
     * Only url is required; the other fields default to an empty string or false.
     */
    data class WebParams(
		var url: String,
		var title: String = "",
		var category: String = "",
		var extra: String = "",
		var showTitleBar: Boolean = false,
	) {

        fun copyTitleTo(WebToolbarFragment: app.feature.config.WebToolbarFragment) {
            WebToolbarFragment.title = title
		}

		/**
		 * Copies all five fields.
		 */
		fun copyTo(container: WebContainer) {
			container.url = url
			container.title = title
			container.extra = extra
			container.category = category
			container.showTitleBar = showTitleBar
		}

        /**
         * Sets url, title, pageTag and loaded from url, extra, category and showTitleBar, in that
         * order.
         */
        fun copyToConfig(fragment: app.feature.config.WebPageFragment) {
			fragment.url = url
			fragment.title = extra
			fragment.pageTag = category
            fragment.loaded = showTitleBar
		}

		/**
		 * Copies url, title and category; extra and showTitleBar are not passed to the activity.
		 */
		fun copyToRequest(activity: com.fenlatra.WebActivity) {
			activity.url = url
			activity.title = title
			activity.pageTag = category
		}
	}
}
