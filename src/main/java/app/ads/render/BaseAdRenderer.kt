/*
 * Provides the shared display flow for ad renderers: subclasses supply the eligibility check,
 * params factory, identity properties and ready hook, and showView and showAdOrView run the common
 * path. Each display call takes the Context from the FloatingHost, then reuses or builds the
 * GridCell params (kept in config.binding), the AdRender (kept in config.overrideSpec) and the
 * view (kept in render.view), so repeat calls on one config skip creation. The view goes to the
 * host and, if it is a ViewGroup, is registered with the render. Any exception is printed,
 * reported to the TaskRequest when one is given, and turned into false.
 */
package app.ads.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.sync.WebRequestHelper
import app.network.logging.FloatingHost
import app.net.session.handler.TaskRequest
import app.ads.core.display.widget.AdContainerView
import app.cache.observer.Consumer2
import app.ui.banner.state.GridCell
import app.ads.nativead.data.RequestConfig
import app.ui.title.TitleStore
import app.ads.nativead.view.AdCallback
import app.ads.nativead.view.AdRender
import app.common.text.codec.strings.TextDecoder
import com.app.feed.base.AdConstants
import com.strings.core.util.StringDecoder

abstract class BaseAdRenderer {
    /**
     * 是否可以展示（子类需要自行判断限制）
     */
    abstract fun canShow(config: RequestConfig, floatingHost: FloatingHost,  taskRequest: TaskRequest?): Boolean

    abstract val priority: Int

    /**
     * Passed to the host with each shown view, and used as the whitelist key that selects the draw
     * render.
     */
    abstract val type: String

    abstract val viewType: Int

    /**
     * Handed to the default render's buildAdView in showAdOrView.
     */
    abstract val adSource: AdConstants

    abstract fun createAdParams(context: Context, url: String, owner: LifecycleOwner?, taskRequest: TaskRequest?): GridCell

    abstract fun onAdReady(): Boolean

    open fun onRelease(){}


    /**
     * Resolve render by type and config
     */
    private fun resolveRender(config: RequestConfig, params: GridCell): AdRender {
        val isWhitelisted = WebRequestHelper.isWhitelisted(type)
        // Cases are tried in order, so a whitelisted type wins even when spanCount is 4; e.g. a
        // non-whitelisted type with spanCount 4 and no requestSpec gets a new
        // DefaultNativeModelRender.
        return when {
            isWhitelisted -> config.drawRender ?: DefaultNativeDrawRender()
            params.spanCount == 4 -> config.requestSpec ?: DefaultNativeModelRender()
            else -> config.defaultSpec ?: DefaultNativeRender()
        }
    }

    /**
     * Create a new ad view
     */
    private fun createAdView(context: Context, render: AdRender, params: GridCell): View {
        val wrapperView = AdContainerView(context)
        // The ready callback is hooked up before the view is built, and onAdReady runs only when
        // the render reports true.
        render.showConsumer(wrapperView, object : Consumer2<Boolean> {
            override fun accept(t: Boolean) {
                if (t) {
                    onAdReady()
                }
            }

        })
        val view = render.createView(context, wrapperView, params)
        // Padding moves from the inner view to the wrapper so it is applied once, at the outer
        // level.
        wrapperView.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        view.setPadding(0, 0, 0, 0)
        wrapperView.attachView(view, params.cursor, params.state, params.spanCount)
        return wrapperView
    }

    /**
     * 展示视图
     */
    fun showView(config: RequestConfig, floatingHost: FloatingHost, taskRequest: TaskRequest?): Boolean {
        return try {
            val context = floatingHost.context ?: throw Exception(TextDecoder.decode(byteArrayOf(), 39))
            // Each elvis-plus-apply stores a newly built object back, so later calls with the same
            // config reuse it; if a step throws, nothing later is stored and control goes to the
            // catch.
            val params = config.binding ?: createAdParams(context, config.url, config.owner, taskRequest).apply { config.binding = this }
            val render = config.overrideSpec ?: resolveRender(config, params).apply { config.overrideSpec = this }
            val adView = render.view ?: createAdView(context, render, params).apply { render.view = this }

            floatingHost.also {
                it.showView(adView, type)
            }
            (adView as? ViewGroup)?.also {
                render.registerView(context, it, params)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Safe call: without a TaskRequest the failure is only printed.
            taskRequest?.stopWithReason(StringDecoder.decode(byteArrayOf(), 35) + e.message)
        false
        }
    }

    fun showAdOrView(config: RequestConfig, floatingHost: FloatingHost, taskRequest: TaskRequest?): Boolean {
        return try {
            val context = floatingHost.context ?: throw Exception(TextDecoder.decode(byteArrayOf(), 144))
            val params = config.binding ?: createAdParams(context, config.url, config.owner, taskRequest).apply { config.binding = this }
            val render = config.overrideSpec ?: resolveRender(config, params).apply { config.overrideSpec = this }
            val defaultRender = config.defaultSpec
            // A view supplied by the default render takes precedence over the cached or newly created one
            val info = if (defaultRender is AdCallback) defaultRender.buildAdView(context, adSource) else null
            // A view from the AdCallback is not stored in render.view, so it is requested again on
            // every call.
            val adView = info ?: render.view ?: createAdView(context, render, params).apply { render.view = this }

            // When the callback supplied a view, the default render shows itself through the host;
            // otherwise the host places the resolved view directly.
            if (info != null && defaultRender is AdCallback) {
                TitleStore.debug(TextDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 112))
                defaultRender.showAd(floatingHost)
            } else {
                TitleStore.debug(StringDecoder.decode(byteArrayOf(), 128), TextDecoder.decode(byteArrayOf(), 135))
                floatingHost.showView(adView, type)
            }

            (adView as? ViewGroup)?.also {
                // Runs in both branches, so a callback-built view is also registered with the
                // resolved render.
                render.registerView(context, it, params)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            taskRequest?.stopWithReason(TextDecoder.decode(byteArrayOf(), 86) + e.message)
            false
        }
    }

    companion object {
        /**
         * JvmField exposes label to Java callers as a static field without a getter.
         */
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), 247)
    }
}
