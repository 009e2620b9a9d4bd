package app.base.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.di.AppComponent
import app.di.AppModule
import app.di.DaggerAppComponent
import app.base.framework.common.util.log.Logger2
import app.network.util.ProcessUtils
import app.plugin.loader.PluginManager2
import app.text.cipher.impl.codec.StringCipher
import app.text.format.builder.TimingFormat
import com.shared.strings.codec.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Runs start-up in two phases. attachContext builds the dependency graph and calls the subclass
 * hooks. initialize then dispatches app creation to plugins and handles the process. Subclasses
 * must supply onSdkInit and getSdkTag. Every step in both phases is timed with
 * System.currentTimeMillis and logged at debug level as '[', a decoded label, the formatted
 * duration and a decoded suffix.
 */
abstract class AppInitializer(app: Application) {

    /**
     * Starts as the constructor argument and is cleared by setApplication(null), for example
     * through applyInitState(false).
     */
    private var application: Application? = app
    /**
     * When set, this takes precedence over application in getResolvedApplication.
     */
    private var overrideApplication: Application? = null
    /**
     * Assigned only in attachContext, so it stays uninitialised until that method runs.
     */
    private lateinit var foregroundChecker: AppStatus

    /**
     * Returns the override if it is set, else the base application. If both are null, the !!
     * throws a NullPointerException, which then fails every plugin dispatch and both start-up
     * phases.
     */
    fun getResolvedApplication(): Application =
        (overrideApplication ?: application)!!

    open fun onLoadExtras() {}

    open fun onLoadModules() {}

    abstract fun onSdkInit()

    open fun initPlugins() {
        PluginManager2.getInstance().dispatchInit(getResolvedApplication())
    }

    /**
     * The level is passed unchanged to dispatchTrimMemory.
     */
    open fun startSdk(level: Int) {
        PluginManager2.getInstance().dispatchTrimMemory(getResolvedApplication(), level)
    }

    open fun stopSdk() {
        PluginManager2.getInstance().dispatchStop(getResolvedApplication())
    }

    open fun onLowMemory() {
        PluginManager2.getInstance().dispatchLowMemory(getResolvedApplication())
    }

    /**
     * Steps run in this order: register the tracker, build the component, call AppContext.init,
     * call onLoadModules, onLoadExtras and onSdkInit, then attach plugins. Because of this order,
     * any override of the three hooks runs after AppContext.init.
     */
    open fun attachContext(ctx: Context?) {
        val taskLabel = StringCipher.decode(byteArrayOf(), 218)
        val taskStart = System.currentTimeMillis()
        // Only activities created after this registration are counted, so it comes first in the
        // method.
        val tracker = ActivityTracker()
        getResolvedApplication().registerActivityLifecycleCallbacks(tracker)
        foregroundChecker = StatusChecker(tracker)
        // AppModule receives this initializer and the StatusChecker, so objects in the component
        // can query foreground state through the live tracker.
        val core: AppComponent = DaggerAppComponent.builder()
            .setDependencies(AppModule(this, foregroundChecker))
            .build()
        AppContext.init(core)
        // This span covers tracker registration, the component build and AppContext.init. For
        // example, a start at 1000 and an end at 1042 gives 42 ms, which is handed to
        // appendElapsed.
        val taskElapsed = System.currentTimeMillis() - taskStart
        val taskTag = StringDecoder.decode(byteArrayOf(), 178)
        val taskMessage = StringBuilder()
        taskMessage.append('[')
        taskMessage.append(taskLabel)
        TimingFormat.appendElapsed(byteArrayOf(), 187, taskMessage, taskElapsed)
        Logger2.d(taskTag, taskMessage.append(StringCipher.decode(byteArrayOf(), 99)).toString())

        val moduleTask = StringDecoder.decode(byteArrayOf(), 25)
        val moduleStart = System.currentTimeMillis()
        onLoadModules()
        val moduleTime = System.currentTimeMillis() - moduleStart
        val moduleTag = StringDecoder.decode(byteArrayOf(), 100)
        val moduleMessage = StringBuilder()
        moduleMessage.append('[')
        moduleMessage.append(moduleTask)
        TimingFormat.appendDuration(byteArrayOf(), 147, moduleMessage, moduleTime)
        Logger2.d(moduleTag, moduleMessage.append(StringDecoder.decode(byteArrayOf(), 187)).toString())

        val extraTask = StringDecoder.decode(byteArrayOf(), 175)
        val extraStart = System.currentTimeMillis()
        onLoadExtras()
        val extraTime = System.currentTimeMillis() - extraStart
        val extraTag = StringCipher.decode(byteArrayOf(), 78)
        val extraMessage = StringBuilder()
        extraMessage.append('[')
        extraMessage.append(extraTask)
        TimingFormat.appendDuration(byteArrayOf(), 10, extraMessage, extraTime)
        Logger2.d(extraTag, extraMessage.append(StringDecoder.decode(byteArrayOf(), 144)).toString())

        val sdkTask = StringCipher.decode(byteArrayOf(), 165)
        val sdkStart = System.currentTimeMillis()
        onSdkInit()
        val sdkTime = System.currentTimeMillis() - sdkStart
        val sdkTag = StringCipher.decode(byteArrayOf(), 246)
        val sdkMessage = StringBuilder()
        sdkMessage.append('[')
        sdkMessage.append(sdkTask)
        TimingFormat.appendElapsed(byteArrayOf(), 154, sdkMessage, sdkTime)
        Logger2.d(sdkTag, sdkMessage.append(StringDecoder.decode(byteArrayOf(), 236)).toString())

        // With a null ctx, the plugin attach step and its log line are both skipped.
        if (ctx != null) {
            val plugTask = StringDecoder.decode(byteArrayOf(), 28)
            val plugStart = System.currentTimeMillis()
            PluginManager2.getInstance()
                .dispatchContextAttached(getResolvedApplication(), ctx, getSdkTag())
            val plugTime = System.currentTimeMillis() - plugStart
            val plugTag = StringDecoder.decode(byteArrayOf(), 2)
            val plugMessage = StringBuilder()
            plugMessage.append('[')
            plugMessage.append(plugTask)
            TimingFormat.appendElapsed(byteArrayOf(), 177, plugMessage, plugTime)
            Logger2.d(plugTag, plugMessage.append(StringCipher.decode(byteArrayOf(), 129)).toString())
        }
    }

