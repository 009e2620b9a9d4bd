/*
 * Shows a splash screen whose behaviour is chosen by three string extras from the launching
 * intent, stored as type, value and extra. After going immersive, it queues two suspending tasks
 * and drains them in lifecycleScope. The first task suspends until a progress dialog emits or a
 * deep link completes or is cancelled, or goes on at once for any other type. The second asks
 * KeywordRouter to resolve value and extra into a navigation path and, when the path is non-empty,
 * sets a DelayedCache flag, finishes this activity and navigates there.
 */
package com.app.reader

import app.core.EventLogger
import app.router.keyword.KeywordRouter
import base.route.keyword.dispatch.core.RouteKey as SplashType
import app.logging.LogFactory as Loggers
import app.logging.LogFactory.Logger as Logger2
import app.base.core.StateActivity
import app.nav.fragment.RouteNavigator
import app.cache.delayed.AppComponent as TaskQueue
import app.cache.delayed.DelayedCache
import app.common.kit.event.banner.message.EventMessages
import app.ads.nativead.data.BannerEventType
import app.cache.observer.Consumer2
import app.ui.progress.ProgressFragment
import app.deeplink.DeepLinkRouter
import app.binding.mapper3.crash2.AdRequest as WindowStyler
import app.security.strings.codec.core.TextDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.strings.codec.core.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmField
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * @ClassName: SplashActivity
 */
@Route(path = "/open/fragment/splash")
class SplashActivity : StateActivity() {

    // 参数
    @JvmField
    var type: String = ""

    @JvmField
    var value: String = ""

    @JvmField
    var extra: String = ""

    public override fun setupContent() {
        // The intent reads below overwrite whatever inject set on these fields.
        ARouter.getInstance().inject(this)
        // Each missing extra becomes an empty string; an empty type then takes the else branch, so
        // the first task resumes at once.
        val source = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 142))
        type = source ?: ""
        val pageId = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 248))
        value = pageId ?: ""
        val extraData = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 177))
        extra = extraData ?: ""

        // 设置全屏
        WindowStyler.applyImmersiveFlags(this.window)

        // 步骤队列
        val queue = TaskQueue.newQueue()

        queue.enqueue(object : TaskQueue.Task() {
            // Resumes with true in every branch, always through OnceContinuation rather than the
            // raw continuation.
            override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                val once = TaskQueue.OnceContinuation(continuation)
                when (type) {
                    SplashType.PROGRESS.value -> {
                        val progressFragment = ProgressFragment.getInstance()
                        // Resumes on each emission of the dialog's stream, not on its completion.
                        progressFragment.showDialog(supportFragmentManager)
                            .subscribeBy { once.resume(true) }
                    }
                    SplashType.DEEP_LINK.value -> {
                        // This local shadows the value field, so the deep link opens the decoded
                        // constant, not the intent's value.
                        val value = StringDecoder.decode(byteArrayOf(), 138)
                        DeepLinkRouter.openUrl(
                            this@SplashActivity, value,
                            StatusCallback<BannerEventType>(once)
                        )
                    }
                    else -> {
                        // Any type matching neither route value skips straight to the routing
                        // task.
                        once.resume(true)
                    }
                }
            }
        })

        queue.enqueue(object : TaskQueue.Task() {
            // Returns false right away; the route callback may fire after this task has returned.
            override suspend fun run(): Boolean {
                KeywordRouter.instance.route(value, extra) { path2NavigationPath ->
                    if (path2NavigationPath.isNotEmpty()) {
                        DelayedCache.getInstance().put(
                            TextDecoder.decode(byteArrayOf(), 133), true
                        )
                        val navigator = RouteNavigator(this@SplashActivity)
                        val postcard: Postcard = navigator.router.build(path2NavigationPath)
                        // The splash is finished before navigation starts, and navigation uses the
                        // navigator's base context.
                        finish()
                        postcard.navigation(navigator.baseContext)
                    }
                }
                return false
            }
        })

        // 流水线启动入口
        lifecycleScope.launch { queue.drain() }
    }

    /**
     * The type parameter T is not used; only BannerEventType values are consumed.
     */
    class StatusCallback<T>(@JvmField val once: Continuation<Boolean>) : Consumer2<BannerEventType> {

        override fun accept(status: BannerEventType) {
            // Only COMPLETED and CANCELLED resume the waiting task; STARTED and FAILED just send
            // messages, so a failure on its own leaves the task suspended.
            when (status) {
                BannerEventType.STARTED -> EventLogger
                    .sendMessage(EventMessages.getStartMessage())

                BannerEventType.FAILED -> EventLogger
                    .sendMessage(EventMessages.getErrorMessage())

                BannerEventType.COMPLETED, BannerEventType.CANCELLED -> once.resume(true)
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Looks the logger up again on every access instead of holding it.
         */
        private val router: Logger2
            get () = Loggers.getLogger(StringDecoder.decode(byteArrayOf(), 173))
    }
}
