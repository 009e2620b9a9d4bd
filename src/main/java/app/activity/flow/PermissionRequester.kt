/*
 * Wraps a permission request and some timed work in Boolean callbacks. start asks
 * PermissionChecker for a request intent. If none comes back, it reports success at once.
 * Otherwise it registers the intent with the activity's result handler and maps the result code
 * through resultCodeToFlag. The result-code adapters report true only for RESULT_OK, while
 * requestCodeHandler restarts the request on any other code. scheduleBanner and awaitService each
 * launch on a new MainScope that is not cancelled here, so their coroutines outlive the call.
 */
package app.activity.flow

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.analytics.impl.PageLoader
import app.ads.nativead.data.BannerEventType
import app.cache.observer.Consumer2
import app.activity.flow.ads.loader.BannerManager
import app.cache.db.PrefsStore
import app.util.log.impl.EncodedLog
import app.util.text.codec.impl.Decoder
import com.text.codec.core.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 辅助权限请求相关逻辑的类。
 */
internal object PermissionRequester {

    /**
     * Shared by every call; scheduleBanner writes each banner event type through it.
     */
    val logger = FlowLogger()

    /**
     * 重新发起权限请求，结果码交给 [resultCodeToFlag] 处理。
     *
     * @param activity 请求权限的Activity。
     * @param consume 权限请求结果的回调。
     */
    fun start(
        activity: FragmentActivity, consume: Consumer2<Boolean>
    ) {
        // A null intent is taken as permission already held, so consume receives true
        // synchronously, before start returns.
        val intent = PermissionChecker.getVpnRequestIntent(activity)
        if (intent == null) {
            // 已经有权限，直接触发成功回调流程
            resultCodeToFlag(consume)(Activity.RESULT_OK)
        } else {
            // The callback runs later with the activity's result code, and a null or non-OK code
            // reports false.
            activity.getLastResult().register(
                intent = intent, callback = resultCodeToFlag(consume)
            )
        }
    }

    /**
     * 延迟 [delayMs] 后在主线程展示横幅；关闭或失败时按相同间隔再次安排。
     */
    fun scheduleBanner(
        activity: FragmentActivity,
        delayMs: Long,
        first: Consumer2<Boolean>,
        second: Consumer2<Boolean>
    ) {
        // The outer coroutine only waits and the inner launch shows the banner. Each CLOSED or
        // FAILED event calls scheduleBanner again with the same delay, so with delayMs of 30000 a
        // new banner is attempted 30 s after every close or failure. first and second are only
        // passed on to that next call.
        MainScope()
            .launch {
                delay(delayMs)
                MainScope()
                    .launch {
                        BannerManager.show(activity, StringDecoder.decode(byteArrayOf(), 136)) { type ->
                            logger.log(Decoder.decode(byteArrayOf(), 16) + type)
                            // Any event other than SHOWN, CLOSED or FAILED is ignored and ends the
                            // cycle.
                            when (type) {
                                BannerEventType.SHOWN -> {
                                    val text = StringDecoder.decode(byteArrayOf(), 70)
                                    val label = Decoder.decode(byteArrayOf(), 151)
                                    EncodedLog.record(byteArrayOf(), 113, label, text)
                                }

                                BannerEventType.CLOSED, BannerEventType.FAILED -> {
                                    scheduleBanner(activity, delayMs, first, second)
                                }

                                else -> {}
                            }
                        }
                    }
            }
    }

    /**
     * 轮询服务数量直到大于 0 或协程被取消，再把是否成功交给 [consume]。
     */
    fun awaitService(consume: Consumer2<Boolean>) {
        MainScope()
            .launch {
                val result = withContext(Dispatchers.IO) {
                    var services = 0
                    while (services <= 0 && isActive) {
                        // A count that throws is treated as 0, so errors are retried every 800 ms
                        // like an empty count rather than ending the loop.
                        services = runCatching {
                            PageLoader.getInstance().count(StringDecoder.decode(byteArrayOf(), 127))
                        }.getOrDefault(0)

                        if (services <= 0) {
                            delay(800L)
                        }
                    }
                    services
                }
                // Only a positive final count reports true.
                val newGranted = !(result <= 0)
                consume.accept(newGranted)
            }
    }

    /**
     * 结果码为 RESULT_OK 时回调 true，否则回调 false。
     */
    fun resultCodeChecker(consume: Consumer2<Boolean>): (Int?) -> Unit = { requestCode ->
        when (requestCode) {
            // A null code, when no result is delivered, counts as denial. resultCodeChecker
            // behaves the same as resultCodeToFlag.
            null -> consume.accept(false)
            Activity.RESULT_OK -> consume.accept(true)
            else -> consume.accept(false)
        }
    }

    /**
     * 结果码为 RESULT_OK 时回调 true，否则回调 false。
     */
    fun resultCodeToFlag(consume: Consumer2<Boolean>): (Int?) -> Unit = { resultCode ->
        when (resultCode) {
            null -> consume.accept(false)
            Activity.RESULT_OK -> consume.accept(true)
            else -> consume.accept(false)
        }
    }

    /**
     * 结果码为 RESULT_OK 时回调 true，否则重新发起请求。
     */
    fun requestCodeHandler(
        consume: Consumer2<Boolean>, activity: FragmentActivity
    ): (Int?) -> Unit = { requestCode ->
        when (requestCode) {
            // Any non-OK code, null included, calls start again with the same consume. The
            // restarted request maps its result through resultCodeToFlag, so a second non-OK
            // result reports false instead of retrying again.
            null -> start(activity, consume)
            Activity.RESULT_OK -> consume.accept(true)
            else -> start(activity, consume)
        }
    }

    /**
     * 记录日志并写入标志后，把结果传给 [consume]。
     */
    fun prefFlagCallback(consume: Consumer2<Boolean>): (Boolean?) -> Unit = { hasPermission ->
        val text = Decoder.decode(byteArrayOf(), 219)
        val label = StringDecoder.decode(byteArrayOf(), 218)
        EncodedLog.print(byteArrayOf(), 64, label, text)
        PrefsStore.putBoolean(Decoder.decode(byteArrayOf(), 37), true)
        consume.accept(hasPermission == true)
    }
}