    open fun initialize() {
        val taskLabel = StringDecoder.decode(byteArrayOf(), 5)
        val taskStart = System.currentTimeMillis()
        // The process name is looked up once and reused for both the sub-process check and
        // handleSubProcess.
        val procName = ProcessUtils.getCurrentProcessName()
        val isSubProc = ProcessUtils.isSubProcess(getResolvedApplication(), procName)
        // The global RxJava error handler is installed before plugins receive dispatchAppCreate,
        // so any error RxJava routes to this handler during plugin start-up reaches ErrorHandler.
        RxJavaPlugins.setErrorHandler(ErrorHandler())
        val initTask = StringCipher.decode(byteArrayOf(), 86)
        val initStart = System.currentTimeMillis()
        PluginManager2.getInstance().dispatchAppCreate(getResolvedApplication())
        val initTime = System.currentTimeMillis() - initStart
        val initTag = StringCipher.decode(byteArrayOf(), 42)
        val initMessage = StringBuilder()
        initMessage.append('[')
        initMessage.append(initTask)
        TimingFormat.appendElapsed(byteArrayOf(), 186, initMessage, initTime)
        Logger2.d(initTag, initMessage.append(StringCipher.decode(byteArrayOf(), 235)).toString())
        val subTask = StringDecoder.decode(byteArrayOf(), 61)
        val subStart = System.currentTimeMillis()
        // The default implementation does nothing. Subclasses receive the process name and the
        // sub-process flag computed above.
        handleSubProcess(procName, isSubProc)
        val subTime = System.currentTimeMillis() - subStart
        val subTag = StringDecoder.decode(byteArrayOf(), 77)
        val subMessage = StringBuilder()
        subMessage.append('[')
        subMessage.append(subTask)
        TimingFormat.appendDuration(byteArrayOf(), 50, subMessage, subTime)
        Logger2.d(subTag, subMessage.append(StringCipher.decode(byteArrayOf(), 206)).toString())
        // Measured from taskStart, so the total also includes the process lookup and the handler
        // setup. For example, steps of 30 ms and 12 ms give a total of at least 42 ms.
        val elapsed = System.currentTimeMillis() - taskStart
        val totalTag = StringDecoder.decode(byteArrayOf(), 217)
        val totalMessage = StringBuilder()
        totalMessage.append('[')
        totalMessage.append(taskLabel)
        TimingFormat.appendDuration(byteArrayOf(), 195, totalMessage, elapsed)
        Logger2.d(totalTag, totalMessage.append(StringDecoder.decode(byteArrayOf(), 99)).toString())
    }

    open fun handleSubProcess(processName: String, isSub: Boolean) {}

    /** Whether start-up goes on with the application now. */
    open fun shouldRunInit(): Boolean = true

    /** Keeps the application for start-up when it goes on now; else clears it, as when the settings service defers it. */
    fun applyInitState(run: Boolean) {
        // After a false, getResolvedApplication throws unless an override application is set.
        if (!run) setApplication(null)
    }

    abstract fun getSdkTag(): String

    fun setApplication(app: Application?) {
        application = app
    }

    /**
     * Reads the raw field, ignores any override, and may be null.
     */
    val baseApplication: Application?
        get() = application

    fun getOverrideApplication(): Application? = overrideApplication

    fun setOverrideApplication(app: Application?) {
        overrideApplication = app
    }

    // Counts created and resumed activities; records when the last created one is destroyed.
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Net count of activities created minus activities destroyed since registration.
         */
        var aliveCount = 0
        /**
         * Net count of resumes minus pauses. StatusChecker reads this as the foreground signal.
         */
        var resumedCount = 0
        /**
         * Stays 0 until aliveCount first drops back to 0.
         */
        var lastBackgroundTimestamp: Long = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            aliveCount++
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }

        override fun onActivityPaused(activity: Activity) {
            resumedCount--
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        /**
         * Example: two activities are created, so the count is 2. Destroying one leaves 1 and no
         * timestamp is taken. Destroying the second reaches 0 and records the time.
         */
        override fun onActivityDestroyed(activity: Activity) {
            aliveCount--
            if (aliveCount == 0) {
                lastBackgroundTimestamp = System.currentTimeMillis()
            }
        }
    }

    /**
     * Visible only needs a created, undestroyed activity, while foreground needs a resumed one. So
     * isVisible can be true while isForeground is false, as after an activity is paused but before
     * it is destroyed.
     */
    class StatusChecker(val tracker: ActivityTracker) : AppStatus {
        override fun isForeground(): Boolean = tracker.resumedCount > 0

        override fun isVisible(): Boolean = tracker.aliveCount > 0
    }
}
