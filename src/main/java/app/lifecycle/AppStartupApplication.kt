/*
 * Sets up application startup across processes: it feeds the subclass config to the SDK settings
 * and log flags, seeds a text value that AdSdk later receives, clears a preferences file when that
 * value changes, and starts the router, WorkManager, MMKV, HTTP clients and activity tracking. The
 * work happens in overrides of AppInitializer hooks, and several of them return early or branch on
 * whether the current process is a sub process. Most steps record System.currentTimeMillis before
 * and after and log the elapsed milliseconds through Logger2. The fields hasRunInit and text carry
 * state between hooks: onLoadModules sets hasRunInit from the config, and onLoadExtras fills text,
 * which handleSubProcess then passes to AdSdk.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor
import app.ads.proxy.RequestConfig
import app.ads.proxy.SettingsBuilder
import app.base.core.AppInitializer
import app.core.AdSdk
import app.core.FlagStore
import app.core.LaunchRecorder
import app.core.info.AppInfo
import app.databinding.base.PolicyState
import app.databinding2.RouteStore
import app.feature.flow.Launcher
import app.feature.flow.ServiceHolder
import app.feature.flow.Toggle
import app.flow.ext.FlowLaunchUtils
import app.logging.core.LogChannelProxy
import app.log.pretty.TaggedLogger
import app.net.client.HttpClients
import app.network.util.ProcessUtils
import app.prefs.store.SharedPrefs
import app.service.api.settings.SettingsService
import app.util.log.Logger2
import sdk.logging.core.ErrorListener
import sdk.logging.core.SdkLogger
import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0
import com.OOo.OO.oooO.o
import com.alibaba.android.arouter.launcher.ARouter
import com.dlsj.hojjdt.R
import com.tencent.mmkv.MMKV

/**
 * Subclasses provide the request config and the AppInfo callback, and ServiceHolder is met by
 * returning a fixed launcher and toggle.
 */
abstract class AppStartupApplication(context: Application) : AppInitializer(context), ServiceHolder {

    companion object {
        @JvmField
        val TAG = oooOOOo0.oooOOOo0(byteArrayOf(), 220)
    }

    /**
     * Set from getAppConfig().enabled in onLoadModules and then forwarded to
     * FlagStore.setForceEnabled.
     */
    private var hasRunInit = false

    override fun getSdkTag() = AdSdk.getChannel()

    private val channelName = o.oooOOOo0(byteArrayOf(), 116)

    open fun getChannelName(): String {
        return channelName
    }

    /**
     * Starts empty; onLoadExtras fills it from a string resource or a fixed fallback, and
     * handleSubProcess hands it to AdSdk.
     */
    private var text = ""

    abstract fun getAppConfig(): RequestConfig

    abstract fun getCallback(): AppInfo

    /**
     * Pushes the subclass config into the SettingsBuilder singleton; onLoadModules calls
     * getAppConfig again, so the subclass may be asked more than once.
     */
    override fun onSdkInit() {
        val config = getAppConfig()
        SettingsBuilder.instance.withParams(config)
    }

    override fun onLoadModules() {
        super.onLoadModules()
        setHasRunInit(getAppConfig().enabled)
        // The lambda defers the lookup, so FlagStore gets the resolved application at each call
        // instead of a value captured here.
        val contextProvider: () -> Context = { getResolvedApplication() }
        FlagStore.setContextProvider(contextProvider)
        // Must come after setHasRunInit, because it reads the value stored one line above.
        FlagStore.setForceEnabled(isHasRunInit())
        PolicyState.policyListener.setLogEnabled(FlagStore.isActive())
        TaggedLogger.getInstance().tagPrefix = getChannelName()
        Logger2.info(o.oooOOOo0(byteArrayOf(), 133))
        // Routes errors reported through SdkLogger into Logger2 via ErrorLogListener.
        SdkLogger.errorListener = ErrorLogListener()
    }

    open fun getText() = text

    open fun setText(text: String) {
        this.text = text
    }

    open fun isHasRunInit() = hasRunInit

    open fun setHasRunInit(hasRunInit: Boolean) {
        this.hasRunInit = hasRunInit
    }

    /**
     * Only the super call is timed: a start of 1000 and an end of 1042 give a cost of 42, which
     * goes into the builder after the label.
     */
    override fun attachContext(context: Context?) {
        val throttleLabel = oooOOOo0.oooOOOo0(byteArrayOf(), 160)
        val start = System.currentTimeMillis()
        super.attachContext(context)
        val cost = System.currentTimeMillis() - start
        val tag = o.oooOOOo0(byteArrayOf(), 50)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(throttleLabel)
        O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOOoo0OO(byteArrayOf(), 208, builder, cost)
        Logger2.log(tag, builder.append(oooOOOo0.oooOOOo0(byteArrayOf(), 62)).toString())
    }


