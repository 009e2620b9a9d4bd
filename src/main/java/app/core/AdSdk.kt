/*
 * Keeps one process-wide object that starts the SDK in two stages: initialize() stores the
 * AppInfo, registers the activity tracker and parks a start() call in pendingInit, and
 * runPending() runs it later. start() does its work once under a lock, guarded by the initialized
 * flag. It brings up analytics, the charging receiver, scheduled workers, the stored config string
 * and routed services, then posts true to initializedLive. Most getters delegate to the AppInfo
 * currently held in config, so their results follow whichever instance initialize() or start()
 * last stored. The nested ActivityTracker counts activity lifecycle events and keeps a weak
 * reference to the last resumed activity.
 */
package app.core

import app.daily.work.WorkScheduler
import app.tasks.session.proxy.ProxyGate
import app.deviceid.DeviceIdProvider
import app.privacy.config.PrivacyConfigManager
import app.remote.config.RemoteConfig
import app.network.api.coroutine.SessionRepository
import app.sync.job.HeartbeatJob
import app.sync.job.IdleCheckWorker
import app.sdk.core.main.work.jobs.CounterJob
import app.tracking.event.EventTracker
import app.drataro.UsageTracker
import app.sdk.core.main.usage.AgreementObserver
import app.sdk.core.main.state.ReadyStateHolder
import app.reflection.Reflector
import app.sdk.core.main.switches.RemoteSwitches
import app.sdk.core.main.callback.RecentsListener
import app.analytics.core2.AnalyticsManager
import app.core.info.AppInfo
import app.core.info.ExecutorHolder
import app.databinding2.RouteStore
import app.service.api.settings.SettingsService
import app.service.api.data.DataProvider
import app.route.provider.RouteStarter
import app.sdk.core.secure.ScreenshotPolicy
import app.sync.base.TaskWorker
import app.platform.base.ads.core.manager.AdManager
import app.platform.base.ads.core.model.AdPolicy
import app.platform.base.ads.core.model.config.AdConfig
import app.platform.base.user.UserManager
import app.common.lib.util.storage.kv.CacheStore
import app.cache.db.PrefsStore
import app.common.lib.util.system.log.Logger
import app.network.util.ChargingReceiver
import app.base.core.AppContext
import app.common.lib.util.ui.BasePageActivity
import app.text.decode.impl.core.TextDecoder
import ad.text.format.TextHelper
import com.secure.strings.codec.StringDecoder
import com.qq.e.base.IInApp
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.text.endsWith

object AdSdk {

    /** This object, for callers that reach it as an instance. */
    @JvmStatic
    val instance: AdSdk
        get() = this

    /**
     * Decoded once when the object loads, and exposed to Java as a plain static field through
     * JvmField.
     */
    @JvmField
    val tag: String = StringDecoder.decode(byteArrayOf(), 164)

    /**
     * Written only inside start()'s synchronized block; Volatile so isStarted() on another thread
     * sees the write without taking the lock.
     */
    @Volatile
    private var initialized = false

    /**
     * Starts as a DeviceIdProvider and is replaced by the AppInfo passed to initialize() or
     * start(); every delegating getter reads whichever instance is current at call time.
     */
    private var config: AppInfo = DeviceIdProvider()

    private val stateHolder by lazy { PrivacyConfigManager }

    /**
     * Created on first use; the same instance is registered with the Application and returned by
     * getActivityTracker().
     */
    private val tracker by lazy { ActivityTracker() }

    private var listener: InitListener? = null

    private val initializedLive = MutableLiveData(false)

    /**
     * Lazy, so it captures the name from whichever config is current on first read; replacing
     * config afterwards does not change it, and the same holds for appVersion.
     */
    private val appName by lazy { config.getAppName() }

    val appVersion: String by lazy { config.getAppVersion() }

    /**
     * -1 means not computed yet; getDebugFlag() caches 1 or 0 here.
     */
    private var debugFlag = -1

    /**
     * Holds the deferred start() call built by initialize(); start() clears it, so runPending()
     * after startup finds null and only warns.
     */
    private var pendingInit: Runnable? = null

    private var loader = RecentsController()

