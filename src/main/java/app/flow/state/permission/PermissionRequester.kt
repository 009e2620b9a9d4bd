/*
 * Builds lazily evaluated factories that produce FlowConfig values for permission scenarios, each
 * capturing nothing, a Fragment or a FragmentActivity. The fragment-request and lazy variants
 * create a fresh MutableLiveData<Boolean> and expose it through asFlow(), so whoever collects the
 * config's flow receives true when the permission request finishes or when an observed key
 * reports. Several factories hand this instance to helper functions that build the config. The
 * private helpers log, move work to Dispatchers.Default, or register a key in PermissionSettings
 * before waiting for readiness on the main dispatcher.
 */
package app.flow.state.permission

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.bridge.hub.ServiceHub
import app.flow.state.PermissionRequester.PermissionStateCallback
import ad.config.PermissionSettings
import app.analytics.events.AnalyticsLogger
import app.logging.lifecycle.LoggerFacade
import app.flow.permissions.request.PermissionHelper
import app.startup.AppInitializer
import app.logging.kit.core.log.tree.Logger2
import app.sdk.core.base.state.manager.StateManager
import app.support.room.runtime.RoomGetter
import app.support.text.codec.core.Decoder
import com.guard.strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Собирает конфигурации FlowConfig для сценариев с запросом разрешений.
 */
class PermissionRequester {

    /**
     * Both keys are decoded once per instance and are later passed through withSuffixIfEnabled.
     */
    private val logTag = StringDecoder.decode(byteArrayOf(), 43)
    private val sessionKey = StringDecoder.decode(byteArrayOf(), 15)
    /**
     * Overwritten with the wall-clock time in milliseconds each time a lazyFlow lambda runs.
     */
    private var lastRequestTime = 0L

    /**
     * Returns a function reference, so no FlowConfig is built until the caller invokes it.
     */
    fun getNoOpFlow(): () -> FlowConfig = ::noOpFlow

    fun getPassiveFlow(): () -> FlowConfig = ::passiveFlow

    fun getContextFlow(context: Context): () -> FlowConfig = ::contextFlow

    /**
     * Every call of the returned lambda creates a new LiveData and starts a new request.
     * launchWhenResumed defers the log and the request until the fragment is resumed, but the
     * FlowConfig is returned at once.
     */
    fun fragmentRequestFlow(fragment: Fragment): () -> FlowConfig = {
        val event = MutableLiveData<Boolean>()
        fragment.lifecycleScope.launchWhenResumed {
            // The safe call means the log shows null when there is no current state.
            logger().log(
                "${StringDecoder.decode(byteArrayOf(), 68)}${StateManager.getInstance().getCurrentState()?.isActive()}"
            )
            // Результат запроса не важен: по его завершении поток получает true.
            PermissionHelper.requestPermissions(fragment, {}, {
                // LiveData.value may only be set on the main thread, so the completion callback
                // posts through the main dispatcher.
                MainScope().launch {
                    event.value = true
                }
            })
        }
        FlowConfig(
            redirectUrl = Decoder.decode(byteArrayOf(), 63),
            timeoutMs = -1L,
            showPermissions = true,
            flow = event.asFlow()
        )
    }

    fun fragmentFlow(fragment: Fragment): () -> FlowConfig = fragmentStateFlow(fragment, this)

    fun activityFlow(activity: FragmentActivity): () -> FlowConfig = activityStateFlow(activity, this)

    fun getReadyFlow(): () -> FlowConfig = ::readyFlow