    override fun onLoadExtras() {
        // Nothing below runs in a sub process, so text seeding, the preference reset and router
        // setup happen only when isSubProcess is false.
        if (ProcessUtils.isSubProcess(getResolvedApplication(), ProcessUtils.getCurrentProcessName())) {
            return
        }
        // Two-step fallback: the resource string is tried first, and the fixed string is used only
        // if the text is still empty after that.
        if (getText().isNullOrEmpty()) {
            setText(getResolvedApplication().getString(R.string.uuw))
        }
        if (getText().isNullOrEmpty()) {
            setText(o.oooOOOo0(byteArrayOf(), 33))
        }
        val throttleLabel = o.oooOOOo0(byteArrayOf(), 9)
        val start = System.currentTimeMillis()
        val savedText = AdSdk.getStoredConfigValue()
        // Reset the stored preferences when the saved value differs from the current one
        if (savedText != getText()) {
            // Because clear() is in the same edit, Android applies it before the puts are written,
            // so the two keys put here are written and every other key in that file is removed.
            val messageBuilder = StringBuilder()
            O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.o0ooO00o(byteArrayOf(), 71, messageBuilder, savedText)
            Logger2.debug(messageBuilder.append(o.oooOOOo0(byteArrayOf(), 46)).append(getText()).toString())
            getResolvedApplication()
                .getSharedPreferences(oooOOOo0.oooOOOo0(byteArrayOf(), 139), 0).edit()
                .putString(o.oooOOOo0(byteArrayOf(), 25), "")
                .putInt(oooOOOo0.oooOOOo0(byteArrayOf(), 128), 0)
                .clear().apply()
        }
        // This cost covers only the stored-value check and the reset, not the text seeding above
        // it.
        val cost = System.currentTimeMillis() - start
        val tag = oooOOOo0.oooOOOo0(byteArrayOf(), 194)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(throttleLabel)
        O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOOoo0OO(byteArrayOf(), 93, builder, cost)
        Logger2.log(tag, builder.append(oooOOOo0.oooOOOo0(byteArrayOf(), 160)).toString())

        val throttle2 = o.oooOOOo0(byteArrayOf(), 129)
        val start2 = System.currentTimeMillis()
        val getApplication = getResolvedApplication()
        // Route groups are loaded and ARouter is initialized as one timed step.
        app.router.core.registry.RouteGroups.load()
        ARouter.init(getApplication)
        val cost2 = System.currentTimeMillis() - start2
        val tag2 = o.oooOOOo0(byteArrayOf(), 58)
        val builder2 = StringBuilder()
        builder2.append('[')
        builder2.append(throttle2)
        O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOOoo0OO(byteArrayOf(), 88, builder2, cost2)
        Logger2.log(tag2, builder2.append(oooOOOo0.oooOOOo0(byteArrayOf(), 31)).toString())
    }

    override fun initialize() {
        // In the main process, an existing SettingsService route gets this object as its listener
        // and setApplication(null) is called instead of applying the init state; without that
        // route, and in every sub process, applyInitState(shouldRunInit()) runs here.
        if (!ProcessUtils.isSubProcess(getResolvedApplication(), ProcessUtils.getCurrentProcessName())) {
            val settingsService = RouteStore.getRoute(o.oooOOOo0(byteArrayOf(), 15)) as SettingsService?
            if (settingsService != null) {
                settingsService.setListener(this)
                setApplication(null)
            } else {
                applyInitState(shouldRunInit())
            }
        } else {
            applyInitState(shouldRunInit())
        }
        // Any exception from WorkManager.initialize, such as the one it throws when already
        // initialized, is caught so startup goes on.
        try {
            val configuration = Configuration.Builder()
                .setTaskExecutor(WorkTaskExecutor())
                .build()
            WorkManager.initialize(getResolvedApplication(), configuration)
        } catch (t: Exception) {
        }
        val throttleLabel = o.oooOOOo0(byteArrayOf(), 101)
        val start = System.currentTimeMillis()
        // Only the super call is timed; the message is built through oooo0OO instead of the
        // oOOoo0OO used elsewhere.
        super.initialize()
        val cost = System.currentTimeMillis() - start
        val tag = o.oooOOOo0(byteArrayOf(), 151)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(throttleLabel)
        O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oooo0OO(byteArrayOf(), 191, builder, cost)
        Logger2.log(tag, builder.append(oooOOOo0.oooOOOo0(byteArrayOf(), 205)).toString())
    }