    /**
     * Two independent steps: an Rx check of the timestamp under the cache key, and a synchronous
     * write of s under the config key.
     */
    private fun syncConfig(context: Context, s: String) {
        val cacheKey = getCacheKey()
        // The chain's result is not awaited and the completion callback does nothing, so this
        // method does not depend on flushPending finishing.
        CacheStore.getRx().getLong(cacheKey, -1L)
            .flatMapCompletable { lastTime -> flushPending(cacheKey, lastTime) }
            .subscribeBy(onComplete = {})
        val configKey = getConfigKey()
        // Writes only when the stored string differs from s, so an unchanged value is not
        // rewritten.
        if (PrefsStore.getString(configKey) == s) {
            return
        } else {
            PrefsStore.putString(configKey, s)
        }
    }

    /**
     * A stored time above 1000 is only logged; anything else, including the -1 default for a
     * missing key, stamps the current time into PrefsStore and the Rx cache and tracks an event.
     * For example, -1 leads to now being written, while 1700000000000 is just logged.
     */
    private fun flushPending(key: String, time: Long?): Completable {
        // time!! throws a NullPointerException if the stream delivers null.
        if (time!! > 1000L) {
            val builder = StringBuilder()
            TextHelper.appendDecoded(byteArrayOf(), 34, builder, key)
            getLogger().logDebug(builder.append(StringDecoder.decode(byteArrayOf(), 236)).append(time).toString())
        } else {
            val now = System.currentTimeMillis()
            val builder = StringBuilder()
            TextHelper.appendDecoded(byteArrayOf(), 189, builder, key)
            getLogger().logInfo(builder.append(TextDecoder.decode(byteArrayOf(), 7)).append(now).toString())
            EventTracker.trackEventFour()
            PrefsStore.putLong(key, now)
            // The returned Completable finishes once the Rx write emits; the PrefsStore copy above
            // is already written synchronously.
            return CacheStore.getRx().putLongRx(key, now).flatMapCompletable { Completable.complete() }
        }
        return Completable.complete()
    }

    /**
     * Only prepares: stores appInfo, sets the executor and registers the tracker, then wraps a
     * start() call in pendingInit instead of running it.
     */
    @JvmStatic
    fun initialize(context: Context, appInfo: AppInfo, configJson: String) {
        // The cast throws if applicationContext is not an Application.
        val application = context.applicationContext as Application
        val self = this
        self.getLogger().logInfo(TextDecoder.decode(byteArrayOf(), 202))
        synchronized(this) {
            config = appInfo
            ExecutorHolder.trySetExecutor(config)
            self.registerTracker(application)
            // Deferred until runPending() is called
            pendingInit = Runnable {
                start(application, appInfo, configJson)
            }
        }
    }

    /**
     * Does the full bring-up once per process: the initialized check and set share the lock, so a
     * repeated or concurrent call returns at once. Order matters here: config is replaced and
     * initialized before the executor and analytics, the listener runs before work is scheduled,
     * and initializedLive turns true only after the config sync, with ProxyGate, agreement
     * observation, routed services and ErrorFactory started after that.
     */
    @JvmStatic
    fun start(context: Context, appInfo: AppInfo, configJson: String) {
        val application = context.applicationContext as Application
        val self = this
        // Cleared before the lock, so a deferred start is dropped even when this call returns
        // early because startup already ran.
        pendingInit = null
        synchronized(this) {
            if (initialized) return
            initialized = true
            config = appInfo
            val tracker = EventTracker
            tracker.trackEventOne()
            config.init(application)
            ExecutorHolder.trySetExecutor(config)
            self.initStatistics()
            tracker.trackEventTwo()
            ChargingReceiver.register(context)
            self.getLogger().logInfo(StringDecoder.decode(byteArrayOf(), 249) + self.getAppVersionName())
            // Called only if setListener() ran before start(); otherwise this is skipped.
            AdSdk.listener?.init()
            ReadyStateHolder.refresh()
            self.scheduleWork()
            // Repeats the registration from initialize(); registerTracker unregisters first, so
            // the tracker is not added twice.
            self.registerTracker(application)
            self.syncConfig(context, configJson)
            // postValue delivers on the main thread later, so observers may see true after start()
            // returns.
            initializedLive.postValue(true)
            ProxyGate.invokeVoid()
            AgreementObserver.observeAgreement()
            self.initTrackers()
            ErrorFactory.start()
        }
    }

    @JvmStatic
    fun start(context: Context, appInfo: AppInfo) {
        start(context, appInfo, "")
    }

