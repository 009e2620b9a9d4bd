/*
 * Gates app launch on whichever comes first: a non-null profile emitted by the session
 * repository's LiveData, or a network-dependent delay in the activity's lifecycle scope. Both
 * paths meet in finishLaunch. On the observer path, finishLaunch first requires a stored profile;
 * it then records a timestamp in counterD, invokes the callback and cancels the delay job. The
 * callback and job are kept on a lazily created singleton, so start must run before either path
 * can report a result.
 */
package app.activity.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.cache.observer.Consumer2
import app.crash2.AppLog
import app.settings2.SettingsStore
import app.base.core.AppContext
import app.ui.title.TitleStore as DebugLog
import app.network.util.NetworkUtils
import app.core.AdSdk
import app.tasks.session.proxy.ProxyGate
import app.network.api.coroutine.SessionRepository
import app.text.builder.core.StringAppender
import app.text.codec.core.impl.StringCipher
import com.encoding.strings.decoder.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * App 启动流程管理类
 * 负责协调会话初始化与最小展示时长。
 */
class LaunchGate private constructor() {
    companion object {
        private val logTag = StringCipher.decode(byteArrayOf(), 94)
        // 使用惰性初始化实现线程安全的单例。
        private val sharedInstance: LaunchGate by lazy { LaunchGate() }

        val instance: LaunchGate
            get() = sharedInstance
    }

    /**
     * Replaced by each start call and cleared after the first successful finish, so a later finish
     * does not invoke the callback again.
     */
    private var onResult: Consumer2<Boolean>? = null
    private var job: Job? = null // 启动中的协程作业

    /**
     * 根据网络状态计算最小展示延时（毫秒）。
     */
    fun getDelayMillis(): Long {
        // Offline yields 0 ms, so the timeout path finishes almost at once; online, every branch
        // of the when yields 3000 ms whatever counterF holds, e.g. counterF 500 gives 3000.
        return if (NetworkUtils.isNetworkAvailable(AppContext.application)) {
            val counter = SettingsStore.instance.counterF
            when {
                counter < 1000L -> 3000L
                counter == 1000L -> 3000L
                else -> 3000L
            }
        } else 0L
    }

    /**
     * 启动应用，等待会话初始化并在延时后回调。
     *
     * @param activity 触发启动的 FragmentActivity。
     * @param onResult 流程结束后的回调。
     */
    fun start(activity: FragmentActivity, onResult: Consumer2<Boolean>) {
        // Stored before the observer and coroutine are set up, since either may call finishLaunch,
        // which reads it.
        this.onResult = onResult
        // 启动前先停止代理任务。
        ProxyGate.stopTask()

        // 监听会话初始化结果，收到结果后结束启动流程。
        SessionRepository.getInstance().profileLiveData.observe(activity) { response ->
            if (response != null) finishLaunch(StringDecoder.decode(byteArrayOf(), 81))
        }

        // 启动延时协程，延时结束后结束启动流程。
        job = activity.lifecycleScope.launch {
            val delayMs = getDelayMillis()
            AppLog.logInfo(
                StringCipher.decode(byteArrayOf(), 253),
                StringDecoder.decode(byteArrayOf(), 136) + delayMs
            )
            // Suspends cancellably; the job is cancelled if the observer path finishes first or
            // the activity's lifecycle ends.
            kotlinx.coroutines.delay(delayMs)
            // isTimeoutPath true skips the profile check, so the callback fires even with no
            // session.
            finishLaunch(StringCipher.decode(byteArrayOf(), 235), isTimeoutPath = true)
        }

        // 执行待处理任务并记录耗时。
        val label = StringCipher.decode(byteArrayOf(), 136)
        val start = System.currentTimeMillis()
        // Runs synchronously on the caller's thread; its wall-clock duration is appended to the
        // debug message.
        AdSdk.runPending()
        val elapsed = System.currentTimeMillis() - start
        val message = StringBuilder()
        message.append('[')
        message.append(label)
        StringAppender.appendLong(byteArrayOf(), 44, message, elapsed)
        DebugLog.debug(
            StringCipher.decode(byteArrayOf(), 30),
            message.append(StringCipher.decode(byteArrayOf(), 249)).toString()
        )
    }

    /**
     * 结束启动流程并触发回调。
     *
     * @param reason 结束原因，便于日志追踪。
     * @param isTimeoutPath 延时结束时跳过会话校验。
     * @return true 表示流程成功结束；false 表示会话校验失败提前终止。
     */
    private fun finishLaunch(reason: String, isTimeoutPath: Boolean = false): Boolean {
        val message = StringBuilder()
        StringAppender.appendString(byteArrayOf(), 179, message, reason)
        AppLog.logInfo(
            StringDecoder.decode(byteArrayOf(), 251),
            message.append(StringDecoder.decode(byteArrayOf(), 227)).append(isTimeoutPath).toString()
        )
        // 非延时路径需要已存在会话信息。
        if (!isTimeoutPath && SessionRepository.getInstance().getProfile() == null) {
            // No profile was found, so this returns without touching the callback or the job,
            // leaving the timeout path able to finish.
            AppLog.logInfo(StringCipher.decode(byteArrayOf(), 131), StringDecoder.decode(byteArrayOf(), 111))
            return false
        }
        AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 219))
        // Written on every successful finish, including a second one after the callback was
        // already cleared.
        SettingsStore.instance.counterD = System.currentTimeMillis()
        onResult?.accept(true)
        onResult = null
        // On the timeout path this cancels the coroutine running this call; finishLaunch has no
        // suspension point, so it still returns normally.
        job?.cancel()
        job = null
        return true
    }
}