    override fun handleSubProcess(processName: String, isMainProcess: Boolean) {
        // From API 28, processes other than the one named by AdSdk.getPackage() get their own
        // WebView data directory suffix, since Android does not let several processes share one
        // WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (AdSdk.getPackage() != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Everything below runs only when isMainProcess is false.
        if (isMainProcess) {
            return
        }

        val throttleLabel = o.oooOOOo0(byteArrayOf(), 128)
        val start = System.currentTimeMillis()
        val status = LaunchRecorder.INSTANCE.loadState()
        // A confirmed state from LaunchRecorder selects AdSdk.start; otherwise AdSdk.initialize
        // runs, and both get the same application, callback and text.
        if (status.isConfirmed()) {
            AdSdk.start(
                getResolvedApplication(),
                getCallback(),
                getText()
            )
        } else {
            AdSdk.initialize(getResolvedApplication(), getCallback(), getText())
        }
        val cost = System.currentTimeMillis() - start
        val tag = oooOOOo0.oooOOOo0(byteArrayOf(), 184)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(throttleLabel)
        O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOOoo0OO(byteArrayOf(), 118, builder, cost)
        Logger2.log(tag, builder.append(oooOOOo0.oooOOOo0(byteArrayOf(), 74)).toString())
        // MMKV is initialized only when this root directory value is null or empty, and each
        // branch logs its own debug message.
        val rootDir: CharSequence? = MMKV.o0000O00
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(getResolvedApplication())
            Logger2.debug(o.oooOOOo0(byteArrayOf(), 200))
        } else {
            Logger2.debug(o.oooOOOo0(byteArrayOf(), 80))
        }
        HttpClients.init(getResolvedApplication())
        // HTTP debug logging follows FlagStore's active flag.
        HttpClients.debugLogging = FlagStore.isActive()
        if (!isMainProcess) {
            val first = MmkvLongStore.instance.getLong()
            // Values under 1000 count as unset, so a stored 0 is replaced once by the current
            // epoch milliseconds while a stored real timestamp is kept.
            if (first < 1000L) {
                MmkvLongStore.instance.putLong(System.currentTimeMillis())
            }
            // The returned route is not used.
            RouteStore.getRoute<Any?>(oooOOOo0.oooOOOo0(byteArrayOf(), 182))
            val throttleLabel2 = oooOOOo0.oooOOOo0(byteArrayOf(), 112)
            val start2 = System.currentTimeMillis()
            AdSdk.runCollectJob()
            val cost2 = System.currentTimeMillis() - start2
            val tag2 = oooOOOo0.oooOOOo0(byteArrayOf(), 191)
            val builder2 = StringBuilder()
            builder2.append('[')
            builder2.append(throttleLabel2)
            O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOOoo0OO(byteArrayOf(), 63, builder2, cost2)
            Logger2.log(tag2, builder2.append(o.oooOOOo0(byteArrayOf(), 158)).toString())
        }
        app.lifecycle.ActivityTracker.instance.register(getResolvedApplication())
        // The block is run through FlowLaunchUtils.launchIn; the flag is read and written through
        // SharedPrefs.
        FlowLaunchUtils.launchIn {
            // Send the one-time report only if it has not been sent before
            if (!SharedPrefs.getBoolean(o.oooOOOo0(byteArrayOf(), 166), false)) {
                LogChannelProxy.instance.send(o.oooOOOo0(byteArrayOf(), 39))
                SharedPrefs.putBoolean(o.oooOOOo0(byteArrayOf(), 80), true)
            }
        }
    }

    /**
     * Returns a new DefaultLauncher on every call.
     */
    override fun getSettingsService(): Launcher {
        return Launcher.DefaultLauncher()
    }

    /**
     * Always returns Toggle.disabled.
     */
    override fun getSecondService(): Toggle {
        return Toggle.disabled
    }

    class ErrorLogListener : ErrorListener {

        /**
         * A null message is replaced by a fixed fallback, and the exception, which may be null, is
         * logged separately with its own fixed message.
         */
        override fun e(message: String?, exception: Exception?) {
            val errorMsg = message ?: oooOOOo0.oooOOOo0(byteArrayOf(), 122)
            Logger2.error(errorMsg)
            Logger2.errorWithThrowable(exception, o.oooOOOo0(byteArrayOf(), 4))
        }
    }
}