    /**
     * Runs the start() captured by initialize(); with nothing pending it logs a warning and
     * returns.
     */
    @JvmStatic
    fun runPending() {
        val task = pendingInit
        if (task == null) {
            getLogger().warn(TextDecoder.decode(byteArrayOf(), 53))
            return
        }
        getLogger().logInfo(StringDecoder.decode(byteArrayOf(), 193))
        // start() sets pendingInit to null, so a second runPending() only warns.
        task.run()
    }

    @JvmStatic
    fun getConfig(): AppInfo = config

    fun getActivityTracker(): AdSdkTracker = tracker

    fun getMetaEntry(): String = config.getMetaData(StringDecoder.decode(byteArrayOf(), 93))

    /**
     * Calls a method, named by a decoded string, on a class found through Reflector, passing the
     * Application, and keeps the result only when it is a String. Any exception is logged and
     * leaves the empty default.
     */
    fun getOaidValue(): String {
        var value = ""
        try {
            val result = Reflector.wrapClassName(TextDecoder.decode(byteArrayOf(), 203))
                .call(
                    StringDecoder.decode(byteArrayOf(), 206),
                    arrayOf<Class<*>>(Context::class.java),
                    *arrayOf<Any?>(AppContext.getApplication())
                )
                .target
            val text = result as? String
            if (text != null) {
                value = text
            }
        } catch (e: Exception) {
            Logger.debug(StringDecoder.decode(byteArrayOf(), 18) + e.message)
        }
        Logger.debug(TextDecoder.decode(byteArrayOf(), 9) + value)
        return value
    }

    fun getSdkVersion(): String = appName

    /**
     * Does nothing when no activity has been resumed yet or the last one was collected; otherwise
     * hands it and the flag to the recents controller.
     */
    fun notifyPrivacy(flag: Boolean) {
        tracker.getActivity()?.let { loader.applyExcludeFromRecents(it, flag) }
    }

    fun getProductId(): Int = config.getBuildNumber()

    fun getAppId(): String = config.getAppId()

    fun getAdManager(): AdConfig = AdManager.getInstance().getConfig()

    fun getAppSecret(): String = config.getAppSecret()

    /**
     * Returns the same value as getAppId().
     */
    fun getAppKey(): String = config.getAppId()

    fun getDeviceType(): String = config.getModel()

    /**
     * Computed once from the channel: 1 when it ends with a decoded suffix, ignoring case, else 0;
     * a later channel change is not reflected.
     */
    private fun getDebugFlag(): Int {
        if (debugFlag == -1) {
            debugFlag = if (getChannel().endsWith(StringDecoder.decode(byteArrayOf(), 105), true)) 1 else 0
        }
        return debugFlag
    }

    fun isDebugMode(): Boolean = getDebugFlag() == 1

    /**
     * Calls a PackageManager method named by a decoded string through reflection with the package
     * name; a non-String result falls back to one decoded default, an exception to another.
     */
    fun getAppVersionName(): String = try {
        Reflector.wrap(AppContext.getApplication().packageManager)
            .call(StringDecoder.decode(byteArrayOf(), 57), *arrayOf<Any?>(getPackage()))
            .target as? String ?: TextDecoder.decode(byteArrayOf(), 28)
    } catch (e: Exception) {
        StringDecoder.decode(byteArrayOf(), 108)
    }

    fun getSubChannel(): String = config.getUserToken()

    /**
     * Reads the agreement LiveData from config, not initializedLive or the initialized flag, and
     * treats an unset value as false.
     */
    fun isInitialized(): Boolean = getReadyLiveData().value ?: false

    fun getChannel(): String = config.getChannel()

    fun getOaid(): String = config.getOaid()

    fun setListener(l: InitListener) {
        listener = l
    }

    /**
     * Synchronous read of the timestamp flushPending stores; 0 when none is stored.
     */
    fun getLastReportTime(): Long = PrefsStore.getLong(getCacheKey(), 0L)

    fun getSessionId(): String = config.getMetaData(StringDecoder.decode(byteArrayOf(), 184))

    fun getSettings(): AppInfo = config

    fun getStoredConfigValue(): String = PrefsStore.getString(getConfigKey())

    /**
     * True only when ReadyStateHolder's state value is exactly true; null counts as not ready.
     */
    fun isReady(): Boolean {
        val s = TextDecoder.decode(byteArrayOf(), 157)
        val holder = ReadyStateHolder
        Logger.debug(s + holder.getState().value.toString())
        val ready = holder.getState().value == true
        Logger.debug(TextDecoder.decode(byteArrayOf(), 75) + ready)
        return ready
    }

