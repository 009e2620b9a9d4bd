package app.flow.state

import android.os.Build
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.ads.nativead.data.RequestConfig
import app.analytics.events.AnalyticsLogger
import app.core.EventLogger
import app.databinding.main2.WidgetUpdater
import app.network.api.coroutine.SessionRepository
import app.security.rootdetect.RootDetector
import app.sdk.bridge.AdSDKBridge
import app.tabs.model.TabProvider
import ad.text.format.TextHelper
import com.codec.strings.util.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.strings.codec.StringDecoder.Decoder

class PermissionRequester {

    /**
     * Callback that runs the base handling and then updates the permission result LiveData.
     *
     * Sets [data] to false on retry and true on dismissed.
     */
    class PermissionStateCallback(
        private val data: MutableLiveData<Boolean>
    ) : AnalyticsLogger() {
        override fun logRetry(config: RequestConfig) {
            super.logRetry(config)
            data.value = false
        }

        override fun logDismissed(config: RequestConfig) {
            super.logDismissed(config)
            data.value = true
        }
    }

    /**
     * Activity-based permission request launch logic.
     *
     * Accepts a [FragmentActivity] and returns a [() -> FlowConfig] deferred factory
     * that creates the [FlowConfig] object. The result reported by [AdSDKBridge] is
     * posted to the LiveData on the main scope.
     */

    class PermissionStateProvider(
        private val activity: FragmentActivity
    ) : () -> FlowConfig {
        override fun invoke(): FlowConfig {
            val data = MutableLiveData<Boolean>()
            activity.lifecycleScope.launchWhenResumed {
                AdSDKBridge.requestWithLogging(activity) { granted ->
                    MainScope().launch {
                        data.value = granted
                    }
                }
            }
            return FlowConfig(
                id = Decoder.decode(byteArrayOf(), 112),
                sortOrder = -1L,
                enabled = true,
                stateFlow = data.asFlow(),
                isAccessibilityType = true
            )
        }
    }

    /**
     * Fragment-based permission request launch logic.
     *
     * Accepts a [Fragment] and returns a [() -> FlowConfig] deferred factory.
     * Uses `fragment.lifecycleScope` to safely access lifecycle-aware scope.
     *
     * ## Key behavior differences from [PermissionStateProvider]:
     * - Logs an event before launching the request
     * - Checks [RootDetector] and the session info before requesting
     * - Adds a 2-second delay before setting data on Android O+
     * - Uses `MutableLiveData` to bridge the async launch to the Flow pipeline
     */
    class PermissionRequestProvider(
        private val fragment: Fragment,
        private val requester: PermissionRequester
    ) : () -> FlowConfig {
        override fun invoke(): FlowConfig {

            EventLogger.logEvent(
                Decoder.decode(byteArrayOf(), 193),

                mapOf(
                    StringDecoder.decode(
                        byteArrayOf(),
                        177
                    ) to Decoder.decode(byteArrayOf(), 154)
                )
            )

            val data = MutableLiveData<Boolean>()

            fragment.lifecycleScope.launchWhenResumed {

                if (!RootDetector.checkDebugBuild()) {
                    val source = StringDecoder.decode(byteArrayOf(), 240)

                    eventLoggerOf(requester)
                        .trackEvent(source)

                    data.value = true

                } else {

                    val isWidget =
                        SessionRepository.getInstance().settings()?.widgetFlag ==
                            StringDecoder.decode(byteArrayOf(), 89)

                    if (!isWidget) {
                        val source = Decoder.decode(byteArrayOf(), 67)

                        eventLoggerOf(requester)
                            .trackEvent(source)

                        data.value = true

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            data.value = true
                        } else {

                            val isWidgetActive = TabProvider.instance.createDefaultItems()
                                .firstOrNull { it.iconRes == 60007 } != null

                            if (isWidgetActive) {
                                WidgetUpdater.instance.update(
                                    StringDecoder.decode(byteArrayOf(), 132),
                                    fragment.requireContext(),
                                    null
                                )
                            } else {
                                WidgetUpdater.instance.updateAll(fragment.requireContext(), null)
                            }

                            delay(2000L)

                            data.value = true
                        }
                    }
                }
            }

            return FlowConfig(
                Decoder.decode(byteArrayOf(), 160),
                -1,
                true,
                data.asFlow()
            )
        }
    }

    class PermissionResultCallback(
        private val name: String,
        private val consumer: Consumer<Boolean>
    ) : AnalyticsLogger() {

        override fun logHidden(config: RequestConfig) {
            consumer.accept(true)
        }

        override fun logClicked(config: RequestConfig) {
            consumer.accept(true)
        }

        override fun logError(config: RequestConfig) {
            val label = Decoder.decode(byteArrayOf(), 230)

            val key = StringDecoder.decode(
                byteArrayOf(),
                244
            ) + name

            TextHelper.decodeMapKey(
                byteArrayOf(),
                74,
                key,
                label
            )
        }
    }

}
