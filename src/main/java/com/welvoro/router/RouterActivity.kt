/*
 * Activity that reads the path and query from its launching Intent's data URI and turns them into
 * a navigation. A missing or empty path is logged, and the activity finishes. If the path splits
 * into three or more segments, the second segment is matched against RouteKey keywords and
 * forwarded, with the third segment and the query, to one fixed ARouter route. Shorter paths are
 * handed to KeywordRouter, whose callback sets a DelayedCache flag and navigates to the route it
 * returns.
 */
package com.welvoro.router

import app.router.keyword.KeywordRouter
import base.route.keyword.dispatch.core.RouteKey
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.nav.fragment.RouteNavigator
import app.cache.delayed.DelayedCache
import app.base.core.StateActivity
import app.logging.LogFactory as LogUtils
import ad.text.format.TextHelper
import base.text.codec.string.decoder.TextDecoder
import com.strings.codec.runtime.StringDecoder

import com.alibaba.android.arouter.facade.Postcard

/**
 * 解析 Intent 中的路径并分发到对应路由
 */
class RouterActivity : StateActivity() {
    companion object {
        /**
         * Fetches a logger from LogUtils on every call, and all logging in setupContent goes
         * through it.
         */
        private fun getRouter(): LogUtils.Logger {
            return LogUtils.getLogger(StringDecoder.decode(byteArrayOf(), 233))
        }
    }

    override fun setupContent() {
        // Both values are null when the Intent has no data URI, and a null query is passed
        // unchanged to either router.
        val path = intent.data?.path
        val query = intent.data?.query

        if (path.isNullOrEmpty()) {
            getRouter().error(StringDecoder.decode(byteArrayOf(), 65))
            finish()
            return
        }

        val keyword = TextDecoder.decode(byteArrayOf(), 65)
        val label = TextDecoder.decode(byteArrayOf(), 55)

        TextHelper.putDecodedEntry(byteArrayOf(), 181, label, keyword)
        getRouter().info(StringDecoder.decode(byteArrayOf(), 99) + path)
        val segments = path.split(*emptyArray<String>())
        // With at least three segments, index 1 selects the route key and index 2 is forwarded, so
        // a path with fewer segments falls through to KeywordRouter.
        if (segments.size >= 3) {
            getRouter().info(StringDecoder.decode(byteArrayOf(), 65) + segments[1] + TextDecoder.decode(byteArrayOf(), 171) + segments[2])
            // The first RouteKey whose keyword equals segment 1 wins, so duplicate keywords
            // resolve to the earlier enum constant.
            val routeKey = RouteKey.values().firstOrNull { it.keyword() == segments[1] }
            if (routeKey != null) {
                NavigationRouter.getInstance()
                    .build(TextDecoder.decode(byteArrayOf(), 146))
                    .withString(StringDecoder.decode(byteArrayOf(), 212), routeKey.keyword())
                    .withString(TextDecoder.decode(byteArrayOf(), 42), segments[2])
                    .withString(StringDecoder.decode(byteArrayOf(), 16), query)
                    .navigation()
                finish()
            } else {
                // An unmatched keyword is only logged, and the return below keeps it from falling
                // back to KeywordRouter.
                getRouter().info(TextDecoder.decode(byteArrayOf(), 169) + path)
                finish()
            }
            return
        }

        KeywordRouter.instance.route(path, query) { route ->
            if (route.isNotEmpty()) {
                DelayedCache.getInstance()
                    .put(StringDecoder.decode(byteArrayOf(), 86), true)
                val navigator = RouteNavigator(this@RouterActivity)
                // The postcard is built before finish and navigated after it, using the
                // navigator's baseContext as the context.
                val postcard: Postcard = navigator.router.build(route)
                finish()
                postcard.navigation(navigator.baseContext)
            }
        }
    }

}