    /**
     * Rx counterpart of getLastReportTime(), reading the same key with default 0.
     */
    fun getLastSyncSingle(): Single<Long> = CacheStore.getRx().getLong(getCacheKey(), 0L)

    fun isStarted(): Boolean = initialized

    fun getDeviceId(): String = config.getDeviceId()

    fun getTargetSdkVersion(): Int = config.getVersionCode()

    fun getAppTitle(): String = config.getAppName()

    fun getPackage(): String = config.getPackageName()

    fun getInitializedLiveData(): MutableLiveData<Boolean> = initializedLive

    fun registerListener(recentsListener: RecentsListener) {
        loader.addListener(recentsListener)
    }

    /**
     * Looks up the tagged logger on every call; nothing is cached here.
     */
    fun getLogger(): Logger.TagLogger = Logger.getLogger(TextDecoder.decode(byteArrayOf(), 135))

    fun getNetworkConfig(): AdPolicy = AdManager.getInstance().getPolicy()

    /**
     * Launches on GlobalScope, so the work outlives any screen and this method returns at once.
     * The session refresh with config request and the counter update run as two sibling coroutines
     * on the IO dispatcher, and the outer coroutine joins both.
     */
    fun runCollectJob() {
        GlobalScope.launch {
            val sessionJob = launch {
                withContext(Dispatchers.IO) {
                    SessionRepository.getInstance().refreshSession(true)
                    RemoteConfig.getInstance().requestConfig {}
                }
            }
            val errorJob = launch {
                withContext(Dispatchers.IO) {
                    // The counter rises by one per run only while ErrorFactory's status is active.
                    if (ErrorFactory.getStatus().isActive()) {
                        CounterJob.setCount(CounterJob.getCount() + 1)
                    }
                }
            }
            sessionJob.join()
            errorJob.join()
        }
    }

    fun removeListener(recentsListener: RecentsListener) {
        loader.removeListener(recentsListener)
    }

    /**
     * Unregistering first keeps the tracker registered at most once, since both initialize() and
     * start() call this.
     */
    fun registerTracker(application: Application) {
        application.unregisterActivityLifecycleCallbacks(tracker)
        application.registerActivityLifecycleCallbacks(tracker)
    }

    /**
     * Comes from config, so the LiveData returned can differ before and after config is replaced.
     */
    fun getReadyLiveData(): LiveData<Boolean> = config.observeAgreement()

    private fun initStatistics() {
        ProxyGate.bind(config)
        AnalyticsManager.getInstance().init(AppContext.getApplication())
    }

    /**
     * Sends s only when the remote switch is on; the switch defaults to false when absent.
     */
    fun reportStatIfEnabled(s: String) {
        if (RemoteSwitches.getBoolean(StringDecoder.decode(byteArrayOf(), 85), false)) {
            StatReporter.sendMessage(s)
        }
    }

    fun getStringValue(s: String): String = config.getMetaData(s)

    /**
     * Key for the config string syncConfig compares and writes.
     */
    fun getConfigKey(): String {
        return CacheStore.buildKey(StringDecoder.decode(byteArrayOf(), 172), TextDecoder.decode(byteArrayOf(), 115), StringDecoder.decode(byteArrayOf(), 255))
    }

    /**
     * Key under which flushPending keeps its timestamp, read back by getLastReportTime() and
     * getLastSyncSingle().
     */
    private fun getCacheKey(): String {
        return CacheStore.buildKey(StringDecoder.decode(byteArrayOf(), 51), StringDecoder.decode(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 169))
    }

    fun release() {}

    /**
     * Refreshes the disabled flag and profile, then enqueues the heartbeat job with 60 000 ms and
     * the idle-check worker with 30 000 ms, the latter allowed to run only on a connected network.
     */
    private fun scheduleWork() {
        WorkScheduler.refreshDisabledFlag()
        SessionRepository.getInstance().getProfile()
        TaskWorker.enqueue(HeartbeatJob::class.java, TimeUnit.SECONDS.toMillis(60))
        TaskWorker.enqueueWithConstraints(
            IdleCheckWorker::class.java,
            TimeUnit.SECONDS.toMillis(30)
        ) { builder: Constraints.Builder ->
            builder.setRequiredNetworkType(NetworkType.CONNECTED)
        }
        EventTracker.trackEventThree()
    }