    fun lazyFlow(activity: FragmentActivity): () -> FlowConfig {
        return {
            lastRequestTime = System.currentTimeMillis()

            // A missing or non-numeric value makes toLongOrNull return null, which falls back to
            // 15. The number is treated as seconds, so 15 becomes 15000 ms.
            val configuredTimeout = AppInitializer.getInstanceLazy()
                .decodeString(Decoder.decode(byteArrayOf(), 238))
                .toLongOrNull() ?: 15L

            val event = MutableLiveData<Boolean>()

            // В зависимости от виджета к ключу добавляется суффикс.
            val marker = Decoder.decode(byteArrayOf(), 0)
            // The marker is stored under this key before any observer below is registered.
            val flowKey = StringDecoder.decode(byteArrayOf(), 17) + withSuffixIfEnabled(logTag, activity)
            RoomGetter.putDecodedMapEntry(byteArrayOf(), 145, flowKey, marker)

            // Only this observer feeds the returned flow, because PermissionStateCallback wraps
            // event. The next three attach AnalyticsLogger instances.
            LoggerFacade.getInstance().observeSimple(
                activity,
                withSuffixIfEnabled(logTag, activity),
                PermissionStateCallback(event)
            )
            LoggerFacade.getInstance().observeSimple(
                activity,
                withSuffixIfEnabled(sessionKey, activity),
                AnalyticsLogger()
            )
            // The last two observers use fixed keys, which get no widget suffix.
            LoggerFacade.getInstance().observeSimple(
                activity,
                StringDecoder.decode(byteArrayOf(), 74),
                AnalyticsLogger()
            )
            LoggerFacade.getInstance().observeSimple(
                activity,
                Decoder.decode(byteArrayOf(), 59),
                AnalyticsLogger()
            )

            // Seconds are converted to milliseconds here, for example 20 becomes 20000.
            FlowConfig(
                redirectUrl = Decoder.decode(byteArrayOf(), 225),
                timeoutMs = configuredTimeout * 1000,
                showPermissions = false,
                flow = event.asFlow()
            )
        }
    }

    fun timedFlow(activity: FragmentActivity): () -> FlowConfig = timedActivityFlow(activity)

    fun loggedFlow(activity: FragmentActivity): () -> FlowConfig = loggedActivityFlow(activity, this)

    /**
     * Проверяет, что провайдер виджета есть и включён.
     */
    fun isWidgetEnabled(): Boolean = ServiceHub.instance.getWidgetProvider()?.isEnabled() == true

    /**
     * Builds a new channel for the decoded tag on every call.
     */
    private fun logger(): Logger2.Channel = Logger2.forTag(Decoder.decode(byteArrayOf(), 157))

    /**
     * Logs the timeout, then suspends while computeAndNotify runs on Dispatchers.Default. The
     * result reaches the caller only through onComplete.
     */
    private suspend fun requestInBackground(
        showPermissions: Boolean,
        timeoutMs: Long,
        lifecycleOwner: LifecycleOwner,
        onComplete: Consumer<Boolean>
    ) {
        logger().log("${StringDecoder.decode(byteArrayOf(), 194)}$timeoutMs")
        withContext(Dispatchers.Default) {
            computeAndNotify(
                timeoutMs,
                request = this@PermissionRequester,
                showPermissions = showPermissions,
                lifecycleOwner = lifecycleOwner,
                callback = onComplete
            )
        }
    }

    /**
     * isWidgetEnabled is checked on every call, so the same base key can gain or lose its suffix
     * between calls.
     */
    private fun withSuffixIfEnabled(baseKey: String, activity: FragmentActivity): String =
        if (isWidgetEnabled()) RoomGetter.buildDecoded(byteArrayOf(), 78, StringBuilder(), baseKey) else baseKey

    /**
     * Unregistered keys are logged, and an entry derived from the key is stored. Registered keys
     * skip that step, but both paths go on to notifyWhenReady.
     */
    private fun requestIfNeeded(key: String, lifecycleOwner: LifecycleOwner, callback: Consumer<Boolean>) {
        val settings = PermissionSettings.getInstance()
        if (!settings.isRegistered(key)) {
            val log = logger()
            val builder = StringBuilder()
            RoomGetter.appendDecoded(byteArrayOf(), 36, builder, key)
            log.log(builder.append(Decoder.decode(byteArrayOf(), 40)).toString())
            val definedKey = Decoder.decode(byteArrayOf(), 93)
            val keyBuilder = StringBuilder()
            val decodedKey = RoomGetter.buildDecoded(byteArrayOf(), 32, keyBuilder, key)
            RoomGetter.putDecodedMapEntry(byteArrayOf(), 227, decodedKey, definedKey)
        }

        // Each call creates its own MainScope, so notifyWhenReady runs on the main dispatcher with
        // lifecycleOwner passed along explicitly.
        val scope = MainScope()
        scope.launch {
            notifyWhenReady(lifecycleOwner, key, callback)
        }
    }
}