    /**
     * Looks up three services by decoded route keys; a missing route gives null and its step is
     * skipped, while a route bound to another type throws ClassCastException at the cast.
     */
    private fun initTrackers() {
        val store = RouteStore
        val settingsService = store.getRoute<Any?>(StringDecoder.decode(byteArrayOf(), 181)) as SettingsService?
        settingsService?.refresh()
        val dataProvider = store.getRoute<Any?>(TextDecoder.decode(byteArrayOf(), 46)) as DataProvider?
        dataProvider?.init()
        val routeStarter = store.getRoute<Any?>(TextDecoder.decode(byteArrayOf(), 63)) as RouteStarter?
        routeStarter?.start()
    }

    /**
     * Counts lifecycle events for every activity: createdCount and pageCount move on create and
     * destroy, startedCount on start and stop, resumedCount on resume and pause, and resumedLive
     * mirrors resumedCount after each change.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, AdSdkTracker {

        private var lastPauseTime: Long = 0L

        /**
         * Weak, so the last resumed activity is not kept alive; the reference is not cleared on
         * pause or destroy.
         */
        private var currentActivity: WeakReference<Activity>? = null

        private val createdCount = AtomicInteger()

        private val pageCount = AtomicInteger()

        private val resumedCount = AtomicInteger()

        private val startedCount = AtomicInteger()

        /**
         * Set through value, which LiveData requires on the main thread, where lifecycle callbacks
         * arrive.
         */
        private val resumedLive = MutableLiveData<Int>()

        /**
         * observeForever has no owner, so this observer lasts as long as the tracker and reports a
         * stat on every true emission.
         */
        init {
            UserManager.getInstance().getAgreed().observeForever { agreed ->
                if (agreed) {
                    AdSdk.reportStatIfEnabled(TextDecoder.decode(byteArrayOf(), 76))
                }
            }
        }

        override fun getActivity(): Activity? = currentActivity?.get()

        override fun getCode(): Int = createdCount.get()

        override fun getMode(): Int = pageCount.get()

        override fun getLastTimeMillis(): Long = lastPauseTime

        override fun getProgressLiveData(): LiveData<Int> = resumedLive

        override fun getRetryCount(): Int = resumedCount.get()

        /**
         * True while at least one activity is between onStart and onStop.
         */
        override fun isEnabled(): Boolean = startedCount.get() > 0

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE, added when the per-activity policy
            // returns 1.
            if (ScreenshotPolicy.getFlag(activity, TextDecoder.decode(byteArrayOf(), 15)) == 1) {
                activity.window.addFlags(8192)
            }
            createdCount.incrementAndGet()
            if (activity is BasePageActivity) {
                val s = StringDecoder.decode(byteArrayOf(), 192)
                val s1 = TextDecoder.decode(byteArrayOf(), 231)
                TextHelper.handleDecoded(byteArrayOf(-18), 207, s1, s)
                // Only BasePageActivity instances move pageCount, matching the decrement in
                // onActivityDestroyed.
                pageCount.incrementAndGet()
                UsageTracker.onPageCreated()
            }
            AdSdk.getConfig().onActivityCreated(activity)
            Logger.logMessage(StringDecoder.decode(byteArrayOf(), 54) + createdCount.get())
            // UsageTracker's count rises for each IInApp activity created and is not lowered on
            // destroy.
            if (activity is IInApp) {
                UsageTracker.setCount(UsageTracker.getCount() + 1)
            }
            AdSdk.reportStatIfEnabled(TextDecoder.decode(byteArrayOf(), 228))
        }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is BasePageActivity) {
                pageCount.decrementAndGet()
            }
            Logger.logMessage(TextDecoder.decode(byteArrayOf(), 199) + createdCount.get())
        }

        override fun onActivityPaused(activity: Activity) {
            AdSdk.getConfig().onActivityPaused(activity)
            lastPauseTime = System.currentTimeMillis()
            // Switching from A to B pauses A before resuming B, so with one visible activity the
            // count goes 1, 0, 1.
            val resumed = resumedCount.decrementAndGet()
            resumedLive.value = resumed
        }

        override fun onActivityResumed(activity: Activity) {
            AdSdk.getConfig().onActivityResumed(activity)
            // Replaced on every resume, so getActivity() returns the most recently resumed
            // activity.
            currentActivity = WeakReference(activity)
            val resumed = resumedCount.incrementAndGet()
            resumedLive.value = resumed
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }
    }

    interface InitListener {
        fun init()
    }
}
